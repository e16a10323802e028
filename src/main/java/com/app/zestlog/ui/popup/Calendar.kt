/*
 * Shows a month grid in a dialog where the user picks a date, or in plan mode a week of the year,
 * and passes the choice to `result` when the select button is tapped. onConfigured parses the
 * starting date, builds the grid with createMonthDays and wires the buttons and horizontal swipes
 * to nextMonth and previousMonth. Those two step currentMonth and currentYear and refill the same
 * adapter. In plan mode each selected date goes through getWeekNumber to the repository, whose
 * reply fills week and year, so the returned values depend on that request having finished.
 */
package com.app.zestlog.ui.popup

import android.os.Bundle
import android.view.MotionEvent
import com.app.zestlog.R
import com.app.zestlog.core.BaseDialog
import com.app.zestlog.databinding.DialogCalendarBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.GR
import com.app.zestlog.service.Global
import com.app.zestlog.service.Tools
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.tryTask
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.adapter.CalendarAdapter
import com.github.pwittchen.swipe.library.rx2.Swipe
import com.github.pwittchen.swipe.library.rx2.SwipeListener

/**
 * selected is read as day/month/year split on "/" and needs at least three numeric parts, or
 * onConfigured fails. It defaults to today's date from Tools.
 */
class Calendar(
    private val selected: String? = Tools().todayDate(),
    private val isPlanSelection: Boolean? = false,
    private val result: GR<String> = GR {}
) : BaseDialog<DialogCalendarBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override val binding by lazy { DialogCalendarBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(requireContext()) }
    internal val global by lazy { Global(requireContext()) }

    // Month (1 to 12) and year shown in the grid. They are set from selected in onConfigured and
    // changed only by nextMonth and previousMonth.
    private var currentMonth = 0
    private var currentYear = 0
    // Week number and year from the last successful server reply, kept as strings. They stay "0"
    // until a reply arrives and keep their older values when a later request fails.
    var week = "0"
    var year = "0"

    override fun onConfigured() = binding.run {

        currentMonth = selected!!.split("/")[1].toInt()
        currentYear = selected.split("/")[2].toInt()

        // Rebuilds the date without leading zeros so it matches the grid's item strings, e.g.
        // "05/03/2024" becomes "5/3/2024".
        val s = "${selected.split("/")[0].toInt()}/$currentMonth/$currentYear"
        calendarTitle.text = "${getMonthName()} $currentYear"

        val adapter = CalendarAdapter(createMonthDays(), s)
        calendarRecyclerView.adapter = adapter

        if (isPlanSelection == true) {
            calendarWeekNumber.visible()
            // Swaps day and month before the request, so "5/3/2024" is sent as "3/5/2024".
            val date = "${s.split("/")[1]}/${s.split("/")[0]}/${s.split("/")[2]}"
            getWeekNumber(this, date)
            // Each date picked in the grid starts a new week lookup, and each reply updates the
            // label, week and year.
            adapter.result.observe(viewLifecycleOwner) {
                val date1 = "${it.split("/")[1]}/${it.split("/")[0]}/${it.split("/")[2]}"
                getWeekNumber(this, date1)
            }
        }

        next.setOnClickListener { nextMonth(this, adapter) }
        previous.setOnClickListener { previousMonth(this, adapter) }

        val swipe = Swipe()
        swipe.setListener(object : SwipeListener {
            override fun onSwipingLeft(event: MotionEvent) {}
            override fun onSwipedDown(event: MotionEvent): Boolean = true
            override fun onSwipingDown(event: MotionEvent) {}
            override fun onSwipedUp(event: MotionEvent): Boolean = true
            override fun onSwipingUp(event: MotionEvent) {}

            override fun onSwipedLeft(event: MotionEvent): Boolean {
                nextMonth(this@run, adapter)
                return true
            }

            override fun onSwipingRight(event: MotionEvent) {}
            override fun onSwipedRight(event: MotionEvent): Boolean {
                previousMonth(this@run, adapter)
                return true
            }
        })
        // Returning false leaves the touch to the RecyclerView, so taps still select days while
        // the swipe helper only watches the gesture. A left swipe shows the next month and a right
        // swipe the previous one.
        calendarRecyclerView.setOnTouchListener { _, event ->
            swipe.dispatchTouchEvent(event)
            false
        }

        // In plan mode the caller gets "week,year", e.g. "12,2024". Otherwise it gets the
        // adapter's selected date string.
        calendarSelect.setOnClickListener {
            if (isPlanSelection == true) result.result("$week,$year")
            else result.result(adapter.selected)
            dismiss()
        }
    }

    // Shows the loading view until the repository calls back. A null reply, or one without
    // success, leaves week, year and the label unchanged, and successful values are also stored on
    // global.
    private fun getWeekNumber(dialogBinding: DialogCalendarBinding, s: String) = dialogBinding.run {

        loading.onLoading()
        repo.currentWeekCalendar(s) {
            loading.offLoading()
            it?.let {
                if (!it.success) return@let
                tryTask {
                    week = it.week_of_year ?: "0"
                    year = it.year ?: "0"
                    calendarWeekNumber.text =
                        "${getString(R.string.week)} $week"
                    global.calendarWeekOfYear = week
                    global.calendarYear = year
                }
            }
        }
    }

    // Wraps December to January of the next year, e.g. 12/2024 becomes 1/2025. The whole list is
    // replaced, so the adapter is told everything changed.
    private fun nextMonth(dialogBinding: DialogCalendarBinding, adapter: CalendarAdapter) =
        dialogBinding.run {
            currentMonth =
                if (currentMonth == 12) (1.also { currentYear++ })
                else currentMonth + 1
            calendarTitle.text = "${getMonthName()} $currentYear"
            adapter.setItemList(createMonthDays())
            adapter.notifyDataSetChanged()
        }

    // Mirror of nextMonth: January goes to December of the previous year.
    private fun previousMonth(dialogBinding: DialogCalendarBinding, adapter: CalendarAdapter) =
        dialogBinding.run {
            currentMonth =
                if (currentMonth == 1) (12.also { currentYear-- })
                else currentMonth - 1
            calendarTitle.text = "${getMonthName()} $currentYear"
            adapter.setItemList(createMonthDays())
            adapter.notifyDataSetChanged()
        }

    private fun getMonthName(): String = when (currentMonth) {
        1 -> getString(R.string.jan)
        2 -> getString(R.string.feb)
        3 -> getString(R.string.mar)
        4 -> getString(R.string.apr)
        5 -> getString(R.string.may)
        6 -> getString(R.string.jun)
        7 -> getString(R.string.jul)
        8 -> getString(R.string.aug)
        9 -> getString(R.string.sep)
        10 -> getString(R.string.oct)
        11 -> getString(R.string.nov)
        12 -> getString(R.string.dec)
        else -> getString(R.string.dec)
    }

    // Builds the adapter list from seven weekday headers, then "-" fillers, then one
    // "day/month/year" entry per day. For a month starting on Wednesday, the headers take indexes
    // 0 to 6 and two fillers take 7 and 8. Day 1 then lands at index 9, the third position of its
    // row, under the Wednesday header.
    private fun createMonthDays(): ArrayList<String> {
        val days = arrayListOf<String>()
        days.add(getString(R.string.mon))
        days.add(getString(R.string.tue))
        days.add(getString(R.string.wed))
        days.add(getString(R.string.thu))
        days.add(getString(R.string.fri))
        days.add(getString(R.string.sat))
        days.add(getString(R.string.sun))

        // Fields are assigned one by one and resolved only when DAY_OF_WEEK is read, which yields
        // the weekday of day 1 of the shown month.
        val calendar = java.util.Calendar.getInstance()

        calendar[java.util.Calendar.DAY_OF_MONTH] = 1
        calendar[java.util.Calendar.HOUR_OF_DAY] = 0
        calendar[java.util.Calendar.MINUTE] = 0
        calendar[java.util.Calendar.SECOND] = 0
        calendar[java.util.Calendar.MONTH] = currentMonth - 1
        calendar[java.util.Calendar.YEAR] = currentYear
        // Pad the grid so the first day lands under its weekday column (weeks start on Monday)
        when (calendar[java.util.Calendar.DAY_OF_WEEK]) {
            // Monday needs no filler, so it has no branch. Sunday needs six because it is the last
            // column.
            java.util.Calendar.SUNDAY -> for (i in 0..5) days.add("-")
            java.util.Calendar.TUESDAY -> days.add("-")
            java.util.Calendar.WEDNESDAY -> for (i in 0..1) days.add("-")
            java.util.Calendar.THURSDAY -> for (i in 0..2) days.add("-")
            java.util.Calendar.FRIDAY -> for (i in 0..3) days.add("-")
            java.util.Calendar.SATURDAY -> for (i in 0..4) days.add("-")
        }
        // Day counts per month. February gets 29 days when the year divides by 4.
        when (currentMonth) {
            1 -> for (day in 1..31) days.add("$day/$currentMonth/$currentYear")
            2 -> {
                if (currentYear % 4 == 0) {
                    for (day in 1..29) days.add("$day/$currentMonth/$currentYear")
                } else {
                    for (day in 1..28) days.add("$day/$currentMonth/$currentYear")
                }
            }
            3 -> for (day in 1..31) days.add("$day/$currentMonth/$currentYear")
            4 -> for (day in 1..30) days.add("$day/$currentMonth/$currentYear")
            5 -> for (day in 1..31) days.add("$day/$currentMonth/$currentYear")
            6 -> for (day in 1..30) days.add("$day/$currentMonth/$currentYear")
            7 -> for (day in 1..31) days.add("$day/$currentMonth/$currentYear")
            8 -> for (day in 1..31) days.add("$day/$currentMonth/$currentYear")
            9 -> for (day in 1..30) days.add("$day/$currentMonth/$currentYear")
            10 -> for (day in 1..31) days.add("$day/$currentMonth/$currentYear")
            11 -> for (day in 1..30) days.add("$day/$currentMonth/$currentYear")
            12 -> for (day in 1..31) days.add("$day/$currentMonth/$currentYear")
        }
        return days
    }
}
