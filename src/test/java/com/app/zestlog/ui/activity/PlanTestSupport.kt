package com.app.zestlog.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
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

/** Clicks the view, then picks the row named name in the DropDown sheet it opens. */
fun dropDown(open: View, name: String) {
    val before = ShadowDialog.getLatestDialog()
    open.performClick()
    val sheet = newDialog("the choices of $name", before)
    waitUntil("the row $name") { sheet.window!!.decorView.withText(name) != null }
    rowOf(sheet.window!!.decorView.withText(name)!!).performClick()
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
