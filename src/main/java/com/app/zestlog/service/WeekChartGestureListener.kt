package com.app.zestlog.service

import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import kotlin.concurrent.fixedRateTimer

/**
 * Gesture listener for a BarChart.
 *
 * When a gesture ends, waits [BarChartDrawer.waitingTime] and then posts the
 * week in the middle of the visible range to [BarChartDrawer.refresh] once.
 */
class WeekChartGestureListener(
    private val drawer: BarChartDrawer,
    private val chart: BarChart
) : OnChartGestureListener {

    /**
     * Drops any refresh still pending from an earlier gesture.
     */
    override fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
        drawer.timer?.cancel()
    }

    override fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {
        val initialDelay: Long = drawer.waitingTime
        // Fires once after waitingTime: the task cancels itself, so the 1000 ms period is never
        // reached. A centre outside weeksList posts nothing.
        drawer.timer = fixedRateTimer("timer", false, initialDelay, 1000) {
            // Truncates the visible centre to a weeksList index, e.g. 5.2 + 13/2 = 11.7, giving
            // 11.
            val i = (chart.lowestVisibleX + chart.visibleXRange / 2f).toInt()
            val week = drawer.weeksList.getOrNull(i)
            if (week != null) {
                drawer.refresh.postValue(
                    Pair(
                        week.first.toString(),
                        week.second.toString()
                    )
                )
            }
            cancel()
        }
    }

    override fun onChartDoubleTapped(me: MotionEvent) {}
    override fun onChartSingleTapped(me: MotionEvent) {}
    override fun onChartLongPressed(me: MotionEvent) {}
    override fun onChartFling(me1: MotionEvent, me2: MotionEvent, velocityX: Float, velocityY: Float) {}
    override fun onChartScale(me: MotionEvent, scaleX: Float, scaleY: Float) {}
    override fun onChartTranslate(me: MotionEvent, dX: Float, dY: Float) {}
}
