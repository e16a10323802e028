package com.app.zestlog.ui.activity.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.app.zestlog.R
import com.app.zestlog.ui.activity.waitUntil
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
