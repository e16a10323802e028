/*
 * Walks PlanFlow, the step-by-step plan builder reached from Home's no-plan view, under
 * Robolectric against a per-test Backend and a signed-in user without a plan. The current step is
 * read from planFlowSeekBar's progress: next() clicks a step's button and waits for the expected
 * number. toEquipment() runs steps 1 to 4 for the tests that go past the first step. The tests
 * cover a full gym build checked on Home and on the server, the refusals at step 1, the
 * no-equipment box reset after going back, and the layout of the Persian start calendar.
 */
package com.app.zestlog.ui.activity

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.service.autoEnglish
import com.app.zestlog.service.autoPersian
import com.app.zestlog.service.language
import com.app.zestlog.ui.activity.adapter.CalendarAdapter
import com.app.zestlog.ui.popup.PreparePlan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import zestlog.server.Backend
import java.util.Calendar

/** Job: build a training plan (Home without a plan -> PlanFlow, every step -> PreparePlan -> Home). */
@RunWith(RobolectricTestRunner::class)
class PlanFlowTest {
    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        // No createPlan() here, so Home opens on its no-plan view.
        signIn(RuntimeEnvironment.getApplication(), "plan@example.com")
    }

    @After
    fun stop() = backend.stop()

    /** Home with no plan offers the download; its button opens the plan flow, loaded from the server. */
    private fun openPlanFlow(): PlanFlow {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        waitUntil("the no-plan view") { home.binding.homeView.noPlanView1.root.visibility == View.VISIBLE }
        // Drops the starts Home made during setup, so started() reads the PlanFlow start and not
        // an earlier one.
        forgetStarted()
        home.binding.homeView.noPlanView1.downloadPlan1.performClick()
        val flow = started(PlanFlow::class.java)
        // The loading overlay stays up until the flow's data has arrived.
        waitUntil("the plan data") { flow.binding.loading.root.visibility != View.VISIBLE }
        return flow
    }

    private fun next(flow: PlanFlow, step: Int, button: View) {
        button.performClick()
        // Waiting here keeps a test from touching the next step's views before that step is shown.
        waitUntil("step $step") { flow.binding.planFlowSeekBar.progress == step }
    }

    @Test
    fun buildAPlanStepByStep() {
        val flow = openPlanFlow()
        // Filled in inside the with block, then compared with the server's plan at the end.
        var goal = ""
        toEquipment(flow, workoutRow = 0) // the gym
        with(flow.binding) {
            // Dumbbells, then the machine picker (behind the fifth equipment), where the first machine is added
            val equipment = planFlow5.planFlow5EquipmentsRecyclerView
            equipment.row(1).findViewById<View>(R.id.itemEquipment_item).performClick()
            val machines = opens("the machine picker") { equipment.row(3).findViewById<View>(R.id.itemEquipment_item).performClick() }
            // The machine rows load after the dialog shows, so the test polls until "Cable
            // machine" appears.
            waitUntil("the machines") { machines.window!!.decorView.withText("Cable machine") != null }
            // rowOf climbs from the text view to the view that takes the row's clicks.
            rowOf(machines.window!!.decorView.withText("Cable machine")!!).performClick()
            machines.click(R.id.add)
            next(flow, 6, planFlow5.planFlow5Next)

            // The first goal card's title, read before it is selected, for the server check at the
            // end.
            goal = planFlowGoalGym.planFlowGoalRecyclerView.row(0).findViewById<TextView>(R.id.title).text.toString()
            tapAt(planFlowGoalGym.planFlowGoalRecyclerView.row(0).findViewById(R.id.select)) // the whole card shows: it takes a tap on its selection mark
            next(flow, 7, planFlowGoalGym.planFlowGoalNext1)

            dropDown(planFlow6.planFlow6TrainingExperienceLayout, "Beginner (less than 6 months)")
            dropDown(planFlow6.planFlow6TrainingFrequencyLayout, "2 days a week")
            planFlow6.planFlow6Monday.performClick()
            planFlow6.planFlow6Thursday.performClick()
            next(flow, 8, planFlow6.planFlow6Next)

            assertFalse(planFlow7.planFlow7SplitTrainingRecyclerView.isShown) // no days before a split is chosen
            dropDown(planFlow7.planFlow7SplitTrainingLayout, "Recommended split", ::tapAt) // the picker, not a day, takes the tap
            next(flow, 9, planFlow7.planFlow7Next)

            // The start: today, on the calendar of the plan flow
            val today = Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString()
            // the weekdays and the days a user may pick (white) read on the calendar's ground
            assertNotEquals((planFlow9.recyclerView.background as ColorDrawable).color, (planFlow9.root.withText("Mon") as TextView).currentTextColor)
            // The day cell is found by its text and tapped through tapAt, like the goal card's
            // mark.
            tapAt(planFlow9.root.withText(today)!!)
            next(flow, 10, planFlow9.planFlow9Download)

            // Progress 10 shows the review, which repeats the earlier answers.
            assertEquals("Male", planFlow8.planFlow8Gender.text.toString())
            assertEquals("Gym", planFlow8.planFlow8EquipmentType.text.toString())
            assertEquals("2 days a week", planFlow8.planFlow8TrainingFrequency.text.toString())
            assertEquals("Recommended split", planFlow8.planFlow8SplitTraining.text.toString())
            // Clears earlier starts so that started() sees only the Home that the download starts.
            forgetStarted()
            planFlow8.planFlow8Download.performClick()
        }
        // About 20 s of progress (beginner), then Home after 5 s more
        val home = started(Home::class.java, 60)
        waitUntil("this week of the plan") { home.binding.homeView.planView.root.visibility == View.VISIBLE }
        assertEquals(home.getString(R.string.thisWeek), home.binding.homeView.weekName.text.toString())
        val days = home.binding.homeView.planView.homePlanWeekDaysRecyclerView
        // Seven items mean the week's days have been loaded into the list.
        waitUntil("the week's days") { days.adapter?.itemCount == 7 }
        // the plan has the goal picked
        val info = post("sixteen/week/plan/info", mapOf("week_of_year" to home.global.selectedWeek, "year" to home.global.selectedYear))
        // The server's goal list for Home's selected week and year; its first name must equal the
        // card title picked at step 6.
        assertEquals(goal, info.getAsJsonObject("data").getAsJsonArray("goal")[0].asJsonObject.get("name").asString)
    }

    @Test
    fun anInjuryOrTheLastAgeStopsTheFirstStep() {
        val flow = openPlanFlow()
        with(flow.binding) {
            // With an injury the first step must not advance.
            dropDown(planFlow1.planFlow1HealthConditionLayout, "I have an injury or a medical condition")
            planFlow1.planFlowNext.performClick()
            waitUntil("the warning") { bottomNotification.notificationText.text.toString() == flow.getString(R.string.healthConditionErrorDesc) }
            // the message and its Close read on the box's own ground, whatever the screen beneath
            assertNotEquals((bottomNotification.root.background as ColorDrawable).color, bottomNotification.close.currentTextColor)
            tapAt(bottomNotification.close)
            // waitWithClock also moves the main looper's clock, so the close goes through even if
            // it is posted with a delay.
            waitWithClock("the message closed") { bottomNotification.root.visibility == View.GONE }
            assertEquals(1, planFlowSeekBar.progress)
            // nor may gender be chosen
            val before = ShadowDialog.getLatestDialog()
            planFlow1.planFlow1GenderLayout.performClick()
            assertEquals(before, ShadowDialog.getLatestDialog())

            dropDown(planFlow1.planFlow1HealthConditionLayout, "I am healthy and cleared for exercise")
            dropDown(planFlow1.planFlow1AgeLayout, "50 and over")
            waitUntil("the age refused") { bottomNotification.notificationText.text.toString() == flow.getString(R.string.ageErrorDesc) }
            // The refused age is not kept; the field stays empty, so Next below stays on step 1.
            assertEquals("", planFlow1.planFlow1Age.text.toString())
            planFlow1.planFlowNext.performClick()
            assertEquals(1, planFlowSeekBar.progress)
        }
    }

    /** Steps 1 to 4 for the workout type in that row (in the app's language), on to step 5, the equipment. */
    private fun toEquipment(flow: PlanFlow, workoutRow: Int) = with(flow.binding) {
        // Only the age label goes through autoPersian(flow, …) before it is matched.
        dropDown(planFlow1.planFlow1HealthConditionLayout, "I am healthy and cleared for exercise")
        dropDown(planFlow1.planFlow1GenderLayout, "Male")
        dropDown(planFlow1.planFlow1AgeLayout, autoPersian(flow, "18 to 29"))
        next(flow, 2, planFlow1.planFlowNext)
        planFlow2.planFlowBodyTypesRecyclerView.row(0).findViewById<View>(R.id.itemBodyType_item).performClick()
        next(flow, 3, planFlow2.planFlow2Next)
        dropDown(planFlow3.planFlow3BodyAnalysisTypeLayout, "Balanced development")
        next(flow, 4, planFlow3.planFlow3Next)
        // The callers use workoutRow 0 for the gym and 1 for at home.
        planFlow4.planFlowWorkoutTypeRecyclerView.row(workoutRow).findViewById<View>(R.id.itemWorkoutType_item).performClick()
        next(flow, 5, planFlow4.planFlow4Next)
    }

    @Test
    fun noEquipmentIsClearedOnTheWayBack() {
        val flow = openPlanFlow()
        toEquipment(flow, workoutRow = 1) // at home
        with(flow.binding) {
            planFlow5.planFlow5NoEquipment.performClick()
            // Going back to step 4 and forward again must leave the no-equipment box unchecked.
            back.performClick()
            waitUntil("step 4") { planFlowSeekBar.progress == 4 }
            next(flow, 5, planFlow4.planFlow4Next) // the box shows empty again, and so it is
            planFlow5.planFlow5Next.performClick()
            // With no equipment checked, Next is refused with homeEquipmentError and the flow
            // stays on step 5.
            waitUntil("the warning") { bottomNotification.notificationText.text.toString() == flow.getString(R.string.homeEquipmentError) }
            assertEquals(5, planFlowSeekBar.progress)
        }
    }

    @Test
    fun thePersianStartCalendarHasEsfandOfALeapYearAndDaysUnderTheirWeekdays() {
        // Set before the flow opens, so it shows the Persian labels and calendar.
        language(RuntimeEnvironment.getApplication(), "fa")
        val flow = openPlanFlow()
        toEquipment(flow, workoutRow = 1) // at home
        with(flow.binding) {
            planFlow5.planFlow5NoEquipment.performClick()
            next(flow, 6, planFlow5.planFlow5Next)
            // On this route the goal is a dropdown on planFlowGoal, not the card list that the gym
            // test uses.
            dropDown(planFlowGoal.planFlow1GoalLayout, flow.getString(R.string.homeGoal))
            next(flow, 7, planFlowGoal.planFlowGoalNext)
            dropDown(planFlow6.planFlow6TrainingExperienceLayout, autoPersian(flow, "Beginner (less than 6 months)"))
            dropDown(planFlow6.planFlow6TrainingFrequencyLayout, autoPersian(flow, "2 days a week"))
            planFlow6.planFlow6Monday.performClick()
            planFlow6.planFlow6Thursday.performClick()
            next(flow, 8, planFlow6.planFlow6Next)
            dropDown(planFlow7.planFlow7SplitTrainingLayout, "Recommended split", ::tapAt)
            next(flow, 9, planFlow7.planFlow7Next)

            // back to month 1 of 1404, then 12 of 1403 (in right to left the arrow "next" goes back); the columns run Saturday..Friday
            val grid = planFlow9.recyclerView
            fun monthBack() = planFlow9.next.performClick()
            // Drops the first seven items so the list starts at the first row of days; each cell
            // keeps the number before "/", and "-" padding stays as it is.
            fun cells() = (grid.adapter as CalendarAdapter).itemList.drop(7).map { autoEnglish(it).substringBefore("/") }
            fun title() = autoEnglish(planFlow9.selectedDate.text.toString())
            // Stops clicking once the title matches; the cap of 100 months keeps the loop finite,
            // and a miss then fails the assertions below.
            repeat(100) { if (title() != "${flow.getString(R.string.jan)} 1404") monthBack() }
            // Six "-" cells put day 1 in the seventh column.
            assertEquals(listOf("-", "-", "-", "-", "-", "-", "1"), cells().take(7)) // 1/1/1404 = 21/3/2025, a Friday
            monthBack()
            assertEquals("${flow.getString(R.string.dec)} 1403", title())
            // Four "-" cells put day 1 in the fifth column.
            assertEquals(listOf("-", "-", "-", "-", "1"), cells().take(5)) // 1/12/1403 = 19/2/2025, a Wednesday
            assertEquals(listOf("29", "30"), cells().takeLast(2)) // 1403 is a leap year
        }
    }
}
