/*
 * Builds a real activity and notification sheet for each case and seeds PlanFlow's shared days and
 * already-chosen splits. It then asks SplitTrainingRulesCheck whether a split may go on a given
 * day, reading both the verdict and the text the notification shows. PlanFlow.days and
 * PlanFlow.splitTraining are assigned before every check, so each case replaces whatever the
 * previous one left there.
 */
package com.app.zestlog.service

import androidx.appcompat.app.AppCompatActivity
import com.app.zestlog.R
import com.app.zestlog.databinding.NotificationBottomBinding
import com.app.zestlog.remote.model.PlanDataList
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.remote.model.local.SelectedSplitTraining
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The weekly split's rules: recovery between neighbouring days, and how often a split may come in a week. */
@RunWith(RobolectricTestRunner::class)
class SplitTrainingRulesCheckTest {
    /**
     * The splits are keyed by the ids 2, 3 and 4 that the cases pass around.
     */
    private val parts = mutableListOf(PlanDataList("Upper body", 2, false), PlanDataList("Lower body and core", 3, false), PlanDataList("Push", 4, false))

    private fun check(days: List<Int>, chosen: List<Pair<Int, Int>>, day: Int, part: Int): Pair<Boolean, String> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val notification = NotificationBottomBinding.inflate(activity.layoutInflater)
        PlanFlow.days = ArrayList(days)
        // Each (day, id) pair becomes a split already placed on that day, with the id looked up in
        // parts, so an id outside 2, 3 and 4 throws.
        PlanFlow.splitTraining = ArrayList(chosen.map { (d, p) -> SelectedSplitTraining(d, parts.first { it.id == p }) })
        // The candidate split's id reaches checkRules as the DropDown's second string.
        val ok = SplitTrainingRulesCheck(activity, parts, BottomNotification1(activity, notification)).checkRules(day, DropDown("", "$part"))
        return ok to notification.notificationText.text.toString()
    }

    @Test
    fun pushTheDayAfterUpperBodyIsRefused() {
        // Training days 1, 2 and 4 with upper body on day 1, so push on day 2 follows it with no
        // day between.
        val (ok, message) = check(listOf(1, 2, 4), listOf(1 to 2), 2, 4)
        assertFalse(ok)
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.splitTrainingRecoveryError), message)
    }

    @Test
    fun pushTwiceInAThreeDayWeekIsRefused() {
        // Days 1, 3 and 5 with push already on day 1, so a second push on day 5 is refused for how
        // often it comes, not for recovery.
        val (ok, message) = check(listOf(1, 3, 5), listOf(1 to 4), 5, 4)
        assertFalse(ok)
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.splitTrainingDaysError), message)
    }

    @Test
    fun lowerBodyAfterUpperBodyIsAccepted() {
        assertTrue(check(listOf(1, 2, 4), listOf(1 to 2), 2, 3).first)
    }
}
