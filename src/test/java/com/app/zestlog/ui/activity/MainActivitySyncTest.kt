/*
 * Robolectric test of offline training and the sync that follows, against a local Backend started
 * for each test with a signed-in, verified user who has a plan. The test opens Home online and
 * waits until Database holds today's training list. It then turns the network off, logs one set
 * and marks the day complete, which must leave two PendingRequests queued. With the network back,
 * a new MainActivity must show the sync bar sized to those two requests, route to Home and empty
 * the queue. The server is then queried for the day's status and the logged weight.
 */
package com.app.zestlog.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.service.offline.PendingRequests
import com.app.zestlog.ui.activity.auth.nextScreen
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.temporal.IsoFields
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Job: training offline: sets logged and a day marked complete with the network off go to the cache and the queue; the next online start sends them (sync bar), then opens Home. */
@RunWith(RobolectricTestRunner::class)
class MainActivitySyncTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "sync@example.com")
        createPlan()
        verifyEmail(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun setsAndADayLoggedOfflineAreSentAtTheNextStart() {
        // Week and year both come from ISO week-based fields, since near New Year the week-based
        // year can differ from the calendar year.
        val today = LocalDate.now()
        val week = "${today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}"
        val year = "${today.get(IsoFields.WEEK_BASED_YEAR)}"
        openHome()
        // Logging offline needs this week stored on the device, so the test waits until Home has
        // stored it.
        waitUntil("the plan's weeks kept on the phone") { Database(app).getTrainingList(week, year, "${todayNumber()}")?.success == true }

        network(false)
        val (list, exercises) = openMainWorkout()
        val sheet = openExercise(exercises)
        val sets = sheet.findViewById<RecyclerView>(R.id.setsRecyclerView)
        sets.row(0).findViewById<EditText>(R.id.itemExerciseSet_weight).setText("50")
        sets.row(0).findViewById<EditText>(R.id.itemExerciseSet_rep).setText("8")
        sheet.click(R.id.log)
        waitUntil("the sheet to close") { !sheet.isShowing }
        list.binding.trainingListCompletedLayout.performClick()
        waitUntil("the day marked") { list.binding.loading.root.visibility != View.VISIBLE }
        // Two queued requests: one for the logged set and one for the completed day.
        assertEquals(2, PendingRequests(app).pendingRequestCount())

        network(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the sync bar") { main.findViewById<View>(R.id.syncLayout).visibility == View.VISIBLE }
        // The sync bar's maximum must equal the number of queued requests, 2.
        assertEquals(2, main.findViewById<SeekBar>(R.id.seekbar).max)
        assertEquals(Home::class.java.name, main.nextScreen().component!!.className)
        assertFalse(PendingRequests(app).hasPendingRequest())

        // the backend has both
        val day = post("user/week/details", mapOf("week_id" to week, "week_of_plan" to "1", "year" to year))
        // todayNumber() is used as a 1-based day, so today's entry in the week's data array is at
        // todayNumber() - 1.
        assertEquals("green", day.getAsJsonArray("data")[todayNumber() - 1].asJsonObject.get("is_complete").asString)
        val exercise = Database(app).getTrainingList(week, year, "${todayNumber()}")!!.data!![1].section_detail!!.first()
        val row = JSONObject().put("exercise_id", exercise.exercise_id).put("row_number", exercise.row_number)
        val logged = post("get/training/day/exercise/detail", mapOf("week" to "1", "plan_section_id" to "2",
            "date" to SimpleDateFormat("MM/dd/yyyy").format(Date()), "data" to JSONObject().put("data", JSONArray().put(row)).toString()))
        assertEquals("50", logged.getAsJsonArray("data")[0].asJsonObject.get("weight").asString)
    }
}
