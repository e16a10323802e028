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
import org.robolectric.shadows.ShadowDialog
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
        val before = ShadowDialog.getLatestDialog()
        home.binding.homeView.planView.settings.performClick()
        newDialog("the plan settings", before).click(R.id.editCurrentPlan)
    }

    @Test
    fun aFreeUserIsShownThePlansInstead() {
        val home = openHome()
        forgetStarted()
        editFrom(home)
        waitUntil("the plans offer") { home.supportFragmentManager.findFragmentByTag("SeePlans") != null }
        assertNull(shadowOf(app).nextStartedActivity)
    }

}
