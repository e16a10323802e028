/*
 * Drives a Persian-calendar month grid inside the given activity's views. On construction it reads
 * today's date, converts it to Persian, and stores the current Persian month and year in fields
 * that every later step reads. createMonthDays turns that month and year into a flat list of
 * weekday headers, "-" placeholders and localized day strings, which a seven-column grid shows
 * through CalendarAdapter. Buttons and horizontal swipes step the month and rebuild the list.
 * Dates the adapter publishes are converted back to Gregorian to label their day of week.
 */
package com.app.zestlog.service

import android.util.Log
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The activity's layout must already be set, because init looks up its views at once and uses them
 * without null checks.
 */
class PlanFlowCalendarPersian(private val context:AppCompatActivity) {

    /**
     * Today's label exactly as first rendered in the today view; the selection observer compares
     * against it to show the "today" word instead of a weekday name.
     */
    private var todayDateText = ""
    /**
     * Persian month (1..12) and year now displayed; set by todayDate and stepped by nextMonth and
     * previousMonth.
     */
    private var currentMonth = 0
    private var currentYear = 0
    /**
     * Localized day/month/year strings for today and the following days, filled by todayDate and
     * passed to the adapter.
     */
    private var allowedDates = arrayListOf<String>()
    private lateinit var adapter: CalendarAdapter

