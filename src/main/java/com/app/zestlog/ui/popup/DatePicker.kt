/*
 * Shows a bottom sheet with three snapping lists for day, month and year, and reports the chosen
 * date as text through result. The init block builds the sheet and calls onCreated, which fills
 * the lists from today's date, the optional last date and mode. The scroll listeners keep each
 * adapter's selected index on the item the list snaps to. Changing the month resizes and, in the
 * limited modes, trims the day list, and changing the year trims the month list. The select button
 * reads all three selections and closes the sheet.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import androidx.recyclerview.widget.PagerSnapHelper
import com.app.zestlog.R
import com.app.zestlog.databinding.DialogDatePickerBinding
import com.app.zestlog.service.GR
import com.app.zestlog.service.autoEnglish
import com.app.zestlog.service.dateToPersian
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.todayDate
import com.app.zestlog.ui.popup.adapter.CalendarAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * lastDay, lastMonth and lastYear only preselect a date when none of them is 0. mode "disablePast"
 * offers only today and later, "disableLater" offers only today and earlier, and any other string
 * offers both.
 */
class DatePicker(private val context: Context, private val lastYear: Int? = 0, private val lastMonth: Int? = 0, private val lastDay: Int? = 0, private val mode: String, private val result: GR<String>) {

    private lateinit var binding: DialogDatePickerBinding
    /**
     * Set in init only after onCreated has run, and read only by the select button's listener,
     * which cannot fire before that.
     */
    private lateinit var dialog: BottomSheetDialog

    init {
        // Order matters here: binding is inflated before onCreated, which reads it, and the sheet
        // is shown only after all lists and listeners are wired.
        BottomSheetDialog(context, R.style.TransparentBottomSheet).apply {
            binding = DialogDatePickerBinding.inflate(layoutInflater)
            setContentView(binding.root)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            onCreated()
        }.apply {
            show()
            dialog = this
        }
    }

