/*
 * Part of the backend stand-in (see Backend): the routes of plans, weeks and days, training (exercises, sets,
 * 1RM, history, active rest), body measurements, progress pictures and the training-days chart. Data lives in
 * memory for the run; the plan itself comes from Plans. Week numbers follow Weeks (English or Persian).
 */
package zestlog.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zestlog.server.Plans.Answers;
import zestlog.server.Plans.Day;
import zestlog.server.Plans.Ex;
import zestlog.server.Plans.Item;
import zestlog.server.Plans.Plan;
import zestlog.server.Plans.Row;
import zestlog.server.Plans.SetLog;

import static zestlog.server.Plans.EXERCISES;
import static zestlog.server.Plans.check;
import static zestlog.server.Plans.data;
import static zestlog.server.Plans.items;
import static zestlog.server.Plans.list;
import static zestlog.server.Plans.name;
import static zestlog.server.Plans.number;
import static zestlog.server.Plans.text;

public final class TrainingApi {
  private static final class Rm { int ex; LocalDate date; double value; String unit; }
  private static final class Measure { int id; String section, unit; double value; LocalDate date; }
  private static final class Rest { int id, activity; String duration, unit; }
  /** one post of up to four pictures: front, right, back, left (URLs of the stored files) */
  private static final class Picture { String uniqueId, privacy; LocalDate created; String[] image = new String[4], text = new String[4]; int[] ids = new int[4]; }

  private static final String[] SIDES = {"front", "right", "back", "left"};
  private static final String[] BODY_SIDES = {"image_front", "image_right_side", "image_back", "image_left_side"};

  private final Backend b;
  private final Map<Integer, String> images = new HashMap<>();
  private final Map<Integer, List<Plan>> plans = new HashMap<>();
  private final Map<Integer, List<Rm>> rms = new HashMap<>();
  private final Map<Integer, List<Measure>> measures = new HashMap<>();
  private final Map<Integer, Map<LocalDate, List<Rest>>> rests = new HashMap<>();
  private final Map<Integer, List<Picture>> pictures = new HashMap<>();
  private int seq;

  private TrainingApi(Backend b) {
    this.b = b;
    for (int id : EXERCISES.keySet()) images.put(id, b.publish("exercise-" + id + ".png", "image/png", Plans.image(id)));
  }

  static void register(Backend b) { new TrainingApi(b).routes(); }

  /** every route runs one at a time; broken JSON in a data field is refused like a wrong value */
  private void on(String path, Backend.Handler h) {
    b.route(path, req -> {
      try {
        synchronized (this) { return h.handle(req); }
      } catch (IllegalStateException | NullPointerException | UnsupportedOperationException | ClassCastException | IndexOutOfBoundsException e) {
        return Backend.fail("Invalid request data");
      }
    });
  }

