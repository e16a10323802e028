package com.app.zestlog.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.service.Global
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** As waitUntil, but the main looper's clock moves on too (for postDelayed work), up to seconds of real time. */
fun waitWithClock(what: String, seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }
}

/** A dialog shown after the given one (or any, when none was shown before). */
fun newDialog(what: String, before: Dialog?): Dialog {
    waitUntil(what) { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
    return ShadowDialog.getLatestDialog()
}

/** The dialog that the tap opens. */
fun opens(what: String, tap: () -> Unit): Dialog {
    val before = ShadowDialog.getLatestDialog()
    tap()
    return newDialog(what, before)
}

/** Clicks the view (or taps it, given tapAt), then picks the row named name in the DropDown sheet it opens. */
fun dropDown(open: View, name: String, tap: (View) -> Unit = { it.performClick() }) {
    val sheet = opens("the choices of $name") { tap(open) }
    val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
    waitUntil("the rows") { (list.adapter?.itemCount ?: 0) > 0 }
    val position = (0 until list.adapter!!.itemCount).first { list.row(it).withText(name) != null }
    rowOf(list.row(position).withText(name)!!).performClick()
    sheet.findViewById<View>(R.id.select).performClick()
    waitUntil("$name chosen") { !sheet.isShowing }
}

/** The view that takes the taps of the list row (or other clickable block) that holds the view. */
fun rowOf(view: View): View {
    var v: View = view
    while (!v.hasOnClickListeners() && v.parent !is RecyclerView) v = v.parent as View
    return if (v.hasOnClickListeners()) v else v.clickable()!!
}

private fun View.clickable(): View? {
    if (hasOnClickListeners()) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).clickable()?.let { return it }
    return null
}

/** The row of a RecyclerView at position, scrolled to and laid out. */
fun RecyclerView.row(position: Int): View {
    waitUntil("the list") { (adapter?.itemCount ?: 0) > position }
    scrollToPosition(position)
    waitUntil("row $position of ${adapter?.itemCount} (${childCount} shown, ${width}x$height)") { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Forgets the activities started so far (BaseActivity's setLocal restarts each screen once with its own intent). */
fun forgetStarted() {
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
}

/** Builds the next screen of that type that has been started (waiting up to seconds for it), skipping other starts. */
fun <T : Activity> started(type: Class<T>, seconds: Int = 10): T {
    var intent: Intent? = null
    waitWithClock("${type.simpleName} to start", seconds) {
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (next?.component?.className == type.name) intent = next
        intent != null
    }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** A form POST to the backend stand-in with the signed-in user's token, as the app's clients send it. */
fun post(path: String, fields: Map<String, String> = emptyMap()): JsonObject {
    val app = RuntimeEnvironment.getApplication()
    val c = URL(app.getString(R.string.base_url) + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("secure_key", "YOUR_API_KEY")
    c.setRequestProperty("Authorization", "Bearer " + Global(app).token())
    c.outputStream.use { out -> out.write(fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray()) }
    return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
}

/** Today's weekday as the plan numbers it: 1 = Monday ... 7 = Sunday. */
fun todayNumber() = (Calendar.getInstance()[Calendar.DAY_OF_WEEK] + 5) % 7 + 1

/** A gym plan from this week on (as the plan flow would ask for it), training today and the two days after, with the user's own body analysis and weekly split. */
fun createPlan() {
    val week = post("get/current/week")
    val today = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date())
    val days = (0..2).map { (todayNumber() - 1 + it) % 7 + 1 }
    val split = JSONArray(days.mapIndexed { i, d -> JSONObject().put("split_body_part_id", listOf(2, 3, 1)[i]).put("day_id", d) })
    val parts = JSONArray((1..6).map { JSONObject().put("body_part_id", it).put("current_condition_id", 2).put("priority_level_id", if (it == 1) 3 else 2) })
    val plan = post("create/user/plan", mapOf(
        "user_id" to Global(RuntimeEnvironment.getApplication()).userId(), "goal_id" to "1", "health_condition_id" to "1",
        "gender_id" to "1", "age_category_id" to "3", "age_category_value" to "35", "training_experience_id" to "1",
        "training_frequency_id" to "2", "available_days" to days.joinToString(","), "year" to week.get("year").asString,
        "week_of_year" to week.get("week_of_year").asString, "data" to JSONObject().put("data", parts).toString(),
        "split_training_data" to JSONObject().put("data", split).toString(), "split_training_id" to "2", "exercise_equipment_selection_id" to "1", "equipments" to "1,3",
        "body_part_selection_id" to "2", "body_type_id" to "3", "body_type_code" to "2", "is_new_flow" to "1",
        "current_date" to today, "plan_start_date" to today, "plan_type" to "new"
    ))
    check(plan.get("success").asBoolean) { plan.toString() }
}

/** Home on this week of the plan, its days shown and the plan's features stored. */
fun openHome(): Home {
    val home = Robolectric.buildActivity(Home::class.java).setup().get()
    waitUntil("this week's days") { (home.binding.homeView.planView.homePlanWeekDaysRecyclerView.adapter?.itemCount ?: 0) == 7 }
    waitUntil("the plan's features") { Global(home).permissions().isNotEmpty() }
    return home
}
