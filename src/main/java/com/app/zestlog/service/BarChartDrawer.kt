/*
 * Builds a weekly bar chart of planned and completed training days and reports which week the user
 * scrolls to. start() first turns each ChartData's week text into a "week,year" key. It then walks
 * weeksList so that bar x position i always equals the weeksList index, and weeks with no data get
 * zero bars. During that walk it records the bar of currentWeek (todayIndex, labelled as this
 * week) and the bar of currentWeekOfYear/currentYear (currentIndex, where the view opens). When a
 * gesture ends, a one-shot timer reads the week at the centre of the viewport and posts it to
 * refresh; timer and waitingTime are shared with WeekChartGestureListener, which drives the same
 * cycle.
 */
package com.app.zestlog.service

import android.content.Context
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.app.zestlog.R
import com.app.zestlog.remote.model.ChartData
import com.app.zestlog.remote.model.CurrentWeek
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import java.util.Timer
import kotlin.Pair
import kotlin.concurrent.fixedRateTimer

/**
 * Each list entry's week_of_year must have a second space-separated token of the form "week,year",
 * and weeksList holds (week, year) pairs in chart order, one bar each. In start(),
 * currentWeekOfYear and currentYear must parse as Int whenever a week has data.
 */
class BarChartDrawer(
    private val context: Context,
    private val barChart: BarChart,
    var list: List<ChartData>,
    var currentWeekOfYear: String,
    var currentYear: String,
    private val currentWeek: CurrentWeek,
    val weeksList: ArrayList<Pair<Int, Int>>
) {

    /**
     * Emits (week, year) as strings for the week centred after a gesture; postValue is used
     * because the timer task runs off the main thread.
     */
    val refresh = MutableLiveData<Pair<String, String>>()

    //chart
    private var todayIndex = -1
    /**
     * Stays 0 if no week matches, so the view then opens at the first bar; likewise todayIndex
     * stays -1 and no label is replaced with the this-week text.
     */
    private var currentIndex = 0
    /**
     * Cancelled when a gesture starts and replaced when one ends, both here and in
     * WeekChartGestureListener, so only the latest gesture's pending report remains.
     */
    internal var timer: Timer? = null
    /**
     * Milliseconds between the end of a gesture and the report to refresh.
     */
    internal var waitingTime: Long = 500

    //chart data
    private val dataString = ArrayList<String>()
    private val tools = Tools()

    /**
     * Example: "Week 05,2023" yields "05,2023", whose parts become 5 and 2023, giving the key
     * "5,2023"; passing through toInt drops leading zeros so keys compare equal to
     * "${pair.first},${pair.second}" in start(). Text without a space or comma makes the index
     * access throw.
     */
    private fun createDataString() {
        dataString.clear() // Ensure we don't add duplicate data
        list.forEach { item ->
            val weekYearString = item.week_of_year.split(" ")[1]
            dataString.add(
                english(weekYearString.split(",")[0]).toInt().toString() +
                        "," +
                        english(weekYearString.split(",")[1]).toInt().toString()
            )
        }
    }

    /**
     * Must be called after list, weeksList and the current-week fields are set; each call rebuilds
     * the keys and the chart data from scratch.
     */
    fun start() {
        val entriesTraining = ArrayList<BarEntry>()
        val entriesTrainingLabel = context.getString(R.string.planned_training_days)
        val entriesComplete = ArrayList<BarEntry>()
        val entriesCompleteLabel = context.getString(R.string.completed_training_days)

        createDataString()
        // i counts weeksList positions, not list items, so every week gets exactly one bar in each
        // data set even when it has no data.
        var i = 0
        weeksList.forEach { pair ->
            if (dataString.contains("${pair.first},${pair.second}")) {
                // Only the first list item matching the key is used; the break skips any later
                // item for the same week.
                for (item in list) {
                    val weekYearString = item.week_of_year.split(" ")[1]
                    if (english(weekYearString.split(",")[0]).toInt() == pair.first && english(
                            weekYearString.split(",")[1]
                        ).toInt() == pair.second
                    ) {
                        entriesTraining.add(
                            BarEntry(
                                i.toFloat(),
                                item.training_days.toFloat()
                            )
                        )
                        entriesComplete.add(
                            BarEntry(
                                i.toFloat(),
                                item.complete_days.toFloat()
                            )
                        )
                        // In this branch currentWeek's fields are unwrapped with !!, while the
                        // zero-bar branch below uses safe calls and toIntOrNull.
                        if (english(weekYearString.split(",")[0]).toInt() == currentWeek.week_of_year!!.toInt()
                            && english(weekYearString.split(",")[1]).toInt() == currentWeek.year!!.toInt()
                        ) {
                            todayIndex = i
                        }
                        if (english(weekYearString.split(",")[0]).toInt() == currentWeekOfYear.toInt()
                            && english(weekYearString.split(",")[1]).toInt() == currentYear.toInt()
                        ) {
                            currentIndex = i
                        }
                        break
                    }
                }
            } else {
                // Weeks absent from list still get zero-height bars, so labels and indices stay
                // aligned.
                entriesTraining.add(BarEntry(i.toFloat(), 0f))
                entriesComplete.add(BarEntry(i.toFloat(), 0f))
                if (pair.first == currentWeek.week_of_year?.toInt() && pair.second == currentWeek.year?.toInt()) todayIndex = i
                if (pair.first == currentWeekOfYear.toIntOrNull() && pair.second == currentYear.toIntOrNull()) currentIndex = i
            }
            i++
        }

        val barDataSetTraining = BarDataSet(entriesTraining, entriesTrainingLabel)
        // One identical colour per bar, so the colour count follows the bar count.
        barDataSetTraining.colors = ArrayList<Int>().apply {
            entriesTraining.forEach { item ->
                add(ContextCompat.getColor(context, R.color.lightGray))
            }
        }
        barDataSetTraining.isHighlightEnabled = false
        barDataSetTraining.valueTextColor = ContextCompat.getColor(context, R.color.none)
        val barDataSetComplete = BarDataSet(entriesComplete, entriesCompleteLabel)
        barDataSetComplete.colors = ArrayList<Int>().apply {
            entriesComplete.forEach { item ->
                add(ContextCompat.getColor(context, R.color.blue))
            }
        }
        barDataSetComplete.isHighlightEnabled = false
        barDataSetComplete.valueTextColor = ContextCompat.getColor(context, R.color.none)

        // Both sets share each x position without grouping, so the completed bar is drawn over the
        // planned bar of the same week.
        val chartData = BarData(arrayListOf<IBarDataSet>(barDataSetTraining, barDataSetComplete))

        barChart.apply {
            // settings
            setDoubleTapToZoomEnabled(false)
            setPinchZoom(false)
            setScaleMinima(1f, 1f)
            isScaleXEnabled = false
            isScaleYEnabled = false

            //legend
            legend.isEnabled = true
            legend.horizontalAlignment =
                Legend.LegendHorizontalAlignment.CENTER
            legend.setCustom(
                arrayOf(
                    LegendEntry(
                        context.getString(R.string.planned_training_days),
                        Legend.LegendForm.CIRCLE,
                        10f, 2f,
                        null, ContextCompat.getColor(this.context, R.color.mediumGray)
                    ),
                    LegendEntry(
                        context.getString(R.string.completed_training_days),
                        Legend.LegendForm.CIRCLE,
                        10f, 2f,
                        null, ContextCompat.getColor(this.context, R.color.blue)
                    )
                )
            )

            //description
            description.isEnabled = false

            //chart data
            data = chartData
            axisRight.setDrawGridLines(false)
            axisRight.isEnabled = false

            //y axis
            axisLeft.apply {
                setDrawGridLines(false)
                setDrawTopYLabelEntry(false)
                axisLineColor = ContextCompat.getColor(context, R.color.none)
                textColor = ContextCompat.getColor(context, R.color.black)
                gridColor = ContextCompat.getColor(context, R.color.black)
                xOffset = -60f
                yOffset = -3f
                axisMaximum = 7.3f
                axisMinimum = 0f
            }

            //x axis
            xAxis.apply {
                setDrawGridLines(false)
                labelRotationAngle = -90f
                position = XAxis.XAxisPosition.BOTTOM
                gridColor = ContextCompat.getColor(context, R.color.black)
                textColor = ContextCompat.getColor(context, R.color.black)
                val xAxisLabels = ArrayList<String>()
                // Labels are indexed like the bars, and the bar at todayIndex shows the thisWeek
                // text instead. In a Persian locale the label reads year then week; otherwise it
                // reads week then year.
                weeksList.forEachIndexed { index, item ->
                    if (index == todayIndex)
                        xAxisLabels.add(context.getString(R.string.thisWeek))
                    else {
                        if (tools.isPersian(context)) {
                            xAxisLabels.add(
                                Tools().autoPersian(
                                    context,
                                    "${context.getString(R.string.week)} ${item.second},${item.first}"
                                )
                            )
                        } else {
                            xAxisLabels.add(
                                Tools().autoPersian(
                                    context,
                                    "${context.getString(R.string.week)} ${item.first},${item.second}"
                                )
                            )
                        }
                    }
                }
                // IndexAxisValueFormatter maps x value i to xAxisLabels[i], which relies on the
                // bars sitting at weeksList indices.
                valueFormatter = IndexAxisValueFormatter(xAxisLabels)
                labelCount = 9
            }

            onChartGestureListener = object : OnChartGestureListener {
                override fun onChartGestureStart(
                    me: MotionEvent,
                    lastPerformedGesture: ChartTouchListener.ChartGesture
                ) {
                    // Cancelling the pending report here means repeated gestures within
                    // waitingTime restart the delay. When list has exactly 51 items, no timer is
                    // cancelled here or started below.
                    if (list.size != 51) timer?.cancel()
                }

                override fun onChartGestureEnd(
                    me: MotionEvent,
                    lastPerformedGesture: ChartTouchListener.ChartGesture
                ) {
                    // Example: lowestVisibleX 3.2 and visibleXRange 13 give 3.2 + 6.5 = 9.7,
                    // truncated to 9, so weeksList[9] is posted. The task cancels itself during
                    // its first run, so the 1000 ms period never repeats.
                    if (list.size != 51) timer =
                        fixedRateTimer("timer", false, waitingTime, 1000) {
                            val i: Int = (barChart.lowestVisibleX + barChart.visibleXRange / 2f).toInt()
                            refresh.postValue(Pair(
                                weeksList[i].first.toString(),
                                weeksList[i].second.toString()
                            )
                            )
                            cancel()
                            timer?.cancel()
                        }
                }

                override fun onChartDoubleTapped(me: MotionEvent) {}

                override fun onChartSingleTapped(me: MotionEvent) {}

                override fun onChartLongPressed(me: MotionEvent) {}

                override fun onChartFling(
                    me1: MotionEvent,
                    me2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ) {
                }

                override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}

                override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {}
            }

            //chart view
            setViewPortOffsets(
                10f,
                0f,
                10f,
                300f
            )
            setDrawBorders(false)
            setNoDataText(context.getString(R.string.noChartData))
            setBorderColor(ContextCompat.getColor(this.context, R.color.black))
            // At most 13 weeks are shown at once, which also sets the visibleXRange used by the
            // scroll below.
            setVisibleXRangeMaximum(13f)
            invalidate()
            // Centres the current week: with currentIndex 20 and visibleXRange 13, the left edge
            // moves to 20 - 6.5 = 13.5.
            moveViewToX((currentIndex - (visibleXRange / 2)).toFloat())
        }
    }

    /**
     * Every week and year text passes through tools.autoEnglish before toInt, both in start() and
     * in createDataString.
     */
    private fun english(str: String): String {
        return tools.autoEnglish(str)
    }
}
