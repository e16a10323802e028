/*
 * Shows one month of a calendar as a grid, lets the user move between months with arrows or
 * swipes, and returns the choice through the result callback. onConfigured reads the starting date
 * from selected, sets the day, month and year fields, builds the grid with createMonthDays and
 * hands it to CalendarAdapter. nextMonth and previousMonth change those fields and rebuild the
 * list. In plan selection mode each pick is sent to the repository for a week number, which is
 * kept in week and year and also stored in Global. The select button returns either "week,year" or
 * the adapter's selected date, then closes the dialog.
 */
package com.app.zestlog.ui.popup

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.app.zestlog.R
import com.app.zestlog.core.BaseDialog
import com.app.zestlog.databinding.DialogCalendarBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.GR
import com.app.zestlog.service.Global
import com.app.zestlog.service.Tools
import com.app.zestlog.service.autoEnglish
import com.app.zestlog.service.autoPersian
import com.app.zestlog.service.dateToEnglish
import com.app.zestlog.service.dateToPersian
import com.app.zestlog.service.esfandLength
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.tryTask
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.adapter.CalendarAdapter
import com.github.pwittchen.swipe.library.rx2.Swipe
import com.github.pwittchen.swipe.library.rx2.SwipeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * selected is read once in onConfigured, split with the year first. isPlanSelection counts as on
 * only when it is exactly true, so null behaves like false. result receives the final string
 * through result.result when the select button is tapped.
 */