    private fun onCreated() {
        binding.apply {
            val days = ArrayList<String>()
            val months = ArrayList<String>()
            val years = ArrayList<String>()

            // Each snap helper makes its list settle on one item, and findSnapView later returns
            // that item to set the adapter's selection.
            val day = PagerSnapHelper()
            day.attachToRecyclerView(stringChooser1)

            val month = PagerSnapHelper()
            month.attachToRecyclerView(stringChooser2)

            val year = PagerSnapHelper()
            year.attachToRecyclerView(stringChooser3)

            var todayDay: String
            var todayMonth: String
            var todayYear: String
            // The two date texts differ in order: the Persian one splits as year/month/day and the
            // other as day/month/year. Each part goes through autoEnglish before it is compared
            // with list text or read with toInt.
            if (isPersian(context))
                dateToPersian(
                    context, todayDate()
                ).split("/").apply {
                    todayDay = autoEnglish(get(2))
                    todayMonth = autoEnglish(get(1))
                    todayYear = autoEnglish(get(0))
                }
            else
                todayDate().split("/").apply {
                    todayDay = autoEnglish(get(0))
                    todayMonth = autoEnglish(get(1))
                    todayYear = autoEnglish(get(2))
                }

            // monthsExtra always holds all 12 names, with index 0 for month 1, while months may
            // hold only a slice of it. Month numbers are therefore found by looking a name up in
            // monthsExtra. monthsIntegers is only used to find the preselected month's position.
            val monthsExtra = ArrayList<String>()
            val monthsIntegers = ArrayList<String>()
            (1..12).forEach {
                when (it) {
                    1 -> monthsExtra.add(context.getString(R.string.month1))
                    2 -> monthsExtra.add(context.getString(R.string.month2))
                    3 -> monthsExtra.add(context.getString(R.string.month3))
                    4 -> monthsExtra.add(context.getString(R.string.month4))
                    5 -> monthsExtra.add(context.getString(R.string.month5))
                    6 -> monthsExtra.add(context.getString(R.string.month6))
                    7 -> monthsExtra.add(context.getString(R.string.month7))
                    8 -> monthsExtra.add(context.getString(R.string.month8))
                    9 -> monthsExtra.add(context.getString(R.string.month9))
                    10 -> monthsExtra.add(context.getString(R.string.month10))
                    11 -> monthsExtra.add(context.getString(R.string.month11))
                    else -> monthsExtra.add(context.getString(R.string.month12))
                }
            }

            // The adapters are given the lists before they are filled, and later code changes
            // these same lists and then calls notifyDataSetChanged on the matching adapter.
            val dayAdapter = CalendarAdapter(days, 0, "")
            val monthAdapter = CalendarAdapter(months, 0, "")
            val yearAdapter = CalendarAdapter(years, 0, "")
            stringChooser1.adapter = dayAdapter
            stringChooser2.adapter = monthAdapter
            stringChooser3.adapter = yearAdapter

            (1..31).forEach {
                days.add(it.toString())
            }

            months.addAll(monthsExtra)

            (1..12).forEach {
                monthsIntegers.add(it.toString())
            }

            // Example with a current year of 2024: disablePast gives 2024 to 2124 (101 entries),
            // disableLater gives 1924 to 2024, and any other mode gives 1924 to 2124 (201
            // entries).
            if (mode == "disablePast")
                (todayYear.toInt()..todayYear.toInt() + 100).forEach {
                    years.add(it.toString())
                }
            else if (mode == "disableLater")
                (todayYear.toInt() - 100..todayYear.toInt()).forEach {
                    years.add(it.toString())
                }
            else
                (todayYear.toInt() - 100..todayYear.toInt() + 100).forEach {
                    years.add(it.toString())
                }

            // scrollToPosition only moves the list, and each adapter's selected index is set by
            // the scroll listeners below. The month position comes from monthsIntegers, which
            // lines up with months because months still holds all 12 names at this point.
            if (lastDay != 0 && lastMonth != 0 && lastYear != 0) {
                for (i in years.indices) {
                    if (years[i] == lastYear.toString())
                        stringChooser3.scrollToPosition(i)
                }

                for (i in monthsIntegers.indices) {
                    if (monthsIntegers[i] == lastMonth.toString())
                        stringChooser2.scrollToPosition(i)
                }

                for (i in days.indices) {
                    if (days[i] == lastDay.toString())
                        stringChooser1.scrollToPosition(i)
                }
            }

            // On each scroll, the day adapter marks the snapped item as selected and redraws.
            stringChooser1.setOnScrollChangeListener { _, _, _, _, _ ->
                dayAdapter.apply {
                    selected = stringChooser1.layoutManager!!.getPosition(day.findSnapView(stringChooser1.layoutManager)!!)
                    notifyDataSetChanged()
                }
            }

            stringChooser2.setOnScrollChangeListener { _, _, _, _, _ ->
                monthAdapter.apply {
                    selected = stringChooser2.layoutManager!!.getPosition(month.findSnapView(stringChooser2.layoutManager)!!)
                    notifyDataSetChanged()
                }

                // Day count follows the selected month, found by its name because the list may
                // start after the first month: 29 for index 1, 31 for the listed ones, else 30. In
                // Persian, indexes 0 to 5 have 31 days and the others 30.
                val selectedMonth = monthsExtra.indexOf(months[monthAdapter.selected])
                if (!isPersian(context) && selectedMonth == 1) {
                    days.clear()
                    (1..29).forEach {
                        days.add(it.toString())
                    }
                    dayAdapter.notifyDataSetChanged()
                }
                else if (selectedMonth == 0 || selectedMonth in (if (isPersian(context)) listOf(1, 2, 3, 4, 5) else listOf(2, 4, 9, 11, 6, 7))) {
                    days.clear()
                    (1..31).forEach {
                        days.add(it.toString())
                    }
                    dayAdapter.notifyDataSetChanged()
                }
                else {
                    days.clear()
                    (1..30).forEach {
                        days.add(it.toString())
                    }
                    dayAdapter.notifyDataSetChanged()
                }
                // This trim runs after the day count is reset, so it cuts a fresh full list. It
                // applies only when today's year and month name are both selected. Example with
                // today's day at 15: disablePast keeps "15" to the end through subList(14, size),
                // and disableLater keeps "1" to "15" through subList(0, 15).
                if (mode == "disablePast") {
                    if (todayYear == yearAdapter.getSelectedName() && monthsExtra[todayMonth.toInt() - 1] == monthAdapter.getSelectedName()) {
                        val listCopy = ArrayList(days)
                        days.clear()
                        days.addAll(listCopy.subList(todayDay.toInt() - 1, listCopy.size))
                        dayAdapter.notifyDataSetChanged()
                    }
                }
                else if (mode == "disableLater") {
                    if (monthsExtra[todayMonth.toInt() - 1] == monthAdapter.getSelectedName() && todayYear == yearAdapter.getSelectedName()) {
                        val listCopy = ArrayList(days)
                        days.clear()
                        days.addAll(listCopy.subList(0, todayDay.toInt()))
                        dayAdapter.notifyDataSetChanged()
                    }
                }
            }
            // The year listener changes only the months list. The day list is rebuilt only when
            // the month list scrolls.
            stringChooser3.setOnScrollChangeListener { _, _, _, _, _ ->
                yearAdapter.apply {
                    selected = stringChooser3.layoutManager!!.getPosition(year.findSnapView(stringChooser3.layoutManager)!!)
                    notifyDataSetChanged()
                }
                // Example with today's month at 7 and the current year selected: disablePast shows
                // months 7 to 12 through subList(6, 12), and disableLater shows months 1 to 7
                // through subList(0, 7). Any other year, or any other mode, restores all 12 names.
                if (mode == "disablePast") {
                    if (todayYear == yearAdapter.getSelectedName()) {
                        months.clear()
                        months.addAll(monthsExtra.subList(todayMonth.toInt() - 1, monthsExtra.size))
                        monthAdapter.notifyDataSetChanged()
                    }
                    else {
                        months.clear()
                        months.addAll(monthsExtra)
                        monthAdapter.notifyDataSetChanged()
                    }
                }
                else if (mode == "disableLater") {
                    if (todayYear == yearAdapter.getSelectedName()) {
                        months.clear()
                        months.addAll(monthsExtra.subList(0, todayMonth.toInt()))
                        monthAdapter.notifyDataSetChanged()
                    }
                    else {
                        months.clear()
                        months.addAll(monthsExtra)
                        monthAdapter.notifyDataSetChanged()
                    }
                }
                else {
                    months.clear()
                    months.addAll(monthsExtra)
                    monthAdapter.notifyDataSetChanged()
                }
            }

            datePickerSelect.setOnClickListener {
                    // Month is sent as its number, found by name because the list may start
                    // after the first month, giving text like "7/3/2024".
                    result.result(dayAdapter.getSelectedName() + "/" + (monthsExtra.indexOf(months[monthAdapter.selected]) + 1) + "/" + yearAdapter.getSelectedName())

                    // Closes the sheet after the date text has been handed to result.
                    dialog.dismiss()
                }
        }
    }
}
