/*
 * Robolectric test of the plan overview against a local Backend, started for each test with a
 * signed-in user and a plan created in setup. From Home, the plan settings dialog is opened and
 * its overview button starts Overview. The test waits for the weeks list and switches to the
 * second tab. It then checks that the goal, frequency, split days, body analysis and equipment
 * shown match the plan from setup.
 */
package com.app.zestlog.ui.activity

import android.view.View
import android.widget.TextView
import com.app.zestlog.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Job: see the plan overview (Home -> PlanSettings -> Overview: its weeks, then goal, split, equipment and body analysis). */
@RunWith(RobolectricTestRunner::class)
class OverviewTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "overview@example.com")
        createPlan()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun overviewShowsTheWeeksAndThePlanChoices() {
        val home = openHome()
        val settings = opens("the plan settings") { home.binding.homeView.planView.settings.performClick() }
        forgetStarted()
        settings.click(R.id.overview)
        val overview = started(Overview::class.java)
        // The weeks list must be filled before the tab switch below.
        waitUntil("the weeks of the plan") { (overview.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }

        overview.binding.tab2.performClick()
        val info = overview.binding.infoLayout
        // The choices load after the tab is shown; once the goal is non-empty, every other field
        // is read only once, with no further wait.
        waitUntil("the plan's choices") { info.goal.text.isNotEmpty() }
        assertEquals(View.VISIBLE, info.root.visibility)
        assertEquals("Lose fat", info.goal.text.toString())
        assertEquals("3 days a week", info.trainingFrequency.text.toString())
        assertEquals(app.getString(R.string.iSetItUp), info.weeklySplitTraining.text.toString())
        assertEquals(listOf("Upper body", "Lower body and core", "Full body"), (0..2).map { info.weeklySplitTrainingRecyclerView.row(it).findViewById<TextView>(R.id.dayValue).text.toString() })
        assertEquals(app.getString(R.string.letMeSelect), info.bodyAnalysis.text.toString())
        val chest = info.bodyAnalysisRecyclerView.row(0)
        // The first body-analysis row holds the part's name, its current condition and its
        // priority, read in that order.
        assertEquals(listOf("Chest", "Average", "High"), listOf(R.id.bodyPartName, R.id.currentCondition, R.id.priorityLevel).map { chest.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf("Barbell", "Dumbbell"), (0..1).map { info.equipmentsRecyclerView.row(it).findViewById<TextView>(R.id.name).text.toString() })
    }
}