    init {

        // Runs first so currentMonth and currentYear hold real values before createMonthDays reads
        // them; before this they are zero.
        val todayDate = todayDate()

        val recyclerView = context.findViewById<RecyclerView>(R.id.recyclerView)
        val swipe = Swipe()

        // Seven columns make each row of the flat list one week, matching the seven header labels
        // and the padding from addEmptyDay.
        recyclerView.layoutManager = GridLayoutManager(context, 7,RecyclerView.VERTICAL,false)

        adapter = CalendarAdapter(createMonthDays(), todayDate, allowedDates)
        recyclerView.adapter = adapter

        // Each value is a day/month/year string, possibly in Persian digits, so autoEnglish is
        // applied before parts are parsed as numbers.
        adapter.result.observe(context) {

            context.findViewById<TextView>(R.id.today).text = Tools().autoPersian(
                context,
                "${it.split("/")[0]}.${getMonthName(it.split("/")[1])}.${it.split("/")[2]}"
            )
            val cal = Calendar.getInstance()
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val roozh = Roozh()
            // Arguments are year, month and day, taken from parts 2, 1 and 0 of the selected
            // string.
            roozh.PersianToGregorian(
                Tools().autoEnglish(it).split("/")[2].toInt(),
                Tools().autoEnglish(it).split("/")[1].toInt(),
                Tools().autoEnglish(it).split("/")[0].toInt()
            )
            // The result's parts are put back together in reverse order, parts 2, 1 then 0, to fit
            // the dd/MM/yyyy pattern parsed next.
            val mParts = roozh.toString().replace("-", "/").split("/").toTypedArray()
            cal.time = sdf.parse(mParts[2] + "/" + mParts[1] + "/" + mParts[0])
            Log.d("ddddd", cal.get(Calendar.DAY_OF_WEEK).toString())
            // This compares display text, so the label reads today only when the selected date
            // renders exactly like the text captured in todayDateText.
            if (context.findViewById<TextView>(R.id.today).text.toString() == todayDateText) {
                context.findViewById<TextView>(R.id.dayOfWeek).text = context.getString(R.string.today)
            }else {
                when (cal.get(Calendar.DAY_OF_WEEK)) {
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
            previousMonth()
        }
        context.findViewById<ImageView>(R.id.previous).setOnClickListener {
            nextMonth()
        }

        context.findViewById<ImageView>(R.id.next).rotation = 90F
        context.findViewById<ImageView>(R.id.previous).rotation = -90F

        // A left swipe moves forward a month and a right swipe moves back; vertical swipes are
        // consumed without action, and the in-progress callbacks do nothing.
        swipe.setListener(object : SwipeListener {
            override fun onSwipedLeft(event: MotionEvent?): Boolean {
                nextMonth()
                return true
            }

            override fun onSwipedRight(event: MotionEvent?): Boolean {
                previousMonth()
                return true
            }

            override fun onSwipedUp(event: MotionEvent?): Boolean {
                return true
            }

            override fun onSwipedDown(event: MotionEvent?): Boolean {
                return true
            }

            override fun onSwipingLeft(event: MotionEvent?) {

            }

            override fun onSwipingRight(event: MotionEvent?) {

            }

            override fun onSwipingUp(event: MotionEvent?) {

            }

            override fun onSwipingDown(event: MotionEvent?) {

            }

        })

        // Every touch goes to the swipe detector. Returning false leaves the event unconsumed, so
        // the RecyclerView still handles it itself.
        recyclerView.setOnTouchListener { _, event ->
            swipe.dispatchTouchEvent(event)
            false
        }

    }

    /**
     * Fills allowedDates, shows today in the today and selectedDate views, and sets currentMonth
     * and currentYear. It returns today as day/month/year in plain digits for the adapter.
     */
    private fun todayDate(): String {
        allowedDates.clear()
        val currents = Calendar.getInstance()

        var today = 0

        // The count depends on the weekday so the range always ends on the Friday of the following
        // week. On a Saturday it covers 14 days, Saturday through the second Friday; on a Friday
        // it covers 8, that Friday through the next.
        when (currents.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> {
                today = 13
            }

            Calendar.MONDAY -> {
                today = 12
            }

            Calendar.TUESDAY -> {
                today = 11
            }

            Calendar.WEDNESDAY -> {
                today = 10
            }

            Calendar.THURSDAY -> {
                today = 9
            }

            Calendar.FRIDAY -> {
                today = 8
            }

            Calendar.SATURDAY -> {
                today = 14
            }


        }

        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        for (i in 0 until today) {
            val current = Calendar.getInstance()
            // The Calendar is lenient, so a DAY_OF_YEAR past the year's length rolls into the next
            // year instead of failing.
            current[Calendar.DAY_OF_YEAR] = currents.get(Calendar.DAY_OF_YEAR) + i
            val paddedDate = sdf.format(current.time)
            // toInt drops leading zeros, so 05/03/2024 becomes 5/3/2024 before conversion.
            val gregorianDate = paddedDate.split("/")[0].toInt().toString() + "/" + paddedDate.split("/")[1]
                .toInt() + "/" + paddedDate.split("/")[2].toInt()
            val persianDate = Tools().autoEnglish(Tools().dateToPersian(context, gregorianDate))
            // The converted date is indexed as year/month/day and stored reversed as
            // day/month/year with zeros stripped. That is the same shape as the day strings
            // createMonthDays builds.
            allowedDates.add(Tools().autoPersian(context,persianDate.split("/")[2].toInt()
                .toString() + "/" + persianDate.split("/")[1].toInt() + "/" + persianDate.split("/")[0].toInt()))
        }


        // Today's Persian date as year/month/day in plain digits; all later indexing relies on
        // that part order.
        val todayy = Tools().autoEnglish(Tools().dateToPersian(this.context, Tools().autoEnglish(sdf.format(Calendar.getInstance().time))))

        // Any month number outside 1..11 falls through to the dec label.
        val nowMonth = when (todayy.split("/")[1].toInt()) {
            1 -> context.getString(R.string.jan)
            2 -> context.getString(R.string.feb)
            3 -> context.getString(R.string.mar)
            4 -> context.getString(R.string.apr)
            5 -> context.getString(R.string.may)
            6 -> context.getString(R.string.jun)
            7 -> context.getString(R.string.jul)
            8 -> context.getString(R.string.aug)
            9 -> context.getString(R.string.sep)
            10 -> context.getString(R.string.oct)
            11 -> context.getString(R.string.nov)
            else -> context.getString(R.string.dec)
        }

        // Shown as day.monthName.year.
        context.findViewById<TextView>(R.id.today).text = Tools().autoPersian(this.context,  "${todayy.split("/")[2]}.$nowMonth.${todayy.split("/")[0]}")

        todayDateText = context.findViewById<TextView>(R.id.today).text.toString()

        currentMonth = todayy.split("/")[1].toInt()
        currentYear = todayy.split("/")[0].toInt()

        context.findViewById<TextView>(R.id.selectedDate).text = Tools().autoPersian(this.context,"${getMonthName()} $currentYear")

        return "${todayy.split("/")[2].toInt()}/$currentMonth/$currentYear"
    }

    /**
     * Wraps from month 12 to month 1 of the next year, then redraws the header and replaces the
     * adapter's whole list for the new month.
     */
    fun nextMonth() {
        if (currentMonth == 12) {
            currentMonth = 1
            currentYear++
        } else {
            currentMonth++
        }

        context.findViewById<TextView>(R.id.selectedDate).text = Tools().autoPersian(context,"${getMonthName()} $currentYear")
        adapter.setItemList(createMonthDays())
        adapter.notifyDataSetChanged()
    }

    /**
     * Wraps from month 1 to month 12 of the previous year, then redraws the header and rebuilds
     * the grid.
     */
    fun previousMonth() {
        if (currentMonth == 1) {
            currentMonth = 12
            currentYear--
        } else {
            currentMonth--
        }

        context.findViewById<TextView>(R.id.selectedDate).text = Tools().autoPersian(context,"${getMonthName()} $currentYear")
        adapter.setItemList(createMonthDays())
        adapter.notifyDataSetChanged()
    }

    /**
     * Maps currentMonth to its name resource; any value other than 1..11 yields dec.
     */
    private fun getMonthName(): String {
        var month = ""

        when (currentMonth) {
            1 -> {
                month = context.getString(R.string.jan)
            }

            2 -> {
                month = context.getString(R.string.feb)
            }

            3 -> {
                month = context.getString(R.string.mar)
            }

            4 -> {
                month = context.getString(R.string.apr)
            }

            5 -> {
                month = context.getString(R.string.may)
            }

            6 -> {
                month = context.getString(R.string.jun)
            }

            7 -> {
                month = context.getString(R.string.jul)
            }

            8 -> {
                month = context.getString(R.string.aug)
            }

            9 -> {
                month = context.getString(R.string.sep)
            }

            10 -> {
                month = context.getString(R.string.oct)
            }

            11 -> {
                month = context.getString(R.string.nov)
            }

            else -> {
                month = context.getString(R.string.dec)
            }
        }

        return month
    }

    /**
     * Same mapping for a month given as text; month.toInt throws NumberFormatException on
     * non-numeric text.
     */
    private fun getMonthName(month:String): String {
        var mo = ""

        when (month.toInt()) {
            1 -> {
                mo = context.getString(R.string.jan)
            }

            2 -> {
                mo = context.getString(R.string.feb)
            }

            3 -> {
                mo = context.getString(R.string.mar)
            }

            4 -> {
                mo = context.getString(R.string.apr)
            }

            5 -> {
                mo = context.getString(R.string.may)
            }

            6 -> {
                mo = context.getString(R.string.jun)
            }

            7 -> {
                mo = context.getString(R.string.jul)
            }

            8 -> {
                mo = context.getString(R.string.aug)
            }

            9 -> {
                mo = context.getString(R.string.sep)
            }

            10 -> {
                mo = context.getString(R.string.oct)
            }

            11 -> {
                mo = context.getString(R.string.nov)
            }

            else -> {
                mo = context.getString(R.string.dec)
            }
        }

        return mo
    }

    /**
     * Builds the grid content from currentMonth and currentYear. It adds seven header labels
     * starting on Saturday, then one "-" for each weekday between Saturday and the month's first
     * day, then every day of the month as a localized day/month/year string.
     */
    private fun createMonthDays(): ArrayList<String> {

        val itemList = ArrayList<String>()

        itemList.add(context.getString(R.string.sat))
        itemList.add(context.getString(R.string.sun))
        itemList.add(context.getString(R.string.mon))
        itemList.add(context.getString(R.string.tue))
        itemList.add(context.getString(R.string.wed))
        itemList.add(context.getString(R.string.thu))
        itemList.add(context.getString(R.string.fri))

        val format = SimpleDateFormat("dd/MM/yyyy")
        // Converts the first of the Persian month to a Gregorian dd/MM/yyyy string so Calendar can
        // report which weekday it falls on.
        val date = format.parse(Tools().dateToEnglish(context, Tools().autoPersian(context, "$currentYear/$currentMonth/1")))
        Log.d("ddd",Tools().dateToEnglish(context, Tools().autoPersian(context, "$currentYear/$currentMonth/1")))
        val calendar = Calendar.getInstance()
        calendar.time = date

        addEmptyDay(itemList, calendar)

        // Months 1–6 get 31 days, 7–11 get 30, and 12 gets 29, or 30 in a leap year. currentMonth
        // stays within 1..12 because the month steppers wrap.
        when (currentMonth) {

            in 1..6 -> {
                for (d in 1..31) {
                    val date = "$d/$currentMonth/$currentYear"
                    itemList.add(Tools().autoPersian(context, date))
                }
            }

            in 7..11 -> {
                for (d in 1..30) {
                    val date = "$d/$currentMonth/$currentYear"
                    itemList.add(Tools().autoPersian(context, date))
                }
            }

            12-> {
                for (d in 1..esfandLength(currentYear)) {
                    val date = "$d/$currentMonth/$currentYear"
                    itemList.add(Tools().autoPersian(context, date))
                }
            }
        }
        return itemList

    }

    /**
     * Pads so day 1 lands under its header: Saturday adds none, Sunday one, and so on up to Friday
     * six. For example, a month starting on Wednesday gets four placeholders, which puts day 1 in
     * the fifth column.
     */
    private fun addEmptyDay(itemList: ArrayList<String>, calendar: Calendar) {
        when (calendar[Calendar.DAY_OF_WEEK]) {


            Calendar.SUNDAY -> {
                itemList.add("-")
            }

            Calendar.MONDAY -> {
                repeat(2) {
                    itemList.add("-")
                }
            }

            Calendar.TUESDAY -> {
                repeat(3) {
                    itemList.add("-")
                }
            }

            Calendar.WEDNESDAY -> {
                repeat(4) {
                    itemList.add("-")
                }
            }

            Calendar.THURSDAY -> {
                repeat(5) {
                    itemList.add("-")
                }
            }

            Calendar.FRIDAY -> {
                repeat(6) {
                    itemList.add("-")
                }
            }

        }
    }
}
