/*
 * Robolectric tests of logging an exercise's sets against a local Backend, started on Backend.PORT
 * before each test and stopped after it. Setup signs a user in, creates a plan and verifies the
 * email, so each test can open today's main workout and then one exercise's sheet. The tests act
 * on that sheet's set rows, its first activity row and the dialogs they open (rest timer,
 * information, stopwatch). They check the screen or, through exerciseOnServer, what the server
 * stored. The private Dialog helpers find a set row by position and type a weight and reps into
 * it.
 */
package com.app.zestlog.ui.activity

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.ui.activity.auth.dialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Jobs: log the sets of an exercise (TrainingList -> Exercise, its rest timer) and the exercise's information (ExerciseMoreInfo). */
@RunWith(RobolectricTestRunner::class)
class ExerciseTest {
    /**
     * Set only in start, once per test, which is why it is lateinit; stop shuts the same instance
     * down.
     */
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // Started before signIn and createPlan so the app has a server to reach when they run.
        backend = Backend.start(Backend.PORT)
        signIn(app, "sets@example.com")
        createPlan()
        verifyEmail(backend)
    }

    @After
    fun stop() = backend.stop()

    /**
     * The row is looked up again on every call rather than held, so after an add or a delete it is
     * the view now at that position.
     */
    private fun Dialog.set(row: Int): View = findViewById<RecyclerView>(R.id.setsRecyclerView).row(row)

    /**
     * Each field goes through its own set(row) lookup, so both edits land on the row currently
     * shown at that position.
     */
    private fun Dialog.fill(row: Int, weight: String, reps: String) {
        set(row).findViewById<EditText>(R.id.itemExerciseSet_weight).setText(weight)
        set(row).findViewById<EditText>(R.id.itemExerciseSet_rep).setText(reps)
    }

    @Test
    fun logTwoSetsAndFindThemAgain() {
        val (_, exercises) = openMainWorkout()
        val sheet = openExercise(exercises)

        // The rest timer of the exercise counts down
        val timer = opens("the rest timer") {
            // The timer icon belongs to the first activity row of the sheet, not to a set row.
            sheet.findViewById<RecyclerView>(R.id.activitiesRecyclerView).row(0).findViewById<View>(R.id.exercise_timer).performClick()
        }
        // The remaining time is read once, and the wait ends when the text differs from it, so the
        // check shows the countdown moves without pinning an exact value.
        val start = timer.text(R.id.remainingTime)
        waitWithClock("a second less") { timer.text(R.id.remainingTime) != start }
        timer.click(R.id.close)

        sheet.fill(0, "40", "10")
        sheet.click(R.id.addNew)
        val sets = sheet.findViewById<RecyclerView>(R.id.setsRecyclerView)
        // Waits for a second row to exist and for its bottom edge to lie within the list's height,
        // so fill(1, ...) edits a laid-out row that is fully visible.
        waitWithClock("both set rows shown whole") { sets.childCount == 2 && sets.getChildAt(1).bottom <= sets.height }
        sheet.fill(1, "42.5", "8")
        sheet.click(R.id.log)
        // Waiting for the sheet to close keeps the reopen below from starting before the log has
        // finished.
        waitUntil("the sheet to close") { !sheet.isShowing }

        val again = openExercise(exercises)
        // The reopened sheet must show the logged values, read row by row as weight then reps: row
        // 0 gives 40 and 10, row 1 gives 42.5 and 8.
        assertEquals(listOf("40", "10", "42.5", "8"), listOf(0, 1).flatMap { row ->
            listOf(R.id.itemExerciseSet_weight, R.id.itemExerciseSet_rep).map { again.set(row).findViewById<EditText>(it).text.toString() }
        })

        // The history, from the server, has them
        val info = opens("the exercise's information") {
            again.findViewById<RecyclerView>(R.id.activitiesRecyclerView).row(0).findViewById<View>(R.id.exercise_more).performClick()
        }
        info.click(R.id.exerciseMoreInfo_history)
        val history = info.findViewById<RecyclerView>(R.id.dataRecyclerview)
        // At least two items must arrive for the two logged sets; >= lets extra history entries
        // pass.
        waitUntil("the history") { (history.adapter?.itemCount ?: 0) >= 2 }
    }

    @Test
    fun estimateAndSaveTheOneRepMax() {
        // The training list activity is kept because the RMInfo fragment is looked up in its
        // fragment manager.
        val (list, exercises) = openMainWorkout()
        val sheet = openExercise(exercises)
        val activities = sheet.findViewById<RecyclerView>(R.id.activitiesRecyclerView)
        activities.row(0).findViewById<View>(R.id.info).performClick()
        // The info icon's fragment is found on the training list activity, not inside the sheet.
        waitUntil("what the 1RM is") { list.supportFragmentManager.findFragmentByTag("RMInfo") != null }
        val info = opens("the exercise's information") { activities.row(0).findViewById<View>(R.id.exercise_more).performClick() }
        assertFalse(info.findViewById<View>(R.id.exercise_moreInfoRm).isShown) // shown by its tab, not with the tutorial
        info.click(R.id.exerciseMoreInfo_rm)
        assertEquals(app.getString(R.string.kg), info.text(R.id.exerciseRm_weightUnit))
        // The instruction dialog is opened and closed at once, so the steps after it act on the
        // information dialog again.
        opens("how to find it") { info.click(R.id.exerciseRm_instruction) }.click(R.id.close)
        info.findViewById<EditText>(R.id.exerciseRm_weight).setText("100")
        dropDown(info.findViewById(R.id.exerciseRm_reps), "5")
        info.click(R.id.exerciseRm_calculate)
        waitUntil("the estimate") { info.text(R.id.exerciseRm_estimatedRm).isNotEmpty() }
        // Once an estimate shows, the expected weight for 100 at 5 reps is fixed at 116.67, to two
        // decimals.
        assertEquals("116.67", info.text(R.id.exerciseRm_estimatedWeight))
        // The shown 1RM text is kept so it can be compared with what the server stores.
        val atLoad = info.text(R.id.exerciseRm_estimatedRm)
        info.click(R.id.exerciseRm_log)
        // Logging the estimate closes the dialog, and that close is taken as the save being done.
        waitUntil("the estimate saved") { !info.isShowing }
        // the server keeps that 1RM: its row of the exercise has the same weight at the load
        assertEquals(atLoad.toDouble(), exerciseOnServer(1).get("estimated_rm").asString.split(" ")[0].toDouble(), 0.01)
    }

    @Test
    fun holdAPlankWithTheStopwatch() {
        // a plank held for seconds, added to today's main workout as the app's add sheet sends it
        addToMainWorkout("Straight Set", JSONObject()
            .put("exercise_id", 32).put("set", "2").put("rep", "Hold").put("rep_type", "Hold").put("intensity", "Body weight").put("rest", "60").put("rest_type", "sec"))
        val (_, exercises) = openMainWorkout()
        // With n items in the exercises list, the plank is expected at row n - 2, second from
        // last, and the next line checks that row by its name.
        val plank = exercises.adapter!!.itemCount - 2
        assertEquals("Plank", exercises.row(plank).findViewById<TextView>(R.id.itemTrainingListSection_name).text.toString())
        val sheet = openExercise(exercises, plank)
        // The Hold rep type sent above must make the first set row show its hold layout.
        assertEquals(View.VISIBLE, sheet.set(0).findViewById<View>(R.id.holdLayout).visibility)
        // a body-weight load: no 1RM estimate, so neither a weight nor its info icon
        val activity = sheet.findViewById<RecyclerView>(R.id.activitiesRecyclerView).row(0)
        assertEquals(app.getString(R.string.bodyWeight), activity.findViewById<TextView>(R.id.exercise_column3Value).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.info).visibility)

        val stopwatch = opens("the stopwatch") { tapAt(sheet.set(0).findViewById(R.id.holdLayout)) } // the hold field lets the row take the tap
        stopwatch.click(R.id.play)
        // The stopwatch text must reach exactly 00:02 after play is pressed.
        waitUntil("two seconds held") { stopwatch.text(R.id.time) == "00:02" }
        stopwatch.click(R.id.play) // pause
        // Saving sends the time back to the set, so 00:02 must show as 2 in the hold field.
        stopwatch.click(R.id.save)
        waitUntil("the seconds in the set") { sheet.set(0).findViewById<EditText>(R.id.hold).text.toString() == "2" }
    }

    @Test
    fun deleteAnUnsavedSetAndLogTheOthers() {
        val (_, exercises) = openMainWorkout()
        val sheet = openExercise(exercises)
        val sets = sheet.findViewById<RecyclerView>(R.id.setsRecyclerView)
        // Three sets: weights 10, 25 and 30 with reps 8, 9 and 10 (8 + row). addNew is clicked
        // before every row but the first, which the sheet already has.
        for ((row, weight) in listOf("10", "25", "30").withIndex()) {
            if (row > 0) sheet.click(R.id.addNew)
            sheet.fill(row, weight, "${8 + row}")
        }
        // the second set's weight corrected (its field keeps the focus, which the list lays out from), then the first set dropped
        val second = sheet.set(1).findViewById<EditText>(R.id.itemExerciseSet_weight)
        tapAt(second)
        second.setText("20")
        // Deleting row 0 leaves the corrected 20 and the untouched 30.
        sheet.set(0).findViewById<View>(R.id.itemExerciseSet_delete).performClick()
        waitWithClock("two sets left") { sets.childCount == 2 }
        sheet.click(R.id.log)
        waitUntil("the sheet to close") { !sheet.isShowing }
        // The server's row of the exercise must list only the two kept sets in order, the first
        // with its corrected weight.
        assertEquals(listOf("20", "30"), exerciseOnServer(1).getAsJsonArray("sets").map { it.asJsonObject.get("weight").asString })
    }

    @Test
    fun logOfflineOnADayNotKeptOnTheDevice() {
        val (list, exercises) = openMainWorkout()
        val sheet = openExercise(exercises)
        sheet.fill(0, "40", "10")
        app.getSharedPreferences("weeks", Context.MODE_PRIVATE).edit().clear().commit() // no week kept for offline use
        network(false)
        sheet.click(R.id.log)
        // The NoInternet dialog is looked up on the training list activity, not on the sheet.
        list.dialog("NoInternet")
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.lottie).visibility) // the spinner stops
        // The sheet stays open instead of closing as it does after a log that succeeds.
        assertTrue(sheet.isShowing)
    }
}