  static Map<String, Object> m(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  private static <T> List<T> of(Map<Integer, List<T>> m, int user) {
    List<T> l = m.get(user);
    if (l == null) m.put(user, l = new ArrayList<>());
    return l;
  }

  private static Accounts.User user(Req r) { return r.requireUser(); }

  private static boolean fa(Accounts.User u) { return u != null && "2".equals(u.language); }

  // ---- values ----

  static String fmt(double v) { return BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString(); }

  static double decimal(String v, String name) {
    try {
      double d = Double.parseDouble(v.trim());
      check(!Double.isNaN(d) && !Double.isInfinite(d) && d >= 0, name + " must be a number");
      return d;
    } catch (NumberFormatException | NullPointerException e) {
      throw new Backend.Refusal(name + " must be a number");
    }
  }

  static double positive(String v, String name) {
    double d = decimal(v, name);
    check(d > 0, name + " must be above zero");
    return d;
  }

  static int count(String v, String name) {
    int n = number(v == null ? "" : v, name);
    check(n >= 1 && n <= 1000, name + " must be between 1 and 1000");
    return n;
  }

  /** a value in one unit expressed in another (kg/lb, cm/in; others unchanged) */
  static double convert(double v, String from, String to) {
    if (from.equals(to)) return v;
    if (from.equals("kg") && to.equals("lb")) return v * 2.20462;
    if (from.equals("lb") && to.equals("kg")) return v / 2.20462;
    if (from.equals("cm") && to.equals("in")) return v / 2.54;
    if (from.equals("in") && to.equals("cm")) return v * 2.54;
    return v;
  }

  private static String weightUnit(String unit) {
    String u = unit == null || unit.trim().isEmpty() ? "kg" : unit.trim();
    check(u.equals("kg") || u.equals("lb"), "unit must be kg or lb");
    return u;
  }

  private static LocalDate date(Req r) {
    LocalDate d = Weeks.parse(r.get("date"));
    check(d != null, "date must be a date");
    return d;
  }

  private static String str(JsonObject o, String k) {
    JsonElement e = o.get(k);
    return e == null || e.isJsonNull() ? null : e.getAsString();
  }

  private static Ex exercise(String id) {
    Ex x = id == null ? null : EXERCISES.get(number(id, "exercise_id"));
    check(x != null, "Unknown exercise");
    return x;
  }

  private String uri(int exercise) { return images.get(exercise); }

  // ---- plans, weeks and days ----

  private Plan planAt(int user, LocalDate d) {
    List<Plan> l = of(plans, user);
    for (int i = l.size() - 1; i >= 0; i--) if (l.get(i).covers(d)) return l.get(i);
    return null;
  }

  private Day dayAt(int user, LocalDate d) {
    Plan p = planAt(user, d);
    return p == null ? null : p.day(d);
  }

  /** the days of the user's plans as they stand (replaced weeks left out), by date */
  private List<Day> activeDays(int user) {
    List<Day> out = new ArrayList<>();
    for (Plan p : of(plans, user)) for (Day d : p.days) if (planAt(user, d.date) == p && p.day(d.date) == d) out.add(d);
    out.sort(Comparator.comparing(d -> d.date));
    return out;
  }

  private static LocalDate monday(Req r, Accounts.User u, String weekField, String yearField) {
    LocalDate m = Weeks.monday(fa(u), number(text(r, weekField), weekField), number(text(r, yearField), yearField));
    check(m != null, "No such week");
    return m;
  }

  private Plan plan(Req r, Accounts.User u, String weekField) {
    Plan p = planAt(u.id, monday(r, u, weekField, "year"));
    check(p != null, "There is no plan for this week");
    return p;
  }

  /** the day named by week_of_year, year and day_id */
  private Day day(Req r, Accounts.User u) {
    int dayId = number(text(r, "day_id"), "day_id");
    check(dayId >= 1 && dayId <= 7, "day_id must be 1 to 7");
    Day d = dayAt(u.id, monday(r, u, "week_of_year", "year").plusDays(dayId - 1));
    check(d != null, "There is no plan for this day");
    return d;
  }

  private Day dayOn(Req r, Accounts.User u) {
    Day d = dayAt(u.id, date(r));
    check(d != null, "There is no plan for this day");
    return d;
  }

  private static Row rowOf(Day d, int section, String exercise, String rowNumber) {
    int ex = number(exercise == null ? "" : exercise, "exercise_id"), row = number(rowNumber == null ? "" : rowNumber, "row_number");
    for (Row r : d.section(section)) {
      if ((r.a.ex == ex && r.a.row == row) || (r.b != null && r.b.ex == ex && r.b.row == row)) return r;
    }
    throw new Backend.Refusal("That exercise isn't in this part of the day");
  }

  private String estimate(Accounts.User u, Item it) {
    if (!it.load.contains("%")) return null;
    Rm last = null;
    for (Rm x : of(rms, u.id)) if (x.ex == it.ex && (last == null || !x.date.isBefore(last.date))) last = x;
    if (last == null) return "Set up %RM";
    return fmt(convert(last.value, last.unit, u.weightUnit) * Integer.parseInt(it.load.split("%")[0]) / 100) + " " + u.weightUnit;
  }

  private Map<String, Object> detail(Accounts.User u, Item it, Row r, List<Object> sets) {
    Ex x = EXERCISES.get(it.ex);
    Map<String, Object> m = m("image_detail", m("male_gif", uri(it.ex), "image", uri(it.ex), "name", x.name, "alternate_text", x.name),
        "note", it.note, "duration", it.duration, "repetition", it.rep, "intensity", it.load, "set", it.set, "load", it.load,
        "rest", it.rest, "work-rest", it.workRest, "estimated_rm", estimate(u, it), "form", it.form, "set_type", r.type(),
        "exercise_id", "" + it.ex, "row_number", it.row);
    if (sets != null) m.put("sets", sets);
    return m;
  }

  private static List<Object> sets(Row r) {
    List<Object> out = new ArrayList<>();
    for (SetLog l : r.sets) {
      out.add(m("unit", l.unit, "unit2", l.unit2, "weight", l.weight, "weight2", l.weight2, "repetition", l.rep, "repetition2", l.rep2,
          "duration", l.duration, "duration2", null, "id", l.id, "start", true));
    }
    return out;
  }

  private List<Object> sections(Accounts.User u, Day d, boolean full) {
    List<Object> out = new ArrayList<>();
    for (int s = 1; s <= 4; s++) {
      List<Object> rows = new ArrayList<>();
      int pos = 0;
      for (Row r : d.section(s)) {
        pos++;
        boolean two = r.b != null;
        Map<String, Object> m = m("male_gif", uri(r.a.ex), "male_gif2", two ? uri(r.b.ex) : null, "image", uri(r.a.ex), "image2", two ? uri(r.b.ex) : null,
            "is_complete_exercise", r.done ? 1 : 0, "is_complete_exercise2", r.done ? 1 : 0, "row_of_set", "" + pos, "row_of_set2", two ? "" + pos : null,
            "row_number", r.a.row, "row_number2", two ? r.b.row : null, "exercise_id", "" + r.a.ex, "exercise_id2", two ? "" + r.b.ex : null,
            "name", EXERCISES.get(r.a.ex).name, "name2", two ? EXERCISES.get(r.b.ex).name : null, "set_type", r.type(), "display_set_type", r.type(),
            "total_set", r.a.set, "user_set", r.sets.size(), "is_checked", false);
        if (full) {
          List<Object> ex = new ArrayList<>();
          ex.add(detail(u, r.a, r, sets(r)));
          if (two) ex.add(detail(u, r.b, r, new ArrayList<>()));
          m.put("exercise", ex);
        }
        rows.add(m);
      }
      out.add(m("plan_section", name("sections", s), "plan_section_id", s, "section_detail", rows));
    }
    return out;
  }

  private Map<String, Object> dayMap(Accounts.User u, Plan p, Day d, boolean full) {
    List<Row> main = d.section(2);
    Map<String, Object> m = m("day_name", Plans.DAY_NAMES[d.dayId - 1], "date", Weeks.dayDate(fa(u), d.date), "day_id", d.dayId,
        "week_of_plan", d.week, "is_available", d.training ? 1 : 0, "start_point", 0, "is_complete", d.done ? "green" : "orange",
        "exercise_image", main.isEmpty() ? "" : uri(main.get(0).a.ex), "exercise_id", main.isEmpty() ? "" : "" + main.get(0).a.ex,
        "plan_start_date", p.startDate.toString(), "plan_type", p.type);
    if (full) m.put("training_list", d.training ? m("display_body_part", d.part, "body_part", d.part, "training_list_data", sections(u, d, true)) : null);
    return m;
  }

  private List<Object> week(Accounts.User u, Plan p, LocalDate monday, boolean full) {
    List<Object> out = new ArrayList<>();
    for (int i = 0; i < 7; i++) out.add(dayMap(u, p, p.day(monday.plusDays(i)), full));
    return out;
  }

  private int logged(int user) {
    int n = 0;
    for (Day d : activeDays(user)) for (List<Row> s : d.sections) for (Row r : s) n += r.sets.size();
    return n;
  }

  private static List<Object> one(String list, int id) {
    List<Object> l = new ArrayList<>();
    l.add(Plans.item(list, id));
    return l;
  }

  /** a catalogue list's rows (all, or those with the ids) as maps, column i under keys[i] */
  private static List<Object> rows(String list, Set<Integer> ids, String... keys) {
    List<Object> out = new ArrayList<>();
    for (JsonElement e : list(list)) {
      JsonArray a = e.getAsJsonArray();
      Map<String, Object> m = new LinkedHashMap<>();
      for (int i = 0; i < keys.length; i++) m.put(keys[i], a.get(i));
      if (ids == null || ids.contains(a.get(0).getAsInt())) out.add(m);
    }
    return out;
  }

  private static final String[] EQUIPMENT = {"id", "name", "is_machine"}, BODY_TYPE = {"body_type_id", "name", "second_name", "body_type_code"};

  private static Map<String, Object> planInfo(Answers a) {
    List<Object> parts = new ArrayList<>(), split = new ArrayList<>(), days = new ArrayList<>();
    for (Map.Entry<Integer, int[]> e : a.bodyParts.entrySet()) {
      parts.add(m("body_part", name("body_parts", e.getKey()), "condition", name("current_condition", e.getValue()[0]),
          "priority", name("priority_level", e.getValue()[1]), "body_part_id", e.getKey()));
    }
    for (int d : a.days) {
      days.add("" + d);
      split.add(m("body_part", name("split_training_body_part", a.part(d)), "day_name", Plans.DAY_NAMES[d - 1], "day_id", d));
    }
    return m("body_part_selection", parts, "weekly_split_training", a.split == 2 ? split : new ArrayList<>(), "available_days", days,
        "training_frequency", one("training_frequency", a.frequency), "training_experience", one("training_experience", a.experience),
        "age_category", one("age_category", a.age), "gender", name("gender", a.gender),
        "equipment_selection_title", name("exercise_equipment_selection", a.equipmentSelection), "equipment_selection_id", a.equipmentSelection,
        "health_condition", one("health_condition", a.health), "goal", one(a.equipmentSelection == 1 ? "goals" : "home_goals", a.goal),
        "equipments", rows("equipments", a.equipments, EQUIPMENT), "body_type", rows("body_types", Collections.singleton(a.bodyType), BODY_TYPE));
  }

  // ---- routes ----

  private void routes() {
    on("get/drop/downs", r -> {
      List<Map<String, Object>> parts = items("body_parts");
      parts.remove(parts.size() - 1); // "Full body" is for exercises only
      return Backend.ok(m("plan_start_date", Weeks.dmy(LocalDate.now()), "gender", items("gender"), "training_frequency", items("training_frequency"),
          "training_experience", items("training_experience"), "age_category", rows("age_category", null, "id", "name", "age_category_value"), "health_condition", items("health_condition"),
          "goals", items("goals"), "split_training", items("split_training"), "split_training_body_part", items("split_training_body_part"),
          "body_part_selection", items("body_part_selection"), "body_part", parts, "priority_level", items("priority_level"),
          "current_condition", items("current_condition"), "exercise_equipment_selection", items("exercise_equipment_selection"),
          "equipments", rows("equipments", null, EQUIPMENT), "body_types", rows("body_types", null, BODY_TYPE)));
    });

    on("training/frequency/drop/down", r -> {
      int experience = Plans.known(r, "training_experience_id", "training_experience");
      List<Object> out = new ArrayList<>();
      for (JsonElement e : Plans.CAT.getAsJsonObject("experience_frequencies").getAsJsonArray("" + experience)) out.add(Plans.item("training_frequency", e.getAsInt()));
      return Backend.ok(out);
    });

    on("exercise/filter/drop/down", r -> {
      return Backend.ok(m("body_part", rows("body_parts", null, "body_part_id", "name"), "muscle_group", rows("muscle_groups", null, "muscle_group_id", "name"),
          "equipments", rows("equipments", null, "equipment_id", "name", "is_machine"), "training_form", rows("training_forms", null, "training_form_id", "name")));
    });

    on("search/filter/exercises", r -> {
      Set<Integer> parts = ids(r.get("body_part_id")), groups = ids(r.get("muscle_group_id")), equipments = ids(r.get("equipment_id")), forms = ids(r.get("training_form_id"));
      String search = r.get("search") == null ? "" : r.get("search").trim().toLowerCase(Locale.ROOT);
      int perPage = r.getInt("per_page", 50), page = r.getInt("page", 1);
      check(perPage >= 1 && perPage <= 200 && page >= 1, "per_page must be 1 to 200 and page from 1");
      List<Object> out = new ArrayList<>();
      int skip = (page - 1) * perPage;
      for (Ex x : EXERCISES.values()) {
        if ((parts.isEmpty() || parts.contains(x.part)) && (groups.isEmpty() || groups.contains(x.group)) && (equipments.isEmpty() || equipments.contains(x.equipment))
            && (forms.isEmpty() || forms.contains(x.form)) && x.name.toLowerCase(Locale.ROOT).contains(search) && skip-- <= 0 && out.size() < perPage) {
          out.add(m("male_gif", uri(x.id), "image", uri(x.id), "name", x.name, "exercise_id", "" + x.id, "is_checked", false));
        }
      }
      return Backend.ok(out);
    });

    on("get/images/base64/string", r -> {
      List<Object> out = new ArrayList<>();
      for (int id : ids(r.get("exercise_ids"))) if (EXERCISES.containsKey(id)) out.add(m("id", "" + id, "image_base64", Base64.getEncoder().encodeToString(Plans.image(id))));
      return Backend.ok(out);
    });

    on("get/current/week", r -> {
      LocalDate d = r.get("date") == null ? LocalDate.now() : date(r);
      int[] l = Weeks.label(fa(r.user), d);
      return m("success", true, "week_of_year", "" + l[0], "year", "" + l[1]);
    });

    on("create/user/plan", r -> {
      Accounts.User u = user(r);
      Answers a = Answers.of(r);
      LocalDate first = monday(r, u, "week_of_year", "year");
      check(!first.isBefore(Weeks.monday(LocalDate.now())), "A plan can't start in a past week");
      Plan p = new Plan();
      p.startDate = Weeks.parse(r.get("plan_start_date"));
      check(p.startDate != null, "plan_start_date must be a date");
      boolean edit = r.get("plan_id") != null || "1".equals(r.get("is_edit"));
      if (edit) {
        boolean mine = false;
        for (Plan x : of(plans, u.id)) mine |= ("" + x.id).equals(r.get("plan_id"));
        check(mine, "There is no such plan to edit");
      }
      p.id = ++seq;
      p.user = u.id;
      p.answers = a;
      p.first = first;
      p.type = r.get("plan_type") == null ? edit ? "edit" : "new" : r.get("plan_type");
      Plans.build(p);
      for (int i = 0; i < p.days.length; i++) { // days before the start keep what the plan in force holds
        Day old = p.days[i].date.isBefore(p.startDate) ? dayAt(u.id, p.days[i].date) : null;
        if (old != null) {
          old.week = p.days[i].week;
          p.days[i] = old;
        }
      }
      of(plans, u.id).add(p);
      u.planId = p.id;
      return Backend.ok(edit ? "Your plan has been updated" : "Your plan is ready", null);
    });

    on("check/edit/download/available", r -> {
      Accounts.User u = user(r);
      LocalDate m = monday(r, u, "week_of_year", "year"), now = Weeks.monday(LocalDate.now());
      boolean near = m.equals(now) || m.equals(now.plusWeeks(1));
      return m("success", true, "is_edit_available", near && planAt(u.id, m) != null, "is_download_available", near);
    });

    on("sixteen/week/details", r -> {
      Accounts.User u = user(r);
      LocalDate m = monday(r, u, "week_of_year", "year");
      Plan p = planAt(u.id, m);
      int edits = 0, sets = logged(u.id);
      for (Plan x : of(plans, u.id)) if ("edit".equals(x.type)) edits++;
      List<Object> out = new ArrayList<>();
      for (int w = 0; p != null && w < 16; w++) {
        LocalDate wm = p.first.plusWeeks(w);
        int[] l = Weeks.label(fa(u), wm);
        out.add(m("year", l[1], "week_of_plan", w + 1, "text", wm.equals(Weeks.monday(LocalDate.now())) ? "This Week" : "", "plan_id", "" + p.id,
            "week_of_year", l[0], "is_replace", planAt(u.id, wm) == p ? 0 : 1, "isChecked", "false"));
      }
      return m("success", p != null, "message", p != null ? "Success" : "There is no plan for this week", "total_downloaded_plans", of(plans, u.id).size() - edits,
          "total_edit_plan", edits, "total_data_record", sets + of(measures, u.id).size() + of(rms, u.id).size(), "total_log", sets, "data", out);
    });

    on("sixteen/week/plan/info", r -> Backend.ok(planInfo(plan(r, user(r), "week_of_year").answers)));

    on("sixteen/week/overview", r -> {
      Accounts.User u = user(r);
      Plan p = plan(r, u, "week_of_year");
      List<Object> out = new ArrayList<>();
      for (int w = 1; w <= 16; w++) {
        LocalDate wm = p.first.plusWeeks(w - 1);
        out.add(m("week_of_year", "" + Weeks.label(fa(u), wm)[0], "week_of_plan", "" + w, "overview_m", Plans.deload(w) ? "Deload" : "Progressive",
            "phase_m", "Phase " + ((w - 1) / 4 + 1) + ": " + list("phases").get((w - 1) / 4).getAsString(), "is_replace", planAt(u.id, wm) == p ? 0 : 1));
      }
      return Backend.ok(out);
    });

    on("user/week/details", r -> {
      Accounts.User u = user(r);
      Plan p = plan(r, u, "week_id");
      return Backend.ok(week(u, p, monday(r, u, "week_id", "year"), false));
    });

    on("get/complete/week/data", r -> {
      Accounts.User u = user(r);
      Plan p = plan(r, u, "week_of_year");
      return Backend.ok(week(u, p, monday(r, u, "week_of_year", "year"), true));
    });

    on("complete/day/plan", r -> {
      Day d = day(r, user(r));
      check(d.training, "This is a rest day");
      int done = number(text(r, "is_complete"), "is_complete");
      check(done == 0 || done == 1, "is_complete must be 0 or 1");
      d.done = done == 1;
      return Backend.ok(d.done ? "Well done, the day is complete" : "The day is open again", null);
    });

    // ---- training ----

    on("get/plan/selection/detail", r -> {
      Accounts.User u = user(r);
      Day d = day(r, u);
      check(d.training, "This is a rest day");
      return m("success", true, "message", "Success", "data", sections(u, d, false), "display_body_part", d.part, "body_part", d.part);
    });

    on("get/plan/selection/exercise/detail", r -> {
      Accounts.User u = user(r);
      Day d = day(r, u);
      int section = number(text(r, "plan_section_id"), "plan_section_id");
      List<Object> out = new ArrayList<>();
      for (JsonElement e : data(r, "data")) {
        JsonObject o = e.getAsJsonObject();
        Row row = rowOf(d, section, str(o, "exercise_id"), str(o, "row_number"));
        out.add(detail(u, row.a.ex == number(str(o, "exercise_id"), "exercise_id") && row.a.row == number(str(o, "row_number"), "row_number") ? row.a : row.b, row, null));
      }
      check(!out.isEmpty(), "No exercise asked for");
      return Backend.ok(out);
    });

    on("get/training/day/exercise/detail", r -> {
      Day d = dayOn(r, user(r));
      JsonArray data = data(r, "data");
      check(data.size() > 0, "No exercise asked for");
      JsonObject o = data.get(0).getAsJsonObject();
      return Backend.ok(sets(rowOf(d, number(text(r, "plan_section_id"), "plan_section_id"), str(o, "exercise_id"), str(o, "row_number"))));
    });

    on("save/training/day/exercise/detail", r -> {
      Day d = dayOn(r, user(r));
      int section = number(text(r, "plan_section_id"), "plan_section_id");
      check(section == 2 || section == 3, "Sets are logged for the main workout and cardio");
      Row row = null;
      List<SetLog> logs = new ArrayList<>();
      for (JsonElement e : data(r, "data")) {
        JsonObject o = e.getAsJsonObject();
        Row x = rowOf(d, section, str(o, "exercise_id"), str(o, "row_number"));
        check(row == null || row == x, "The sets must belong to one exercise");
        row = x;
        SetLog l = new SetLog();
        l.rep = "" + count(str(o, "repetition"), "repetition");
        if (section == 2) {
          l.unit = weightUnit(str(o, "unit"));
          l.weight = weight(str(o, "weight"));
          if (row.b != null) {
            check(("" + row.b.ex).equals(str(o, "exercise_id_2")), "exercise_id_2 must be the second exercise of the superset");
            l.unit2 = weightUnit(str(o, "unit_2"));
            l.weight2 = weight(str(o, "weight_2"));
            l.rep2 = "" + count(str(o, "repetition_2"), "repetition_2");
          }
        } else {
          l.unit = str(o, "unit") == null || str(o, "unit").isEmpty() ? "min" : str(o, "unit");
          check(l.unit.equals("min") || l.unit.equals("sec"), "unit must be min or sec");
          l.duration = "" + count(str(o, "duration"), "duration");
        }
        logs.add(l);
      }
      if (row == null) return Backend.ok("Nothing to save", null);
      for (SetLog l : logs) l.id = "" + ++seq;
      row.sets = logs; // the list sent replaces the exercise's sets, so a repeat changes nothing
      return Backend.ok("Sets saved", null);
    });

    on("delete/training/day/exercise/detail", r -> {
      Accounts.User u = user(r);
      Set<String> ids = new LinkedHashSet<>();
      for (JsonElement e : data(r, "data")) ids.add(str(e.getAsJsonObject(), "id"));
      check(!ids.isEmpty(), "No set named");
      boolean found = false;
      for (Day d : activeDays(u.id)) for (List<Row> s : d.sections) for (Row row : s) {
        for (Iterator<SetLog> it = row.sets.iterator(); it.hasNext(); ) if (ids.contains(it.next().id)) { it.remove(); found = true; }
      }
      check(found, "There is no such set");
      return Backend.ok("Set deleted", null);
    });

    on("complete/day/plan/exercise", r -> {
      Day d = day(r, user(r));
      JsonArray data = data(r, "data");
      check(data.size() > 0, "No exercise named");
      JsonObject o = data.get(0).getAsJsonObject();
      Row row = rowOf(d, number(text(r, "plan_section_id"), "plan_section_id"), str(o, "exercise_id"), str(o, "row_number"));
      int done = number(text(r, "is_complete"), "is_complete");
      check(done == 0 || done == 1, "is_complete must be 0 or 1");
      row.done = done == 1;
      return Backend.ok("Saved", null);
    });

    on("save/user/rm", r -> {
      Accounts.User u = user(r);
      Rm x = new Rm();
      x.ex = exercise(r.get("exercise_id")).id;
      double weight = positive(r.get("weight"), "weight");
      x.unit = weightUnit(r.get("weight_unit"));
      int reps = count(r.get("rep"), "rep");
      x.date = date(r);
      String given = r.get("estimate_repetition") == null ? "" : r.get("estimate_repetition").trim().split(" ")[0];
      x.value = given.matches("\\d+(\\.\\d+)?") && Double.parseDouble(given) > 0 ? Double.parseDouble(given) : weight * (1 + reps / 30.0);
      for (Rm y : of(rms, u.id)) if (y.ex == x.ex && y.date.equals(x.date) && y.value == x.value && y.unit.equals(x.unit)) return Backend.ok("Saved", null);
      of(rms, u.id).add(x);
      return Backend.ok("Saved", null);
    });

    on("get/exercise/history", r -> {
      Accounts.User u = user(r);
      int ex = exercise(r.get("exercise_id")).id, section = number(text(r, "plan_section_id"), "plan_section_id");
      List<Object> training = new ArrayList<>(), rm = new ArrayList<>();
      for (Day d : activeDays(u.id)) for (int s = 2; s <= 3; s++) {
        if (s != section) continue;
        for (Row row : d.section(s)) for (int k = 0; k < 2; k++) {
          Item it = k == 0 ? row.a : row.b;
          if (it == null || it.ex != ex) continue;
          for (SetLog l : row.sets) {
            String rep = k == 0 ? l.rep : l.rep2, weight = k == 0 ? l.weight : l.weight2, unit = k == 0 ? l.unit : l.unit2;
            if (rep == null) continue;
            if (s == 3) {
              training.add(m("total", null, "weight", null, "date", Weeks.dmy(d.date), "type", l.unit, "repetition", rep, "duration", l.duration));
            } else if (weight.matches("[0-9.]+")) {
              double w = convert(Double.parseDouble(weight), unit, u.weightUnit);
              training.add(m("total", fmt(w * Integer.parseInt(rep)) + " " + u.weightUnit, "weight", fmt(w) + " " + u.weightUnit, "date", Weeks.dmy(d.date),
                  "type", "Hold".equals(it.rep) ? "sec" : "reps", "repetition", rep, "duration", null));
            } else {
              training.add(m("total", null, "weight", weight, "date", Weeks.dmy(d.date), "type", "Hold".equals(it.rep) ? "sec" : "reps", "repetition", rep, "duration", null));
            }
          }
        }
      }
      List<Rm> mine = new ArrayList<>();
      for (Rm x : of(rms, u.id)) if (x.ex == ex) mine.add(x);
      mine.sort(Comparator.comparing(x -> x.date));
      for (Rm x : mine) rm.add(m("date", Weeks.dmy(x.date), "estimate_rm", fmt(convert(x.value, x.unit, u.weightUnit))));
      return Backend.ok(m("training_data", training, "user_rm", rm));
    });

    on("save/new/exercise", r -> {
      Day d = day(r, user(r));
      check(d.training, "This is a rest day");
      int section = number(text(r, "plan_section_id"), "plan_section_id");
      List<Row> rows = d.section(section);
      JsonArray data = data(r, "data");
      check(data.size() == 1 || (section == 2 && data.size() == 2), "Send one exercise, or two for a superset");
      int next = 1;
      for (Row x : rows) next = Math.max(next, Math.max(x.a.row, x.b == null ? 0 : x.b.row) + 1);
      Row row = new Row();
      for (JsonElement e : data) {
        JsonObject o = e.getAsJsonObject();
        Item it = Plans.item(exercise(str(o, "exercise_id")), next++);
        prescribe(it, section, o);
        if (row.a == null) row.a = it; else row.b = it;
      }
      rows.add(row);
      return Backend.ok("Exercise added", null);
    });

    on("edit/plan/section/exercise", r -> {
      Day d = day(r, user(r));
      int section = number(text(r, "plan_section_id"), "plan_section_id");
      JsonArray data = data(r, "data");
      check(data.size() > 0, "No exercise named");
      Map<Item, Row> changed = new LinkedHashMap<>();
      for (JsonElement e : data) {
        JsonObject o = e.getAsJsonObject();
        Row row = rowOf(d, section, str(o, "previous_exercise_id"), str(o, "row_number"));
        Item it = Plans.item(exercise(str(o, "new_exercise_id")), number(str(o, "row_number"), "row_number"));
        prescribe(it, section, o);
        changed.put(it, row);
      }
      for (Map.Entry<Item, Row> c : changed.entrySet()) { // all checked first, then applied; the logged sets stay
        if (c.getValue().a.row == c.getKey().row) c.getValue().a = c.getKey(); else c.getValue().b = c.getKey();
      }
      return Backend.ok("Exercise changed", null);
    });

    on("delete/plan/section/exercise", r -> {
      Day d = day(r, user(r));
      int section = number(text(r, "plan_section_id"), "plan_section_id");
      Set<Row> gone = new LinkedHashSet<>();
      for (JsonElement e : data(r, "data")) gone.add(rowOf(d, section, str(e.getAsJsonObject(), "exercise_id"), str(e.getAsJsonObject(), "row_number")));
      check(!gone.isEmpty(), "No exercise named");
      d.section(section).removeAll(gone);
      return Backend.ok("Exercise deleted", null);
    });

    on("reorder/exercises", r -> {
      Day d = day(r, user(r));
      int section = number(text(r, "plan_section_id"), "plan_section_id");
      Map<Row, Integer> order = new HashMap<>();
      for (JsonElement e : data(r, "data")) {
        JsonObject o = e.getAsJsonObject();
        Row row = rowOf(d, section, str(o, "exercise_id"), str(o, "row_number"));
        int n = number(str(o, "order_no"), "order_no");
        if (!order.containsKey(row) || order.get(row) > n) order.put(row, n);
      }
      List<Row> rows = d.section(section);
      check(order.size() == rows.size(), "The new order must name every exercise of the section");
      rows.sort(Comparator.comparing(order::get));
      return Backend.ok("Order saved", null);
    });

    // ---- active rest ----

    on("get/rest/day/detail", r -> {
      Accounts.User u = user(r);
      List<Object> data = new ArrayList<>();
      for (Rest x : rest(u.id, date(r))) {
        data.add(m("id", x.id, "duration", x.duration, "activity", name("rest_activities", x.activity), "activity_id", x.activity, "unit", x.unit));
      }
      return m("success", true, "message", "Success", "data", data, "dropdowns", rows("rest_activities", null, "activity_id", "name"));
    });

    on("save/rest/day/detail", r -> {
      Accounts.User u = user(r);
      LocalDate date = date(r);
      List<Rest> list = new ArrayList<>();
      for (JsonElement e : data(r, "data")) {
        JsonObject o = e.getAsJsonObject();
        Rest x = new Rest();
        x.activity = number(str(o, "activity_id"), "activity_id");
        check(Plans.row("rest_activities", x.activity) != null, "Unknown activity");
        x.duration = fmt(positive(str(o, "duration"), "duration"));
        x.unit = str(o, "unit") == null || str(o, "unit").isEmpty() ? "min" : str(o, "unit");
        check(x.unit.equals("min") || x.unit.equals("hr"), "unit must be min or hr");
        list.add(x);
      }
      for (Rest x : list) x.id = ++seq;
      List<Rest> day = rest(u.id, date);
      day.clear(); // the full list replaces the day's, so a repeat changes nothing
      day.addAll(list);
      return Backend.ok("Saved", null);
    });

    on("delete/rest/day/detail", r -> {
      Accounts.User u = user(r);
      int id = number(text(r, "id"), "id");
      check(rest(u.id, date(r)).removeIf(x -> x.id == id), "There is no such activity");
      return Backend.ok("Deleted", null);
    });

    // ---- measurements ----

    on("get/progress/measurement", r -> {
      Accounts.User u = user(r);
      String section = text(r, "measurement_section");
      List<Measure> mine = new ArrayList<>();
      for (Measure x : of(measures, u.id)) if (x.section.equalsIgnoreCase(section)) mine.add(x);
      mine.sort(Comparator.comparing((Measure x) -> x.date).thenComparing(x -> x.id));
      List<Object> out = new ArrayList<>();
      for (Measure x : mine) {
        String unit = x.unit.equals("%") ? "%" : x.unit.equals("kg") || x.unit.equals("lb") ? u.weightUnit : u.lengthUnit;
        out.add(m("date", Weeks.dmy(x.date), "measurement_id", x.id, "unit", unit, "measurement_value", fmt(convert(x.value, x.unit, unit))));
      }
      return Backend.ok(out);
    });

    on("save/user/measurement", r -> {
      Measure x = measure(text(r, "measurement_section"), r.get("measurement_value"), r.get("unit"), date(r));
      add(user(r).id, x);
      return Backend.ok("Measurement saved", null);
    });

    on("save/user/all/measurement", r -> {
      Accounts.User u = user(r);
      LocalDate date = date(r);
      List<Measure> all = new ArrayList<>();
      for (JsonElement e : data(r, "measurement_data")) {
        JsonObject o = e.getAsJsonObject();
        String section = str(o, "measurement_section");
        check(section != null && !section.trim().isEmpty(), "measurement_section is missing");
        all.add(measure(section, str(o, "measurement_value"), str(o, "unit"), date));
      }
      check(!all.isEmpty(), "No measurement sent");
      for (Measure x : all) add(u.id, x);
      return Backend.ok("Measurements saved", null);
    });

    on("edit/user/measurement", r -> {
      Measure x = mine(r), y = measure(x.section, r.get("measurement_value"), r.get("unit"), date(r));
      x.value = y.value;
      x.unit = y.unit;
      x.date = y.date;
      return Backend.ok("Measurement changed", null);
    });

    on("delete/user/measurement", r -> {
      of(measures, user(r).id).remove(mine(r));
      return Backend.ok("Measurement deleted", null);
    });

    // ---- progress pictures ----

    on("get/progress/images", r -> {
      Accounts.User u = user(r);
      List<Object> out = new ArrayList<>();
      List<Picture> mine = of(pictures, u.id);
      for (int i = mine.size() - 1; i >= 0; i--) {
        Picture p = mine.get(i);
        Map<String, Object> m = new LinkedHashMap<>();
        for (int s = 0; s < 4; s++) {
          m.put(SIDES[s] + "_image", p.image[s] == null ? "" : p.image[s]);
          m.put(SIDES[s] + "_unique_id", p.uniqueId);
          m.put(SIDES[s] + "_privacy", p.privacy);
          m.put(SIDES[s] + "_text", p.text[s] == null ? "" : p.text[s]);
          m.put(SIDES[s] + "_type", SIDES[s]);
          m.put(SIDES[s] + "_image_id", p.image[s] == null ? "" : "" + p.ids[s]);
        }
        m.put("user_first_name", u.firstName);
        m.put("user_last_name", u.lastName);
        m.put("user_image", u.profileImage == null ? "" : u.profileImage);
        m.put("created_at", p.created.format(DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH)));
        out.add(m);
      }
      return Backend.ok(out);
    });

    on("save/user/progress/image", r -> {
      Accounts.User u = user(r);
      String id = text(r, "unique_id");
      check(!id.isEmpty(), "unique_id is missing");
      Picture p = new Picture();
      p.uniqueId = id;
      p.privacy = r.get("privacy") == null ? "only me" : r.get("privacy");
      p.created = LocalDate.now();
      for (int s = 0; s < 4; s++) {
        p.image[s] = picture(r.get(BODY_SIDES[s]));
        p.text[s] = r.get(BODY_SIDES[s] + "_text");
        p.ids[s] = ++seq;
      }
      check(p.image[0] != null || p.image[1] != null || p.image[2] != null || p.image[3] != null, "Add at least one picture");
      List<Picture> mine = of(pictures, u.id);
      mine.removeIf(x -> x.uniqueId.equals(id)); // a repeat replaces the first copy
      mine.add(p);
      return Backend.ok("Pictures saved", null);
    });

    on("edit/user/progress/image", r -> {
      Picture p = post(r);
      String[] images = new String[4];
      for (int s = 0; s < 4; s++) images[s] = picture(r.get(BODY_SIDES[s]));
      for (int s = 0; s < 4; s++) if (images[s] != null) { p.image[s] = images[s]; p.ids[s] = ++seq; }
      if (r.get("privacy") != null) p.privacy = r.get("privacy");
      if (r.get("text") != null) p.text[0] = r.get("text");
      return Backend.ok("Pictures changed", null);
    });

    on("delete/user/progress/image", r -> {
      Picture p = post(r);
      int image = r.getInt("image_id", 0);
      if (image == 0) of(pictures, user(r).id).remove(p);
      for (int s = 0; s < 4; s++) if (image != 0 && p.ids[s] == image) p.image[s] = null;
      return Backend.ok("Pictures deleted", null);
    });

    // ---- chart ----

    on("training/day/chart/detail", r -> {
      Accounts.User u = user(r);
      LocalDate m = monday(r, u, "week", "year");
      List<Object> out = new ArrayList<>();
      for (int w = -26; w <= 26; w++) { // half a year either side
        LocalDate wm = m.plusWeeks(w);
        int planned = 0, done = 0;
        for (int i = 0; i < 7; i++) {
          Day d = dayAt(u.id, wm.plusDays(i));
          if (d != null && d.training) planned++;
          if (d != null && d.training && d.done) done++;
        }
        int[] l = Weeks.label(fa(u), wm);
        out.add(m("week_of_year", "Week " + l[0] + "," + l[1], "training_days", planned, "complete_days", "" + done));
      }
      return Backend.ok(out);
    });
  }

