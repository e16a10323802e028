/*
 * Checks that for a free user each of edit, delete and rearrange on the first main-workout
 * exercise's long-press sheet leads to the SeePlans offer. Before each test, setup starts a local
 * Backend, signs up, creates a plan and runs verifyEmail.
 */
package com.app.zestlog.ui.activity

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Job: change the exercises of a day (a long press on an exercise -> ExerciseSettings): its gated actions follow the plan's features. */
@RunWith(RobolectricTestRunner::class)
class ExerciseSettingsTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "change@example.com")
        createPlan()
        verifyEmail(backend)
    }

    @After
    fun stop() = backend.stop()

    private fun settingsOfTheFirst(exercises: RecyclerView): Dialog =
        opens("the exercise's settings") { exercises.row(0).findViewById<View>(R.id.itemTrainingListSection_item).performLongClick() }

    @Test
    fun aFreeUserMayNotEditDeleteOrReorder() {
        val (list, exercises) = openMainWorkout()
        for (action in listOf(R.id.edit, R.id.delete, R.id.rearrange)) {
            settingsOfTheFirst(exercises).click(action)
            waitUntil("the plans offer") { list.supportFragmentManager.findFragmentByTag("SeePlans") != null }
            // commitNow removes the offer at once, so the next action's wait only succeeds if that
            // action adds SeePlans again.
            list.supportFragmentManager.beginTransaction().remove(list.supportFragmentManager.findFragmentByTag("SeePlans")!!).commitNow()
        }
    }
}
