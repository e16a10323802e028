/*
 * Drives a seven-day picker where the user taps views for days 1 to 7 to choose daysCount days;
 * the days form a cycle, so 7 and 1 are neighbours. Chosen days live in the shared PlanFlow.days
 * collection. This class keeps its own blocked list of days that the spacing rules forbid. control
 * applies each tap to both collections, and updateUI then repaints every view from them and posts
 * true to refreshRequest. The hosting context must be the PlanFlow activity, because messages go
 * through its bn field, and clean resets both collections and the views.
 */
package com.app.zestlog.service

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.app.zestlog.R

/**
 * The constructor takes d6 and d7 ahead of d1 to d5, so positional callers must keep that order.
 * blocked starts empty even when PlanFlow.days already holds days, so such days are painted as
 * chosen without the days they would block.
 */
class AvailableDays1(
    private val context: Context,
    private val d6: TextView,
    private val d7: TextView,
    private val d1: TextView,
    private val d2: TextView,
    private val d3: TextView,
    private val d4: TextView,
    private val d5: TextView,
    var daysCount: Int,
    private val frequencyPlaceHolder: TextView
) {
    // the Java-style accessor callers use
    @JvmName("daysCountValue") fun setDaysCount(value: Int) { daysCount = value }
    /**
     * updateUI sets this to true at its end each time, and LiveData notifies observers on every
     * set even when the value repeats. Because it is set with setValue, updateUI must run on the
     * main thread, as it does from init and click callbacks.
     */
    val refreshRequest = MutableLiveData<Boolean>()

    // Days that cannot be picked because of the days already chosen
    private val blocked: ArrayList<Int> = arrayListOf()

    /**
     * Each view passes its own fixed day number to control, and the views are painted once before
     * any tap.
     */
    init {
        d1.setOnClickListener { control(1) }
        d2.setOnClickListener { control(2) }
        d3.setOnClickListener { control(3) }
        d4.setOnClickListener { control(4) }
        d5.setOnClickListener { control(5) }
        d6.setOnClickListener { control(6) }
        d7.setOnClickListener { control(7) }
        updateUI()
    }

    /**
     * Applies one tap to PlanFlow.days and blocked. blocked works as a multiset: a day blocked by
     * two chosen days appears twice, and ArrayList.remove drops only one copy, so the day stays
     * blocked until both are deselected. Example with daysCount 3: choosing 1 adds 7 and 2, and
     * choosing 3 adds 2 and 4, giving [7, 2, 2, 4]. Deselecting 1 removes 7 and one 2, so 2 stays
     * blocked by 3.
     */
    private fun control(day: Int) {
        // Nothing can be picked until the frequency view shows non-blank text; otherwise the outer
        // else shows selectFrequencyFirst.
        if (frequencyPlaceHolder.text.toString().isNotBlank()) {
            // A tap on a blocked day is dropped silently, with no message and no repaint.
            if (!blocked.contains(day)) {
                if (PlanFlow.days.contains(day)) {
                    PlanFlow.days.remove(day)
                    // This undoes the blocks that the add branch created for the same count.
                    // Counts other than 2, 3 and 4 never block anything, so they fall through with
                    // only the removal.
                    when (daysCount) {
                        4 -> {
                            // This mirrors the four-day add case. If the day before the removed
                            // day is still chosen, their pair had blocked the day before that pair
                            // and the day after the removed one, so both are freed; otherwise the
                            // pair with the following day is checked. Example: days {3, 4} with
                            // blocked [2, 5]; deselecting 4 finds 3 chosen and removes 2 and 5.
                            when (day) {
                                1 -> {
                                    if (PlanFlow.days.contains(7)) {
                                        for (i in listOf(6, 2)) blocked.remove(i)
                                    } else if (PlanFlow.days.contains(2)) {
                                        for (i in listOf(7, 3)) blocked.remove(i)
                                    }
                                }
                                2 -> {
                                    if (PlanFlow.days.contains(1)) {
                                        for (i in listOf(7, 3)) blocked.remove(i)
                                    } else if (PlanFlow.days.contains(3)) {
                                        for (i in listOf(1, 4)) blocked.remove(i)
                                    }
                                }
                                3 -> {
                                    if (PlanFlow.days.contains(2)) {
                                        for (i in listOf(1, 4)) blocked.remove(i)
                                    } else if (PlanFlow.days.contains(4)) {
                                        for (i in listOf(2, 5)) blocked.remove(i)
                                    }
                                }
                                4 -> {
                                    if (PlanFlow.days.contains(3)) {
                                        for (i in listOf(2, 5)) blocked.remove(i)
                                    } else if (PlanFlow.days.contains(5)) {
                                        for (i in listOf(3, 6)) blocked.remove(i)
                                    }
                                }
                                5 -> {
                                    if (PlanFlow.days.contains(4)) {
                                        for (i in listOf(3, 6)) blocked.remove(i)
                                    } else if (PlanFlow.days.contains(6)) {
                                        for (i in listOf(4, 7)) blocked.remove(i)
                                    }
                                }
                                6 -> {
                                    if (PlanFlow.days.contains(5)) {
                                        for (i in listOf(4, 7)) blocked.remove(i)
                                    } else if (PlanFlow.days.contains(7)) {
                                        for (i in listOf(5, 1)) blocked.remove(i)
                                    }
                                }
                                7 -> {
                                    if (PlanFlow.days.contains(6)) {
                                        for (i in listOf(5, 1)) blocked.remove(i)
                                    } else if (PlanFlow.days.contains(1)) {
                                        for (i in listOf(6, 2)) blocked.remove(i)
                                    }
                                }
                            }
                        }
                        // Frees the two direct neighbours that this day added on selection. A
                        // neighbour also blocked by another chosen day keeps its other copy.
                        3 -> {
                            when (day) {
                                1 -> {
                                    for (i in listOf(7, 2)) blocked.remove(i)
                                }
                                2 -> {
                                    for (i in listOf(1, 3)) blocked.remove(i)
                                }
                                3 -> {
                                    for (i in listOf(2, 4)) blocked.remove(i)
                                }
                                4 -> {
                                    for (i in listOf(3, 5)) blocked.remove(i)
                                }
                                5 -> {
                                    for (i in listOf(4, 6)) blocked.remove(i)
                                }
                                6 -> {
                                    for (i in listOf(5, 7)) blocked.remove(i)
                                }
                                7 -> {
                                    for (i in listOf(6, 1)) blocked.remove(i)
                                }
                            }
                        }
                        // Frees the two days on each side, wrapping around the week, so removing
                        // day 6 frees 5, 4, 7 and 1.
                        2 -> {
                            when (day) {
                                1 -> {
                                    for (i in listOf(7, 6, 2, 3)) blocked.remove(i)
                                }
                                2 -> {
                                    for (i in listOf(1, 7, 3, 4)) blocked.remove(i)
                                }
                                3 -> {
                                    for (i in listOf(2, 1, 4, 5)) blocked.remove(i)
                                }
                                4 -> {
                                    for (i in listOf(3, 2, 5, 6)) blocked.remove(i)
                                }
                                5 -> {
                                    for (i in listOf(4, 3, 6, 7)) blocked.remove(i)
                                }
                                6 -> {
                                    for (i in listOf(5, 4, 7, 1)) blocked.remove(i)
                                }
                                7 -> {
                                    for (i in listOf(6, 5, 1, 2)) blocked.remove(i)
                                }
                            }
                        }
                    }
                } else {
                    // A new day is accepted only while fewer than daysCount are chosen; at the
                    // limit the else branch reports it instead.
                    if (PlanFlow.days.size < daysCount) {
                        // With four days, a day between two chosen days would make a run of three,
                        // so the tap is ignored like a tap on a blocked day.
                        if (daysCount == 4 && PlanFlow.days.contains(day % 7 + 1) && PlanFlow.days.contains((day + 5) % 7 + 1)) return
                        // The day is added before the rules below run, because they test
                        // PlanFlow.days for the neighbour that forms a pair.
                        PlanFlow.days.add(day)
                        when (daysCount) {
                            // Only when the new day completes a pair with its previous neighbour,
                            // or failing that its next one, are the two days flanking the pair
                            // blocked, skipping any already chosen. Example: with days {3},
                            // tapping 4 finds 3 chosen and blocks 2 and 5, so no third consecutive
                            // day can join. Tapping 6 next adds no blocks, because neither 5 nor 7
                            // is chosen.
                            4 -> {
                                when (day) {
                                    1 -> {
                                        if (PlanFlow.days.contains(7)) {
                                            if (!PlanFlow.days.contains(6)) blocked.add(6)
                                            if (!PlanFlow.days.contains(2)) blocked.add(2)
                                        } else if (PlanFlow.days.contains(2)) {
                                            if (!PlanFlow.days.contains(7)) blocked.add(7)
                                            if (!PlanFlow.days.contains(3)) blocked.add(3)
                                        }
                                    }
                                    2 -> {
                                        if (PlanFlow.days.contains(1)) {
                                            if (!PlanFlow.days.contains(7)) blocked.add(7)
                                            if (!PlanFlow.days.contains(3)) blocked.add(3)
                                        } else if (PlanFlow.days.contains(3)) {
                                            if (!PlanFlow.days.contains(1)) blocked.add(1)
                                            if (!PlanFlow.days.contains(4)) blocked.add(4)
                                        }
                                    }
                                    3 -> {
                                        if (PlanFlow.days.contains(2)) {
                                            if (!PlanFlow.days.contains(1)) blocked.add(1)
                                            if (!PlanFlow.days.contains(4)) blocked.add(4)
                                        } else if (PlanFlow.days.contains(4)) {
                                            if (!PlanFlow.days.contains(2)) blocked.add(2)
                                            if (!PlanFlow.days.contains(5)) blocked.add(5)
                                        }
                                    }
                                    4 -> {
                                        if (PlanFlow.days.contains(3)) {
                                            if (!PlanFlow.days.contains(2)) blocked.add(2)
                                            if (!PlanFlow.days.contains(5)) blocked.add(5)
                                        } else if (PlanFlow.days.contains(5)) {
                                            if (!PlanFlow.days.contains(3)) blocked.add(3)
                                            if (!PlanFlow.days.contains(6)) blocked.add(6)
                                        }
                                    }
                                    5 -> {
                                        if (PlanFlow.days.contains(4)) {
                                            if (!PlanFlow.days.contains(3)) blocked.add(3)
                                            if (!PlanFlow.days.contains(6)) blocked.add(6)
                                        } else if (PlanFlow.days.contains(6)) {
                                            if (!PlanFlow.days.contains(4)) blocked.add(4)
                                            if (!PlanFlow.days.contains(7)) blocked.add(7)
                                        }
                                    }
                                    6 -> {
                                        if (PlanFlow.days.contains(5)) {
                                            if (!PlanFlow.days.contains(4)) blocked.add(4)
                                            if (!PlanFlow.days.contains(7)) blocked.add(7)
                                        } else if (PlanFlow.days.contains(7)) {
                                            if (!PlanFlow.days.contains(5)) blocked.add(5)
                                            if (!PlanFlow.days.contains(1)) blocked.add(1)
                                        }
                                    }
                                    7 -> {
                                        if (PlanFlow.days.contains(6)) {
                                            if (!PlanFlow.days.contains(5)) blocked.add(5)
                                            if (!PlanFlow.days.contains(1)) blocked.add(1)
                                        } else if (PlanFlow.days.contains(1)) {
                                            if (!PlanFlow.days.contains(6)) blocked.add(6)
                                            if (!PlanFlow.days.contains(2)) blocked.add(2)
                                        }
                                    }
                                }
                            }
                            // Each chosen day blocks its two direct neighbours without checking
                            // for copies, so overlapping blocks build up as duplicates, which the
                            // removal branch relies on.
                            3 -> {
                                when (day) {
                                    1 -> {
                                        for (i in listOf(7, 2)) blocked.add(i)
                                    }
                                    2 -> {
                                        for (i in listOf(1, 3)) blocked.add(i)
                                    }
                                    3 -> {
                                        for (i in listOf(2, 4)) blocked.add(i)
                                    }
                                    4 -> {
                                        for (i in listOf(3, 5)) blocked.add(i)
                                    }
                                    5 -> {
                                        for (i in listOf(4, 6)) blocked.add(i)
                                    }
                                    6 -> {
                                        for (i in listOf(5, 7)) blocked.add(i)
                                    }
                                    7 -> {
                                        for (i in listOf(6, 1)) blocked.add(i)
                                    }
                                }
                            }
                            // Each chosen day blocks two days on each side. In a cycle of seven,
                            // choosing 1 blocks 7, 6, 2 and 3, which leaves only 4 and 5 for the
                            // second pick.
                            2 -> {
                                when (day) {
                                    1 -> {
                                        for (i in listOf(7, 6, 2, 3)) blocked.add(i)
                                    }
                                    2 -> {
                                        for (i in listOf(1, 7, 3, 4)) blocked.add(i)
                                    }
                                    3 -> {
                                        for (i in listOf(2, 1, 4, 5)) blocked.add(i)
                                    }
                                    4 -> {
                                        for (i in listOf(3, 2, 5, 6)) blocked.add(i)
                                    }
                                    5 -> {
                                        for (i in listOf(4, 3, 6, 7)) blocked.add(i)
                                    }
                                    6 -> {
                                        for (i in listOf(5, 4, 7, 1)) blocked.add(i)
                                    }
                                    7 -> {
                                        for (i in listOf(6, 5, 1, 2)) blocked.add(i)
                                    }
                                }
                            }
                        }
                    } else {
                        // The Persian text leaves out the count that is appended in other
                        // languages. Both branches cast the context to the PlanFlow activity to
                        // reach bn.
                        if (Tools().isPersian(context)) {
                            (context as com.app.zestlog.ui.activity.PlanFlow).bn.show(context.getString(R.string.selectMoreThanError))
                        } else {
                            (context as com.app.zestlog.ui.activity.PlanFlow).bn.show(context.getString(R.string.selectMoreThanError) + " " + daysCount)
                        }

                    }
                }
                // Reached after every tap on an unblocked day except the early return above,
                // including when the over-limit message was shown.
                updateUI()
            }
        } else {
            (context as com.app.zestlog.ui.activity.PlanFlow).bn.show(context.getString(R.string.selectFrequencyFirst))
        }
    }

    /**
     * Paints in three passes: chosen days, then blocked days, then the remaining days, whose style
     * depends on whether more picks are allowed. Blocked days are painted after chosen ones, so
     * the blocked style wins if a day is in both collections. Together the passes restyle all
     * seven views, so stale styles from earlier states are overwritten.
     */
    fun updateUI() {
        for (i in PlanFlow.days) {
            getViewFromDay(i).background = ContextCompat.getDrawable(context, R.drawable.rounded)
            getViewFromDay(i).setTextColor(ContextCompat.getColor(context, R.color.themeDark))
        }

        for (i in blocked) {
            getViewFromDay(i).background =
                ContextCompat.getDrawable(context, R.drawable.rounded_medium_gray)
            getViewFromDay(i).setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        // While picks remain, free days get the border style, which marks them as tappable. Once
        // daysCount is reached, they get the same gray as blocked days even though they are not in
        // blocked.
        if (PlanFlow.days.size < daysCount) {
            for (i in 1..7) {
                if (PlanFlow.days.contains(i) || blocked.contains(i)) {
                } else {
                    getViewFromDay(i).background = ContextCompat.getDrawable(context, R.drawable.border)
                    getViewFromDay(i).setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        } else {
            // With daysCount 2 and days {1, 4}, blocked holds 7, 6, 2, 3 and five further days,
            // and 5 is the only day painted gray by this loop.
            for (i in 1..7) {
                if (PlanFlow.days.contains(i) || blocked.contains(i)) {
                } else {
                    getViewFromDay(i).background = ContextCompat.getDrawable(context, R.drawable.rounded_medium_gray)
                    getViewFromDay(i).setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }
        }

        // Runs after the views are styled, so observers reacting to the refresh see the final
        // state.
        refreshRequest.value = true
    }

    /**
     * Any value other than 1 to 6 maps to d7, so callers must keep days within 1..7 to get the
     * matching view.
     */
    private fun getViewFromDay(day: Int): TextView {
        return when (day) {
            1 -> {
                d1
            }
            2 -> {
                d2
            }
            3 -> {
                d3
            }
            4 -> {
                d4
            }
            5 -> {
                d5
            }
            6 -> {
                d6
            }
            else -> {
                d7
            }
        }
    }

    /**
     * Empties the shared PlanFlow.days as well as blocked, so the check below is always false and
     * all seven views get the border style. Unlike updateUI, this does not set refreshRequest, so
     * observers are not told about the reset.
     */
    fun clean(){
        PlanFlow.days.clear()
        blocked.clear()
        for (i in 1..7) {
            if (PlanFlow.days.contains(i) || blocked.contains(i)) {
            } else {
                getViewFromDay(i).background = ContextCompat.getDrawable(context, R.drawable.border)
                getViewFromDay(i).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }
}