  // ---- helpers of the routes ----

  private static Set<Integer> ids(String s) {
    Set<Integer> out = new LinkedHashSet<>();
    if (s == null) return out;
    Matcher m = Pattern.compile("\\d+").matcher(s);
    while (m.find()) out.add(Integer.parseInt(m.group()));
    return out;
  }

  private static String weight(String w) {
    check(w != null, "weight is missing");
    if (w.trim().equalsIgnoreCase("Body weight") || w.trim().equalsIgnoreCase("Band resistance")) return w.trim();
    return fmt(decimal(w, "weight"));
  }

  /** an exercise's prescription as the edit dialogs send it (main workout, cardio, warm-up/cool-down) */
  private static void prescribe(Item it, int section, JsonObject o) {
    if (section == 2) {
      it.set = "" + count(str(o, "set"), "set");
      String rep = str(o, "rep");
      it.rep = "Hold".equals(rep) || "Hold".equals(str(o, "rep_type")) ? "Hold" : "" + count(rep, "rep");
      String intensity = str(o, "intensity");
      check(intensity != null, "intensity is missing");
      it.load = intensity.equals("Body weight") || intensity.equals("Band resistance") ? intensity : count(intensity, "intensity") + "%1RM";
      check(it.load.contains("%") ? Integer.parseInt(it.load.split("%")[0]) <= 100 : true, "intensity is a percentage of 1RM, at most 100");
      String unit = str(o, "rest_type") == null ? "sec" : str(o, "rest_type");
      check(unit.equals("sec") || unit.equals("min"), "rest_type must be sec or min");
      it.rest = number(str(o, "rest") == null ? "" : str(o, "rest"), "rest") + " " + unit;
      it.workRest = "----";
    } else if (section == 3) {
      it.form = str(o, "form");
      check("HIIT".equals(it.form) || "Steady State".equals(it.form), "form must be HIIT or Steady State");
      it.workRest = str(o, "work_rest") == null ? "----" : str(o, "work_rest");
      it.rep = "" + count(str(o, "repetition"), "repetition");
      String[] duration = (str(o, "duration") == null ? "" : str(o, "duration")).trim().split(" ");
      it.duration = count(duration[0], "duration") + " " + (duration.length > 1 ? duration[1] : "min");
    } else {
      it.set = "" + count(str(o, "set"), "set");
      it.rep = "" + count(str(o, "rep"), "rep");
      String duration = str(o, "duration"), unit = str(o, "duration_type");
      it.duration = duration == null || duration.trim().isEmpty() ? "" : count(duration, "duration") + " " + (unit == null || unit.isEmpty() ? "sec" : unit);
      it.note = str(o, "note") == null ? "" : str(o, "note");
    }
  }

