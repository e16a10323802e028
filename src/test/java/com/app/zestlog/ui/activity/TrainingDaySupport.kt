package com.app.zestlog.ui.activity

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.Global
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.IsoFields
import zestlog.server.Backend

/** The backend marks the user's email verified; the app reads the profile again, as after Email's check. */
fun verifyEmail(backend: Backend) {
    val app = RuntimeEnvironment.getApplication()
    backend.accounts.byId(Global(app).userId().toInt()).emailVerified = true
    var done = false
    Repo(app).user { done = true }
    waitUntil("the profile") { done }
}

/** Taps today's card on Home and opens the day it starts. */
fun openToday(days: RecyclerView): TrainingList {
    waitUntil("the week's days") { days.adapter?.itemCount == 7 }
    forgetStarted()
    days.row(todayNumber() - 1).findViewById<View>(R.id.itemWeekDay_item).performClick()
    val list = started(TrainingList::class.java)
    waitUntil("the day's sections") { (list.binding.trainingListRecyclerView.adapter?.itemCount ?: 0) > 0 }
    return list
}

/** Taps the exercise (the first by default) and waits for its sheet with its sets. */
fun openExercise(exercises: RecyclerView, position: Int = 0): Dialog {
    val sheet = opens("the exercise") { tapAt(exercises.row(position).findViewById(R.id.itemTrainingListSection_item)) }
    waitUntil("its sets") { (sheet.findViewById<RecyclerView>(R.id.setsRecyclerView).adapter?.itemCount ?: 0) > 0 }
    return sheet
}

/** Today's main workout on TrainingList (from Home), its list of exercises open. */
fun openMainWorkout(): Pair<TrainingList, RecyclerView> {
    val list = openToday(openHome().binding.homeView.planView.homePlanWeekDaysRecyclerView)
    val main = list.binding.trainingListRecyclerView.row(1)
    main.findViewById<View>(R.id.itemTrainingList_header).performClick()
    return list to main.findViewById(R.id.itemTrainingList_recyclerView)
}

/** Adds exercises (two for a superset) to today's main workout, as the app's add sheet sends them. */
fun addToMainWorkout(setType: String, vararg exercises: JSONObject) {
    val today = LocalDate.now()
    post("save/new/exercise", mapOf("week" to "1", "date" to today.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), "day_id" to "${todayNumber()}",
        "plan_section_id" to "2", "set_type" to setType, "week_of_year" to "${today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}", "body_part" to "",
        "is_new_flow" to "1", "year" to "${today.get(IsoFields.WEEK_BASED_YEAR)}", "data" to JSONObject().put("data", JSONArray(exercises.toList())).toString()))
}

/** The first exercise of a section of today's list (1 the main workout, 2 the cardio) as the server has it. */
fun exerciseOnServer(section: Int): JsonObject {
    val today = LocalDate.now()
    val week = post("get/complete/week/data", mapOf("week_of_year" to "${today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)}", "year" to "${today.get(IsoFields.WEEK_BASED_YEAR)}"))
    val list = week.getAsJsonArray("data")[todayNumber() - 1].asJsonObject.getAsJsonObject("training_list").getAsJsonArray("training_list_data")[section].asJsonObject
    return list.getAsJsonArray("section_detail")[0].asJsonObject.getAsJsonArray("exercise")[0].asJsonObject
}
