/*
 * Checks the date table that JsonDataBaseReader loads against java.time for today's row: its ISO
 * week and week-based year, and its Persian year and week under the rule that a Monday-to-Sunday
 * week belongs to the year of its Sunday.
 */
package com.app.zestlog.service

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.IsoFields

@RunWith(RobolectricTestRunner::class)
class JsonDataBaseReaderTest {

    @Test
    fun todaysEntryCarriesTheIsoAndHijriWeek() {
        val dates = JsonDataBaseReader(RuntimeEnvironment.getApplication()).dates()!!
        val today = LocalDate.now()
        // indexOfFirst gives -1 when no row matches today, and getOrNull(-1) is null, so
        // assertNotNull reports the absent day instead of an index error.
        val i = dates.indexOfFirst { it.english_date == today.toString() }
        val entry = dates.getOrNull(i)
        assertNotNull("no entry for $today in raw/dates1", entry)
        assertEquals(today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR).toString(), entry!!.english_week)
        assertEquals(today.get(IsoFields.WEEK_BASED_YEAR).toString(), entry.english_year)
        // The Hijri week belongs to the year of its Sunday, and a week later the number has moved on
        val sunday = today.with(DayOfWeek.SUNDAY)
        val hijriYear = Roozh().apply { GregorianToPersian(sunday.year, sunday.monthValue, sunday.dayOfMonth) }
            .toString().substringBefore("-")
        assertEquals(hijriYear, entry.parsian_year)
        // i + 7 is the same weekday one week on, so the table must run at least seven days past
        // today.
        val next = dates[i + 7]
        if (next.parsian_year == entry.parsian_year) assertEquals(entry.parsian_week.toInt() + 1, next.parsian_week.toInt())
        else assertEquals("1", next.parsian_week)
    }
}
