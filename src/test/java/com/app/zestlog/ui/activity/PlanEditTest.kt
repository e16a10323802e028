/*
 * Checks editing the current plan from Home's plan settings. A free user gets the SeePlans offer
 * and no new screen. A paid user walks PlanFlow in edit mode, cuts training from three days to
 * two, and then finds tomorrow shown as an active rest day on Home. Each test starts a Backend,
 * signs in and creates a plan that trains today and the next two days, so tomorrow is a training
 * day before the edit. forgetStarted() is called before each tap whose started screen is then
 * read, so started() sees only that start.
 */
package com.app.zestlog.ui.activity

import android.view.View
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.service.Global
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zestlog.server.Backend

/** Job: edit the current plan (Home -> PlanSettings -> edit -> PlanFlow in edit mode -> PreparePlan -> Home), behind the plan's features. */
@RunWith(RobolectricTestRunner::class)
class PlanEditTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "edit@example.com")
        createPlan()
    }

    @After
    fun stop() = backend.stop()

    /** The status shown on the card of day number day (1 = Monday) of the week on Home. */
    private fun status(home: Home, day: Int) =
        home.binding.homeView.planView.homePlanWeekDaysRecyclerView.row(day - 1).findViewById<TextView>(R.id.itemWeekDay_status).text.toString()

    private fun editFrom(home: Home) {
        // opens() waits for the dialog the settings tap shows, then its editCurrentPlan button is
        // clicked.
        opens("the plan settings") { home.binding.homeView.planView.settings.performClick() }.click(R.id.editCurrentPlan)
    }

    @Test
    fun aFreeUserIsShownThePlansInstead() {
        val home = openHome()
        // Clears the starts recorded while Home opened, so the null check below sees only what the
        // edit tap started.
        forgetStarted()
        editFrom(home)
        waitUntil("the plans offer") { home.supportFragmentManager.findFragmentByTag("SeePlans") != null }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aPaidUserChangesTheTrainingDays() {
        // Marked paid on the server before Home opens and loads the plan's features.
        backend.accounts.setPaid(Global(app).userId().toInt(), true)
        val today = todayNumber()
        // Wraps at the week's end: today 7 (Sunday) gives 7 % 7 + 1 = 1, Monday; today 3 gives 4.
        val tomorrow = today % 7 + 1
        var home = openHome()
        // On Sunday, tomorrow's Monday belongs to the next week, so Home is moved a week on before
        // the status is read.
        if (today == 7) {
            home.binding.homeView.nextWeek.performClick()
            waitUntil("next week") { home.binding.homeView.planView.weekCounter.text.startsWith("2/") }
        }
        assertEquals(app.getString(R.string.training), status(home, tomorrow))

        forgetStarted()
        editFrom(home)
        val flow = started(PlanFlow::class.java)
        // A filled gender field means the flow has loaded the plan's earlier answers.
        waitUntil("the plan as it is") { flow.binding.planFlow1.planFlow1Gender.text.isNotEmpty() }
        with(flow.binding) {
            // The answers given before are all there: on to the days, where two days replace the three
            for (next in listOf(planFlow1.planFlowNext, planFlow2.planFlow2Next, planFlow3.planFlow3Next, planFlow4.planFlow4Next,
                    planFlow5.planFlow5Next, planFlowGoalGym.planFlowGoalNext1)) next.performClick()
            waitUntil("the days") { planFlowSeekBar.progress == 7 }
            dropDown(planFlow6.planFlow6TrainingFrequencyLayout, "2 days a week")
            val dayViews = listOf(planFlow6.planFlow6Monday, planFlow6.planFlow6Tuesday, planFlow6.planFlow6Wednesday,
                planFlow6.planFlow6Thursday, planFlow6.planFlow6Friday, planFlow6.planFlow6Saturday, planFlow6.planFlow6Sunday)
            // Indexes today - 1 and (today + 2) % 7; neither is tomorrow's index (today % 7).
            // Example: today 3 taps index 2 (Wednesday) and index 5 (Saturday), while tomorrow is
            // index 3.
            dayViews[today - 1].performClick()
            dayViews[(today + 2) % 7].performClick()
            planFlow6.planFlow6Next.performClick()
            waitUntil("the split") { planFlowSeekBar.progress == 8 }
            dropDown(planFlow7.planFlow7SplitTrainingLayout, "Recommended split")
            planFlow7.planFlow7Next.performClick()
            // In this path the review is reached at progress 10, straight from the split step.
            waitUntil("the review") { planFlowSeekBar.progress == 10 }
            assertEquals("2 days a week", planFlow8.planFlow8TrainingFrequency.text.toString())
            // So that started() below picks up the Home that the download starts.
            forgetStarted()
            planFlow8.planFlow8Download.performClick()
        }
        // Sixty seconds, since preparing the plan runs for tens of seconds before Home starts.
        home = started(Home::class.java, 60)
        waitUntil("the plan") { home.binding.homeView.planView.root.visibility == View.VISIBLE }
        if (today == 7) {
            home.binding.homeView.nextWeek.performClick()
            waitUntil("next week") { home.binding.homeView.planView.weekCounter.text.startsWith("2/") }
        }
        // Polled because Home fills in the day statuses asynchronously.
        waitUntil("tomorrow as a rest day") { status(home, tomorrow) == app.getString(R.string.activeRest) }
    }
}
