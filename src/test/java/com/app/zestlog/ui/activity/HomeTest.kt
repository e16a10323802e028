package com.app.zestlog.ui.activity

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.ui.activity.adapter.CalendarAdapter
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.auth.dialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zestlog.server.Backend
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/**
 * A signed-in user with a plan on the backend stand-in: MainActivity opens Home, which shows this
 * week's days; its Profile tab shows the user and the training-days chart.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() { backend = Backend.start(Backend.PORT) }

    @After
    fun stopBackend() = backend.stop()

    /** A form POST with the user's token, as the app's client sends it. */
    private fun post(path: String, fields: Map<String, String>): JsonObject {
        val c = URL(app.getString(R.string.base_url) + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("secure_key", "YOUR_API_KEY")
        c.setRequestProperty("Authorization", "Bearer " + Global(app).token())
        c.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    @Test
    fun homeShowsThisWeekAndTheProfile() {
        signIn(app, "home@example.com")
        val week = post("get/current/week", emptyMap())
        val today = SimpleDateFormat("MM/dd/yyyy").format(Date())
        val plan = post("create/user/plan", mapOf(
            "user_id" to Global(app).userId(), "goal_id" to "1", "health_condition_id" to "1", "gender_id" to "1",
            "age_category_id" to "3", "age_category_value" to "35", "training_experience_id" to "1",
            "training_frequency_id" to "2", "available_days" to "1,3,5", "year" to week.get("year").asString,
            "week_of_year" to week.get("week_of_year").asString, "data" to "{}", "split_training_data" to "{}",
            "split_training_id" to "1", "exercise_equipment_selection_id" to "1", "equipments" to "1,3",
            "body_part_selection_id" to "1", "body_type_id" to "3", "body_type_code" to "2", "is_new_flow" to "1",
            "current_date" to today, "plan_start_date" to today, "plan_type" to "new"
        ))
        assertEquals(plan.toString(), true, plan.get("success").asBoolean)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("MainActivity to open Home") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Home::class.java.name, intent.component?.className)

        val screen = Robolectric.buildActivity(Home::class.java, intent).setup().visible()
        var home = screen.get()
        val days = home.binding.homeView.planView.homePlanWeekDaysRecyclerView
        waitUntil("this week's days") { (days.adapter?.itemCount ?: 0) > 0 }
        assertEquals(7, days.adapter!!.itemCount)
        assertEquals(app.getString(R.string.thisWeek), home.binding.homeView.weekName.text.toString())
        tapAt(home.binding.homeView.calendar) // the days a user may pick (white) read on the calendar's ground
        val grid = home.dialog("Calendar").requireView().findViewById<RecyclerView>(R.id.calendar_recyclerView)
        waitUntil("the month's days") { grid.withText("1") != null }
        assertNotEquals((grid.background as ColorDrawable).color, (grid.withText("1") as TextView).currentTextColor)
        // turned while the calendar shows: Home comes back without it
        home = screen.recreate().get()
        assertNull(home.supportFragmentManager.findFragmentByTag("Calendar"))

        home.binding.profile.performClick()
        val profile = home.binding.profileView
        waitUntil("the chart") { home.chartData != null }
        assertEquals("Sam Lee", profile.profileName.text.toString().trim())
        assertEquals(View.VISIBLE, profile.trainingDaysChartLayout.visibility)
        assertNotNull(profile.trainingDaysChart.data)
    }

    /**
     * A finger's stroke on the grid from its middle by dy, held still before lifting so it does not
     * fling; in the first column, as further right the calendar takes any stroke for a swipe to the
     * month before (its swipe detector never sees the finger go down, which a cell takes).
     */
    private fun stroke(grid: RecyclerView, dy: Float) {
        val at = IntArray(2).also { grid.getLocationInWindow(it) }
        val (x, y) = at[0] + grid.width / 14f to at[1] + grid.height / 2f
        val down = SystemClock.uptimeMillis()
        fun finger(action: Int, to: Float) = grid.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, to, 0))
        finger(MotionEvent.ACTION_DOWN, y)
        for (step in 1..20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            finger(MotionEvent.ACTION_MOVE, y + dy * step.coerceAtMost(10) / 10)
        }
        finger(MotionEvent.ACTION_UP, y + dy)
        waitUntil("the grid to rest") { grid.scrollState == RecyclerView.SCROLL_STATE_IDLE }
    }

    @Test
    fun aBlankCellOfTheCalendarTakesNoTap() {
        signIn(app, "home@example.com")
        createPlan()
        val home = openHome()
        tapAt(home.binding.homeView.calendar)
        val calendar = home.dialog("Calendar").requireView()
        val grid = calendar.findViewById<RecyclerView>(R.id.calendar_recyclerView)
        val weekNumber = calendar.findViewById<TextView>(R.id.calendar_weekNumber)
        waitUntil("today's week") { weekNumber.text.isNotBlank() }
        val week = weekNumber.text.toString()
        val adapter = grid.adapter as CalendarAdapter
        val today = adapter.selected
        // A month of six weeks (seven rows with the weekdays, where the grid shows five), stroked to
        // its end and a row back, then the next month: its first cells, blank, take the views of days.
        while (adapter.itemCount <= 7 * 6) tapAt(calendar.findViewById(R.id.next))
        stroke(grid, -grid.height.toFloat())
        stroke(grid, grid.getChildAt(0).height.toFloat())
        tapAt(calendar.findViewById(R.id.next))
        val blanks = adapter.itemList.indices.filter { adapter.itemList[it] == "-" }.map { grid.row(it) }
        blanks.forEach(::tapAt)
        val shown = blanks.map { it.findViewById<TextView>(R.id.itemCalendar_day).text.toString() }
        assertEquals(listOf(blanks.map { "" }, today, week), listOf(shown, adapter.selected, weekNumber.text.toString()))
    }
}