  private List<Rest> rest(int user, LocalDate date) {
    Map<LocalDate, List<Rest>> m = rests.get(user);
    if (m == null) rests.put(user, m = new HashMap<>());
    List<Rest> l = m.get(date);
    if (l == null) m.put(date, l = new ArrayList<>());
    return l;
  }

  /** a measurement checked: a number above zero in a unit that suits the section (weight, body fat or length) */
  private Measure measure(String section, String value, String unit, LocalDate date) {
    Measure x = new Measure();
    x.section = section.trim();
    x.value = positive(value, "measurement_value");
    x.unit = unit == null ? "" : unit.trim();
    String s = x.section.toLowerCase(Locale.ROOT);
    if (s.contains("weight")) check(x.unit.equals("kg") || x.unit.equals("lb"), "Body weight is measured in kg or lb");
    else if (s.contains("fat")) check(x.unit.equals("%") && x.value < 100, "Body fat is a percentage below 100");
    else check(x.unit.equals("cm") || x.unit.equals("in"), "This measurement is in cm or in");
    x.date = date;
    return x;
  }

  private void add(int user, Measure x) {
    for (Measure y : of(measures, user)) {
      if (y.section.equalsIgnoreCase(x.section) && y.date.equals(x.date) && y.value == x.value && y.unit.equals(x.unit)) return; // a repeat
    }
    x.id = ++seq;
    of(measures, user).add(x);
  }

  private Measure mine(Req r) {
    int id = number(text(r, "measurement_id"), "measurement_id");
    for (Measure x : of(measures, user(r).id)) if (x.id == id) return x;
    throw new Backend.Refusal("There is no such measurement");
  }

  private Picture post(Req r) {
    String id = text(r, "unique_id");
    for (Picture p : of(pictures, user(r).id)) if (p.uniqueId.equals(id)) return p;
    throw new Backend.Refusal("There are no such pictures");
  }

  /** a base64 picture as sent (line breaks allowed), checked to be a PNG or JPEG and stored; its URL, or null when empty */
  private String picture(String base64) {
    if (base64 == null || base64.trim().isEmpty()) return null;
    byte[] bytes;
    try {
      bytes = Base64.getMimeDecoder().decode(base64);
    } catch (IllegalArgumentException e) {
      throw new Backend.Refusal("A picture isn't valid base64");
    }
    boolean png = bytes.length > 8 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P', jpeg = bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
    check(png || jpeg, "A picture must be a PNG or JPEG image");
    return b.storeFile(bytes, png ? "image/png" : "image/jpeg", png ? "png" : "jpg");
  }
}
