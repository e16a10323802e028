/*
 * Checks Roozh's Gregorian-Persian conversion both ways on fixed Nowruz dates, including a leap
 * Esfand, and then on every row of the raw dates1 table, recomputing each row's Persian year and
 * week from its English date. Each helper makes a fresh Roozh, runs one conversion and reads its
 * toString as year-month-day.
 */
package com.app.zestlog.service

import com.app.zestlog.R
import com.google.gson.JsonParser
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoozhTest {
    private fun toPersian(y: Int, m: Int, d: Int) = Roozh().apply { GregorianToPersian(y, m, d) }.toString()
    private fun toGregorian(y: Int, m: Int, d: Int) = Roozh().apply { PersianToGregorian(y, m, d) }.toString()

    @Test
    fun nowruzAndLeapEsfand() {
        assertEquals("1403-01-01", toPersian(2024, 3, 20))
        assertEquals("2024-03-20", toGregorian(1403, 1, 1))
        // 1403 is a leap year: Esfand 30th is the day before 1404's Nowruz
        assertEquals("1403-12-30", toPersian(2025, 3, 20))
        assertEquals("2025-03-21", toGregorian(1404, 1, 1))
    }

    @Test
    fun agreesWithTheWeekTableDates1() {
        val text = RuntimeEnvironment.getApplication().resources.openRawResource(R.raw.dates1).reader().readText()
        val data = JsonParser.parseString(text).asJsonObject.getAsJsonArray("data")
        // Guards against an empty array, which would let the loop pass without checking anything.
        assertTrue(data.size() > 0)
        for (e in data) {
            val o = e.asJsonObject
            val monday = LocalDate.parse(o["english_date"].asString).with(DayOfWeek.MONDAY)
            // a week (Monday to Sunday) is in the Persian year of its Sunday, counted from the week of Farvardin 1st
            val sunday = monday.plusDays(6)
            val year = toPersian(sunday.year, sunday.monthValue, sunday.dayOfMonth).split("-")[0]
            assertEquals(o["parsian_year"].asString, year)
            val nowruz = LocalDate.parse(toGregorian(year.toInt(), 1, 1))
            // Weeks are counted from the Monday of Nowruz's week: Nowruz 1403 fell on Wednesday
            // 2024-03-20, whose Monday is 2024-03-18, so a row in the week starting 2024-03-25 is
            // week 1 + 1 = 2.
            assertEquals(o["parsian_week"].asString, "${ChronoUnit.WEEKS.between(nowruz.with(DayOfWeek.MONDAY), monday) + 1}")
        }
    }
}
