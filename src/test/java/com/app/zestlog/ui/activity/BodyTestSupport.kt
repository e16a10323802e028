package com.app.zestlog.ui.activity

import android.app.Application
import android.app.Dialog
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.Join
import com.app.zestlog.remote.model.User
import com.app.zestlog.service.Global
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper, with short sleeps for the backend's answers, until the condition holds (10 s at most). */
fun waitUntil(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** Signs a new user up through the app's Repo, keeps the token as Login does and stores the profile as Repo.user does. */
fun signIn(app: Application, email: String = "body@example.com") {
    var joined: Join? = null
    Repo(app).join(email, "Secret123", "Sam", "Lee", "fcm", "1", "01/01/1990", "") { joined = it }
    waitUntil("sign-up") { joined != null }
    Global(app).token(joined!!.data!!.token)
    Global(app).userId(joined!!.data!!.user_id)
    var user: User? = null
    Repo(app).user { user = it }
    waitUntil("the profile") { user != null }
}

/** The text of the AlertDialog the activity shows, which is then dismissed. */
fun alertText(activity: AppCompatActivity): String {
    waitUntil("an alert") { activity.supportFragmentManager.findFragmentByTag("AlertDialog")?.view != null }
    val alert = activity.supportFragmentManager.findFragmentByTag("AlertDialog") as DialogFragment
    val text = alert.requireView().findViewById<TextView>(R.id.header).text.toString()
    alert.dismiss()
    ShadowLooper.idleMainLooper()
    return text
}

/** Wi-Fi and mobile data both on, or both off. */
fun network(on: Boolean) {
    val cm = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
    val state = if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
    val detail = if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
    for (type in listOf(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE))
        cm.setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state))
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** A finger's tap at the middle of the view, once scrolled into sight as a user would, dispatched to its window. */
fun tapAt(view: View) {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    ShadowLooper.idleMainLooper()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
    val time = android.os.SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    ShadowLooper.idleMainLooper()
}

fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The texts of the given view in each row a RecyclerView shows. */
fun RecyclerView.rowTexts(id: Int): List<String> =
    (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

/** The first view under root whose text is exactly text. */
fun View.withText(text: String): View? {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).withText(text)?.let { return it }
    return null
}

/** Opens the sheet's date picker and picks today, or the 15th of the month before. */
fun pickDate(activity: AppCompatActivity, sheet: Dialog, lastMonth: Boolean) {
    sheet.click(R.id.dateLayout)
    waitUntil("the calendar") { activity.supportFragmentManager.findFragmentByTag("Calendar")?.view != null }
    val calendar = activity.supportFragmentManager.findFragmentByTag("Calendar")!!.requireView()
    if (lastMonth) {
        val title = calendar.findViewById<TextView>(R.id.calendar_title).text.toString()
        calendar.findViewById<View>(R.id.previous).performClick()
        waitUntil("the month before") { calendar.findViewById<TextView>(R.id.calendar_title).text.toString() != title }
        waitUntil("its days") { calendar.withText("15") != null }
        calendar.withText("15")!!.performClick()
    }
    calendar.findViewById<View>(R.id.calendar_select).performClick()
    waitUntil("the date") { sheet.text(R.id.date).isNotEmpty() }
}
