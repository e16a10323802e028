package com.app.zestlog.service.offline

import com.app.zestlog.remote.model.CalculateRM
import com.app.zestlog.remote.model.CalculateRMData
import java.util.Locale

/**
 * Estimates the one-repetition maximum locally with the Epley formula: 1RM = weight * (1 + reps / 30).
 * load is the exercise's prescribed percentage of the 1RM (the number before "%" in its load, e.g.
 * 75 for "75%"). estimate_repetition is the 1RM itself and estimate_rm is the weight to lift at load
 * percent of it, the value that replaces the load in the exercise lists. Both are in the unit the
 * weight was entered in (weight_unit), with two decimals.
 */
class RMCalculation(private val weight: Double, private val weightUnit: String, private val reps: Int, private val load: Int) {

    fun get(): CalculateRM {
        val oneRm = weight * (1 + reps / 30.0)
        return CalculateRM(
            true, "", CalculateRMData(
                String.format(Locale.US, "%.2f", oneRm),
                String.format(Locale.US, "%.2f", oneRm * load / 100),
                weightUnit
            )
        )
    }
}
