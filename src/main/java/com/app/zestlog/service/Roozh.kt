package com.app.zestlog.service

import java.util.Locale

/**
 * Converts dates between the Gregorian and the Persian (Solar Hijri) calendars. Each conversion
 * keeps its result, and toString() gives it as "yyyy-MM-dd" (year first, zero-padded, the same
 * form as parsian_date in raw/dates1).
 *
 * This is the arithmetic Jalali calendar: leap years follow the 33-year cycles, corrected at the
 * break years below, and every day is counted through its Julian day number.
 */
class Roozh {

    private var year = 0
    private var month = 0
    private var day = 0

    fun GregorianToPersian(year: Int, month: Int, day: Int) {
        val jdn = gregorianToJdn(year, month, day)
        val gy = jdnToGregorian(jdn)[0]
        var jy = gy - 621
        val cal = jalaliCal(jy)
        var k = jdn - gregorianToJdn(gy, 3, cal[2])
        if (k >= 0) {
            if (k <= 185) {
                set(jy, 1 + k / 31, k % 31 + 1)
                return
            }
            k -= 186
        } else {
            // Before Farvardin 1st: the date is in the last six months of the previous year
            jy -= 1
            k += 179
            if (cal[0] == 1) k += 1
        }
        set(jy, 7 + k / 30, k % 30 + 1)
    }

    fun PersianToGregorian(year: Int, month: Int, day: Int) {
        val cal = jalaliCal(year)
        val jdn = gregorianToJdn(cal[1], 3, cal[2]) + (month - 1) * 31 - month / 7 * (month - 7) + day - 1
        val g = jdnToGregorian(jdn)
        set(g[0], g[1], g[2])
    }

    override fun toString() = String.format(Locale.US, "%04d-%02d-%02d", year, month, day)

    private fun set(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }

    /**
     * For Persian year jy: [years since the last leap year (0 = leap), the Gregorian year in which
     * jy starts, the March day of Farvardin 1st].
     */
    private fun jalaliCal(jy: Int): IntArray {
        val gy = jy + 621
        var leapJ = -14
        var jp = BREAKS[0]
        var jump = 0
        for (i in 1 until BREAKS.size) {
            val jm = BREAKS[i]
            jump = jm - jp
            if (jy < jm) break
            leapJ += jump / 33 * 8 + jump % 33 / 4
            jp = jm
        }
        var n = jy - jp
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4
        if (jump % 33 == 4 && jump - n == 4) leapJ += 1
        val leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150
        val march = 20 + leapJ - leapG
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33
        var leap = ((n + 1) % 33 - 1) % 4
        if (leap == -1) leap = 4
        return intArrayOf(leap, gy, march)
    }

    private fun gregorianToJdn(gy: Int, gm: Int, gd: Int): Int {
        val d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752
    }

    private fun jdnToGregorian(jdn: Int): IntArray {
        var j = 4 * jdn + 139361631
        j += (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908
        val i = j % 1461 / 4 * 5 + 308
        val gd = i % 153 / 5 + 1
        val gm = i / 153 % 12 + 1
        val gy = j / 1461 - 100100 + (8 - gm) / 6
        return intArrayOf(gy, gm, gd)
    }

    companion object {
        // Persian years at which the 33-year leap cycle is broken
        private val BREAKS = intArrayOf(
            -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178
        )
    }
}
