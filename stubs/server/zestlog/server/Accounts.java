/* Part of the backend stand-in (see Backend): the user store, sessions, one-time codes and invitation codes,
   in memory for the run. */
package zestlog.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Accounts {
  public static final class User {
    public int id;
    /** the latest session token (a user may hold several: one per signed-in device) */
    public String token;
    public String email, password, firstName, lastName, username;
    public String middleName = "", city = "", country = "";
    public String gender = "1";          // "1" male, "2" female
    public String birthday = "";         // dd/MM/yyyy
    public String weightUnit = "kg";     // "kg" | "lb"
    public String lengthUnit = "cm";     // "cm" | "in"
    public String language = "1";        // "1" en, "2" fa
    public boolean emailVerified, paid;
    /** when setPaid(true) was called (ms), else 0 */
    public long paidSince;
    public String simCountry = "", deviceToken = "", deviceType = "", timeZone = "GMT+00:00";
    public String profileImage;          // URL of the uploaded picture, or null
    public boolean notification = true, afternoonNotification = true;
    public Integer feedbackType;         // the last feedback prompt answered (100 / 1000)
    public int feedbackNumber;
    public String feedbackText, feedbackRatingText;
    public int currencyId;               // 0 = by country
    public boolean renew = true;         // auto-renew of the subscription
    public String cardLast4, cardName;   // saved card (never set: billing declines)
    /** the user's own code to invite friends with, and the code used at sign-up ("" if none) */
    public String invitationCode, invitedCode = "";
    /** the training plan (TrainingApi sets it), or null */
    public Integer planId;
    public long createdAt, lastLogin;
    /** password reset: the code mailed (logged) by forgot-password, and whether verify-otp accepted it */
    public String resetOtp;
    public boolean resetVerified;
    /** e-mail change: the address to verify and its code */
    public String pendingEmail, emailOtp;
  }

  private final Map<Integer, User> byId = new ConcurrentHashMap<>();
  private final Map<String, User> byToken = new ConcurrentHashMap<>();
  /** reserved spots: e-mail -> invitation code issued for it */
  private final Map<String, String> waitlist = new ConcurrentHashMap<>();
  private final AtomicInteger ids = new AtomicInteger();
  private final SecureRandom random = new SecureRandom();

  public User byId(int id) { return byId.get(id); }

  public User byToken(String token) { return token == null || token.isEmpty() ? null : byToken.get(token); }

  public synchronized User byEmail(String email) {
    if (email == null) return null;
    for (User u : byId.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
    return null;
  }

  public synchronized List<User> all() { return new ArrayList<>(byId.values()); }

  /** Only tests call this: billing is a stand-in that never makes anyone paid. */
  public void setPaid(int userId, boolean paid) {
    User u = byId.get(userId);
    if (u != null) {
      u.paid = paid;
      u.paidSince = paid ? System.currentTimeMillis() : 0;
    }
  }

  /** the password-reset code last sent to the user, or null */
  public String resetCode(int userId) { User u = byId(userId); return u == null ? null : u.resetOtp; }

  /** the e-mail verification code last sent to the user, or null */
  public String emailCode(int userId) { User u = byId(userId); return u == null ? null : u.emailOtp; }

  /** the invitation code issued when this e-mail reserved a spot, or null */
  public String reservedCode(String email) { return email == null ? null : waitlist.get(email.trim().toLowerCase()); }

  synchronized User add(String email, String password) {
    User u = new User();
    u.id = ids.incrementAndGet();
    u.email = email.trim();
    u.password = password;
    u.createdAt = System.currentTimeMillis();
    u.invitationCode = newInvitationCode();
    byId.put(u.id, u);
    return u;
  }

  /** a new session token for the user */
  synchronized String newToken(User u) {
    u.token = randomHex(20);
    byToken.put(u.token, u);
    return u.token;
  }

  /** ends one session */
  synchronized void dropToken(User u, String token) {
    if (token != null) byToken.remove(token);
    if (token != null && token.equals(u.token)) u.token = null;
  }

  /** ends every session of the user (after a password reset) */
  synchronized void dropAllTokens(User u) {
    for (Iterator<User> it = byToken.values().iterator(); it.hasNext(); ) if (it.next() == u) it.remove();
    u.token = null;
  }

  /** e-mail -> code for a reserved spot (the same code when reserved again) */
  synchronized String reserve(String email) {
    String key = email.trim().toLowerCase();
    String code = waitlist.get(key);
    if (code == null) {
      code = newInvitationCode();
      waitlist.put(key, code);
    }
    return code;
  }

  /** whose code this is: a user's own code or a reserved spot's; null when nobody issued it */
  synchronized String normaliseInvitation(String code) {
    if (code == null) return null;
    String c = code.trim().toUpperCase();
    if (c.isEmpty()) return null;
    for (User u : byId.values()) if (c.equals(u.invitationCode)) return c;
    if (waitlist.containsValue(c)) return c;
    return null;
  }

  private String newInvitationCode() {
    String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    while (true) {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < 6; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
      String c = sb.toString();
      boolean taken = waitlist.containsValue(c);
      for (User u : byId.values()) if (c.equals(u.invitationCode)) taken = true;
      if (!taken) return c;
    }
  }

  String randomHex(int bytes) {
    byte[] b = new byte[bytes];
    random.nextBytes(b);
    StringBuilder sb = new StringBuilder();
    for (byte x : b) sb.append(String.format("%02x", x));
    return sb.toString();
  }

  String randomDigits(int n) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
    return sb.toString();
  }
}
