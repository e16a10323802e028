/*
 * Shows a bottom sheet with three snapping wheels for day, month and year, and hands the chosen
 * date to the result callback when the select button is pressed. The constructor builds and shows
 * the dialog, and onCreated fills the three string lists from today's date (Persian or Gregorian)
 * and the mode, then wires the listeners. Scrolling the year wheel rebuilds the month list and
 * calls the month listener directly, which rebuilds the day list, so a change flows from year to
 * month to day. The selected fields are written by these listeners and read only when select is
 * pressed.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import com.app.zestlog.R
import com.app.zestlog.databinding.DialogDatePicker1Binding
import com.app.zestlog.service.GR
import com.app.zestlog.service.Tools
import com.app.zestlog.service.autoEnglish
import com.app.zestlog.service.dateToPersian
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.todayDate
import com.app.zestlog.ui.popup.adapter.DatePickerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.GregorianCalendar

/**
 * When lastDay, lastMonth and lastYear are all 0 the wheels start at today; otherwise all three
 * are used as they are and must be non-null, because they are read with !!. The mode "disablePast"
 * or "disableLater" limits the lists relative to today, and any other string allows the full
 * range.
 */
class DatePicker1(
    private val context: Context,
    private val lastYear: Int? = 0,
    private val lastMonth: Int? = 0,
    private val lastDay: Int? = 0,
    private val mode: String,
    private val result: GR<String>
) {
    private lateinit var dialog: BottomSheetDialog
    private lateinit var binding: DialogDatePicker1Binding
    /**
     * Plain numbers with no zero padding; the listeners keep them equal to the value under each
     * wheel's snap point.
     */
    var selectedDay: Int = 0
    var selectedMonth: Int = 0
    var selectedYear: Int = 0

    init {
        dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        binding = DialogDatePicker1Binding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Drags on the wheels reach the sheet through the NestedScrollView; the sheet stays put, so
        // they turn the wheels, downward too, instead of moving or closing the sheet.
        dialog.behavior.isDraggable = false
        // The lists are filled and the wheels positioned before show(), so the first frame already
        // shows the starting date.
        onCreated()
        dialog.show()

    }

    private fun onCreated() {

        // Create SnapHelpers
        val dayRecyclerViewSnap = PagerSnapHelper()
        dayRecyclerViewSnap.attachToRecyclerView(binding.dayRecyclerView)

        val monthRecyclerViewSnap = PagerSnapHelper()
        monthRecyclerViewSnap.attachToRecyclerView(binding.monthRecyclerView)

        val yearRecyclerViewSnap = PagerSnapHelper()
        yearRecyclerViewSnap.attachToRecyclerView(binding.yearRecyclerView)

        // The listeners clear and refill these same list objects and then call
        // notifyDataSetChanged on the adapters built from them.
        val textDayList = ArrayList<String>()
        val textMonthList = ArrayList<String>()
        val textYearList = ArrayList<String>()

        val adapterDay = DatePickerAdapter(textDayList, -1, "day")
        val adapterMonth = DatePickerAdapter(textMonthList, -1, "month")
        val adapterYear = DatePickerAdapter(textYearList, -1, "year")

        binding.dayRecyclerView.adapter = adapterDay
        binding.monthRecyclerView.adapter = adapterMonth
        binding.yearRecyclerView.adapter = adapterYear

        // Today's date
        val todayDate: String
        val todayDay: Int
        val todayMonth: Int
        val todayYear: Int
        // The Persian string is split as year/month/day and the Gregorian one as day/month/year,
        // and autoEnglish is applied to each part before toInt.
        if (isPersian(context)) {
            //persian date
            todayDate = dateToPersian(context, todayDate())
            todayDay = todayDate.split("/")[2].autoEnglish().toInt()
            todayMonth = todayDate.split("/")[1].autoEnglish().toInt()
            todayYear = todayDate.split("/")[0].autoEnglish().toInt()
        } else {
            //english date
            todayDate = todayDate()
            todayDay = todayDate.split("/")[0].autoEnglish().toInt()
            todayMonth = todayDate.split("/")[1].autoEnglish().toInt()
            todayYear = todayDate.split("/")[2].autoEnglish().toInt()
        }

        // The today fallback applies only when all three are 0; with, say, only lastDay 0 and the
        // others set, day 0 is kept as the start value.
        if (lastDay == 0 && lastMonth == 0 && lastYear == 0) {
            selectedDay = todayDay
            selectedMonth = todayMonth
            selectedYear = todayYear
        } else {
            selectedDay = lastDay!!
            selectedMonth = lastMonth!!
            selectedYear = lastYear!!
        }

        // "disablePast" lists values from today onward, "disableLater" lists values up to today,
        // and any other mode lists the full range. For example, day 20 under "disablePast" gives
        // days 20..31 when the starting month and year are today's. Months are cut only in today's
        // year.
        if (mode == "disablePast") {
            // The first day list always runs to 31 whatever the month; it is trimmed to the real
            // month length only once the month listener runs.
            for (i in (if (selectedMonth == todayMonth && selectedYear == todayYear) todayDay else 1)..31) {
                textDayList.add(i.toString())
            }
            for (i in (if (selectedYear == todayYear) todayMonth else 1)..12) {
                textMonthList.add(i.toString())
            }
            if (Tools().isPersian(context)) {
                // Persian years end at 1500 and Gregorian years at 2100; the lower bounds below
                // are 1280 and 1900.
                for (i in todayYear..1500) {
                    textYearList.add(i.toString())
                }
            } else {
                for (i in todayYear..2100) {
                    textYearList.add(i.toString())
                }
            }
        } else if (mode == "disableLater") {
            for (i in 1..(if (selectedMonth == todayMonth && selectedYear == todayYear) todayDay else 31)) {
                textDayList.add(i.toString())
            }
            for (i in 1..(if (selectedYear == todayYear) todayMonth else 12)) {
                textMonthList.add(i.toString())
            }
            if (Tools().isPersian(context)) {
                for (i in 1280..todayYear) {
                    textYearList.add(i.toString())
                }
            } else {
                for (i in 1900..todayYear) {
                    textYearList.add(i.toString())
                }
            }
        } else {
            for (i in 1..31) {
                textDayList.add(i.toString())
            }
            for (i in 1..12) {
                textMonthList.add(i.toString())
            }
            if (Tools().isPersian(context)) {
                for (i in 1280..1500) {
                    textYearList.add(i.toString())
                }
            } else {
                for (i in 1900..2100) {
                    textYearList.add(i.toString())
                }
            }
        }

        binding.dayRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            val layoutManager = binding.dayRecyclerView.layoutManager!!
            // The snapped view's adapter position is used directly as an index into textDayList.
            val centerView = dayRecyclerViewSnap.findSnapView(binding.dayRecyclerView.layoutManager)
            val selectedItemPosition = layoutManager.getPosition(centerView!!)
            adapterDay.setSelected(selectedItemPosition)
            selectedDay = textDayList[selectedItemPosition].toInt()
            adapterDay.notifyDataSetChanged()
        }


        // It is held in a val so that the year listener can invoke it by hand after replacing the
        // month list.
        val monthScrollListener = View.OnScrollChangeListener { _, _, _, _, _ ->
            val layoutManager =
                binding.monthRecyclerView.layoutManager!!
            val centerView =
                monthRecyclerViewSnap.findSnapView(binding.monthRecyclerView.layoutManager)
                    ?: return@OnScrollChangeListener
            // The clamp covers a month list that has just shrunk. For example, with disablePast
            // and today's month 6, the list becomes 6..12 (7 entries), so a stale position 11 is
            // clamped to index 6, which is "12".
            val selectedItemPosition = minOf(layoutManager.getPosition(centerView), textMonthList.size - 1)
            adapterMonth.setSelected(selectedItemPosition)
            selectedMonth = textMonthList[selectedItemPosition].toInt()

            // zero-based month index
            val month = selectedMonth - 1
            val length: Int
            // Persian months 1 to 6 have 31 days and the others 30, so month 12 is always 30 here.
            // Gregorian zero-based indices 0, 2, 4, 6, 7, 9 and 11 get 31, and February gets 29 or
            // 28 from GregorianCalendar.isLeapYear on selectedYear.
            if (Tools().isPersian(context)) {
                //persian date
                length = when (month) {
                    in 0..5 -> 31
                    else -> 30
                }
            } else {
                //english date
                length = when {
                    month == 0 -> 31
                    month == 1 -> if (GregorianCalendar().isLeapYear(selectedYear)) 29 else 28
                    month == 2 || month == 4 || month == 9 || month == 11 || month == 6 || month == 7 -> 31
                    else -> 30
                }
            }

            var tempStartDay = 1
            var tempLastDay = length

            // The cut applies only in today's month and year. For example, disableLater with
            // today's day 20 gives days 1..20, while any other month gives 1..length.
            if (mode == "disablePast"){
                if (selectedMonth == todayMonth && selectedYear == todayYear){
                    tempStartDay = todayDay
                }

            }else if (mode == "disableLater"){
                if (selectedMonth == todayMonth && selectedYear == todayYear){
                    tempLastDay = todayDay
                }
            }

            // The day list is rebuilt in place every time the month list scrolls or the year changes.
            textDayList.clear()
            for (i in tempStartDay..tempLastDay) {
                textDayList.add(i.toString())
            }
            // selectedDay is read again with the same clamp, because a shorter month can leave the
            // day wheel's position past the end of the new list.
            val dayView = dayRecyclerViewSnap.findSnapView(binding.dayRecyclerView.layoutManager)
            if (dayView != null) selectedDay = textDayList[minOf(binding.dayRecyclerView.layoutManager!!.getPosition(dayView), textDayList.size - 1)].toInt()
            adapterDay.notifyDataSetChanged()
            adapterMonth.notifyDataSetChanged()
        }
        binding.monthRecyclerView.setOnScrollChangeListener(monthScrollListener)


        binding.yearRecyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            val layoutManager =
                binding.yearRecyclerView.layoutManager!!
            val centerView =
                yearRecyclerViewSnap.findSnapView(binding.yearRecyclerView.layoutManager)
            // The year list is never rebuilt, so the snapped position maps straight to a year.
            val selectedItemPosition = layoutManager.getPosition(centerView!!)
            adapterYear.setSelected(selectedItemPosition)
            selectedYear = textYearList[selectedItemPosition].toInt()

            var tempStartMonth = 1
            var tempLastMonth = 12

            // Only today's year limits the months: disablePast starts at today's month and
            // disableLater ends at it.
            if (mode == "disablePast"){
                if (selectedYear == todayYear){
                    tempStartMonth = todayMonth
                }

            }else if (mode == "disableLater"){
                if (selectedYear == todayYear){
                    tempLastMonth = todayMonth
                }
            }

            textMonthList.clear()
            for (i in tempStartMonth..tempLastMonth) {
                textMonthList.add(i.toString())
            }
            // The arguments are ignored by the listener. Calling it here updates selectedMonth and
            // the day list for the new month list even when the month wheel itself did not move.
            monthScrollListener.onScrollChange(binding.monthRecyclerView, 0, 0, 0, 0)
            adapterMonth.notifyDataSetChanged()
            adapterYear.notifyDataSetChanged()
        }







        // Each list holds distinct numbers, so at most one match scrolls. If the start value is
        // not in the list, for example a past day under disablePast, that wheel stays at position
        // 0.
        for ((index, item) in textDayList.withIndex()) {
            if (item.toInt() == selectedDay) {
                binding.dayRecyclerView.scrollToPosition(index)
            }
        }

        for ((index, item) in textMonthList.withIndex()) {
            if (item.toInt() == selectedMonth) {
                binding.monthRecyclerView.scrollToPosition(index)
            }
        }

        for ((index, item) in textYearList.withIndex()) {
            if (item.toInt() == selectedYear) {
                binding.yearRecyclerView.scrollToPosition(index)
            }
        }


        binding.select.setOnClickListener {
            // The result is always day/month/year, even when the wheels hold Persian dates.
            result.result("$selectedDay/${selectedMonth}/$selectedYear")
            dialog.dismiss()
        }

    }




}
