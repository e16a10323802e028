/*
 * Answers week-of-year questions offline from a date table loaded once from JsonDataBaseReader.
 * Each entry carries an English date plus English and Persian week and year fields. Today is found
 * by matching Tools().todayDate() against the entries, and each method picks the Persian or
 * English fields from the language check. Weeks are stepped by moving seven entries along the
 * list, so results depend on the table's order. get() stores today's position in todayIndex, which
 * getChartDays() reads, so get() must run first or the chart window centres on index 0.
 */
package com.app.zestlog.service.offline

import android.content.Context
import android.util.Log
import com.app.zestlog.remote.model.CurrentWeek
import com.app.zestlog.service.Global
import com.app.zestlog.service.JsonDataBaseReader
import com.app.zestlog.service.Tools
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.tryTask

class OfflineCurrentWeek(private val context: Context) {

    /**
     * A null table becomes an empty list, so lookups then find no match.
     */
    private val dates = JsonDataBaseReader(context).dates() ?: emptyList()
    private var todayIndex = 0
    /**
     * Half-width of the chart window, counted in table entries, on each side of today.
     */
    private var chartDaysCount = 560

    /**
     * Returns today's week and year with a true flag, or false with nulls when today is not in the
     * table.
     */
    fun get() : CurrentWeek {
        val today = Tools().todayDate()
        // todayDate is split as day/month/year and rebuilt as year-month-day to match english_date
        // as an exact string, so both must use the same zero padding.
        val english = "${today.split("/")[2]}-${today.split("/")[1]}-${today.split("/")[0]}"
        dates.forEachIndexed { index, date ->
            if(date.english_date == english){
                todayIndex = index
                return if(Tools().isPersian(context)) CurrentWeek(true,date.parsian_week,date.parsian_year)
                else CurrentWeek(true,date.english_week,date.english_year)
            }
        }
        return CurrentWeek(false,null,null)
    }

    fun getChartDays() : ArrayList<Pair<Int,Int>>{
        val weeks = arrayListOf<Pair<Int,Int>>()
        tryTask {
            for (index in (todayIndex-chartDaysCount)..(todayIndex+chartDaysCount)){
                if(Tools().isPersian(context)){
                    val pair = Pair(dates[index].parsian_week.toInt(),dates[index].parsian_year.toInt())
                    // Pairs are (week, year), and contains() keeps only the first occurrence. The
                    // list therefore holds distinct weeks in table order; for example, seven days
                    // of week 10 add a single pair.
                    if(!weeks.contains(pair)) weeks.add(pair)
                }else{
                    val pair = Pair(dates[index].english_week.toInt(),dates[index].english_year.toInt())
                    if(!weeks.contains(pair)) weeks.add(pair)
                }
            }
        }
        return weeks
    }

    /**
     * True when the selected week and year equal today's entry or the entry seven positions later.
     * Any exception, from parsing the selected values or reading past the list's end, gives false.
     */
    fun downloadAccess() : Boolean{
        try {
            val currentWeek = Global(context).getSelectedWeek().toInt()
            val currentYear = Global(context).getSelectedYear().toInt()
            val todayDate = Tools().todayDate()
            val day = todayDate.split("/")[0].toInt()
            val month = todayDate.split("/")[1].toInt()
            val year = todayDate.split("/")[2].toInt()

            dates.forEachIndexed { i, date ->
                val dayJson = date.english_date.split("-")[2].toInt()
                val monthJson = date.english_date.split("-")[1].toInt()
                val yearJson = date.english_date.split("-")[0].toInt()
                if(day == dayJson && month == monthJson && year == yearJson){
                    if(isPersian(context)) {
                        if (date.parsian_week.toInt() == currentWeek && date.parsian_year.toInt() == currentYear) return true
                        if (dates[i + 7].parsian_week.toInt() == currentWeek && dates[i + 7].parsian_year.toInt() == currentYear) return true
                    }else{
                        if (date.english_week.toInt() == currentWeek && date.english_year.toInt() == currentYear) return true
                        if (dates[i + 7].english_week.toInt() == currentWeek && dates[i + 7].english_year.toInt() == currentYear) return true
                    }
                    // Once today's entry is found the search ends here, matched or not.
                    return false
                }
            }
        }catch (e:Exception){ }
        return false
    }

    /**
     * Classifies the selected week against today's. It returns 0 for the same week, 1 for the
     * next, -1 for earlier and 2 for later than the next; with today in week 10, week 10 gives 0,
     * 11 gives 1, 9 gives -1 and 13 gives 2. It returns 0 when today is not in the table, and
     * parse failures are not caught here.
     */
    fun dayDifferential() : Int {
        val currentWeek = Global(context).getSelectedWeek().toInt()
        val currentYear = Global(context).getSelectedYear().toInt()
        val todayDate = Tools().todayDate()
        val day = todayDate.split("/")[0].toInt()
        val month = todayDate.split("/")[1].toInt()
        val year = todayDate.split("/")[2].toInt()

        dates.forEachIndexed { i, date ->
            val dayJson = date.english_date.split("-")[2].toInt()
            val monthJson = date.english_date.split("-")[1].toInt()
            val yearJson = date.english_date.split("-")[0].toInt()
            if(day == dayJson && month == monthJson && year == yearJson){
                if(Tools().isPersian(context)){
                    if(currentYear == date.parsian_year.toInt()){
                        if(currentWeek == date.parsian_week.toInt()) return 0
                        if(currentWeek == date.parsian_week.toInt()+1) return 1
                        if(currentWeek < date.parsian_week.toInt()) return -1
                        return if(currentWeek > date.parsian_week.toInt()+1) 2 else 0
                    }else{
                        // For another selected year, an earlier year gives -1. Week 1 counts as
                        // next only when the entry right after today is already in week 1;
                        // otherwise the result is 2.
                        if(currentYear < date.parsian_year.toInt()) return -1
                        if(currentWeek == 1 && dates[i + 1].parsian_week.toInt() == 1) return 1
                        return 2
                    }
                }else{
                    if(currentYear == date.english_year.toInt()){
                        if(currentWeek == date.english_week.toInt()) return 0
                        if(currentWeek == date.english_week.toInt()+1) return 1
                        if(currentWeek < date.english_week.toInt()) return -1
                        return if(currentWeek > date.english_week.toInt()+1) 2 else 0
                    }else{
                        if(currentYear < date.english_year.toInt()) return -1
                        if(currentWeek == 1 && dates[i + 1].english_week.toInt() == 1) return 1
                        return 2
                    }

                }
            }
        }
        return 0
    }

