package com.app.zestlog.service.offline

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.GR
import com.app.zestlog.service.Global
import com.app.zestlog.service.SingleLiveEvent
import org.json.JSONArray
import org.json.JSONObject

/**
 * The writes made while offline, waiting to be sent. They are kept oldest first as one JSON array in
 * the SharedPreferences file "pr" (cleared on logout). startSending replays them one at a time, in
 * order, through Repo's own calls, and removes each entry once the server has answered it; an entry
 * whose request fails stays queued for the next start.
 */
class PendingRequests(private val context: Context) {

    private val pr = context.getSharedPreferences("pr", Context.MODE_PRIVATE)

    /** The number of entries sent so far by startSending. */
    val progress = SingleLiveEvent<Int>()

    fun setSets(weekId: String, planSectionId: String, weekOfYear: String, year: String, date: String, data: String) {
        add(
            JSONObject().put("type", "sets").put("weekId", weekId).put("planSectionId", planSectionId)
                .put("weekOfYear", weekOfYear).put("year", year).put("date", date).put("data", data)
        )
    }

    fun setRm(
        weight: Double, weightUnit: String, reps: Int, exerciseId: String, rowNumber: Int,
        estimatedRm: String, estimatedReps: String, planSelectionId: Int, date: String
    ) {
        // The week, year and selected day are not passed in: they are the ones selected now
        val global = Global(context)
        add(
            JSONObject().put("type", "rm").put("weight", weight).put("weightUnit", weightUnit).put("reps", reps)
                .put("exerciseId", exerciseId).put("rowNumber", rowNumber).put("estimatedRm", estimatedRm)
                .put("estimatedReps", estimatedReps).put("planSelectionId", planSelectionId).put("date", date)
                .put("weekOfYear", global.weekOfYear).put("year", global.year).put("dayId", global.dayId)
                .put("selectedWeek", global.selectedWeek).put("selectedYear", global.selectedYear)
        )
    }

    fun completeDay(weekOfYear: String, weekOfPlan: String, dayId: String, date: String, isComplete: String, year: String) {
        add(
            JSONObject().put("type", "day").put("weekOfYear", weekOfYear).put("weekOfPlan", weekOfPlan)
                .put("dayId", dayId).put("date", date).put("isComplete", isComplete).put("year", year)
        )
    }

    fun completeExercise(
        weekId: String, dayId: String, planSectionId: String, setType: String, data: String,
        isComplete: String, weekOfYear: String, year: String
    ) {
        add(
            JSONObject().put("type", "exercise").put("weekId", weekId).put("dayId", dayId)
                .put("planSectionId", planSectionId).put("setType", setType).put("data", data)
                .put("isComplete", isComplete).put("weekOfYear", weekOfYear).put("year", year)
        )
    }

    fun hasPendingRequest() = pendingRequestCount() > 0

    fun pendingRequestCount() = requests().length()

    /**
     * Repo reads the week, day and date from Global, so each entry's values are put there while it
     * is sent (Global's own values for what the entry lacks), and Global's own values are put back
     * after the last one, or when an entry is only saved locally or finds no connection.
     */
    fun startSending() {
        val global = Global(context)
        val kept = JSONObject()
        for (key in KEYS) kept.put(key, get(global, key))
        send(Repo(context), global, kept, 0)
    }

    private fun send(repo: Repo, global: Global, kept: JSONObject, sent: Int) {
        val list = requests()
        if (list.length() == 0) return
        val r = list.getJSONObject(0)
        for (key in KEYS) set(global, key, if (r.has(key)) r.getString(key) else kept.getString(key))
        // Queued dates have their first two parts swapped, as Repo sends them; Repo swaps again
        if (r.has("date")) global.date = swap(r.getString("date"))

        val next = GR<RequestResponse> {
            // "db" is Repo's local-save answer and "ni" its no-connection answer, not the server's
            if (it.message != "db" && it.message != "ni") {
                // Repo finishes its own response handling first
                Handler(Looper.getMainLooper()).post {
                    val rest = requests()
                    rest.remove(0)
                    pr.edit().putString(QUEUE, rest.toString()).commit()
                    if (rest.length() == 0) for (key in KEYS) set(global, key, kept.getString(key))
                    progress.value = sent + 1
                    send(repo, global, kept, sent + 1)
                }
            } else {
                Handler(Looper.getMainLooper()).post { for (key in KEYS) set(global, key, kept.getString(key)) }
            }
        }

        when (r.getString("type")) {
            "sets" -> repo.saveExerciseSets(r.getInt("planSectionId"), JSONObject(r.getString("data")), "", "", next)
            "rm" -> repo.saveRM(
                r.getDouble("weight"), r.getString("weightUnit"), r.getInt("reps"), r.getString("exerciseId"),
                r.getInt("rowNumber"), r.getString("estimatedRm"), r.getString("estimatedReps"),
                r.getInt("planSelectionId"), "0", next
            )
            "day" -> repo.completePlan(r.getInt("isComplete"), next)
            "exercise" -> repo.completeExercise(
                r.getInt("isComplete"), r.getString("planSectionId"), JSONObject(r.getString("data")),
                r.getString("setType"), "", "", next
            )
        }
    }

    private fun add(request: JSONObject) {
        pr.edit().putString(QUEUE, requests().put(request).toString()).commit()
    }

    private fun requests() = JSONArray(pr.getString(QUEUE, "[]"))

    private fun swap(date: String): String {
        val d = date.split("/")
        return "${d[1]}/${d[0]}/${d[2]}"
    }

    private fun get(global: Global, key: String) = when (key) {
        "weekId" -> global.weekId
        "weekOfPlan" -> global.weekOfPlan
        "weekOfYear" -> global.weekOfYear
        "year" -> global.year
        "dayId" -> global.dayId
        "selectedWeek" -> global.selectedWeek
        "selectedYear" -> global.selectedYear
        else -> global.date
    }

    private fun set(global: Global, key: String, value: String) {
        when (key) {
            "weekId" -> global.weekId = value
            "weekOfPlan" -> global.weekOfPlan = value
            "weekOfYear" -> global.weekOfYear = value
            "year" -> global.year = value
            "dayId" -> global.dayId = value
            "selectedWeek" -> global.selectedWeek = value
            "selectedYear" -> global.selectedYear = value
            else -> global.date = value
        }
    }

    companion object {
        private const val QUEUE = "requests"
        private val KEYS = listOf("weekId", "weekOfPlan", "weekOfYear", "year", "dayId", "selectedWeek", "selectedYear", "date")
    }
}
