/*
 * Consumes a pending plan start date once, clicking next week when isNextWeek matches the selected
 * week.
 */
package com.app.zestlog.ui.activity

import com.app.zestlog.databinding.ViewHomeBinding
import com.app.zestlog.service.Constants

internal class WeekDaysNextWeekAction(private val home: Home, private val binding: ViewHomeBinding) : Function0<Unit> {
    override fun invoke() {
        val startDate = Constants.planStartDate
        if (startDate.isNotEmpty()) {
            if (home.offlineCurrentWeek.isNextWeek(startDate, home.global.selectedWeek)) {
                binding.nextWeek.performClick()
            }
        }
        // This runs whether or not the check matched, so later calls do nothing until a date is
        // set again.
        Constants.planStartDate = ""
    }
}
