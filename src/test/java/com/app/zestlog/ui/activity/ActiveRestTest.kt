/*
 * Drives the active rest screen end to end against a local Backend that is started on Backend.PORT
 * before each test and stopped after. Each test also starts with a freshly signed-up user and a
 * plan. openRestDay reaches the rest day through Home's week strip and picks up the ActiveRest
 * that the click starts. One test adds two activities, saves, reopens to read them back and
 * deletes one; the other spoils the session token and checks that a failed load reports it and
 * that save then just leaves.
 */
package com.app.zestlog.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.service.Global
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Job: an active rest day (Home rest-day card -> ActiveRest, ActiveRestInfo: add, save and delete activities). */
@RunWith(RobolectricTestRunner::class)
class ActiveRestTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "rest@example.com")
        createPlan()
    }

    @After
    fun stop() = backend.stop()

    /** The plan trains today and the two days after; the day after those rests. Its activities are awaited when loaded. */
    private fun openRestDay(loaded: Boolean = true): ActiveRest {
        val days = openHome().binding.homeView.planView.homePlanWeekDaysRecyclerView
        forgetStarted()
        // The % 7 wraps the row index back into the week's seven rows when the rest day falls past
        // the week's end.
        days.row((todayNumber() + 2) % 7).findViewById<View>(R.id.itemWeekDay_item).performClick()
        if (!loaded) Global(app).token("bad") // the server no longer knows the session
        val rest = started(ActiveRest::class.java)
        // The wait runs only for a loaded day; otherwise the caller reads the alert instead.
        if (loaded) waitUntil("the day's activities") { (rest.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        return rest
    }

    @Test
    fun addSaveAndDeleteActivities() {
        var rest = openRestDay()
        assertEquals(View.GONE, rest.binding.trainingListCompletedLayout.visibility) // a new day does not read "Completed"
        opens("what active rest is") { rest.binding.info.performClick() }.dismiss()

        val list = rest.binding.recyclerView
        dropDown(list.row(0).findViewById(R.id.activity), "Walking")
        list.row(0).findViewById<EditText>(R.id.duration).setText("30")
        rest.binding.addNew.performClick()
        dropDown(list.row(1).findViewById(R.id.activity), "Yoga")
        list.row(1).findViewById<EditText>(R.id.duration).setText("1")
        // Tapping the unit switches Yoga's duration so that 1 reads back later as one hour.
        list.row(1).findViewById<View>(R.id.durationUnit).performClick()
        assertEquals(2, list.childCount) // the list shows both rows, not one at a time
        rest.binding.save.performClick()
        // A successful save finishes the screen, so isFinishing marks the save as done.
        waitUntil("the day saved") { rest.isFinishing }

        // A fresh ActiveRest reads the day back from the server.
        rest = openRestDay()
        val saved = rest.binding.recyclerView
        assertEquals(2, saved.adapter!!.itemCount)
        assertEquals(listOf("Walking", "30", "Yoga", "1"), (0..1).flatMap { r ->
            listOf(saved.row(r).findViewById<TextView>(R.id.activity).text.toString(), saved.row(r).findViewById<EditText>(R.id.duration).text.toString())
        })
        assertEquals(app.getString(R.string.hour).lowercase(), saved.row(1).findViewById<TextView>(R.id.durationUnit).text.toString())

        saved.row(0).findViewById<View>(R.id.delete).performClick()
        // No save is pressed before reopening, so the delete alone has to reach the server.
        waitUntil("Walking deleted") { saved.adapter!!.itemCount == 1 }
        rest = openRestDay()
        assertEquals("Yoga", rest.binding.recyclerView.row(0).findViewById<TextView>(R.id.activity).text.toString())
    }

    @Test
    fun saveAfterAFailedLoadGoesBack() {
        val rest = openRestDay(loaded = false)
        assertEquals("Unauthenticated: sign in again.", alertText(rest))
        rest.binding.save.performClick()
        // With nothing loaded, save finishes the screen at once, with no wait.
        assertTrue(rest.isFinishing)
    }
}
