/*
 * Runs the all-measurements sheet against a local Backend started and stopped around each test,
 * with a freshly signed-up user. openSheet opens Home, waits for its profile, and walks through
 * profile, measurements and all measurements to the latest dialog. One test switches weight to
 * pounds and lengths to inches, logs two values, and follows them to the profile chart and to the
 * waist history screen. The other checks that log asks first for a date, then for a value, and
 * keeps the sheet open.
 */
package com.app.zestlog.ui.activity

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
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

/** Job: log all measurements at once (Home profile -> AllMeasurements), switching units on the way. */
@RunWith(RobolectricTestRunner::class)
class AllMeasurementsTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = backend.stop()

    /** Home's profile tab, on measurements, with the all-measurements sheet open. */
    private fun openSheet(): Pair<Home, android.app.Dialog> {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        // Home's own profile fetch would otherwise land after a unit change and cache the old units
        waitUntil("the profile") { home.binding.profileView.profileName.text.isNotBlank() }
        home.binding.profile.performClick()
        home.binding.profileView.profileMeasurement.performClick()
        home.binding.profileView.profileMeasurementLayout.allMeasurements.performClick()
        // The latest dialog Robolectric has shown is the sheet that was just opened.
        return home to latestDialog()
    }

    @Test
    fun logWeightAndWaistInPoundsAndInches() {
        val (home, sheet) = openSheet()
        assertEquals(home.getString(R.string.kg), sheet.text(R.id.bodyWeightUnit))
        // One tap turns the weight unit from kg to pounds, which the chart later shows as lb.
        sheet.click(R.id.bodyWeightUnitLayout)
        // one tap on any length unit switches them all
        sheet.click(R.id.neckUnitLayout)
        assertEquals(home.getString(R.string.inch1), sheet.text(R.id.waistUnit))
        sheet.findViewById<EditText>(R.id.bodyWeight).setText("180")
        sheet.findViewById<EditText>(R.id.waist).setText("32")
        // With lastMonth false, the picker selects today.
        pickDate(home, sheet, lastMonth = false)
        sheet.click(R.id.log)
        waitUntil("the sheet to close") { !sheet.isShowing }

        val chart = home.binding.profileView.profileMeasurementLayout.chart
        // The chart's first data set must hold exactly one point, 180, in the unit it was entered
        // in.
        waitUntil("the weight on the profile chart") { chart.measurementChart.data?.dataSets?.get(0)?.entries?.map { it.y } == listOf(180f) }
        assertEquals(home.getString(R.string.lb), chart.measurementUnit.text.toString())

        home.binding.profileView.profileMeasurementLayout.measurements.performClick()
        // Robolectric does not launch activities by itself, so each screen is built from the
        // intent its predecessor sent.
        val menu = Robolectric.buildActivity(Measurements::class.java, shadowOf(home).nextStartedActivity).setup().get()
        menu.findViewById<View>(R.id.waist).performClick()
        val waist = Robolectric.buildActivity(MeasurementInfo::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val list = waist.findViewById<RecyclerView>(R.id.measurementInfo_recyclerView)
        // The single waist row shows the value with one decimal, followed by the inch label.
        waitUntil("the waist in inches") { list.rowTexts(R.id.itemMeasure_value) == listOf("32.0 " + home.getString(R.string.inch1)) }
    }

    @Test
    fun logNeedsADateAndAValue() {
        val (home, sheet) = openSheet()
        sheet.click(R.id.log)
        // With no date picked yet, the date is the first thing asked for.
        assertEquals(home.getString(R.string.selectDateError), alertText(home))
        pickDate(home, sheet, lastMonth = false)
        sheet.click(R.id.log)
        assertEquals(home.getString(R.string.enterMeasurementError), alertText(home))
        // After both refusals the sheet is still open.
        assertTrue(sheet.isShowing)
    }
}
