package com.app.zestlog.ui.activity.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.app.zestlog.R
import com.app.zestlog.ui.activity.tapAt
import com.app.zestlog.ui.activity.waitUntil
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A screen restarting itself to apply the language (refreshWithoutAnimation), not a new screen. */
private fun Intent.isRestart() = flags and Intent.FLAG_ACTIVITY_NO_ANIMATION != 0

/** The next screen started so far, past the restarts; null if none. */
fun Activity.startedScreen(): Intent? {
    while (true) {
        val i = shadowOf(this).nextStartedActivity ?: return null
        if (!i.isRestart()) return i
    }
}

/** Waits (the main looper's clock running on) for the next screen the app starts. */
fun Activity.nextScreen(): Intent {
    var next: Intent? = null
    waitUntil("the next screen after ${javaClass.simpleName}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        next = next ?: startedScreen()
        next != null
    }
    return next!!
}

/** Builds the screen an intent opens. */
inline fun <reified T : Activity> open(intent: Intent): T {
    require(intent.component?.className == T::class.java.name) { "${intent.component?.className} opened, not ${T::class.java.name}" }
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** The dialog fragment shown under this tag, once its view exists. */
fun AppCompatActivity.dialog(tag: String): DialogFragment {
    waitUntil("the $tag dialog") { (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view != null }
    return supportFragmentManager.findFragmentByTag(tag) as DialogFragment
}

/** The text of the app's bottom notification on this screen, once it shows one. */
fun Activity.bottomMessage(): String {
    waitUntil("a bottom notification") { findViewById<View>(R.id.notificationText)?.let { it.isShown && (it as TextView).text.isNotEmpty() } == true }
    return findViewById<TextView>(R.id.notificationText).text.toString()
}

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

/** An account made on the backend through the app's Repo (nobody signed in on the device). */
fun register(email: String, password: String = "Secret123") {
    var joined: com.app.zestlog.remote.model.Join? = null
    com.app.zestlog.remote.Repo(org.robolectric.RuntimeEnvironment.getApplication())
        .join(email, password, "Sam", "Lee", "fcm", "1", "01/01/1990", "") { joined = it }
    waitUntil("sign-up") { joined != null }
}

/** Lets the main looper's clock run on a little (layout passes and posted work). */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/** Picks the row showing text in the DropDown sheet on top and confirms it with Select. */
fun pickInDropDown(text: String) {
    val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    val list = sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
    waitUntil("the options") { settle(); list.childCount > 0 }
    (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.itemDropDownSingle_text).text.toString() == text }
        .findViewById<View>(R.id.itemDropDownSingle_item).performClick()
    sheet.findViewById<View>(R.id.select).performClick()
    settle()
}

/**
 * Turns a date-picker wheel with a finger until the row at position rests in the middle: strokes of
 * at most four rows at the wheel's place (up for later rows, down for earlier), held still before
 * lifting so the wheel snaps, each waited out until the wheel rests.
 */
fun androidx.recyclerview.widget.RecyclerView.turnTo(position: Int) {
    waitUntil("the wheel") { settle(); childCount > 0 }
    val at = IntArray(2).also { getLocationInWindow(it) }
    val (x, middle) = at[0] + width / 2f to at[1] + height / 2f
    fun finger(action: Int, down: Long, y: Float) =
        rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0))
    // a wheel that never comes to rest would keep the looper turning for ever
    var steps = 0
    val restless = object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
        override fun onScrolled(r: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
            if (++steps > 300) fail("the wheel does not come to rest")
        }
    }
    addOnScrollListener(restless)
    repeat(40) {
        steps = 0
        val rows = position - getChildLayoutPosition(findChildViewUnder(width / 2f, height / 2f)!!)
        if (rows == 0) return removeOnScrollListener(restless)
        // the rows, and the touch slop the wheel spends before it turns
        val slop = Integer.signum(rows) * ViewConfiguration.get(context).scaledTouchSlop
        val to = middle - rows.coerceIn(-4, 4) * getChildAt(0).height - slop
        val down = SystemClock.uptimeMillis()
        finger(MotionEvent.ACTION_DOWN, down, middle)
        for (step in 1..20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            finger(MotionEvent.ACTION_MOVE, down, middle + (to - middle) * step.coerceAtMost(10) / 10)
        }
        finger(MotionEvent.ACTION_UP, down, to)
        waitUntil("the wheel to rest") { settle(); scrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE }
    }
    fail("the wheel did not reach row $position")
}

/** Picks day/month/year (positions in the wheels) in the DatePicker1 sheet on top and confirms. */
fun pickDate(day: Int, month: Int, year: Int) {
    val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    // the year first: turning it rebuilds the month list, and the month the day list
    sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.yearRecyclerView).turnTo(year)
    sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.monthRecyclerView).turnTo(month)
    sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dayRecyclerView).turnTo(day)
    tapAt(sheet.findViewById(R.id.select))
    settle()
}

/** Fills the Join form but for email and password: Ann Lee, female (DropDown), born 31/1/1990 (DatePicker1 turned by finger from today: year and month down, the day up; the wheels' last and first rows). */
fun Join.fillIn() {
    binding.joinFirstName.setText("Ann")
    binding.joinLastName.setText("Lee")
    binding.genderLayout.performClick()
    pickInDropDown(getString(R.string.female))
    binding.birthdateLayout.performClick()
    pickDate(day = 30, month = 0, year = 1990 - 1900)
}