    fun whereIs(weekOfYear: String, year: String): String {
        // returns today, previous1, next1, previous or next
        val today = Tools().todayDate()
        val english = "${today.split("/")[2]}-${today.split("/")[1]}-${today.split("/")[0]}"
        // cal1 becomes the 1-based ordinal of today's run of consecutive entries sharing an
        // English week and year. The run key joins the digits of week and year, so week 5 of 1403
        // gives 51403.
        var counter1 = 0
        var cal1 = 0
        var todayFound = false
        for (date in dates) {
            if(counter1 != "${date.english_week.toInt()}${date.english_year.toInt()}".toInt()){
                counter1  = "${date.english_week.toInt()}${date.english_year.toInt()}".toInt()
                cal1++
            }
            if(date.english_date == english){
                todayFound = true
                break
            }
        }
        // Without today in the table, cal1 falls back to 0.
        if(!todayFound) cal1 = 0

        // position gets the ordinal, counted by the same English runs, of the first entry whose
        // week and year match the request in the active calendar. It stays 0 when nothing matches,
        // and entries that fail to parse are logged and skipped.
        var counter = 0
        var cal2 = 0
        var position = 0
        for (date in dates) {
            try {
                if(counter != "${date.english_week.toInt()}${date.english_year.toInt()}".toInt()){
                    counter  = "${date.english_week.toInt()}${date.english_year.toInt()}".toInt()
                    cal2++
                }
                if(Tools().isPersian(context)){
                    if(date.parsian_week.toInt() != weekOfYear.toInt() || date.parsian_year.toInt() != year.toInt()){
                        continue
                    }
                }else{
                    if(date.english_week.toInt() != weekOfYear.toInt() || date.english_year.toInt() != year.toInt()){
                        continue
                    }
                }
                position = cal2
            }catch (e : Exception){
                Log.d("ddd", e.toString())
                continue
            }
            break
        }
        // With cal1 12, position 12 gives today, 11 previous1, 13 next1, 10 or less previous, and
        // 14 or more next.
        if(position == cal1) return "today"
        if(position == cal1-1) return "previous1"
        if(position == cal1+1) return "next1"
        return if(position < cal1-1) "previous"  else "next"
    }

    fun nextWeek (weekOfYear: String, year: String) : CurrentWeek {
        // Finds the first entry whose week and year strings equal the arguments exactly and
        // returns the week of the entry seven positions later. No match gives false with nulls.
        dates.forEachIndexed { index, date ->
                if(Tools().isPersian(context)){
                    if(weekOfYear == date.parsian_week && year == date.parsian_year){
                        return CurrentWeek(true,dates[index+7].parsian_week, dates[index+7].parsian_year)
                    }
                }else{
                    if(weekOfYear == date.english_week && year == date.english_year){
                        return CurrentWeek(true,dates[index+7].english_week, dates[index+7].english_year)
                    }
                }
        }
        return CurrentWeek(false,null,null)
    }

    fun previousWeek (weekOfYear: String, year: String) :  CurrentWeek {
        // result stays null unless a match is found inside tryTask, in which case it holds the
        // week of the entry seven positions earlier; null becomes the not-found value.
        var result : CurrentWeek? = null
        tryTask {
            for ((index, date) in dates.withIndex()) {
                if(Tools().isPersian(context)){
                    if(weekOfYear == date.parsian_week && year == date.parsian_year){
                        result =  CurrentWeek(true,dates[index-7].parsian_week, dates[index-7].parsian_year)
                        break
                    }
                }else{
                    if(weekOfYear == date.english_week && year == date.english_year){
                        result =  CurrentWeek(true,dates[index-7].english_week, dates[index-7].english_year)
                        break
                    }
                }
            }

        }
        return result ?: CurrentWeek(false,null,null)
    }


    /* date format is ** english ** */
    fun isNextWeek(date: String, currentWeekOfYear : String = get().week_of_year ?: "") : Boolean{
        // The date is split as day/month/year. The default currentWeekOfYear calls get(), which
        // also updates todayIndex, and becomes empty text when today is missing.
        val month = date.split("/")[1].toInt()
        val day = date.split("/")[0].toInt()
        val year = date.split("/")[2].toInt()
        dates.forEach {
            val dayJson = it.english_date.split("-")[2].toInt()
            val monthJson = it.english_date.split("-")[1].toInt()
            val yearJson = it.english_date.split("-")[0].toInt()
            if(year == yearJson && day == monthJson && month == dayJson){
                // Returns true when the matched entry's week string differs from
                // currentWeekOfYear. The year field is not compared here, and no match gives
                // false.
                return if(Tools().isPersian(context)) it.parsian_week != currentWeekOfYear
                else it.english_week != currentWeekOfYear
            }
        }
        return false
    }


}
