/*
 * Part of the backend stand-in (see Backend): week numbering and the dates the app sends and reads.
 * English numbering: ISO-8601 weeks (Monday to Sunday) and week-based years; day_id Monday = 1.
 * Persian numbering (users with language "2"): the same Monday-Sunday weeks counted in the Solar Hijri
 * year, week 1 of year Y being the week that holds 1 Farvardin Y. Hijri leap years follow the 33-year
 * arithmetic rule, anchored at 1 Farvardin 1403 = 20 March 2024.
 */
package zestlog.server;

import java.time.DateTimeException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.time.temporal.IsoFields;

final class Weeks {
  private Weeks() {}

  private static final LocalDate NOWRUZ_1403 = LocalDate.of(2024, 3, 20);

  static boolean leap(int jy) {
    int r = Math.floorMod(jy, 33);
    return r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30;
  }

  /** 1 Farvardin of Hijri year jy */
  static LocalDate nowruz(int jy) {
    LocalDate d = NOWRUZ_1403;
    for (int y = 1403; y < jy; y++) d = d.plusDays(leap(y) ? 366 : 365);
    for (int y = 1403; y > jy; y--) d = d.minusDays(leap(y - 1) ? 366 : 365);
    return d;
  }

  static int[] toJalali(LocalDate d) {
    int jy = d.getYear() - 621;
    if (d.isBefore(nowruz(jy))) jy--;
    int doy = (int) ChronoUnit.DAYS.between(nowruz(jy), d);
    return doy < 186 ? new int[] {jy, doy / 31 + 1, doy % 31 + 1} : new int[] {jy, (doy - 186) / 30 + 7, (doy - 186) % 30 + 1};
  }

  static LocalDate fromJalali(int jy, int jm, int jd) {
    return nowruz(jy).plusDays(jm <= 6 ? (jm - 1) * 31 : 186 + (jm - 7) * 30).plusDays(jd - 1);
  }

  static LocalDate monday(LocalDate d) { return d.with(DayOfWeek.MONDAY); }

  /** [week, year] of the week holding d, in English or Persian numbering */
  static int[] label(boolean fa, LocalDate d) {
    if (!fa) return new int[] {d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR), d.get(IsoFields.WEEK_BASED_YEAR)};
    int jy = toJalali(monday(d).plusDays(6))[0];
    return new int[] {(int) ChronoUnit.WEEKS.between(monday(nowruz(jy)), monday(d)) + 1, jy};
  }

  /** the Monday of week/year in the given numbering, or null when there is no such week */
  static LocalDate monday(boolean fa, int week, int year) {
    if (week < 1 || week > 53 || year < (fa ? 1300 : 1900) || year > (fa ? 1500 : 2200)) return null;
    try {
      LocalDate m = fa ? monday(nowruz(year)).plusWeeks(week - 1)
          : LocalDate.of(year, 1, 4).with(IsoFields.WEEK_OF_WEEK_BASED_YEAR, week).with(DayOfWeek.MONDAY);
      int[] l = label(fa, m);
      return l[0] == week && l[1] == year ? m : null;
    } catch (DateTimeException e) {
      return null;
    }
  }

  /**
   * A date as the app sends it: usually its dd/MM/yyyy with the first two parts swapped (MM/dd/yyyy,
   * also unpadded), or yyyy-MM-dd; a year below 1700 means a Solar Hijri date (Persian UI), whose day rows
   * are yyyy/MM/dd and come back swapped as MM/yyyy/dd. Null when it isn't a date.
   */
  static LocalDate parse(String s) {
    if (s == null) return null;
    String[] p = s.trim().split("[/-]");
    if (p.length != 3) return null;
    try {
      int a = Integer.parseInt(p[0].trim()), b = Integer.parseInt(p[1].trim()), c = Integer.parseInt(p[2].trim());
      int y = a > 31 ? a : b > 31 ? b : c, mo = a > 31 ? b : a, d = a > 31 ? c : b > 31 ? c : b;
      if (y >= 1700) return LocalDate.of(y, mo, d);
      if (mo < 1 || mo > 12 || d < 1 || d > 31) return null;
      LocalDate g = fromJalali(y, mo, d);
      int[] back = toJalali(g);
      return back[1] == mo && back[2] == d ? g : null;
    } catch (RuntimeException e) {
      return null;
    }
  }

  static String dmy(LocalDate d) { return String.format("%02d/%02d/%d", d.getDayOfMonth(), d.getMonthValue(), d.getYear()); }

  /** a day row's date: dd/MM/yyyy, or for Persian users the Hijri date as yyyy/MM/dd */
  static String dayDate(boolean fa, LocalDate d) {
    if (!fa) return dmy(d);
    int[] j = toJalali(d);
    return String.format("%d/%02d/%02d", j[0], j[1], j[2]);
  }
}
