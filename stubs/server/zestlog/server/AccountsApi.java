/*
 * Part of the backend stand-in (see Backend): the routes of accounts (signup, login, password reset, e-mail
 * verification, sessions), profile and settings, invitations and subscription. Static texts, plans, features,
 * currencies and countries come from accounts.json. Billing is a stand-in: every payment is declined.
 */
package zestlog.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class AccountsApi {
  private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
  private static final Pattern TIME_ZONE = Pattern.compile("^GMT[+-]\\d{2}:\\d{2}$");
  private static final String[] USER_KEYS = ("age profile_image f_s_key plan_id goal_name coach_popup_status postal_code"
      + " s_a_id introduction trial_ends_at last_four_digits card_name card_brand stripe_id updated_at created_at"
      + " profile_description chat_status privacy_type deleted_at total_spending total_earning_with_fee total_earning"
      + " client_g_value is_client_show is_new time_spent total_rejected_bookings total_bookings last_log_created_at"
      + " last_login coach_score eduction_certificate_upload_date is_identity_verified is_username_public is_3i_partner"
      + " is_education_verified is_coach_channel client_status status active_status profile_pic_upload"
      + " additional_details more_info training_age_id waist_units waist weight_units height_units length_unit bmi"
      + " weight height goal_id is_verify otp_send_time otp_code device_token device_type country_id country state"
      + " zip_code city address_line_two address_line_one extension temp_mobile_number mobile_number birthday image"
      + " gender password email_verified_at display_name user_type title specialization_id user_name email last_name"
      + " middle_name first_name id is_notification is_afternoon_notification is_email_verify feedback_number"
      + " feedback_text feedback_type banner_expire_time").split(" ");

  private final Backend b;
  private final Accounts accounts;
  private final JsonObject seed = Backend.seed("accounts.json");
  /** payment attempts per user (all declined), as user/payment/detail lists them */
  private final Map<Integer, List<Map<String, Object>>> payments = new LinkedHashMap<>();
  /** waiting-list codes already used to sign up */
  private final List<String> usedSpotCodes = new ArrayList<>();

  private AccountsApi(Backend b) {
    this.b = b;
    this.accounts = b.accounts;
  }

  static void register(Backend b) {
    final AccountsApi a = new AccountsApi(b);
    JsonObject pages = a.seed.getAsJsonObject("pages");
    a.termsUrl = b.publish("terms.html", "text/html; charset=utf-8", pages.get("terms").getAsString().getBytes(StandardCharsets.UTF_8));
    a.policyUrl = b.publish("policy.html", "text/html; charset=utf-8", pages.get("policy").getAsString().getBytes(StandardCharsets.UTF_8));
    // accounts
    a.on("signup", a::signup);
    a.on("check/unique/email", a::checkUniqueEmail);
    a.on("login", a::login);
    a.on("login/facebook", r -> Backend.fail("Facebook sign-in is not available; sign in with your e-mail."));
    a.on("logout", a::logout);
    a.on("forgot-password", a::forgotPassword);
    a.on("verify-otp", a::verifyOtp);
    a.on("change/login/password", a::resetPassword);
    a.on("update-new-password", a::changePassword);
    a.on("verify/email/address", a::verifyEmail);
    a.on("email/address/verified", a::verifyEmailOtp);
    a.on("update/device/token", a::deviceToken);
    a.on("update/time/zone", a::timeZone);
    // profile and settings
    a.on("user-info", a::userInfo);
    a.on("update/user/info", a::updateUser);
    a.on("image-upload", a::imageUpload);
    a.on("get/languages", a::languages);
    a.on("get/user/language", a::userLanguage);
    a.on("update/language", a::updateLanguage);
    a.on("save/measurement/unit/weight", a::weightUnit);
    a.on("save/measurement/unit/length", a::lengthUnit);
    a.on("update/notification/setting", a::notifications);
    a.on("save/user/feedback", a::feedback);
    a.on("get/terms/policy", a::terms);
    a.on("config", a::config);
    // invitations
    a.on("invitation/status", a::invitationStatus);
    a.on("silver/invitation/status", a::silverStatus);
    a.on("verify/invitation/code", a::verifyInvitation);
    a.on("save/reserve/spot", a::reserveSpot);
    // subscription
    a.on("get/app/features", a::appFeatures);
    a.on("get/current/plan/detail", a::currentPlan);
    a.on("get/plan/prices", a::planPrices);
    a.on("get/new/prices", a::newPrices);
    a.on("countries/list", a::countries);
    a.on("get/currency", a::currencies);
    a.on("update/user/currency", a::updateCurrency);
    a.on("user/payment/detail", a::paymentDetail);
    a.on("renew/payment", a::renew);
    a.on("remove/payment/method", a::removeCard);
    a.on("check/user/payment", a::checkPayment);
    a.on("stripe/payment", a::pay);
    a.on("previous/card/payment", a::payWithSavedCard);
    a.on("add/payment/method", a::addCard);
    a.on("user/payment/update", a::storePayment);
  }

  private String termsUrl, policyUrl;

  /** one request at a time on the account data */
  private void on(String path, final Backend.Handler h) {
    b.route(path, req -> {
      synchronized (accounts) {
        return h.handle(req);
      }
    });
  }

  // ---------------------------------------------------------------- accounts

  private Object signup(Req r) {
    String email = r.require("email");
    String password = r.get("password") == null ? "" : r.get("password");
    if (!EMAIL.matcher(email).matches()) return Backend.fail("Enter a valid e-mail address.");
    if (accounts.byEmail(email) != null) return Backend.fail("This e-mail address is already registered.");
    if (!validPassword(password)) return Backend.fail(PASSWORD_RULE);
    String first = r.require("first_name");
    String last = r.require("last_name");
    String birthday = r.require("date_of_birth");
    if (parseDate(birthday, "dd/MM/yyyy") == null || parseDate(birthday, "dd/MM/yyyy").after(new Date()))
      return Backend.fail("Enter a valid date of birth.");
    String gender = r.require("gender");
    if (!gender.equals("1") && !gender.equals("2")) return Backend.fail("Choose male or female.");
    String code = r.get("invited_code") == null ? "" : r.get("invited_code").trim();
    String invited = "";
    if (!code.isEmpty()) {
      invited = accounts.normaliseInvitation(code);
      if (invited == null || usedSpotCodes.contains(invited)) return Backend.fail("This invitation code is not valid.");
    } else if (b.invitationFeature) {
      return Backend.fail("Sign-up is by invitation: enter your invitation code.");
    }
    Accounts.User u = accounts.add(email, password);
    if (!invited.isEmpty() && isSpotCode(invited)) usedSpotCodes.add(invited);
    u.invitedCode = invited;
    u.firstName = first;
    u.lastName = last;
    u.username = "";
    u.birthday = formatDate(parseDate(birthday, "dd/MM/yyyy"), "dd/MM/yyyy");
    u.gender = gender;
    u.deviceToken = nz(r.get("device_token"));
    u.deviceType = nz(r.get("device_type"));
    u.simCountry = nz(r.get("sim_card_country_code")).toUpperCase(Locale.ROOT);
    u.lastLogin = System.currentTimeMillis();
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("token", accounts.newToken(u));
    data.put("user_id", String.valueOf(u.id));
    Backend.log("signed up user " + u.id + " <" + u.email + ">");
    return Backend.ok("Your account has been created.", data);
  }

  private Object checkUniqueEmail(Req r) {
    String email = r.require("email");
    if (!EMAIL.matcher(email).matches()) return Backend.fail("Enter a valid e-mail address.");
    if (accounts.byEmail(email) != null) return Backend.fail("This e-mail address is already registered.");
    return Backend.ok("This e-mail address is available.", null);
  }

  private Object login(Req r) {
    String email = r.require("identifier");
    Accounts.User u = accounts.byEmail(email);
    if (u == null || !u.password.equals(r.get("password"))) return Backend.fail("Wrong e-mail or password.");
    u.deviceToken = nz(r.get("device_token"));
    u.deviceType = nz(r.get("device_type"));
    u.lastLogin = System.currentTimeMillis();
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("user", userData(u));
    data.put("token", accounts.newToken(u));
    return Backend.ok("Signed in.", data);
  }

  private Object logout(Req r) {
    Accounts.User u = r.requireUser();
    accounts.dropToken(u, r.token);
    return Backend.ok("Signed out.", null);
  }

  private Object forgotPassword(Req r) {
    Accounts.User u = accounts.byEmail(r.require("identifier"));
    if (u == null) return Backend.fail("No account uses this e-mail address.");
    u.resetOtp = accounts.randomDigits(4);
    u.resetVerified = false;
    Backend.log("password reset code for <" + u.email + "> (user " + u.id + "): " + u.resetOtp);
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("user_id", u.id);
    return Backend.ok("We sent a code to your e-mail address.", data);
  }

  private Object verifyOtp(Req r) {
    Accounts.User u = accounts.byId(r.getInt("user_id", -1));
    String code = nz(r.get("otp_code")).trim();
    if (u == null || u.resetOtp == null || !u.resetOtp.equals(code)) return Backend.fail("The code is wrong.");
    u.resetVerified = true;
    return Backend.ok("Code accepted.", null);
  }

  private Object resetPassword(Req r) {
    Accounts.User u = accounts.byId(r.getInt("user_id", -1));
    if (u == null || !u.resetVerified) return Backend.fail("Verify the code sent to your e-mail first.");
    String p = nz(r.get("new_password"));
    if (!p.equals(r.get("repeat_new_password"))) return Backend.fail("The passwords don't match.");
    if (!validPassword(p)) return Backend.fail(PASSWORD_RULE);
    u.password = p;
    u.resetOtp = null;
    u.resetVerified = false;
    accounts.dropAllTokens(u);
    return Backend.ok("Your password has been changed. Sign in with the new one.", null);
  }

  private Object changePassword(Req r) {
    Accounts.User u = r.requireUser();
    if (!u.password.equals(r.get("current_password"))) return Backend.fail("The current password is wrong.");
    String p = nz(r.get("new_password"));
    if (!p.equals(r.get("repeat_new_password"))) return Backend.fail("The passwords don't match.");
    if (!validPassword(p)) return Backend.fail(PASSWORD_RULE);
    u.password = p;
    return Backend.ok("Your password has been changed.", null);
  }

  private Object verifyEmail(Req r) {
    Accounts.User u = r.requireUser();
    String email = r.require("email");
    if (!EMAIL.matcher(email).matches()) return Backend.fail("Enter a valid e-mail address.");
    Accounts.User other = accounts.byEmail(email);
    if (other != null && other != u) return Backend.fail("This e-mail address is already registered.");
    u.pendingEmail = email;
    u.emailOtp = accounts.randomDigits(4);
    Backend.log("e-mail verification code for <" + email + "> (user " + u.id + "): " + u.emailOtp);
    return Backend.ok("We sent a code to " + email + ".", null);
  }

  private Object verifyEmailOtp(Req r) {
    Accounts.User u = r.requireUser();
    String code = nz(r.get("otp_code")).trim();
    if (u.emailOtp == null || !u.emailOtp.equals(code)) return Backend.fail("The code is wrong.");
    Accounts.User other = accounts.byEmail(u.pendingEmail);
    if (other != null && other != u) return Backend.fail("This e-mail address is already registered.");
    u.email = u.pendingEmail;
    u.emailVerified = true;
    u.pendingEmail = null;
    u.emailOtp = null;
    return Backend.ok("Your e-mail address is verified.", null);
  }

  private Object deviceToken(Req r) {
    Accounts.User u = r.requireUser();
    u.deviceToken = r.require("device_token");
    u.deviceType = nz(r.get("device_type"));
    return Backend.ok("Device token saved.", null);
  }

  private Object timeZone(Req r) {
    Accounts.User u = r.requireUser();
    String tz = r.require("time_zone");
    if (!TIME_ZONE.matcher(tz).matches()) return Backend.fail("Unknown time zone: " + tz);
    u.timeZone = tz;
    return Backend.ok("Time zone saved.", null);
  }

  // ---------------------------------------------------------------- profile and settings

  private Object userInfo(Req r) {
    Accounts.User u = r.requireUser();
    String sim = nz(r.get("sim_card_country_code")).trim();
    if (!sim.isEmpty()) u.simCountry = sim.toUpperCase(Locale.ROOT);
    return Backend.ok(userData(u));
  }

  private Object updateUser(Req r) {
    Accounts.User u = r.requireUser();
    String first = r.require("first_name");
    String last = r.require("last_name");
    String username = nz(r.get("user_name")).trim();
    if (!username.isEmpty()) {
      if (username.length() < 3 || username.contains("..")) return Backend.fail("Choose a user name of at least 3 characters, without '..'.");
      for (Accounts.User o : accounts.all())
        if (o != u && username.equalsIgnoreCase(o.username)) return Backend.fail("This user name is taken.");
    }
    String gender = nz(r.get("gender")).trim().toLowerCase(Locale.ROOT);
    if (!gender.isEmpty() && !gender.equals("male") && !gender.equals("female")) return Backend.fail("Choose male or female.");
    String birthday = nz(r.get("birthday")).trim();
    Date bd = null;
    if (!birthday.isEmpty()) {
      bd = parseDate(birthday, "MM/dd/yyyy");
      if (bd == null || bd.after(new Date())) return Backend.fail("Enter a valid date of birth.");
    }
    u.firstName = first;
    u.lastName = last;
    u.middleName = nz(r.get("middle_name")).trim();
    u.city = nz(r.get("city")).trim();
    u.country = nz(r.get("country")).trim();
    u.username = username;
    if (!gender.isEmpty()) u.gender = gender.equals("male") ? "1" : "2";
    if (bd != null) u.birthday = formatDate(bd, "dd/MM/yyyy");
    return Backend.ok("Your profile has been updated.", null);
  }

  private Object imageUpload(Req r) {
    Accounts.User u = r.requireUser();
    String image = r.require("image");
    int comma = image.indexOf(',');
    if (image.startsWith("data:") && comma > 0) image = image.substring(comma + 1);
    byte[] bytes;
    try {
      bytes = Base64.getMimeDecoder().decode(image);
    } catch (IllegalArgumentException e) {
      return Backend.fail("The image could not be read.");
    }
    String type = imageType(bytes);
    if (type == null) return Backend.fail("The image could not be read.");
    u.profileImage = b.storeFile(bytes, "image/" + type, type.equals("jpeg") ? "jpg" : type);
    return Backend.ok("Your picture has been updated.", null);
  }

  private Object languages(Req r) {
    Accounts.User u = r.requireUser();
    List<Object> list = new ArrayList<>();
    for (JsonElement e : seed.getAsJsonArray("languages")) list.add(languageData(u, e.getAsJsonObject()));
    return Backend.ok(list);
  }

  private Object userLanguage(Req r) {
    Accounts.User u = r.requireUser();
    return Backend.ok(languageData(u, language(u.language)));
  }

  private Object updateLanguage(Req r) {
    Accounts.User u = r.requireUser();
    String id = r.require("language_id");
    if (language(id) == null) return Backend.fail("Unknown language.");
    u.language = id;
    return Backend.ok("Language saved.", null);
  }

  private Object weightUnit(Req r) {
    Accounts.User u = r.requireUser();
    String unit = r.require("weight_unit").toLowerCase(Locale.ROOT);
    if (!unit.equals("kg") && !unit.equals("lb")) return Backend.fail("The weight unit is kg or lb.");
    u.weightUnit = unit;
    return Backend.ok("Weight unit saved.", null);
  }

  private Object lengthUnit(Req r) {
    Accounts.User u = r.requireUser();
    String unit = r.require("length_unit").toLowerCase(Locale.ROOT);
    if (!unit.equals("cm") && !unit.equals("in")) return Backend.fail("The length unit is cm or in.");
    u.lengthUnit = unit;
    return Backend.ok("Length unit saved.", null);
  }

  private Object notifications(Req r) {
    Accounts.User u = r.requireUser();
    String morning = r.require("is_notification");
    String afternoon = r.require("is_afternoon_notification");
    if (!flag(morning) || !flag(afternoon)) return Backend.fail("Notification settings are 1 or 0.");
    u.notification = morning.equals("1");
    u.afternoonNotification = afternoon.equals("1");
    return Backend.ok("Notification settings saved.", null);
  }

  private Object feedback(Req r) {
    Accounts.User u = r.requireUser();
    int type = r.getInt("feedback_type", -1);
    if (type < 0) return Backend.fail("The feedback type is missing.");
    u.feedbackType = type;
    u.feedbackNumber++;
    u.feedbackText = nz(r.get("feedback_text"));
    u.feedbackRatingText = nz(r.get("feedback_rating_text"));
    Backend.log("feedback " + type + " from user " + u.id + ": [" + u.feedbackRatingText + "] " + u.feedbackText);
    return Backend.ok("Thank you for your feedback.", null);
  }

  private Object terms(Req r) {
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("policy", policyUrl);
    data.put("terms", termsUrl);
    return Backend.ok(data);
  }

  private Object config(Req r) {
    JsonObject c = seed.getAsJsonObject("config");
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("android_version", b.androidVersion);
    data.put("force_update", b.forceUpdate);
    data.put("show_dialog", b.showDialog);
    data.put("android_url", c.get("android_url").getAsString());
    data.put("android_force_update_english", c.get("android_force_update_english").getAsString());
    data.put("android_force_update_persian", c.get("android_force_update_persian").getAsString());
    data.put("android_optional_update_english", c.get("android_optional_update_english").getAsString());
    data.put("android_optional_update_persian", c.get("android_optional_update_persian").getAsString());
    return Backend.ok(data);
  }

  // ---------------------------------------------------------------- invitations

  private Object invitationStatus(Req r) {
    Map<String, Object> m = Backend.ok(null);
    m.put("display_invitation_feature", b.invitationFeature);
    return m;
  }

  private Object silverStatus(Req r) {
    Accounts.User u = r.requireUser();
    int sub = subscriptionId(u);
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("display_invitation_feature", b.invitationFeature);
    data.put("user_plan_type_id", String.valueOf(sub));
    data.put("user_plan_type", plan(sub).get("subscription_name").getAsString());
    data.put("invitation_code", u.invitationCode);
    return Backend.ok(data);
  }

  private Object verifyInvitation(Req r) {
    String code = accounts.normaliseInvitation(r.require("invitation_code"));
    boolean valid = code != null && !usedSpotCodes.contains(code);
    Map<String, Object> m = valid ? Backend.ok("Invitation code accepted.", null) : Backend.fail("This invitation code is not valid.");
    if (!valid) code = null;
    m.put("invited_code", code);
    return m;
  }

  private Object reserveSpot(Req r) {
    String email = r.require("email");
    if (!EMAIL.matcher(email).matches()) return Backend.fail("Enter a valid e-mail address.");
    if (accounts.byEmail(email) != null) return Backend.fail("This e-mail address is already registered: sign in.");
    boolean again = accounts.reservedCode(email) != null;
    String code = accounts.reserve(email);
    Backend.log("invitation code for <" + email + "> (reserved spot): " + code);
    return Backend.ok(again ? "Your spot is already reserved; we sent your code again." : "Your spot is reserved; we sent you an invitation code.", null);
  }

  private boolean isSpotCode(String code) {
    for (Accounts.User u : accounts.all()) if (code.equals(u.invitationCode)) return false;
    return true;
  }

  // ---------------------------------------------------------------- subscription

  private Object appFeatures(Req r) {
    Accounts.User u = r.requireUser();
    JsonObject cur = currency(u);
    int sub = subscriptionId(u);
    List<Object> plans = new ArrayList<>();
    for (JsonElement e : seed.getAsJsonArray("plans")) {
      JsonObject p = e.getAsJsonObject();
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("subscription_id", p.get("subscription_id").getAsInt());
      m.put("subscription_name", p.get("subscription_name").getAsString());
      m.put("price", money(monthly(p, cur)));
      m.put("currency_name", cur.get("currency_code").getAsString());
      m.put("currency_id", cur.get("currency_id").getAsInt());
      m.put("features", features(p));
      plans.add(m);
    }
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("user_subscription_id", sub);
    data.put("user_subscription_name", plan(sub).get("subscription_name").getAsString());
    data.put("plan", plans);
    return Backend.ok(data);
  }

  private Object currentPlan(Req r) {
    Accounts.User u = r.requireUser();
    Map<String, Object> data = new LinkedHashMap<>();
    if (u.paid) {
      Calendar end = Calendar.getInstance();
      end.setTimeInMillis(u.paidSince);
      end.add(Calendar.MONTH, 1);
      data.put("plan_payment_type", "monthly");
      data.put("paid_amount", monthly(plan(subscriptionId(u)), currency(u)));
      data.put("subscription_end_date", formatDate(end.getTime(), "dd/MM/yyyy"));
    } else {
      data.put("plan_payment_type", "free");
      data.put("paid_amount", 0.0);
      data.put("subscription_end_date", "");
    }
    data.put("is_renew", u.paid && u.renew ? 1 : 0);
    return Backend.ok(data);
  }

  private Object planPrices(Req r) {
    Accounts.User u = r.requireUser();
    JsonObject cur = currency(u);
    List<Object> list = new ArrayList<>();
    for (JsonElement e : seed.getAsJsonArray("plans")) {
      JsonObject p = e.getAsJsonObject();
      if (p.get("monthly_usd").getAsDouble() <= 0) continue;
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("price", monthly(p, cur));
      m.put("currency_name", cur.get("currency_code").getAsString());
      m.put("currency_id", cur.get("currency_id").getAsInt());
      m.put("subscription_id", p.get("subscription_id").getAsInt());
      m.put("subscription_name", p.get("subscription_name").getAsString());
      list.add(m);
    }
    return Backend.ok(list);
  }

  private Object newPrices(Req r) {
    Accounts.User u = r.requireUser();
    JsonObject country = country(nz(r.get("country_code")).trim().isEmpty() ? u.simCountry : r.get("country_code"));
    JsonObject cur = currencyByCode(country.get("currency").getAsString());
    int six = seed.get("discount_six_month_percent").getAsInt();
    int year = seed.get("discount_yearly_percent").getAsInt();
    String save = seed.getAsJsonObject("save_text").get(u.language.equals("2") ? "2" : "1").getAsString();
    List<Object> list = new ArrayList<>();
    for (JsonElement e : seed.getAsJsonArray("plans")) {
      JsonObject p = e.getAsJsonObject();
      if (p.get("monthly_usd").getAsDouble() <= 0) continue;
      double month = monthly(p, cur);
      double sixFull = round(month * 6), sixPaid = round(sixFull * (100 - six) / 100.0);
      double yearFull = round(month * 12), yearPaid = round(yearFull * (100 - year) / 100.0);
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("subscription_name", p.get("subscription_name").getAsString());
      m.put("subscription_id", String.valueOf(p.get("subscription_id").getAsInt()));
      m.put("plan_name", p.get("subscription_name").getAsString());
      m.put("plan_display", "on");
      m.put("mobile_currency", cur.get("currency_code").getAsString());
      m.put("monthly_option", "on");
      m.put("per_month", money(month));
      m.put("six_month_option", "on");
      m.put("per_month_billed_six_month", money(sixPaid / 6));
      m.put("six_month_total_billed", money(sixPaid));
      m.put("six_month_total_display", "on");
      m.put("per_six_month", money(sixFull));
      m.put("six_month_after_discount", money(sixPaid));
      m.put("save_text_six_month", String.format(Locale.ROOT, save, six));
      m.put("yearly_option", "on");
      m.put("per_month_billed_yearly", money(yearPaid / 12));
      m.put("year_total_billed", money(yearPaid));
      m.put("yearly_total_display", "on");
      m.put("per_year", money(yearFull));
      m.put("per_year_after_discount", money(yearPaid));
      m.put("save_text_yearly", String.format(Locale.ROOT, save, year));
      m.put("feature", features(p));
      list.add(m);
    }
    return Backend.ok(list);
  }

  private Object countries(Req r) {
    Accounts.User u = r.requireUser();
    String code = nz(r.get("country_code")).trim();
    JsonObject selected = country(code.isEmpty() ? u.simCountry : code);
    List<Object> list = new ArrayList<>();
    for (JsonElement e : seed.getAsJsonArray("countries")) {
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("country_code", e.getAsJsonObject().get("country_code").getAsString());
      m.put("country", e.getAsJsonObject().get("country").getAsString());
      list.add(m);
    }
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("selected_country_name", selected.get("country").getAsString());
    data.put("countries", list);
    return Backend.ok(data);
  }

  private Object currencies(Req r) {
    r.requireUser();
    List<Object> list = new ArrayList<>();
    for (JsonElement e : seed.getAsJsonArray("currencies")) {
      JsonObject c = e.getAsJsonObject();
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("currency_code", c.get("currency_code").getAsString());
      m.put("currency_name", c.get("currency_name").getAsString());
      m.put("currency_id", c.get("currency_id").getAsInt());
      list.add(m);
    }
    return Backend.ok(list);
  }

  private Object updateCurrency(Req r) {
    Accounts.User u = r.requireUser();
    int id = r.getInt("currency_id", -1);
    if (currencyById(id) == null) return Backend.fail("Unknown currency.");
    u.currencyId = id;
    return Backend.ok("Currency saved.", null);
  }

  private Object paymentDetail(Req r) {
    Accounts.User u = r.requireUser();
    List<Map<String, Object>> list = payments.get(u.id);
    return Backend.ok(list == null ? new ArrayList<Object>() : new ArrayList<Object>(list));
  }

  private Object renew(Req r) {
    Accounts.User u = r.requireUser();
    String v = r.require("is_renew");
    if (!flag(v)) return Backend.fail("is_renew is 1 or 0.");
    if (!u.paid) return Backend.fail("You have no subscription to renew.");
    u.renew = v.equals("1");
    return Backend.ok(u.renew ? "Auto-renew is on." : "Auto-renew is off.", null);
  }

  private Object removeCard(Req r) {
    Accounts.User u = r.requireUser();
    if (u.cardLast4 == null) return Backend.fail("You have no saved card.");
    u.cardLast4 = null;
    u.cardName = null;
    return Backend.ok("Your card has been removed.", null);
  }

  private Object checkPayment(Req r) {
    Accounts.User u = r.requireUser();
    Map<String, Object> data = new LinkedHashMap<>();
    data.put("plan_payment_type", u.paid ? "monthly" : "free");
    return Backend.ok(data);
  }

  private Object pay(Req r) {
    Accounts.User u = r.requireUser();
    JsonObject p = paidPlan(r.require("subscription_id"));
    if (p == null) return Backend.fail("Choose a plan to pay for.");
    String card = r.require("card_number").replaceAll("[ -]", "");
    r.require("exp_month");
    r.require("exp_year");
    r.require("cvc");
    int months = months(r.get("payment_plan_selection_type"));
    recordDeclined(u, r.get("country_code"), p, months, card.length() >= 4 ? card.substring(card.length() - 4) : card);
    return Backend.fail(DECLINED);
  }

  private Object payWithSavedCard(Req r) {
    Accounts.User u = r.requireUser();
    JsonObject p = paidPlan(r.require("subscription_id"));
    if (p == null) return Backend.fail("Choose a plan to pay for.");
    if (u.cardLast4 == null || !u.cardLast4.equals(nz(r.get("card_last_four")).trim())) return Backend.fail("You have no saved card.");
    recordDeclined(u, r.get("country_code"), p, months(r.get("payment_plan_selection_type")), u.cardLast4);
    return Backend.fail(DECLINED);
  }

  private Object addCard(Req r) {
    r.requireUser();
    r.require("card_number");
    r.require("exp_month");
    r.require("exp_year");
    r.require("cvc");
    return Backend.fail("The card could not be saved: " + DECLINED);
  }

  private Object storePayment(Req r) {
    r.requireUser();
    r.require("payment_token");
    return Backend.fail(DECLINED);
  }

  private static final String DECLINED = "Payment declined: the billing service is not available on this server.";

  /** priced as newPrices prices the plan for the country_code sent (PaymentNew), else in the user's currency (Payment) */
  private void recordDeclined(Accounts.User u, String countryCode, JsonObject plan, int months, String last4) {
    JsonObject cur = nz(countryCode).trim().isEmpty() ? currency(u) : currencyByCode(country(countryCode).get("currency").getAsString());
    double month = monthly(plan, cur);
    int discount = months == 6 ? seed.get("discount_six_month_percent").getAsInt()
        : months == 12 ? seed.get("discount_yearly_percent").getAsInt() : 0;
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("amount", (float) round(month * months * (100 - discount) / 100.0));
    m.put("reference_id", "DECLINED-" + accounts.randomHex(4).toUpperCase(Locale.ROOT) + "-" + last4);
    m.put("plan_payment_type", months == 1 ? "monthly" : months == 6 ? "six months" : "yearly");
    m.put("payment_status", "declined");
    m.put("date_time", formatDate(new Date(), "dd/MM/yyyy HH:mm"));
    m.put("currency_code", cur.get("currency_code").getAsString());
    m.put("time_zone", u.timeZone);
    List<Map<String, Object>> list = payments.get(u.id);
    if (list == null) payments.put(u.id, list = new ArrayList<>());
    list.add(0, m);
    Backend.log("payment of user " + u.id + " for " + plan.get("subscription_name").getAsString() + " declined (billing stand-in)");
  }

  // ---------------------------------------------------------------- helpers

  private static final String PASSWORD_RULE =
      "The password needs at least 8 characters, with a digit, a lowercase and an uppercase letter.";

  /** the app's own rule (PasswordValidation): 8+ chars with an ASCII digit, lowercase and uppercase letter */
  static boolean validPassword(String p) {
    if (p == null || p.length() < 8) return false;
    boolean digit = false, lower = false, upper = false;
    for (char c : p.toCharArray()) {
      if (c >= '0' && c <= '9') digit = true;
      if (c >= 'a' && c <= 'z') lower = true;
      if (c >= 'A' && c <= 'Z') upper = true;
    }
    return digit && lower && upper;
  }

  /** UserData as user-info and login send it: every key, the unused ones null */
  private Map<String, Object> userData(Accounts.User u) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (String k : USER_KEYS) m.put(k, null);
    Date bd = parseDate(u.birthday, "dd/MM/yyyy");
    if (bd != null) m.put("age", String.valueOf(age(bd)));
    m.put("profile_image", u.profileImage);
    m.put("image", u.profileImage);
    m.put("plan_id", u.planId);
    m.put("last_four_digits", u.cardLast4);
    m.put("card_name", u.cardName);
    m.put("created_at", formatDate(new Date(u.createdAt), "yyyy-MM-dd HH:mm:ss"));
    m.put("updated_at", formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
    m.put("last_login", u.lastLogin == 0 ? null : formatDate(new Date(u.lastLogin), "yyyy-MM-dd HH:mm:ss"));
    m.put("status", 1);
    m.put("active_status", 1);
    m.put("is_new", u.planId == null ? 1 : 0);
    m.put("weight_units", u.weightUnit);
    m.put("length_unit", u.lengthUnit);
    m.put("height_units", u.lengthUnit);
    m.put("waist_units", u.lengthUnit);
    m.put("is_verify", u.emailVerified ? 1 : 0);
    m.put("device_token", u.deviceToken);
    m.put("device_type", u.deviceType);
    m.put("country_id", u.simCountry);
    m.put("country", u.country);
    m.put("city", u.city);
    m.put("birthday", u.birthday);
    m.put("gender", u.gender.equals("2") ? "female" : "male");
    m.put("display_name", (u.firstName + " " + u.lastName).trim());
    m.put("user_type", 1);
    m.put("user_name", u.username);
    m.put("email", u.email);
    m.put("last_name", u.lastName);
    m.put("middle_name", u.middleName);
    m.put("first_name", u.firstName);
    m.put("id", u.id);
    m.put("is_notification", u.notification ? 1 : 0);
    m.put("is_afternoon_notification", u.afternoonNotification ? 1 : 0);
    m.put("is_email_verify", u.emailVerified ? 1 : 0);
    m.put("feedback_number", u.feedbackNumber);
    m.put("feedback_text", u.feedbackText);
    m.put("feedback_type", u.feedbackType);
    m.put("banner_expire_time", bannerExpiry(u));
    return m;
  }

  private Map<String, Object> languageData(Accounts.User u, JsonObject lang) {
    boolean banner = b.invitationFeature && subscriptionId(u) == 0;
    Calendar after = Calendar.getInstance();
    after.add(Calendar.DAY_OF_MONTH, seed.get("banner_days_after_first_download").getAsInt());
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("id", lang.get("id").getAsInt());
    m.put("name", lang.get("name").getAsString());
    m.put("invitation_code", u.invitationCode);
    m.put("banner_display", banner);
    m.put("banner_expire_time", bannerExpiry(u));
    m.put("banner_title", lang.get("banner_title").getAsString());
    m.put("screen_title", lang.get("screen_title").getAsString());
    m.put("display_banner_after_first_download", banner);
    m.put("gold_button_text", lang.get("gold_button_text").getAsString());
    m.put("banner_expire_time_after_first_download", formatDate(after.getTime(), "yyyy-MM-dd HH:mm:ss"));
    m.put("new_download_count", String.valueOf(seed.get("free_downloads").getAsInt()));
    return m;
  }

  /** the invite banner runs for banner_days after sign-up */
  private String bannerExpiry(Accounts.User u) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(u.createdAt);
    c.add(Calendar.DAY_OF_MONTH, seed.get("banner_days").getAsInt());
    return formatDate(c.getTime(), "yyyy-MM-dd HH:mm:ss");
  }

  private JsonObject language(String id) {
    for (JsonElement e : seed.getAsJsonArray("languages"))
      if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
    return null;
  }

  private int subscriptionId(Accounts.User u) { return u.paid ? seed.get("paid_subscription_id").getAsInt() : 0; }

  private JsonObject plan(int id) {
    for (JsonElement e : seed.getAsJsonArray("plans"))
      if (e.getAsJsonObject().get("subscription_id").getAsInt() == id) return e.getAsJsonObject();
    throw new IllegalStateException("no plan " + id + " in accounts.json");
  }

  private JsonObject paidPlan(String id) {
    try {
      JsonObject p = plan(Integer.parseInt(id.trim()));
      return p.get("monthly_usd").getAsDouble() > 0 ? p : null;
    } catch (RuntimeException e) {
      return null;
    }
  }

  private List<Object> features(JsonObject plan) {
    JsonArray includes = plan.getAsJsonArray("includes");
    List<Object> list = new ArrayList<>();
    for (JsonElement e : seed.getAsJsonArray("features")) {
      JsonObject f = e.getAsJsonObject();
      Map<String, Object> m = new LinkedHashMap<>();
      m.put("static_name", f.get("static_name").getAsString());
      m.put("subscription_id", plan.get("subscription_id").getAsInt());
      m.put("name", f.get("name").getAsString());
      m.put("is_include", includes.contains(f.get("static_name")) ? 1 : 0);
      list.add(m);
    }
    return list;
  }

  /** the user's currency: the one chosen, else the one of the SIM's country */
  private JsonObject currency(Accounts.User u) {
    JsonObject c = currencyById(u.currencyId);
    return c != null ? c : currencyByCode(country(u.simCountry).get("currency").getAsString());
  }

  private JsonObject currencyById(int id) {
    for (JsonElement e : seed.getAsJsonArray("currencies"))
      if (e.getAsJsonObject().get("currency_id").getAsInt() == id) return e.getAsJsonObject();
    return null;
  }

  private JsonObject currencyByCode(String code) {
    for (JsonElement e : seed.getAsJsonArray("currencies"))
      if (e.getAsJsonObject().get("currency_code").getAsString().equalsIgnoreCase(code)) return e.getAsJsonObject();
    return currencyById(1);
  }

  /** the country of the code (any case), else the default country */
  private JsonObject country(String code) {
    String c = code == null ? "" : code.trim();
    JsonObject fallback = null;
    for (JsonElement e : seed.getAsJsonArray("countries")) {
      JsonObject o = e.getAsJsonObject();
      if (o.get("country_code").getAsString().equalsIgnoreCase(c)) return o;
      if (o.get("country_code").getAsString().equals(seed.get("default_country").getAsString())) fallback = o;
    }
    return fallback;
  }

  /** the plan's monthly price in the currency, rounded to .x9 above 10 units */
  private static double monthly(JsonObject plan, JsonObject currency) {
    double v = plan.get("monthly_usd").getAsDouble() * currency.get("per_usd").getAsDouble();
    if (v <= 0) return 0;
    return v < 10 ? round(v) : Math.ceil(v) - 0.01;
  }

  private static int months(String selectionType) {
    String t = selectionType == null ? "1" : selectionType.trim();
    return t.equals("2") ? 6 : t.equals("3") ? 12 : 1;
  }

  private static double round(double v) { return Math.round(v * 100) / 100.0; }

  private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

  private static int age(Date birthday) {
    Calendar b = Calendar.getInstance(), now = Calendar.getInstance();
    b.setTime(birthday);
    int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
    if (now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) age--;
    return age;
  }

  private static boolean flag(String v) { return v.equals("1") || v.equals("0"); }

  private static String nz(String s) { return s == null ? "" : s; }

  private static Date parseDate(String s, String pattern) {
    if (s == null || !s.trim().matches("\\d{1,2}/\\d{1,2}/\\d{4}")) return null;
    SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
    f.setLenient(false);
    try {
      return f.parse(s.trim());
    } catch (ParseException e) {
      return null;
    }
  }

  private static String formatDate(Date d, String pattern) { return new SimpleDateFormat(pattern, Locale.ROOT).format(d); }

  private static String imageType(byte[] b) {
    if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
    if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpeg";
    if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E') return "webp";
    return null;
  }
}
