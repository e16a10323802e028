/*
 * Drives a training day end to end under Robolectric, against a local Backend that is started
 * fresh for each test and stopped after it. Both tests begin signed in with a plan. The first
 * verifies the email, opens today from Home and checks the four sections. It then expands the main
 * workout and marks the day done, waiting until Home's card shows the green check. The second
 * leaves the email unverified and expects the main workout to stay shut behind an alert.
 */
package com.app.zestlog.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.Global
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zestlog.server.Backend

/** Job: open a training day (Home day card -> TrainingList: sections and exercises) and mark it complete. */
@RunWith(RobolectricTestRunner::class)
class TrainingDayTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "day@example.com")
        createPlan()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun openTodayAndMarkItComplete() {
        // The email is marked verified before Home is built, and that is what lets the main
        // workout expand below; the second test skips this step.
        verifyEmail(backend)
        val homeScreen = Robolectric.buildActivity(Home::class.java).setup()
        val days = homeScreen.get().binding.homeView.planView.homePlanWeekDaysRecyclerView
        val list = openToday(days)

        val sections = list.binding.trainingListRecyclerView
        assertEquals(listOf("Warm-up", "Main workout", "Cardio", "Cool-down"),
            (0..3).map { sections.row(it).findViewById<TextView>(R.id.itemTrainingList_title).text.toString() })
        // Row 1 is the main workout, following the order just asserted.
        val main = sections.row(1)
        main.findViewById<View>(R.id.itemTrainingList_header).performClick()
        val exercises = main.findViewById<RecyclerView>(R.id.itemTrainingList_recyclerView)
        assertEquals(View.VISIBLE, exercises.visibility)
        assertTrue(exercises.row(0).findViewById<TextView>(R.id.itemTrainingListSection_name).text.isNotBlank())

        assertEquals(R.drawable.im_checkbox_empty, shadowOf(list.binding.trainingListCompleted.drawable).createdFromResId) // the box shows before its first tap
        tapAt(list.binding.trainingListCompleted)
        waitUntil("the day marked") { list.binding.loading.root.visibility != View.VISIBLE }
        // Pausing and resuming Home brings it back into view. Its card for today is then polled at
        // position todayNumber() - 1 (for example, a todayNumber of 3 gives row 2) until its check
        // icon was made from im_check_green.
        homeScreen.pause().resume()
        waitUntil("today done on Home") {
            val check = days.row(todayNumber() - 1).findViewById<ImageView>(R.id.itemWeekDay_checkIcon).drawable
            shadowOf(check).createdFromResId == R.drawable.im_check_green
        }
    }

    @Test
    fun sectionsStayShutUntilTheEmailIsVerified() {
        val list = openToday(openHome().binding.homeView.planView.homePlanWeekDaysRecyclerView)
        val main = list.binding.trainingListRecyclerView.row(1)
        main.findViewById<View>(R.id.itemTrainingList_header).performClick()
        // Without verifyEmail, the header tap brings up the AlertDialog fragment and the exercise
        // list stays GONE.
        waitUntil("the ask to verify") { list.supportFragmentManager.findFragmentByTag("AlertDialog") != null }
        assertEquals(View.GONE, main.findViewById<View>(R.id.itemTrainingList_recyclerView).visibility)
    }
}

