package com.app.zestlog.ui.activity

import android.content.Intent
import android.view.View
import com.app.zestlog.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import zestlog.server.Backend
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A signed-in user with a plan on the backend stand-in: MainActivity opens Home, which shows this
 * week's days; its Profile tab shows the user and the training-days chart.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() { backend = Backend.start(Backend.PORT) }

        @AfterClass @JvmStatic
        fun stopBackend() { backend.stop() }
    }

    private val app = RuntimeEnvironment.getApplication()

    private fun post(path: String, token: String?, fields: Map<String, String>): JsonObject {
        val c = URL(app.getString(R.string.base_url) + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.setRequestProperty("secure_key", "YOUR_API_KEY")
        if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
        c.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    private fun <T> waitFor(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun homeShowsThisWeekAndTheProfile() {
        val signup = post("signup", null, mapOf(
            "email" to "home${System.nanoTime()}@example.com", "password" to "Train2024!", "first_name" to "Sam",
            "last_name" to "Lee", "date_of_birth" to "01/01/1990", "gender" to "1", "device_type" to "Android"
        )).getAsJsonObject("data")
        val token = signup.get("token").asString
        val week = post("get/current/week", token, emptyMap())
        val today = SimpleDateFormat("MM/dd/yyyy").format(Date())
        val plan = post("create/user/plan", token, mapOf(
            "user_id" to signup.get("user_id").asString, "goal_id" to "1", "health_condition_id" to "1", "gender_id" to "1",
            "age_category_id" to "3", "age_category_value" to "35", "training_experience_id" to "1",
            "training_frequency_id" to "2", "available_days" to "1,3,5", "year" to week.get("year").asString,
            "week_of_year" to week.get("week_of_year").asString, "data" to "{}", "split_training_data" to "{}",
            "split_training_id" to "1", "exercise_equipment_selection_id" to "1", "equipments" to "1,3",
            "body_part_selection_id" to "1", "body_type_id" to "3", "body_type_code" to "2", "is_new_flow" to "1",
            "current_date" to today, "plan_start_date" to today, "plan_type" to "new"
        ))
        assertEquals(plan.toString(), true, plan.get("success").asBoolean)
        app.getSharedPreferences("user", 0).edit().putString("token", token)
            .putString("id", signup.get("user_id").asString).commit()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent: Intent = waitFor("MainActivity to open Home") { shadowOf(main).nextStartedActivity }
        assertEquals(Home::class.java.name, intent.component?.className)

        val home = Robolectric.buildActivity(Home::class.java, intent).setup().visible().get()
        val days = home.binding.homeView.planView.homePlanWeekDaysRecyclerView
        waitFor("this week's days") { days.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals(7, days.adapter!!.itemCount)
        assertEquals(app.getString(R.string.thisWeek), home.binding.homeView.weekName.text.toString())

        home.binding.profile.performClick()
        val profile = home.binding.profileView
        waitFor("the user") { profile.profileName.text.toString().takeIf { it.isNotBlank() } }
        assertEquals("Sam Lee", profile.profileName.text.toString().trim())
        waitFor("the chart") { home.chartData }
        assertEquals(View.VISIBLE, profile.trainingDaysChartLayout.visibility)
        assertNotNull(profile.trainingDaysChart.data)
    }
}
