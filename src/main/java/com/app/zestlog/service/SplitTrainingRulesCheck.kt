/*
 * Checks whether a split training picked from a dropdown may go on a given weekday. checkRules
 * finds the picked PlanDataList, reads what the shared PlanFlow.splitTraining already holds for
 * the neighbouring days, and runs two checks. rule1 looks for a clash with an adjacent day. rule2
 * looks at how often that training is already used, given PlanFlow.days.size. Each failed check
 * shows its own message through bottomNotification.
 */
package com.app.zestlog.service

import android.content.Context
import com.app.zestlog.R
import com.app.zestlog.remote.model.PlanDataList
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.remote.model.local.SelectedSplitTraining

class SplitTrainingRulesCheck(
    private val context: Context,
    private val splitTrainingList: MutableList<PlanDataList>,
    private val bottomNotification: BottomNotification1
) {
    /**
     * Returns true only when both checks pass. Nothing is written to PlanFlow here.
     */
    fun checkRules(selectedDay: Int, selectedDropDown: DropDown): Boolean {
        // If no item's id.toString() equals the dropdown id, the later !! uses throw. So the
        // dropdown id must belong to an item in splitTrainingList.
        val selectedTraining =
            splitTrainingList.lastOrNull { it.id.toString() == selectedDropDown.id }
        var beforeDay: SelectedSplitTraining? = null
        var afterDay: SelectedSplitTraining? = null
        // The week wraps around: day 7 is followed by day 1
        when (selectedDay) {
            7 -> {
                // findLast takes the latest entry when a day was assigned more than once. A day
                // with no entry gives null, and rule1 then skips it.
                beforeDay = PlanFlow.splitTraining.findLast { it.day == 6 }
                afterDay = PlanFlow.splitTraining.findLast { it.day == 1 }
            }
            1 -> {
                beforeDay = PlanFlow.splitTraining.findLast { it.day == 7 }
                afterDay = PlanFlow.splitTraining.findLast { it.day == 2 }
            }
            else -> {
                // Example: selectedDay 4 compares against days 3 and 5.
                beforeDay = PlanFlow.splitTraining.findLast { it.day == (selectedDay - 1) }
                afterDay = PlanFlow.splitTraining.findLast { it.day == (selectedDay + 1) }
            }
        }

        var check = true

        var rule1 = false
        if (beforeDay != null)
            rule1 = rule1(beforeDay, selectedTraining!!)
        // The after-day is checked only when the before-day showed no clash, so at most one
        // recovery error appears.
        if (afterDay != null && !rule1)
            rule1 = rule1(afterDay, selectedTraining!!)

        if (rule1) {
            check = false
            val errorText = context.getString(R.string.splitTrainingRecoveryError)
            bottomNotification.show(errorText)
        }

        // rule2 runs even when rule1 failed, so one selection can show both error messages.
        val rule2 = rule2(selectedTraining!!)

        if (!rule2) {
            check = false
            val errorText = context.getString(R.string.splitTrainingDaysError)
            bottomNotification.show(errorText)
        }

        return check
    }

    // Returns true when the selected training conflicts with the training of the adjacent day
    private fun rule1(otherDay: SelectedSplitTraining, selectedTraining: PlanDataList): Boolean {
        var error = false
        // The same training on an adjacent day always clashes. For different trainings, only 2
        // paired with 4 or 5 clashes, in either direction. Ids 1 and 3, and ids outside 1..5,
        // never clash with a different neighbour.
        if (otherDay.splitTraining.id != selectedTraining.id) {
            when (selectedTraining.id) {
                1 -> {
                    error = false
                }
                2 -> {
                    error = (otherDay.splitTraining.id == 4 || otherDay.splitTraining.id == 5)
                }
                3 -> {
                    error = false
                }
                4 -> {
                    error = otherDay.splitTraining.id == 2
                }
                5 -> {
                    error = otherDay.splitTraining.id == 2
                }
            }
        } else {
            error = true
        }

        return error
    }

    /**
     * Returns false once the training has reached its cap for the day count. With 2 days, id 1 is
     * allowed twice and ids 2–5 once. With 3 days, id 1 is allowed three times, ids 2–3 twice and
     * ids 4–5 once. With 4–5 days, ids 1–3 are allowed three times and ids 4–5 twice. With 6 days,
     * each of ids 1–5 is allowed three times. Any other day count or id passes.
     */
    private fun rule2(selectedTraining: PlanDataList): Boolean {
        var check = true
        var selectedTrainingCount = 0
        // The count covers every day, including any entry already on the selected day. Example:
        // with 3 days and id 2 used twice, the count is 2, so the check fails.
        PlanFlow.splitTraining.forEach { if (it.splitTraining.id == selectedTraining.id) selectedTrainingCount++ }

        when (PlanFlow.days.size) {
            2 -> {
                when (selectedTraining.id) {
                    1 -> {
                        if (selectedTrainingCount >= 2)
                            check = false
                    }
                    in 2..5 -> {
                        if (selectedTrainingCount >= 1)
                            check = false
                    }
                }
            }
            3 -> {
                when (selectedTraining.id) {
                    1 -> {
                        if (selectedTrainingCount >= 3)
                            check = false
                    }
                    in 2..3 -> {
                        if (selectedTrainingCount >= 2)
                            check = false
                    }
                    in 4..5 -> {
                        if (selectedTrainingCount >= 1)
                            check = false
                    }
                }
            }
            in 4..5 -> {
                when (selectedTraining.id) {
                    in 1..3 -> {
                        if (selectedTrainingCount >= 3)
                            check = false
                    }
                    in 4..5 -> {
                        if (selectedTrainingCount >= 2)
                            check = false
                    }
                }
            }
            6 -> {
                when (selectedTraining.id) {
                    in 1..5 -> {
                        if (selectedTrainingCount >= 3)
                            check = false
                    }
                }
            }
        }

        return check
    }
}
