/*
 * Part of the backend stand-in (see Backend): the exercise catalogue (seed data in catalogue.json), the
 * plan-flow answers and the one plan generator that turns them into 16 weeks of training days.
 */
package zestlog.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Plans {
  private Plans() {}

  /** refuses the request (answer {"success":false,"message":message}) unless ok */
  static void check(boolean ok, String message) { if (!ok) throw new Backend.Refusal(message); }

  // ---- catalogue ----

  static final JsonObject CAT = Backend.seed("catalogue.json");

  static final class Ex {
    int id, part, group, equipment, form;
    String name;
    boolean hold;
  }

  static final Map<Integer, Ex> EXERCISES = new LinkedHashMap<>();
  static {
    for (JsonElement e : CAT.getAsJsonArray("exercises")) {
      JsonArray a = e.getAsJsonArray();
      Ex x = new Ex();
      x.id = a.get(0).getAsInt();
      x.name = a.get(1).getAsString();
      x.part = a.get(2).getAsInt();
      x.group = a.get(3).getAsInt();
      x.equipment = a.get(4).getAsInt();
      x.form = a.get(5).getAsInt();
      x.hold = a.size() > 6;
      EXERCISES.put(x.id, x);
    }
  }

  static JsonArray list(String name) { return CAT.getAsJsonArray(name); }

  /** the [id, name, ...] row of a catalogue list, or null */
  static JsonArray row(String list, int id) {
    for (JsonElement e : list(list)) if (e.getAsJsonArray().get(0).getAsInt() == id) return e.getAsJsonArray();
    return null;
  }

  static String name(String list, int id) {
    JsonArray r = row(list, id);
    return r == null ? "" : r.get(1).getAsString();
  }

  /** a catalogue row as the app's {name, id, isChecked} */
  static Map<String, Object> item(String list, int id) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put("name", name(list, id));
    m.put("id", id);
    m.put("isChecked", false);
    return m;
  }

  static List<Map<String, Object>> items(String list) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (JsonElement e : list(list)) out.add(item(list, e.getAsJsonArray().get(0).getAsInt()));
    return out;
  }

  /** number of training days of a frequency ("3 days a week" gives 3) */
  static int days(int frequency) { return Integer.parseInt(name("training_frequency", frequency).split(" ")[0]); }

  private static final Map<Integer, byte[]> IMAGES = new LinkedHashMap<>();

  /** the exercise's picture: a small generated PNG (16x16 stripes in a colour of its own) */
  static synchronized byte[] image(int exercise) {
    byte[] s = IMAGES.get(exercise);
    if (s != null) return s;
    int[] c = {40 + exercise * 67 % 200, 40 + exercise * 131 % 200, 40 + exercise * 197 % 200};
    try {
      ByteArrayOutputStream raw = new ByteArrayOutputStream();
      try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
        for (int y = 0; y < 16; y++) {
          z.write(0);
          for (int x = 0; x < 16; x++) for (int k = 0; k < 3; k++) z.write((x + y) / 4 % 2 == 0 ? c[k] : 255 - (255 - c[k]) / 3);
        }
      }
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      DataOutputStream o = new DataOutputStream(png);
      o.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
      chunk(o, "IHDR", new byte[] {0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
      chunk(o, "IDAT", raw.toByteArray());
      chunk(o, "IEND", new byte[0]);
      s = png.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    IMAGES.put(exercise, s);
    return s;
  }

  private static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    o.writeInt(data.length);
    o.write(t);
    o.write(data);
    o.writeInt((int) crc.getValue());
  }

  // ---- a user's plan ----

  static final class Item {
    int ex, row;
    String set = "1", rep = "", load = "-", rest = "0 sec", note = "", duration = "", workRest = "----", form = "";
  }

  /** one line of a section: one exercise, or two for a superset */
  static final class Row {
    Item a, b;
    boolean done;
    List<SetLog> sets = new ArrayList<>();
    String type() { return b == null ? "Straight Set" : "Superset"; }
  }

  static final class SetLog {
    String id, unit, weight, rep, duration, unit2, weight2, rep2;
  }

  static final class Day {
    LocalDate date;
    int week, dayId;
    String part = "";
    boolean training, done;
    final List<List<Row>> sections = new ArrayList<>();
    Day() { for (int i = 0; i < 4; i++) sections.add(new ArrayList<Row>()); }
    List<Row> section(int id) {
      check(id >= 1 && id <= 4, "Unknown plan section");
      return sections.get(id - 1);
    }
  }

  static final class Plan {
    int id, user;
    Answers answers;
    LocalDate first, startDate;
    String type;
    final Day[] days = new Day[112];
    Day day(LocalDate d) {
      long i = ChronoUnit.DAYS.between(first, d);
      return i >= 0 && i < days.length ? days[(int) i] : null;
    }
    boolean covers(LocalDate d) { return day(d) != null; }
  }

  /** the plan-flow answers of create/user/plan, checked against the catalogue */
  static final class Answers {
    int goal, health, gender, age, ageValue, experience, frequency, split, equipmentSelection, bodyPartSelection, bodyType, bodyTypeCode;
    final Set<Integer> days = new TreeSet<>(), equipments = new LinkedHashSet<>();
    final Map<Integer, Integer> splitParts = new LinkedHashMap<>();
    final Map<Integer, int[]> bodyParts = new LinkedHashMap<>(); // body part -> {condition, priority}

    static Answers of(Req r) {
      Answers a = new Answers();
      a.health = known(r, "health_condition_id", "health_condition");
      check(a.health == 1, "A plan can't be made without clearance for exercise");
      a.gender = known(r, "gender_id", "gender");
      a.age = known(r, "age_category_id", "age_category");
      a.ageValue = r.getInt("age_category_value", row("age_category", a.age).get(2).getAsInt());
      a.equipmentSelection = known(r, "exercise_equipment_selection_id", "exercise_equipment_selection");
      a.goal = known(r, "goal_id", a.equipmentSelection == 1 ? "goals" : "home_goals");
      check(a.equipmentSelection == 1 || a.goal != 2, "This goal needs a gym");
      a.experience = known(r, "training_experience_id", "training_experience");
      a.frequency = known(r, "training_frequency_id", "training_frequency");
      boolean allowed = false;
      for (JsonElement e : CAT.getAsJsonObject("experience_frequencies").getAsJsonArray("" + a.experience)) allowed |= e.getAsInt() == a.frequency;
      check(allowed, "This training frequency doesn't suit the training experience");
      for (String d : text(r, "available_days").split(",")) {
        int day = number(d, "available_days");
        check(day >= 1 && day <= 7 && a.days.add(day), "available_days must be different days 1 to 7");
      }
      check(a.days.size() == days(a.frequency), "Pick exactly " + days(a.frequency) + " available days");
      a.bodyType = known(r, "body_type_id", "body_types");
      a.bodyTypeCode = row("body_types", a.bodyType).get(3).getAsInt();
      for (String e : text(r, "equipments").split(",")) if (!e.trim().isEmpty()) a.equipments.add(number(e, "equipments"));
      for (int e : a.equipments) check(row("equipments", e) != null, "Unknown equipment " + e);
      check(a.equipmentSelection != 1 || a.equipments.contains(3), "A gym plan needs dumbbells among the equipment");
      a.split = known(r, "split_training_id", "split_training");
      if (a.split == 2) {
        for (JsonElement e : data(r, "split_training_data")) {
          JsonObject o = e.getAsJsonObject();
          int day = number(o.get("day_id").getAsString(), "day_id"), part = number(o.get("split_body_part_id").getAsString(), "split_body_part_id");
          check(a.days.contains(day), "The weekly split names a day that isn't available");
          check(row("split_training_body_part", part) != null, "Unknown split body part");
          a.splitParts.put(day, part);
        }
        check(a.splitParts.size() == a.days.size(), "The weekly split needs one body part for each available day");
      }
      a.bodyPartSelection = known(r, "body_part_selection_id", "body_part_selection");
      if (a.bodyPartSelection == 2) {
        for (JsonElement e : data(r, "data")) {
          JsonObject o = e.getAsJsonObject();
          int part = number(o.get("body_part_id").getAsString(), "body_part_id");
          int condition = number(o.get("current_condition_id").getAsString(), "current_condition_id");
          int priority = number(o.get("priority_level_id").getAsString(), "priority_level_id");
          check(row("body_parts", part) != null && part != 7, "Unknown body part");
          check(row("current_condition", condition) != null && row("priority_level", priority) != null, "Unknown condition or priority");
          a.bodyParts.put(part, new int[] {condition, priority});
        }
        check(!a.bodyParts.isEmpty(), "The body analysis is empty");
      }
      return a;
    }

    /** the split body part trained on a day of the week */
    int part(int dayId) {
      if (split == 2) return splitParts.get(dayId);
      int k = new ArrayList<>(days).indexOf(dayId), n = days.size();
      if (n <= 3) return 1;
      if (n == 4) return k % 2 == 0 ? 2 : 3;
      return n == 5 ? new int[] {4, 5, 6, 2, 3}[k] : 4 + k % 3;
    }
  }

  static String text(Req r, String name) {
    String v = r.get(name);
    check(v != null, name + " is missing");
    return v.trim();
  }

  static int number(String v, String name) {
    try {
      return Integer.parseInt(v.trim());
    } catch (RuntimeException e) {
      throw new Backend.Refusal(name + " must be a whole number");
    }
  }

  static int known(Req r, String field, String list) {
    int id = number(text(r, field), field);
    check(row(list, id) != null, "Unknown " + field + " " + id);
    return id;
  }

  /** the "data" array of a JSON form field ({"data":[...]}); an empty array for {} */
  static JsonArray data(Req r, String field) {
    try {
      JsonObject o = JsonParser.parseString(text(r, field)).getAsJsonObject();
      return o.has("data") ? o.getAsJsonArray("data") : new JsonArray();
    } catch (RuntimeException e) {
      if (e instanceof Backend.Refusal) throw e;
      throw new Backend.Refusal(field + " must be JSON {\"data\":[...]}");
    }
  }

  // ---- the generator ----

  static final String[] DAY_NAMES = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

  /** fills p.days: 16 weeks from p.first, training on the answers' days, with sections 1 to 4 */
  static void build(Plan p) {
    Answers a = p.answers;
    for (int i = 0; i < p.days.length; i++) {
      Day d = new Day();
      d.date = p.first.plusDays(i);
      d.week = i / 7 + 1;
      d.dayId = i % 7 + 1;
      if (a.days.contains(d.dayId)) fill(a, d);
      p.days[i] = d;
    }
  }

  /** load in %1RM for a week: +2.5 a week inside each 4-week block, +2 a block, the block's 4th week a deload */
  static int load(Answers a, int week) {
    int base = a.goal == 2 && a.equipmentSelection == 1 ? 80 : a.goal == 1 ? 60 : a.equipmentSelection == 2 ? 65 : 70;
    int block = (week - 1) / 4, pos = (week - 1) % 4;
    return base - (a.ageValue >= 50 ? 5 : 0) + block * 2 + (pos == 3 ? -10 : (int) (pos * 2.5));
  }

  static boolean deload(int week) { return (week - 1) % 4 == 3; }

  private static void fill(Answers a, Day d) {
    d.training = true;
    int partId = a.part(d.dayId), block = (d.week - 1) / 4;
    d.part = name("split_training_body_part", partId);
    List<Integer> groups = new ArrayList<>();
    for (JsonElement e : row("split_training_body_part", partId).get(2).getAsJsonArray()) groups.add(e.getAsInt());
    int count = a.experience + 3;
    for (Map.Entry<Integer, int[]> e : a.bodyParts.entrySet()) {
      if (e.getValue()[1] != 3) continue; // a high priority body part trained today gets one more exercise
      for (int g : new ArrayList<>(groups)) {
        if (row("muscle_groups", g).get(2).getAsInt() == e.getKey()) { groups.add(0, g); count++; break; }
      }
    }
    boolean strength = a.goal == 2 && a.equipmentSelection == 1, fatLoss = a.goal == 1;
    Set<Integer> used = new LinkedHashSet<>();
    List<Row> main = d.section(2);
    for (int i = 0; main.size() < count && i < count * 3; i++) {
      int g = groups.get(i % groups.size());
      Ex x = pick(a, 1, g, block + i, used);
      if (x == null) continue;
      Item it = item(x, main.size() + 1);
      it.set = "" + (strength ? 5 : a.experience == 1 ? 3 : 4);
      it.rep = x.hold ? "Hold" : strength ? "5" : fatLoss ? "15" : "10";
      it.load = x.equipment == 0 || x.equipment == 7 ? "Body weight" : x.equipment == 4 ? "Band resistance" : load(a, d.week) + "%1RM";
      it.rest = strength ? "3 min" : fatLoss ? "60 sec" : "90 sec";
      it.duration = x.hold ? "30 sec" : "";
      Row r = new Row();
      r.a = it;
      main.add(r);
    }
    if (a.experience == 3 && !strength && main.size() >= 4) { // advanced: the last two as a superset
      Row last = main.remove(main.size() - 1);
      main.get(main.size() - 1).b = last.a;
    }
    for (int i = 0; i < 2; i++) {
      Item w = item(pick(a, 3, 0, block + d.dayId + i, used), i + 1);
      w.rep = "10";
      w.duration = "30 sec";
      w.note = "Easy pace, full range of motion";
      add(d, 1, w);
      Item s = item(pick(a, 4, 0, block + d.dayId + i, used), i + 1);
      s.duration = "30 sec";
      s.rep = "1";
      s.note = "Hold the stretch and breathe slowly";
      add(d, 4, s);
    }
    Item c = item(pick(a, 2, 0, block + d.dayId, used), 1);
    int minutes = 5 + a.bodyTypeCode * 5 + (fatLoss ? 5 : 0);
    c.form = fatLoss ? "HIIT" : "Steady State";
    c.workRest = fatLoss ? "1:1" : "----";
    c.rep = fatLoss ? "8" : "1";
    c.duration = minutes + " min";
    add(d, 3, c);
  }

  private static void add(Day d, int section, Item it) {
    Row r = new Row();
    r.a = it;
    d.section(section).add(r);
  }

  static Item item(Ex x, int row) {
    Item it = new Item();
    it.ex = x.id;
    it.row = row;
    return it;
  }

  /** an exercise of the form (and muscle group, 0 = any) the equipment allows, turning with n; null if none */
  private static Ex pick(Answers a, int form, int group, int n, Set<Integer> used) {
    List<Ex> c = new ArrayList<>();
    for (Ex x : EXERCISES.values()) {
      if (x.form == form && (group == 0 || x.group == group) && !used.contains(x.id) && (x.equipment == 0 || a.equipments.contains(x.equipment))) c.add(x);
    }
    if (c.isEmpty()) return null;
    Ex x = c.get(Math.floorMod(n, c.size()));
    used.add(x.id);
    return x;
  }
}
