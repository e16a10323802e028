/*
 * Walks one user through a whole training week against a single Backend shared by the class. The
 * user joins, and Global is set to the current ISO week and year. A plan is first refused for
 * having too few days, then accepted. The test then reads the plan's weekdays and sections, saves
 * a set for one exercise and reads it back, and adds a measurement and reads it back. Calls that
 * report through a GR go through answer(); calls that report through the rr LiveData go through
 * rr(). Both wait on the main looper.
 */
package com.app.zestlog.remote

import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.model.BodyTypesList
import com.app.zestlog.remote.model.CurrentWeek
import com.app.zestlog.remote.model.EquipmentList
import com.app.zestlog.remote.model.ExerciseSets
import com.app.zestlog.remote.model.Join
import com.app.zestlog.remote.model.Measurement
import com.app.zestlog.remote.model.TrainingList
import com.app.zestlog.remote.model.WeekDays
import com.app.zestlog.service.GR
import com.app.zestlog.service.Global
import com.app.zestlog.service.PlanFlow
import java.time.LocalDate
import java.time.temporal.IsoFields
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import zestlog.server.Backend

/** Through Repo against the backend stand-in: a plan's days and exercises, a logged set, a measurement. */
@RunWith(RobolectricTestRunner::class)
class TrainingFlowTest {
    companion object {
        private lateinit var backend: Backend
        @BeforeClass @JvmStatic fun start() { backend = Backend.start(Backend.PORT) }
        /**
         * The isInitialized check keeps a failed start from causing a second error in teardown.
         */
        @AfterClass @JvmStatic fun stop() { if (this::backend.isInitialized) backend.stop() }
    }

    private val context = RuntimeEnvironment.getApplication()

    /** starts a call and waits for the answer it hands to its GR */
    private fun <T> answer(start: (GR<T>) -> Unit): T {
        var result: T? = null
        start(GR { result = it })
        // Up to 400 rounds of 25 ms, about 10 s. repeat is inline, so the return inside the lambda
        // returns from answer itself. A null answer counts as no answer.
        repeat(400) {
            ShadowLooper.idleMainLooper()
            result?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer from the server")
    }

    /**
     * The observer is attached before call() runs, so the answer posted by that call reaches gr.
     */
    private fun rr(call: Repo.() -> Unit) = answer<RequestResponse> { gr -> Repo(context).apply { rr.observeForever { gr.result(it) }; call() } }

    @Test
    fun planShowsItsDaysAndTakesASetAndAMeasurement() {
        val global = Global(context)
        val join = answer<Join> { Repo(context).join("flow@zest.test", "Secret123", "Ann", "Lee", "", "2", "01/02/1990", "", it) }
        global.token(join.data!!.token)
        global.userId(join.data!!.user_id)
        // Week number and year both come from the ISO week-based calendar. Near New Year a day's
        // week can belong to the previous or next week-year, and mixing in the calendar year would
        // then name the wrong week.
        val today = LocalDate.now()
        val week = "${today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}"
        val year = "${today.get(IsoFields.WEEK_BASED_YEAR)}"
        global.selectedWeek = week
        global.selectedYear = year
        global.currentWeek = CurrentWeek(true, week, year)
        PlanFlow.apply {
            healthConditionId = "1"; genderId = "2"; ageId = "2"; ageValue = "24"; goalId = "1"; workoutTypeId = "1"; bodyPartId = "1"
            trainingExperienceId = "1"; trainingFrequencyId = "2"; splitTrainingId = "1"; noEquipment = false
            equipments = arrayListOf(EquipmentList("Dumbbell", 3, 0))
            bodyType = BodyTypesList(3, "Mesomorph", "Athletic", 2)
            // Formatted as dd/MM/yyyy with zero padding, so day 5 of month 3 gives 05/03/ followed
            // by the year.
            startDate = "%02d/%02d/%d".format(today.dayOfMonth, today.monthValue, today.year)
            days = arrayListOf(1, 3) // "3 days a week" needs three
        }
        // The server refuses with this exact message, because frequency id 2 asks for three days
        // and only two are picked.
        val refused = rr { newPlan("new") }
        assertFalse(refused.success)
        assertEquals("Pick exactly 3 available days", refused.message)
        PlanFlow.days = arrayListOf(1, 3, 5)
        assertTrue(rr { newPlan("new") }.success)

        val days = answer<WeekDays> { Repo(context).weekDays(week, "1", year, true, it) }.data!!.map { it!! }
        // One flag per weekday, with day n at index n-1: picked days 1, 3 and 5 set indexes 0, 2
        // and 4.
        assertEquals(listOf(1, 0, 1, 0, 1, 0, 0), days.map { it.is_available })
        val list = answer<TrainingList> { Repo(context).getTrainingList("1", "1", week, year, it) }
        // The plan has four sections; the exercise comes from the first entry of the second
        // section.
        assertEquals(listOf(1, 2, 3, 4), list.data!!.map { it.plan_section_id })
        val exercise = list.data!![1].section_detail!!.first()

        // Global is set to the plan's first available day, week 1 of the plan and the current ISO
        // week and year before any set is saved.
        global.date = days[0].date!!
        global.weekId = "1"; global.weekOfPlan = "1"; global.weekOfYear = week; global.year = year; global.dayId = "1"
        // row names the exercise line. sets() copies it through toString(), so adding unit, weight
        // and repetition leaves row bare for getExerciseSets.
        val row = JSONObject().put("exercise_id", exercise.exercise_id).put("row_number", exercise.row_number)
        fun sets(weight: String) = JSONObject().put("data", JSONArray().put(JSONObject(row.toString()).put("unit", "kg").put("weight", weight).put("repetition", "8")))
        // A weight that is not a number is refused and not logged, so only 60 comes back below.
        assertFalse(answer<RequestResponse> { Repo(context).saveExerciseSets(2, sets("heavy"), exercise.exercise_id!!, "", it) }.success)
        assertTrue(answer<RequestResponse> { Repo(context).saveExerciseSets(2, sets("60"), exercise.exercise_id!!, "", it) }.success)
        val logged = answer<ExerciseSets> { Repo(context).getExerciseSets(2, JSONObject().put("data", JSONArray().put(row)), it) }
        assertEquals(listOf("60"), logged.data!!.map { it.weight })

        // A body fat of 150 % is refused, so the read-back list for body weight holds only the
        // accepted 72.5.
        assertFalse(rr { addMeasurement("Measurement body fat", "150", "%", days[0].date!!) }.success)
        assertTrue(rr { addMeasurement("Measurement body weight", "72.5", "kg", days[0].date!!) }.success)
        // getMeasurement answers through its LiveData, so the observer is attached before the
        // call; the empty lambda passed to the call is not used for the result.
        val weights = answer<Measurement> { gr -> Repo(context).apply { getMeasurement.observeForever { gr.result(it) }; getMeasurement("Measurement body weight") {} } }
        assertEquals(listOf("72.5"), weights.data!!.map { it.measurement_value })
    }
}
