package com.app.zestlog.ui.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.app.zestlog.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import zestlog.server.Backend

/** Job: the training-days chart on Home's profile tab: planned against completed days per week, and earlier weeks by panning. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi") // a phone's density, so the chart's 240dp outgrow its bottom offset
class TrainingDaysChartTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "chart@example.com")
        createPlan()
        verifyEmail(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun plannedAgainstCompletedDaysThenEarlierWeeks() {
        val day = openToday(openHome().binding.homeView.planView.homePlanWeekDaysRecyclerView)
        day.binding.trainingListCompletedLayout.performClick()
        waitUntil("the day marked") { day.binding.loading.root.visibility != View.VISIBLE }

        val home = openHome()
        home.binding.profile.performClick()
        val chart = home.binding.profileView.trainingDaysChart
        waitUntil("the chart") { chart.data != null }
        val weeks = chart.data.dataSets[0].entryCount
        val now = (0 until weeks).first { chart.xAxis.valueFormatter.getFormattedValue(it.toFloat()) == app.getString(R.string.thisWeek) }
        // the plan trains on three days of each week: today's weekday and the two after it
        assertEquals(listOf(3f, 1f), chart.data.dataSets.map { it.getEntryForIndex(now).y })
        assertEquals(now.toFloat(), chart.lowestVisibleX + chart.visibleXRange / 2, 1f)

        // a drag to the right brings earlier weeks in; the chart reloads around the one in the middle
        val time = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f))
            chart.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 300f, 0))
        val middle = (chart.lowestVisibleX + chart.visibleXRange / 2).toInt()
        assertTrue(middle < now)
        val week = home.barChartDrawer.weeksList[middle]
        waitUntil("the weeks around ${week.first}") { home.barChartDrawer.currentWeekOfYear == "${week.first}" }
        assertEquals(middle.toFloat(), chart.lowestVisibleX + chart.visibleXRange / 2, 1f)
        assertEquals(1f, chart.data.dataSets[1].getEntryForIndex(now).y)
    }
}
