package com.app.zestlog.ui.activity

import android.view.View
import android.widget.SeekBar
import com.app.zestlog.R
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.BodyTypesList
import com.app.zestlog.remote.model.CurrentWeek
import com.app.zestlog.remote.model.EquipmentList
import com.app.zestlog.remote.model.ExerciseSets
import com.app.zestlog.remote.model.TrainingList
import com.app.zestlog.remote.model.WeekDays
import com.app.zestlog.service.Global
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.offline.PendingRequests
import com.app.zestlog.ui.activity.auth.nextScreen
import java.time.LocalDate
import java.time.temporal.IsoFields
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

/** Job: a set and a completed day logged offline wait in the queue; the next online start sends it (sync bar) and then opens Home. */
@RunWith(RobolectricTestRunner::class)
class MainActivitySyncTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aQueuedSetIsSentBeforeHomeOpens() {
        signIn(app, "sync@example.com")
        val today = LocalDate.now()
        val week = "${today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}"
        val year = "${today.get(IsoFields.WEEK_BASED_YEAR)}"
        Global(app).apply { selectedWeek = week; selectedYear = year; currentWeek = CurrentWeek(true, week, year) }
        PlanFlow.apply {
            healthConditionId = "1"; genderId = "1"; ageId = "2"; ageValue = "24"; goalId = "1"; workoutTypeId = "1"; bodyPartId = "1"
            trainingExperienceId = "1"; trainingFrequencyId = "2"; splitTrainingId = "1"; noEquipment = false
            equipments = arrayListOf(EquipmentList("Dumbbell", 3, 0))
            bodyType = BodyTypesList(3, "Mesomorph", "Athletic", 2)
            startDate = "%02d/%02d/%d".format(today.dayOfMonth, today.monthValue, today.year)
            days = arrayListOf(1, 3, 5)
        }
        var planned = false
        Repo(app).apply { rr.observeForever { planned = it.success }; newPlan("new") }
        waitUntil("the plan") { planned }
        var days: WeekDays? = null
        Repo(app).weekDays(week, "1", year, true) { days = it }
        waitUntil("the week") { days != null }
        var list: TrainingList? = null
        Repo(app).getTrainingList("1", "1", week, year) { list = it }
        waitUntil("the day") { list != null }
        val exercise = list!!.data!![1].section_detail!!.first()
        val date = days!!.data!![0]!!.date!!.split("/")
        val row = JSONObject().put("exercise_id", exercise.exercise_id).put("row_number", exercise.row_number)
        val sets = JSONObject().put("data", JSONArray().put(JSONObject(row.toString()).put("unit", "kg").put("weight", "60").put("repetition", "8")))
        // as Repo.saveExerciseSets queues it offline: the date's day and month swapped
        PendingRequests(app).setSets("1", "2", week, year, "${date[1]}/${date[0]}/${date[2]}", sets.toString())
        PendingRequests(app).completeDay(week, "1", "1", "${date[1]}/${date[0]}/${date[2]}", "1", year)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.syncLayout).visibility)
        assertEquals(2, main.findViewById<SeekBar>(R.id.seekbar).max)
        assertEquals(Home::class.java.name, main.nextScreen().component!!.className)
        assertFalse(PendingRequests(app).hasPendingRequest())
        assertEquals(2, main.findViewById<SeekBar>(R.id.seekbar).progress)

        Global(app).apply { this.date = "${date[0]}/${date[1]}/${date[2]}"; weekId = "1"; weekOfYear = week; this.year = year; dayId = "1" }
        var logged: ExerciseSets? = null
        Repo(app).getExerciseSets(2, JSONObject().put("data", JSONArray().put(row))) { logged = it }
        waitUntil("the logged sets") { logged != null }
        assertEquals(listOf("60"), logged!!.data!!.map { it.weight })
    }
}
