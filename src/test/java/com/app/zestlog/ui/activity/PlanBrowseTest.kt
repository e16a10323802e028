/*
 * Drives Home's plan view under Robolectric and checks that the week counter and week name follow
 * the previous/next arrows, a row of the weeks list, and a week chosen in either calendar picker.
 * Before each test, start() brings up a Backend, signs a user in and calls createPlan(), so Home
 * opens on the first week of a plan that starts this week; stop() shuts the server after each
 * test. Each check reads only the counter's "N/" prefix and the weekName label, polled with
 * waitUntil because the shown week changes asynchronously.
 */
package com.app.zestlog.ui.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.service.autoEnglish
import com.app.zestlog.service.language
import com.app.zestlog.ui.activity.adapter.CalendarAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Job: browse the plan on Home (previous/next week, the weeks list, the Calendar and CalendarPersian week pickers). */
@RunWith(RobolectricTestRunner::class)
class PlanBrowseTest {
    /**
     * Created anew in start() for every test and stopped in stop().
     */
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Started first, because createPlan() sends its requests over HTTP right after.
        backend = Backend.start(Backend.PORT)
        signIn(app, "browse@example.com")
        createPlan()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Counter text such as "2/…"; the number before the slash is the shown week of the plan, and
     * only that prefix is compared.
     */
    private fun counter(home: Home) = home.binding.homeView.planView.weekCounter.text.toString()

    @Test
    fun previousAndNextWeekAndTheWeeksList() {
        val home = openHome()
        assertEquals(app.getString(R.string.thisWeek), home.binding.homeView.weekName.text.toString())
        // Week 1, because createPlan() starts the plan in the current week.
        assertEquals("1/", counter(home).take(2))

        home.binding.homeView.nextWeek.performClick()
        waitUntil("the next week") { counter(home).startsWith("2/") }
        assertNotEquals(app.getString(R.string.thisWeek), home.binding.homeView.weekName.text.toString())

        home.binding.homeView.previousWeek.performClick()
        waitUntil("this week again") { counter(home).startsWith("1/") }
        assertEquals(app.getString(R.string.thisWeek), home.binding.homeView.weekName.text.toString())

        val weeks = home.binding.homeView.planView.homePlanWeeksRecyclerView
        // Row 2 is the third entry of the weeks list, so the counter should move to "3/".
        weeks.row(2).findViewById<View>(R.id.itemWeek_name).performClick()
        waitUntil("the third week") { counter(home).startsWith("3/") }
    }

    /** Opens the week picker on Home, taps the day a week after today (or before, at the month's end) and selects its week. */
    private fun pickAnotherWeek(home: Home, tag: String) {
        home.binding.homeView.calendar.performClick()
        // The picker fragment has a view only once it has been added and created, so it is looked
        // up by tag until it does.
        waitUntil("the calendar") { home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val view = home.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        val grid = view.findViewById<RecyclerView>(R.id.calendar_recyclerView)
        val weekNumber = view.findViewById<TextView>(R.id.calendar_weekNumber)
        waitUntil("today's week") { weekNumber.text.isNotBlank() }
        // Kept so a change of the label shows that another week was picked.
        val firstWeek = weekNumber.text.toString()
        val adapter = grid.adapter as CalendarAdapter
        // Splits a "x/y/z" date and turns each part into an Int after autoEnglish, so grid cells
        // and adapter.selected compare as numbers in either digit form.
        fun date(s: String) = s.split("/").map { autoEnglish(it).toInt() }
        // The first cell that is a real date (not "-" padding) and equals the adapter's selected
        // day.
        val today = adapter.itemList.indexOfFirst { it != "-" && it.contains("/") && date(it) == date(adapter.selected) }
        // One row down is a week later; example: with today at cell 20 of 40 the target is 27, but
        // with today at 38 the cell 45 is past the end, so 31 is tapped instead.
        val target = if (today + 7 < adapter.itemCount) today + 7 else today - 7
        rowOf(grid.row(target)).performClick()
        waitUntil("the week of the day picked") { weekNumber.text.toString() != firstWeek }
        val picked = weekNumber.text.toString()
        view.findViewById<View>(R.id.calendar_select).performClick()
        // Both sides go through autoEnglish so Persian and Latin digits compare alike.
        waitUntil("Home on the picked week") { autoEnglish(home.binding.homeView.weekName.text.toString()) == autoEnglish(picked) }
    }

    @Test
    fun theCalendarJumpsToThePickedWeek() {
        pickAnotherWeek(openHome(), "Calendar")
    }

    @Test
    fun thePersianCalendarJumpsToThePickedWeek() {
        // Set before Home opens, so Home shows the picker tagged "CalendarPersian".
        language(app, "fa")
        pickAnotherWeek(openHome(), "CalendarPersian")
    }
}
