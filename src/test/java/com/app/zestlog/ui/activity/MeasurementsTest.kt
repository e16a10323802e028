/*
 * Robolectric tests of recording body weight against a local Backend, started for each test with a
 * signed-in user. openBodyWeight walks from Home's profile to its measurement tab and the
 * Measurements menu, then builds MeasurementInfo from the intent the menu started and waits for
 * its empty list. log types a value as key events, picks a date and saves. The tests check the
 * list (newest first), the chart (oldest first), an edit, a delete reached through the edit sheet,
 * and that an empty value is refused.
 */
package com.app.zestlog.ui.activity

import android.view.KeyCharacterMap
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.github.mikephil.charting.charts.LineChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zestlog.server.Backend

/** Job: record a body measurement (Measurements -> MeasurementInfo -> Measurement, MeasurementDelete, MeasurementInstruction). */
@RunWith(RobolectricTestRunner::class)
class MeasurementsTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = backend.stop()

    /** Opens the body-weight history from the Measurements menu, reached by a tap on Home's measurement tab. */
    private fun openBodyWeight(): MeasurementInfo {
        // Home is built directly, not reached through MainActivity.
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        home.binding.profile.performClick()
        home.binding.profileView.profileMeasurement.performClick()
        // The tab must finish loading before its measurements entry is tapped.
        waitUntil("the measurement tab") { home.binding.loading.root.visibility == View.GONE }
        forgetStarted()
        tapAt(home.binding.profileView.profileMeasurementLayout.measurements)
        val menu = started(Measurements::class.java)
        menu.findViewById<View>(R.id.bodyWeight).performClick()
        // MeasurementInfo is built from the intent the menu started, so it gets whatever extras
        // the body-weight choice put in it.
        val info = Robolectric.buildActivity(MeasurementInfo::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // itemCount == 0 holds only once an adapter is set, since a null adapter gives null, not
        // 0.
        waitUntil("the empty history") { info.findViewById<RecyclerView>(R.id.measurementInfo_recyclerView).adapter?.itemCount == 0 }
        return info
    }

    private fun log(info: MeasurementInfo, value: String, lastMonth: Boolean) {
        info.findViewById<View>(R.id.log).performClick()
        val sheet = latestDialog()
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.edit).visibility) // a new entry has nothing to edit
        val field = sheet.findViewById<EditText>(R.id.value)
        // The characters reach the field as key events from the virtual keyboard map, as typed
        // keys would, rather than through setText.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(value.toCharArray()).forEach { field.dispatchKeyEvent(it) }
        pickDate(info, sheet, lastMonth)
        sheet.click(R.id.log)
        waitUntil("the sheet to close") { !sheet.isShowing }
    }

    @Test
    fun recordEditAndDeleteBodyWeight() {
        val info = openBodyWeight()
        info.findViewById<View>(R.id.instruction).performClick()
        assertEquals(info.getString(R.string.instruction_bodyWeightText), latestDialog().text(R.id.text))
        latestDialog().dismiss()

        // 80.5 is dated last month and 79 today, so 79 is newest: the list reads 79.0 kg then 80.5
        // kg, and the chart reads 80.5 then 79.
        log(info, "80.5", lastMonth = true)
        log(info, "79", lastMonth = false)
        val list = info.findViewById<RecyclerView>(R.id.measurementInfo_recyclerView)
        // newest first in the list; the chart runs from the oldest
        waitUntil("two rows") { list.rowTexts(R.id.itemMeasure_value) == listOf("79.0 kg", "80.5 kg") }
        val chart = info.findViewById<LineChart>(R.id.measurement_chart)
        assertEquals(listOf(80.5f, 79f), chart.data.dataSets[0].entries.map { it.y })

        list.getChildAt(0).findViewById<View>(R.id.itemMeasure_edit).performClick()
        val edit = latestDialog()
        edit.findViewById<EditText>(R.id.value).setText("78")
        // Editing the newest row from 79 to 78 must change only the first row.
        edit.click(R.id.edit)
        waitUntil("the changed row") { list.rowTexts(R.id.itemMeasure_value) == listOf("78.0 kg", "80.5 kg") }

        // On the older row, log in the edit sheet opens the delete confirmation, which becomes the
        // latest dialog.
        list.getChildAt(1).findViewById<View>(R.id.itemMeasure_edit).performClick()
        latestDialog().click(R.id.log)
        val delete = latestDialog()
        // The confirmation shows the value of the row being deleted.
        assertEquals("80.5 kg", delete.text(R.id.value))
        delete.click(R.id.delete)
        waitUntil("one row") { list.rowTexts(R.id.itemMeasure_value) == listOf("78.0 kg") }
        // The chart follows the list, down to the single value 78.
        assertEquals(listOf(78f), chart.data.dataSets[0].entries.map { it.y })
    }

    @Test
    fun emptyValueIsRefused() {
        val info = openBodyWeight()
        info.findViewById<View>(R.id.log).performClick()
        val sheet = latestDialog()
        pickDate(info, sheet, lastMonth = false)
        sheet.click(R.id.log)
        // nothing is sent (no spinner); the button shakes and the sheet stays
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.lottie).visibility)
        assertNotNull(sheet.findViewById<View>(R.id.log).animation)
        assertTrue(sheet.isShowing)
    }
}
