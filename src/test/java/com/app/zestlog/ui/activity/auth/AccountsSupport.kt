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

/**
 * Waits (the main looper's clock running on) for the next screen the app starts, past the screens'
 * own restarts when they apply the stored language (setLocal).
 */
fun Activity.nextScreen(): Intent {
    var next: Intent? = null
    waitUntil("the next screen after ${javaClass.simpleName}") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        while (next == null) {
            val i = shadowOf(this).nextStartedActivity ?: break
            if (i.component?.className != javaClass.name) next = i
        }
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