class CalendarPersian(
    private val selected: String? = Tools().todayDate(),
    private val isPlanSelection:Boolean? = false,
    private val result: GR<String> = GR {}
) : BaseDialog<DialogCalendarBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    //------------------------------<< Variable Area >>--------------------------------------------------
    private lateinit var adapter: CalendarAdapter

    private var currentDay: Int = 0
    // Only nextMonth and previousMonth change this after setup, and they keep it within 1..12 by
    // carrying into currentYear.
    private var currentMonth: Int = 0
    private var currentYear: Int = 0

    // These hold the last week-of-year and year from a successful lookup. They stay "0" until one
    // succeeds, so selecting earlier returns "0,0".
    private var week: String = "0"
    private var year: String = "0"


    //------------------------------<< Felling Area >>-----------------------------------------------
    override val binding: DialogCalendarBinding by lazy { DialogCalendarBinding.inflate(layoutInflater) }


    //------------------------------<< Objects Area >>-----------------------------------------------
    private val repo: Repo by lazy { Repo(requireContext()) }
    // getWeekNumber writes each successfully fetched week and year here as well as into the fields
    // above.
    internal val global: Global by lazy { Global(requireContext()) }

    //------------------------------<< Base Dialog Area >>----------------------------------------------------

    override fun onConfigured() {
        // The local copy reads the lazy binding once, and the lambdas below capture it.
        val binding: DialogCalendarBinding = binding

        // The arrow rotations are swapped between the right-to-left and left-to-right layouts, so
        // next and previous turn opposite ways in each direction.
        if (isPersian(requireContext())) {
            dialog!!.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL

            rotateView(listOf(binding.next), 90)
            rotateView(listOf(binding.previous), 270)

        } else {
            dialog!!.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

            rotateView(listOf(binding.next), 270)
            rotateView(listOf(binding.previous), 90)
        }

        // After dateToPersian the parts are year, month, day. For example, "1402/5/9" gives year
        // 1402, month 5 and day 9.
        val selectedList: List<String> = dateToPersian(requireContext(), selected).split("/")

        currentMonth = dateToPersian(requireContext(), selectedList[1]).toInt()
        currentYear = dateToPersian(requireContext(), selectedList[0]).toInt()
        currentDay = dateToPersian(requireContext(), selectedList[2]).toInt()

        // This is reordered to day/month/year, the same shape as the day entries createMonthDays
        // builds, e.g. "9/5/1402".
        val newSelected: String = "${selectedList[2]}/${selectedList[1]}/${selectedList[0]}"



        binding.apply {
            calendarTitle.text = autoPersian(requireContext(), "${getMonthName()} ${currentYear}")
            adapter = CalendarAdapter(createMonthDays(), newSelected)
            calendarRecyclerView.adapter = adapter
            if (isPlanSelection == true) {
                visible(calendarWeekNumber)
                // The week lookup is sent as month/day/year, so "9/5/1402" becomes "5/9/1402".
                val cost: List<String> = newSelected.split("/")
                getWeekNumber(binding, "${cost[1]}/${cost[0]}/${cost[2]}")
                // Each new pick in the grid arrives as day/month/year and triggers a fresh week
                // lookup. The observer is tied to this dialog's lifecycle.
                adapter.result.observe(this@CalendarPersian) {
                    val costData: List<String> = it.split("/")
                    getWeekNumber(binding, "${costData[1]}/${costData[0]}/${costData[2]}")
                }
            }
        }

        //--------------------------------< Buttons Actions Area >-----------------------------------------------------
        binding.apply {
            next.setOnClickListener {
                nextMonth(binding)
            }
            previous.setOnClickListener {
                previousMonth(binding)
            }
            // Initialize the Swipe object
            val swipe = Swipe()
            // A left swipe shows the next month and a right swipe the previous one. Up and down
            // swipes are reported as handled but change nothing.
            swipe.setListener(object : SwipeListener {
                override fun onSwipedLeft(event: MotionEvent?): Boolean {
                    nextMonth(binding)
                    return true
                }

                override fun onSwipedUp(event: MotionEvent?): Boolean {
                    return true
                }

                override fun onSwipedRight(event: MotionEvent?): Boolean {
                    previousMonth(binding)
                    return true
                }

                override fun onSwipedDown(event: MotionEvent?): Boolean {
                    return true
                }

                override fun onSwipingLeft(event: MotionEvent?) {
                    // do nothing
                }

                override fun onSwipingUp(event: MotionEvent?) {
                    // do nothing
                }

                override fun onSwipingRight(event: MotionEvent?) {
                    // do nothing
                }

                override fun onSwipingDown(event: MotionEvent?) {
                    // do nothing
                }
            })

            // Attach the Swipe object to the RecyclerView
            calendarRecyclerView.setOnTouchListener { _, event ->
                swipe.dispatchTouchEvent(event)
                // Returning false leaves the event to the RecyclerView, so taps and scrolling
                // still reach the grid while Swipe only watches.
                false
            }
            calendarSelect.setOnClickListener {
                // In plan mode the stored week and year are returned instead of a date. Both
                // branches pass the text through autoEnglish first.
                when (isPlanSelection) {
                    true -> result.result(autoEnglish("${week},${year}"))
                    else -> result.result(autoEnglish(adapter.selected))
                }
                dialog!!.dismiss()
            }
        }
    }

    // Loading is hidden as soon as the callback runs, whatever the outcome. Only a non-null
    // response with success set updates week, year, the label and Global, and null fields fall
    // back to "0".
    private fun getWeekNumber(binding: DialogCalendarBinding, calendarDate: String) {
        onLoading(binding.loading)
        repo.currentWeekCalendar(autoEnglish(calendarDate)) {
            offLoading(binding.loading)
            if (it != null) {
                if (it.success) {
                    tryTask {
                        week = it.week_of_year ?: "0"
                        year = it.year ?: "0"
                        binding.calendarWeekNumber.text = autoPersian(
                            requireContext(),
                            getString(R.string.week) +
                                    " " + week
                        )
                        global.setCalendarWeekOfYear(week)
                        global.setCalendarYear(year)
                    }

                }
            }
        }
    }

    //------------------------------<< Private Area >>----------------------------------------------------
    private fun nextMonth(binding: DialogCalendarBinding) {
        // Month 12 wraps to 1 and the year goes up by one, e.g. 12/1402 becomes 1/1403.
        when (currentMonth) {
            12 -> {
                currentMonth = 1
                currentYear++
            }

            else -> {
                currentMonth++
            }
        }
        binding.calendarTitle.text = autoPersian(requireContext(), "${getMonthName()} ${currentYear}")
        // The whole list is replaced because the number of blanks and days can change between
        // months.
        adapter.setItemList(createMonthDays())
        adapter.notifyDataSetChanged()
    }

    private fun previousMonth(binding: DialogCalendarBinding) {
        // Month 1 wraps to 12 and the year goes down by one, e.g. 1/1403 becomes 12/1402.
        when (currentMonth) {
            1 -> {
                currentMonth = 12
                currentYear--
            }

            else -> {
                currentMonth--
            }
        }
        binding.calendarTitle.text = autoPersian(requireContext(), "${getMonthName()} ${currentYear}")
        adapter.setItemList(createMonthDays())
        adapter.notifyDataSetChanged()
    }

    private fun getMonthName(): String {
        // Months 1 to 11 map to their own strings; the else branch covers 12 and any other value.
        return when (currentMonth) {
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
            else -> getString(R.string.dec)
        }
    }

    /**
     * Builds the grid list in order: 7 weekday labels, the leading blanks, then every day of
     * currentMonth as "day/month/year". Months 1 to 6 get 31 days, 7 to 11 get 30, and 12 gets 29,
     * or 30 in a leap year.
     */
    private fun createMonthDays(): ArrayList<String> {
        val result: ArrayList<String> = arrayListOf()
        result.add(getString(R.string.sat))
        result.add(getString(R.string.sun))
        result.add(getString(R.string.mon))
        result.add(getString(R.string.tue))
        result.add(getString(R.string.wed))
        result.add(getString(R.string.thu))
        result.add(getString(R.string.fri))
        // The dateToEnglish result for the first of the month must match day/month/year, otherwise
        // parse throws a ParseException.
        val sdf: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")

        val date: Date = sdf.parse(
            dateToEnglish(
                requireContext(),
                autoPersian(requireContext(), "${currentYear}/${currentMonth}/1")
            )
        ) as Date
        // Only DAY_OF_WEEK of the month's first day is read from this calendar, to place day 1
        // under the right weekday label.
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date

        addEmptyDay(result, calendar)

        // Months 7 to 11 get 30 days, and month 12 takes its length from esfandLength for
        // currentYear.
        when (currentMonth) {

            in 1..6 -> {
                (1..31).forEach { day ->
                    result.add(
                        autoPersian(
                            requireContext(),
                            "${day}/${currentMonth}/${currentYear}"
                        )
                    )
                }
            }

            in 7..11 -> {
                (1..30).forEach { day ->
                    result.add(
                        autoPersian(
                            requireContext(),
                            "${day}/${currentMonth}/${currentYear}"
                        )
                    )
                }
            }

            12 -> {
                (1..esfandLength(currentYear)).forEach { day -> result.add(autoPersian(requireContext(), "${day}/${currentMonth}/${currentYear}")) }
            }
        }
        // The size is 7 labels plus the blanks plus the days. For example, month 7 starting on a
        // Monday gives 7 + 2 + 30 = 39 entries.
        return result
    }

    private fun addEmptyDay(result: ArrayList<String>, calendar: Calendar) {
        // Saturday is the first column, so it needs no blanks and has no branch. Each later
        // weekday adds one more "-", from 1 for Sunday to 6 for Friday. A month starting on
        // Wednesday gets 4 blanks, so day 1 lands in the fifth column under the wed label.
        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> result.apply { add("-") }

            Calendar.MONDAY -> result.apply {
                add("-")
                add("-")
            }

            Calendar.TUESDAY -> result.apply {
                add("-")
                add("-")
                add("-")
            }

            Calendar.WEDNESDAY -> result.apply {
                add("-")
                add("-")
                add("-")
                add("-")
            }

            Calendar.THURSDAY -> result.apply {
                add("-")
                add("-")
                add("-")
                add("-")
                add("-")
            }

            Calendar.FRIDAY -> result.apply {
                add("-")
                add("-")
                add("-")
                add("-")
                add("-")
                add("-")
            }
        }
    }
}
