/* Part of the backend stand-in (see Backend): one request, its form/query fields, JSON body and user. */
package zestlog.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Req {
  public final String path;
  /** form fields (x-www-form-urlencoded) and query parameters */
  public final Map<String, String> params;
  /** the @Body JSON, or null */
  public final JsonObject json;
  /** named by "Bearer <token>" in Authorization or secure_key, else null */
  public final Accounts.User user;
  /** the token that named the user, else null */
  public final String token;
  /** the secure_key header as sent (null when absent) */
  public final String secureKey;

  Req(String path, Map<String, String> params, JsonObject json, Accounts.User user, String token, String secureKey) {
    this.path = path;
    this.params = Collections.unmodifiableMap(params);
    this.json = json;
    this.user = user;
    this.token = token;
    this.secureKey = secureKey;
  }

  /** the field (form, query or top-level key of the JSON body), or null */
  public String get(String name) {
    String v = params.get(name);
    if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
      JsonElement e = json.get(name);
      v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    return v;
  }

  public int getInt(String name, int def) {
    String v = get(name);
    if (v == null) return def;
    try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { return def; }
  }

  /** the field, trimmed; refuses the request when it is missing or blank */
  public String require(String name) {
    String v = get(name);
    if (v == null || v.trim().isEmpty()) throw new Backend.Refusal("The " + name + " field is required.");
    return v.trim();
  }

  /** the signed-in user; refuses the request when no valid token came */
  public Accounts.User requireUser() {
    if (user == null) throw new Backend.Refusal("Unauthenticated: sign in again.");
    return user;
  }

  static Req of(String path, HttpExchange ex, byte[] body, Accounts accounts) throws UnsupportedEncodingException {
    Map<String, String> params = new LinkedHashMap<>();
    parseForm(ex.getRequestURI().getRawQuery(), params);
    String type = ex.getRequestHeaders().getFirst("Content-Type");
    String text = new String(body, StandardCharsets.UTF_8);
    JsonObject json = null;
    if (type != null && type.contains("json")) {
      JsonElement e = text.trim().isEmpty() ? null : JsonParser.parseString(text);
      if (e != null && e.isJsonObject()) json = e.getAsJsonObject();
    } else if (!text.isEmpty()) {
      parseForm(text, params);
    }
    String key = ex.getRequestHeaders().getFirst("secure_key");
    String token = bearer(ex.getRequestHeaders().getFirst("Authorization"));
    Accounts.User user = accounts.byToken(token);
    if (user == null) {
      token = bearer(key);
      user = accounts.byToken(token);
    }
    return new Req(path, params, json, user, user == null ? null : token, key);
  }

  private static String bearer(String header) {
    if (header == null) return null;
    String h = header.trim();
    if (h.regionMatches(true, 0, "Bearer ", 0, 7)) return h.substring(7).trim();
    return null;
  }

  private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
    if (s == null || s.isEmpty()) return;
    for (String pair : s.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
      String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
      into.put(k, v);
    }
  }
}
