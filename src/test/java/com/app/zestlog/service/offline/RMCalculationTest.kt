/*
 * Checks RMCalculation's Epley estimate from a weight, unit, rep count and percentage, with
 * results as two-decimal strings and the unit passed through.
 */
package com.app.zestlog.service.offline

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RMCalculationTest {
    @Test
    fun epleyOneRepMaxAndWeightAtLoad() {
        // 100 kg for 10 reps: 1RM = 100 * (1 + 10/30) = 133.33; 75% of it = 100
        val data = RMCalculation(100.0, "kg", 10, 75).get().data!!
        assertEquals("133.33", data.estimate_repetition)
        // estimate_rm holds the weight at the given percentage, while estimate_repetition holds
        // the one-rep max.
        assertEquals("100.00", data.estimate_rm)
        assertEquals("kg", data.weight_unit)
    }
}
