/*
 * Builds a month-grid date picker on the hosting activity and keeps its header text in step with
 * the day the user picks. The init block must run todayDate() before createMonthDays(), because
 * todayDate() fills allowedDates and sets currentMonth and currentYear from PlanFlow.startDate,
 * which the grid builder reads. The adapter receives the grid list, the start date string and the
 * shared allowedDates list. Selections come back through adapter.result and rewrite the today and
 * dayOfWeek views. The arrow buttons and horizontal swipes call nextMonth() or previousMonth(),
 * which rebuild the grid for the new month.
 */
package com.app.zestlog.service

import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.ui.activity.adapter.CalendarAdapter
import com.github.pwittchen.swipe.library.rx2.Swipe
import com.github.pwittchen.swipe.library.rx2.SwipeListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PlanFlowCalendar(private val context: AppCompatActivity) {
    /**
     * The month (1 to 12) and year the grid shows; they start at PlanFlow.startDate's month, not
     * today's, and change only through nextMonth() and previousMonth().
     */
    private var currentMonth = 0
    private var currentYear = 0

    private lateinit var adapter : CalendarAdapter

    /**
     * The window of selectable days, as "d/M/yyyy" strings without leading zeros. The adapter
     * holds this same list object, and todayDate() clears and refills it.
     */
    private val allowedDates = ArrayList<String>()

    /**
     * Today's label as "d.month.yyyy" passed through autoPersian, so it can be compared directly
     * with the label the selection observer builds.
     */
    private var todayDateText = ""

    init {
        val dateString = todayDate()

        // Seven columns match the seven weekday headers, so each later cell falls under its
        // weekday.
        context.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context,7,RecyclerView.VERTICAL,false)
        adapter = CalendarAdapter(createMonthDays(), dateString, allowedDates)
        context.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Each emitted value is split on "/" into day, month number and year. The same string is
        // also parsed to find its weekday.
        adapter.result.observe(context) {
            context.findViewById<TextView>(R.id.today).text = Tools().autoPersian(context,"${it.split("/")[0]}.${getMonthName(it.split("/")[1])}.${it.split("/")[2]}")
            val calendar = Calendar.getInstance()
            calendar.time = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(it)
            // The match holds only if both labels write day and year the same way; todayDateText
            // drops leading zeros, so the result must too.
            if (context.findViewById<TextView>(R.id.today).text.toString() == todayDateText){
                context.findViewById<TextView>(R.id.dayOfWeek).text = context.getString(R.string.today)
            }
            else {
                when (calendar[Calendar.DAY_OF_WEEK]) {
                    Calendar.SUNDAY -> {
                        context.findViewById<TextView>(R.id.dayOfWeek).text = context.getString(R.string.sunday1)
                    }
                    Calendar.MONDAY -> {
                        context.findViewById<TextView>(R.id.dayOfWeek).text = context.getString(R.string.monday1)
                    }
                    Calendar.TUESDAY -> {
                        context.findViewById<TextView>(R.id.dayOfWeek).text = context.getString(R.string.tuesday1)
                    }
                    Calendar.WEDNESDAY -> {
                        context.findViewById<TextView>(R.id.dayOfWeek).text = context.getString(R.string.wednesday1)
                    }
                    Calendar.THURSDAY -> {
                        context.findViewById<TextView>(R.id.dayOfWeek).text = context.getString(R.string.thursday1)
                    }
                    Calendar.FRIDAY -> {
                        context.findViewById<TextView>(R.id.dayOfWeek).text = context.getString(R.string.friday1)
                    }
                    Calendar.SATURDAY -> {
                        context.findViewById<TextView>(R.id.dayOfWeek).text = context.getString(R.string.saturday1)
                    }
                }
            }
        }

        context.findViewById<ImageView>(R.id.next).setOnClickListener {
            nextMonth()
        }
        context.findViewById<ImageView>(R.id.previous).setOnClickListener {
            previousMonth()
        }

        // Left swipes move forward a month and right swipes move back; vertical swipes and
        // in-progress swipes do nothing.
        val swipe = Swipe()
        swipe.setListener(object : SwipeListener {
            override fun onSwipedLeft(event: MotionEvent): Boolean {
                nextMonth()
                return true
            }

            override fun onSwipedRight(event: MotionEvent): Boolean {
                previousMonth()
                return true
            }

            override fun onSwipedUp(event: MotionEvent): Boolean {
                return true
            }

            override fun onSwipedDown(event: MotionEvent): Boolean {
                return true
            }

            override fun onSwipingLeft(event: MotionEvent) {
            }

            override fun onSwipingUp(event: MotionEvent) {
            }

            override fun onSwipingRight(event: MotionEvent) {
            }

            override fun onSwipingDown(event: MotionEvent) {
            }

        })
        context.findViewById<RecyclerView>(R.id.recyclerView).setOnTouchListener { v, event ->
            swipe.dispatchTouchEvent(event)
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // handles cell taps after the swipe detector sees it.
            return@setOnTouchListener false
        }
    }

    /**
     * Fills allowedDates, writes today's label, and sets the displayed month and year. Returns
     * PlanFlow.startDate normalised to "d/M/yyyy".
     */
    private fun todayDate(): String {
        allowedDates.clear()
        val calendar: Calendar = Calendar.getInstance()
        var daysFromToday = 0
        // Each count runs from today to the Sunday that closes the next Monday-to-Sunday week. For
        // example, Monday gives 14 days (today plus 13, ending on Sunday of next week), and Sunday
        // gives 8 (ending next Sunday).
        when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> {
                daysFromToday = 8
            }
            Calendar.MONDAY -> {
                daysFromToday = 14
            }
            Calendar.TUESDAY -> {
                daysFromToday = 13
            }
            Calendar.WEDNESDAY -> {
                daysFromToday = 12
            }
            Calendar.THURSDAY -> {
                daysFromToday = 11
            }
            Calendar.FRIDAY -> {
                daysFromToday = 10
            }
            Calendar.SATURDAY -> {
                daysFromToday = 9
            }
        }

        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        for (i in 0 until daysFromToday) {
            val date: Calendar = Calendar.getInstance()
            // Adding to DAY_OF_YEAR past the year's end relies on Calendar's lenient default to
            // roll into January of the next year.
            date[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] + i
            val dateString: String = dateFormat.format(date.time)
            // Each part goes through toInt() to drop leading zeros, so "05" becomes "5". This
            // keeps entries in the same format as the grid's day cells.
            val formattedDateString = "${dateString.split("/")[0].toInt()}/${dateString.split("/")[1].toInt()}/${dateString.split("/")[2].toInt()}"
            allowedDates.add(formattedDateString)
        }

        val dateString: String = dateFormat.format(Calendar.getInstance().time)
        val date = Tools().autoEnglish(dateString)


        val month =  when(date.split("/")[1].toInt()){
            1 -> context.getString(R.string.jan)
            2 -> context.getString(R.string.feb)
            3 -> context.getString(R.string.mar)
            4 -> context.getString(R.string.apr)
            5 -> context.getString(R.string.may)
            6-> context.getString(R.string.jun)
            7 -> context.getString(R.string.jul)
            8-> context.getString(R.string.aug)
            9 -> context.getString(R.string.sep)
            10-> context.getString(R.string.oct)
            11 -> context.getString(R.string.nov)
            else -> context.getString(R.string.dec)
        }

        // This visible label keeps any leading zeros from the formatter. The comparison copy built
        // below strips them.
        context.findViewById<TextView>(R.id.today).text = "${date.split("/")[0]}.${month}.${date.split("/")[2]}"

        todayDateText = Tools().autoPersian(context, "${date.split("/")[0].toInt()}.${month}.${date.split("/")[2].toInt()}")

        // PlanFlow.startDate must split on "/" into at least three numeric parts, day, month and
        // year; otherwise toInt() or indexing throws here.
        currentMonth = PlanFlow.startDate.split("/")[1].toInt()
        currentYear = PlanFlow.startDate.split("/")[2].toInt()

        context.findViewById<TextView>(R.id.selectedDate).text = "${getMonthName()} $currentYear"


        return "${PlanFlow.startDate.split("/")[0].toInt()}/$currentMonth/$currentYear"
    }

    /**
     * December wraps to January of the next year; any other month just increments. The grid list
     * is then rebuilt and the whole adapter refreshed.
     */
    fun nextMonth() {
        if (currentMonth == 12) {
            currentMonth = 1
            currentYear += 1
        } else {
            currentMonth += 1
        }
        context.findViewById<TextView>(R.id.selectedDate).text = "${getMonthName()} $currentYear"

        adapter.setItemList(createMonthDays())
        adapter.notifyDataSetChanged()
    }

    /**
     * January wraps to December of the previous year; any other month just decrements.
     */
    fun previousMonth() {
        if (currentMonth == 1) {
            currentMonth = 12
            currentYear -= 1
        } else {
            currentMonth -= 1
        }

        context.findViewById<TextView>(R.id.selectedDate).text = "${getMonthName()} $currentYear"
        adapter.setItemList(createMonthDays())
        adapter.notifyDataSetChanged()
    }

    /**
     * Any value outside 1 to 11 falls through to December.
     */
    private fun getMonthName(): String{
        return  when(currentMonth){
                    1 -> context.getString(R.string.jan)
                    2 -> context.getString(R.string.feb)
                    3 -> context.getString(R.string.mar)
                    4 -> context.getString(R.string.apr)
                    5 -> context.getString(R.string.may)
                    6-> context.getString(R.string.jun)
                    7 -> context.getString(R.string.jul)
                    8-> context.getString(R.string.aug)
                    9 -> context.getString(R.string.sep)
                    10-> context.getString(R.string.oct)
                    11 -> context.getString(R.string.nov)
                    else -> context.getString(R.string.dec)
                }
    }

    /**
     * Takes a month number as text; a non-numeric string makes toInt() throw.
     */
    private fun getMonthName(month: String): String{
        return  when(month.toInt()){
            1 -> context.getString(R.string.jan)
            2 -> context.getString(R.string.feb)
            3 -> context.getString(R.string.mar)
            4 -> context.getString(R.string.apr)
            5 -> context.getString(R.string.may)
            6-> context.getString(R.string.jun)
            7 -> context.getString(R.string.jul)
            8-> context.getString(R.string.aug)
            9 -> context.getString(R.string.sep)
            10-> context.getString(R.string.oct)
            11 -> context.getString(R.string.nov)
            else -> context.getString(R.string.dec)
        }
    }

    /**
     * Builds the list the grid displays: 7 weekday headers starting Monday, then "-" padding
     * cells, then one "d/M/yyyy" cell per day of the current month.
     */
    private fun createMonthDays(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(context.getString(R.string.mon))
        list.add(context.getString(R.string.tue))
        list.add(context.getString(R.string.wed))
        list.add(context.getString(R.string.thu))
        list.add(context.getString(R.string.fri))
        list.add(context.getString(R.string.sat))
        list.add(context.getString(R.string.sun))


        val calendar = Calendar.getInstance()
        // Day 1 is forced so the DAY_OF_WEEK read below belongs to the month's first day, and
        // today's day number cannot overflow into the next month.
        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        calendar[Calendar.MONTH] = currentMonth - 1
        calendar[Calendar.YEAR] = currentYear

        // Padding equals the first day's distance from Monday. Monday adds none and has no branch;
        // Sunday adds 6.
        val weekday = calendar[Calendar.DAY_OF_WEEK]

        // Pad the Monday-first grid so day 1 lands under its weekday
        when (weekday) {
            Calendar.SUNDAY -> repeat(6) { list.add("-") }
            Calendar.TUESDAY -> list.add("-")
            Calendar.WEDNESDAY -> repeat(2) { list.add("-") }
            Calendar.THURSDAY -> repeat(3) { list.add("-") }
            Calendar.FRIDAY -> repeat(4) { list.add("-") }
            Calendar.SATURDAY -> repeat(5) { list.add("-") }
        }

        // Each value is one more than the month's length because the loop below uses an exclusive
        // upper bound; 32 yields days 1 to 31.
        val numDaysInMonth = when (currentMonth) {
            1, 3, 5, 7, 8, 10, 12 -> {
                32
            }
            4, 6, 9, 11 -> {
                31
            }
            2 -> {
                // February gets 29 days whenever the year is divisible by 4, and 28 days
                // otherwise.
                if (currentYear % 4 == 0) {
                    30
                } else {
                    29
                }
            }
            else -> {
                // A month outside 1 to 12 gives 0, so the loop adds no day cells.
                0
            }
        }

        // Cells use the same "d/M/yyyy" format without leading zeros as allowedDates, so the
        // adapter can match them by plain string equality.
        for (day in 1 until numDaysInMonth) {
            list.add("$day/$currentMonth/$currentYear")
        }

        return list
    }
}
