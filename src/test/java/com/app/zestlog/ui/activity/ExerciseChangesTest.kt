/*
 * Drives the editing of a day's exercises on TrainingList against a local Backend. Each test
 * starts with a signed-up user, a plan, and verifyEmail run on the backend. Helpers find a
 * section's nested list, opening it if it is shut, and read its names. They also open the
 * long-press settings sheet and the editor behind it, and save by waiting for the sheet to close.
 * The tests add a main-workout exercise found by filter and search, add a cardio, and as a paid
 * user edit, delete and reorder exercises, then edit warm-up and cardio values and check them
 * against the server.
 */
package com.app.zestlog.ui.activity

import android.app.Dialog
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.service.Global
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Job: change the exercises of a day on TrainingList: add one found through ExerciseSelect, and as a paid user edit, delete and reorder them (ExerciseSettings). */
@RunWith(RobolectricTestRunner::class)
class ExerciseChangesTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "changes@example.com")
        createPlan()
        verifyEmail(backend)
    }

    @After
    fun stop() = backend.stop()

    /** The exercises of a section of the day (0 warm-up, 1 main workout, 2 cardio, 3 cool-down), opened if shut. */
    private fun exercisesOf(list: TrainingList, section: Int): RecyclerView {
        // row(section) indexes the day's outer list, so section numbers follow its row order.
        val row = list.binding.trainingListRecyclerView.row(section)
        val exercises = row.findViewById<RecyclerView>(R.id.itemTrainingList_recyclerView)
        // The header toggles the section, so it is clicked only while the list is hidden, which
        // leaves an open section open.
        if (exercises.visibility != View.VISIBLE) row.findViewById<View>(R.id.itemTrainingList_header).performClick()
        return exercises
    }

    /** The names the section lists, once the day has loaded (the last row adds an exercise). */
    private fun names(list: TrainingList, section: Int = 1): List<String> {
        // While loading shows, an empty list comes back, so waitUntil conditions that compare
        // names just keep waiting.
        if (list.binding.loading.root.visibility == View.VISIBLE) return emptyList()
        val exercises = exercisesOf(list, section)
        // itemCount - 1 leaves out the trailing add row: with two exercises itemCount is 3, and
        // rows 0 and 1 are read.
        return (0 until exercises.adapter!!.itemCount - 1).map { exercises.row(it).findViewById<TextView>(R.id.itemTrainingListSection_name).text.toString() }
    }

    /**
     * Names in the exercise picker's rows; the list is empty while the picker has no adapter.
     */
    private fun RecyclerView.names() = (0 until (adapter?.itemCount ?: 0)).map { row(it).findViewById<TextView>(R.id.name).text.toString() }

    private fun settingsOf(list: TrainingList, section: Int, position: Int) = opens("the exercise's settings") {
        exercisesOf(list, section).row(position).findViewById<View>(R.id.itemTrainingListSection_item).performLongClick()
    }

    /** The sheet that the settings action opens, with the exercise's values from the server. */
    private fun editorOf(list: TrainingList, section: Int, position: Int, field: Int): Dialog {
        val settings = settingsOf(list, section, position)
        val editor = opens("the editor") { settings.click(R.id.edit) }
        // The editor's values arrive from the server after it opens, so a non-empty field marks it
        // as loaded.
        waitUntil("the exercise's values") { editor.text(field).isNotEmpty() }
        return editor
    }

    /** The duration of today's cardio as the server has it, e.g. "15 min". */
    private fun cardioDurationOnServer(): String = exerciseOnServer(2).get("duration").asString

    private fun save(editor: Dialog) {
        editor.click(R.id.save)
        waitUntil("the sheet to close") { !editor.isShowing }
    }

    @Test
    fun addAnExerciseFoundByFilterAndSearch() {
        val (list, exercises) = openMainWorkout()
        val before = names(list)
        // The add row sits right after the listed exercises, at index before.size; tapAt reaches
        // it through real touch dispatch.
        val editor = opens("the new exercise") { tapAt(exercises.row(before.size).findViewById(R.id.addExercise)) }
        for ((field, value) in listOf(R.id.set to "3", R.id.reps to "12", R.id.intensity to "60", R.id.rest to "90"))
            editor.findViewById<EditText>(field).setText(value)
        editor.click(R.id.save) // no exercise chosen yet
        // The refusal leaves the editor open, so the exercise can still be chosen below.
        assertEquals(app.getString(R.string.fillFields), alertText(list))

        val select = opens("the exercises") { editor.click(R.id.addNew) }
        val found = select.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the exercises") { (found.adapter?.itemCount ?: 0) > 0 }
        val filter = opens("the filter") { select.click(R.id.filter) }
        // The filter's loading animation goes away once its options are in.
        waitUntil("the filter's options") { filter.findViewById<View>(R.id.lottie).visibility == View.GONE }
        dropDown(filter.findViewById(R.id.bodyPartLayout), "Arms")
        dropDown(filter.findViewById(R.id.equipmentLayout), "Dumbbell")
        filter.click(R.id.applyFilter)
        // Body part and equipment together narrow the list to exactly these three names, in this
        // order.
        waitUntil("arm exercises with a dumbbell") { found.names() == listOf("Dumbbell curl", "Hammer curl", "Overhead dumbbell extension") }
        // While a filter is applied, the filter button reads as clearFilter.
        assertEquals(app.getString(R.string.clearFilter), select.text(R.id.filter))
        val search = select.findViewById<EditText>(R.id.search)
        search.setText("hammer")
        // The search is sent with an Enter key-up after the text is set.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        waitUntil("what the search finds") { found.names() == listOf("Hammer curl") }
        tapAt(found.row(0)) // a tap at the row's middle picks it
        val row = found.row(0)
        assertEquals(row.height, Rect().also { row.getGlobalVisibleRect(it) }.height()) // the whole row on screen: name, picture, radio and tutorial
        select.click(R.id.add)
        waitUntil("the chosen exercise") { editor.text(R.id.name) == "Hammer curl" }

        save(editor)
        // The new exercise is listed last in the section.
        waitUntil("the new exercise listed") { names(list) == before + "Hammer curl" }
    }

    @Test
    fun addACardioOnSteadyStateWithADurationAlone() {
        val (list, _) = openMainWorkout()
        val before = names(list, 2)
        val editor = opens("the new cardio") { tapAt(exercisesOf(list, 2).row(before.size).findViewById(R.id.addExercise)) }
        // A new cardio starts on cardioForm1 with reps fixed at 1 and disabled, so a duration is
        // the only value it needs.
        assertEquals(listOf(app.getString(R.string.cardioForm1), "1", false), listOf(editor.text(R.id.form), editor.text(R.id.reps), editor.findViewById<View>(R.id.reps).isEnabled))
        val select = opens("the exercises") { editor.click(R.id.addNew) }
        val found = select.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the exercises") { (found.adapter?.itemCount ?: 0) > 0 }
        // Any exercise will do, so the first one is picked.
        found.row(0).performClick()
        select.click(R.id.add)
        waitUntil("the chosen exercise") { editor.text(R.id.name).isNotEmpty() }
        editor.findViewById<EditText>(R.id.duration).setText("20")
        save(editor)
        waitUntil("the new cardio listed") { names(list, 2).size == before.size + 1 }
    }

    @Test
    fun aPaidUserEditsDeletesAndReorders() {
        // The backend marks this user as paid, so edit, delete and reorder are offered.
        backend.accounts.setPaid(Global(app).userId().toInt(), true)
        val curls = JSONObject().put("set", "3").put("rep", "10").put("rep_type", "Reps").put("intensity", "Body weight").put("rest", "60").put("rest_type", "sec")
        // put changes curls in place, so the first exercise gets a copy with id 18 and the second
        // takes curls itself with id 22; both then carry the same set, reps and rest.
        addToMainWorkout("Superset", JSONObject(curls.toString()).put("exercise_id", 18), curls.put("exercise_id", 22))
        val (list, _) = openMainWorkout()
        val before = names(list)

        val editor = editorOf(list, 1, 0, R.id.set)
        editor.findViewById<EditText>(R.id.set).setText("5")
        save(editor)
        // An edit leaves the names unchanged, so this waits for the list to come back with the
        // same names.
        waitUntil("the day again") { names(list) == before }
        // On reopening, the editor shows the saved 5; cancel closes it, and the text is still read
        // from the closed sheet.
        assertEquals("5", editorOf(list, 1, 0, R.id.set).also { it.click(R.id.cancel) }.text(R.id.set))

        val settingsOfSecond = settingsOf(list, 1, 1)
        val delete = opens("the delete sheet") { settingsOfSecond.click(R.id.delete) }
        delete.click(R.id.delete)
        waitUntil("the sheet to close") { !delete.isShowing }
        // List.minus removes only the first occurrence, so a repeated name elsewhere in the day
        // stays in left.
        val left = before - before[1]
        waitUntil("the exercise gone") { names(list) == left }

        val settings = settingsOf(list, 1, 0)
        val ask = opens("the ask to reorder") { settings.click(R.id.rearrange) }
        val reorder = opens("the order") { ask.click(R.id.reorder) }
        val rows = reorder.findViewById<RecyclerView>(R.id.recyclerView)
        // each tutorial icon of the superset row opens the exercise it stands under
        val superset = (0 until left.size).map { rows.row(it) }.single { it.findViewById<View>(R.id.supersetLayout).visibility == View.VISIBLE }
        fun View.top() = IntArray(2).also { getLocationInWindow(it) }[1]
        for (icon in listOf(superset.findViewById<View>(R.id.tutorial1), superset.findViewById(R.id.tutorial))) {
            // The label for an icon is the nearest name above it: of name and name1, the one
            // lowest on screen that is still above the icon.
            val above = listOf(R.id.name, R.id.name1).map { superset.findViewById<TextView>(it) }.filter { it.top() < icon.top() }.maxByOrNull { it.top() }!!
            val tutorial = opens("the tutorial") { tapAt(icon) }
            assertEquals(above.text.toString(), tutorial.text(R.id.name))
            tutorial.dismiss()
        }
        assertNotNull(rows.row(0).findViewById<ImageView>(R.id.move).drawable) // the drag handle shows
        // a drag of the last exercise to the top, as ItemTouchHelper reports it
        val helper = (0 until rows.itemDecorationCount).map { rows.getItemDecorationAt(it) }.first { it is ItemTouchHelper }
        // The callback is read by reflection from ItemTouchHelper's private mCallback field, so
        // this step depends on that field name.
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Swapping each position with the one above, from the bottom up, carries the last exercise
        // to the top: with three exercises that is 2 to 1, then 1 to 0.
        for (position in left.size - 1 downTo 1) {
            rows.row(position) // the row above is laid out with it
            drag.onMove(rows, rows.findViewHolderForAdapterPosition(position)!!, rows.findViewHolderForAdapterPosition(position - 1)!!)
        }
        reorder.click(R.id.save)
        waitUntil("the sheet to close") { !reorder.isShowing }
        // The expected order is the last name first, then the rest in their old order.
        waitUntil("the new order") { names(list) == listOf(left.last()) + left.dropLast(1) }
    }

    @Test
    fun aPaidUserEditsTheWarmUpAndTheCardio() {
        backend.accounts.setPaid(Global(app).userId().toInt(), true)
        val (list, _) = openMainWorkout()

        val warmUp = editorOf(list, 0, 0, R.id.reps)
        // Reps cleared to empty, so save must be refused with fillFields.
        warmUp.findViewById<EditText>(R.id.reps).setText("")
        warmUp.click(R.id.save)
        assertEquals(app.getString(R.string.fillFields), alertText(list))
        warmUp.findViewById<EditText>(R.id.reps).setText("15")
        save(warmUp)
        // Waits for the warm-up section to list again after the save.
        waitUntil("the day again") { names(list, 0).isNotEmpty() }
        assertEquals("15", editorOf(list, 0, 0, R.id.reps).also { it.click(R.id.cancel) }.text(R.id.reps))

        // the planned minutes show alone, and saved unchanged they stay as they were
        val planned = cardioDurationOnServer()
        val unchanged = editorOf(list, 2, 0, R.id.duration)
        assertEquals(planned.removeSuffix(" min"), unchanged.text(R.id.duration))
        save(unchanged)
        // A save with no change must leave the server's duration string exactly as it was.
        assertEquals(planned, cardioDurationOnServer())

        waitUntil("the day again") { names(list, 2).isNotEmpty() }
        val cardio = editorOf(list, 2, 0, R.id.duration)
        cardio.findViewById<EditText>(R.id.duration).setText("25")
        save(cardio)
        waitUntil("the day again") { names(list, 2).isNotEmpty() }
        assertEquals("25", editorOf(list, 2, 0, R.id.duration).also { it.click(R.id.cancel) }.text(R.id.duration))
    }
}
