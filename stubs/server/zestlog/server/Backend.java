/*
 * Stand-in for the app's backend (which can't be had): a small HTTP server on this machine, data in memory
 * for the run. Built on the JDK's com.sun.net.httpserver and Gson. Every route answers HTTP 200 with JSON,
 * "success" true/false. Accounts, profile, settings, invitations and subscription are served by AccountsApi;
 * plans, weeks, training, measurements, pictures and charts by TrainingApi. Files it keeps (uploaded images)
 * are served back under files/.
 * Start: Backend.main (port 8089, where the app's base_url points) or Backend.start(port) from tests.
 */
package zestlog.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
  public static final int PORT = 8089;

  /** A route's work: its result is serialised with Gson as the JSON answer (HTTP 200). */
  public interface Handler { Object handle(Req req) throws Exception; }

  /** Thrown by a handler to refuse a request: the answer is fail(getMessage()). */
  public static final class Refusal extends RuntimeException {
    public Refusal(String message) { super(message); }
  }

  /** A handler result sent as is (not as JSON), e.g. a stored image or a page. */
  public static final class Raw {
    public final String contentType;
    public final byte[] bytes;
    public Raw(String contentType, byte[] bytes) { this.contentType = contentType; this.bytes = bytes; }
  }

  // Settings of the server (tests may change them)
  /** config: the latest app version, whether it must be installed, and whether the app should check at all */
  public volatile String androidVersion = "2.42";
  public volatile boolean forceUpdate = false;
  public volatile boolean showDialog = false;
  /** invitation/status and silver/invitation/status: sign-up by invitation; when on, signup needs a code */
  public volatile boolean invitationFeature = false;

  public final Accounts accounts = new Accounts();
  public final int port;
  private final Map<String, Handler> routes = new ConcurrentHashMap<>();
  private final Map<String, Raw> files = new ConcurrentHashMap<>();
  private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
  private HttpServer server;
  private ExecutorService pool;

  private Backend(int port) { this.port = port; }

  /** The standard answer: {"success":true,"message":"Success","data":data}. */
  public static Map<String, Object> ok(Object data) { return answer(true, "Success", data); }
  public static Map<String, Object> ok(String message, Object data) { return answer(true, message, data); }
  /** The standard refusal: {"success":false,"message":message,"data":null}. */
  public static Map<String, Object> fail(String message) { return answer(false, message, null); }

  public static Map<String, Object> answer(boolean success, String message, Object data) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("success", success);
    m.put("message", message);
    m.put("data", data);
    return m;
  }

  public static Backend start(int port) {
    Backend b = new Backend(port);
    // another run's server (e.g. a test class of a parallel build) may hold the port for a while: wait for it
    long deadline = System.currentTimeMillis() + 300_000;
    while (b.server == null) {
      try {
        b.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
      } catch (java.net.BindException e) {
        if (System.currentTimeMillis() > deadline) throw new IllegalStateException("localhost:" + port + " stays busy", e);
        try { Thread.sleep(200); } catch (InterruptedException ie) { throw new IllegalStateException(ie); }
      } catch (IOException e) {
        throw new IllegalStateException("can't listen on localhost:" + port, e);
      }
    }
    AccountsApi.register(b);
    TrainingApi.register(b);
    b.pool = Executors.newFixedThreadPool(4);
    b.server.setExecutor(b.pool);
    b.server.createContext("/", b::serve);
    b.server.start();
    return b;
  }

  public void stop() {
    server.stop(0);
    pool.shutdownNow();
  }

  public static void main(String[] args) {
    start(PORT);
    log("listening on http://localhost:" + PORT + "/");
  }

  public void route(String path, Handler h) { routes.put(path, h); }

  /** http://localhost:port/ */
  public String baseUrl() { return "http://localhost:" + port + "/"; }

  /** Keeps the bytes and returns the URL they are served at. */
  public String storeFile(byte[] bytes, String contentType, String extension) {
    return publish(UUID.randomUUID().toString().replace("-", "") + "." + extension, contentType, bytes);
  }

  /** Serves the bytes under files/NAME (no headers needed) and returns that URL. */
  public String publish(String name, String contentType, byte[] bytes) {
    files.put(name, new Raw(contentType, bytes));
    return baseUrl() + "files/" + name;
  }

  /** The server's log (stands in for mails it would send). */
  public static void log(String line) { System.out.println("[zestlog-backend] " + line); }

  /** A seed file next to this class on the class path (stubs/server/zestlog/server/NAME). */
  public static JsonObject seed(String name) {
    InputStream in = Backend.class.getResourceAsStream(name);
    if (in == null) throw new IllegalStateException("seed file missing from the class path: " + name);
    try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      return JsonParser.parseReader(r).getAsJsonObject();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private void serve(HttpExchange ex) throws IOException {
    Object result;
    int status = 200;
    try {
      String path = ex.getRequestURI().getPath();
      while (path.startsWith("/")) path = path.substring(1);
      while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
      Handler h = routes.get(path);
      if (path.startsWith("files/")) {
        Raw f = files.get(path.substring(6));
        if (f == null) {
          status = 404;
          result = fail("No such file");
        } else {
          result = f;
        }
      } else if (h == null) {
        status = 404;
        result = fail("No such endpoint: " + path);
      } else {
        Req req = Req.of(path, ex, readAll(ex.getRequestBody()), accounts);
        if (req.secureKey == null || req.secureKey.trim().isEmpty()) {
          result = fail("secure_key missing");
        } else {
          try {
            result = h.handle(req);
          } catch (Refusal r) {
            result = fail(r.getMessage());
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      result = fail("Server error: " + e);
    }
    byte[] out;
    if (result instanceof Raw) {
      out = ((Raw) result).bytes;
      ex.getResponseHeaders().set("Content-Type", ((Raw) result).contentType);
    } else {
      out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
      ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    }
    ex.sendResponseHeaders(status, out.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(out); }
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    int n;
    while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
    return bo.toByteArray();
  }
}
