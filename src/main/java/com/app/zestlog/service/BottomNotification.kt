/*
 * Shows a message in the activity's bottom notification view, slides it up, then after a delay
 * slides it down and hides it. show cancels any pending dismissal of a visible notification,
 * showNotification sets the text and picks short or long mode by length, and showNotificationCont
 * animates the view and schedules the dismissal. The close button wired in init runs the same
 * dismissal at once. Both paths store their timer in one field so the next call can cancel it.
 */
package com.app.zestlog.service

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.zestlog.R
import java.util.Timer

class BottomNotification(val context: AppCompatActivity) {

    /**
     * The latest dismissal timer, from either the close button or showNotificationCont, kept so a
     * later close or show can cancel it before it hides a newer message.
     */
    private var timer: Timer? = null

    init {
        context.findViewById<TextView>(R.id.close).setOnClickListener {
            timer?.cancel()
            var c = 0
            // This local timer shadows the field, and the task below cancels this one. With zero
            // delay and a 300 ms period, the slide-down starts at once, the view is gone at 300 ms
            // and the timer stops at 600 ms.
            val timer = Timer("bottomNotificationShow", false)
            // Tick 0 slides the notification out, tick 1 hides it, the next tick stops the timer
            timer.scheduleAtFixedRate(object : java.util.TimerTask() {
                override fun run() {
                    // Ticks run on the timer thread, so the view work and the counter are moved to
                    // the UI thread.
                    context.runOnUiThread {
                        when (c++) {
                            0 -> {
                                context.findViewById<View>(R.id.bottomNotification).startAnimation(
                                    AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.slide_down
                                    )
                                )
                            }
                            1 -> {
                                context.findViewById<View>(R.id.bottomNotification).visibility =
                                    View.GONE
                            }
                            else -> {
                                timer.cancel()
                            }
                        }
                    }
                }
            }, 0, 300L)
            this.timer = timer
        }
    }

    fun show(text: String) {
        if (context.findViewById<View>(R.id.bottomNotification).visibility != View.VISIBLE) {
            showNotification(text)
        } else {
            // Without this, the old schedule would still fire and hide the new message early.
            timer?.cancel()
            context.findViewById<View>(R.id.bottomNotification).visibility = View.GONE
            showNotification(text)
        }
    }


    /**
     * isLong shows the close row and waits 60000 ms before dismissing. Otherwise the row is hidden
     * and the wait is 3000 ms.
     */
    private fun showNotificationCont(isLong: Boolean) {
        if (isLong) {
            context.findViewById<LinearLayout>(R.id.closeLayout).visibility = View.VISIBLE
        } else {
            context.findViewById<LinearLayout>(R.id.closeLayout).visibility = View.GONE
        }
        context.findViewById<View>(R.id.bottomNotification).visibility = View.VISIBLE
        context.findViewById<View>(R.id.bottomNotification)
            .startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
        var c = 0
        val dy = if (isLong) {
            60000L
        } else {
            3000L
        }
        val timer = Timer("bottomNotificationShow", false)
        // After the delay: tick 0 slides the notification out, tick 1 hides it, the next tick stops the timer
        timer.scheduleAtFixedRate(object : java.util.TimerTask() {
            override fun run() {
                context.runOnUiThread {
                    when (c++) {
                        0 -> {
                            context.findViewById<View>(R.id.bottomNotification)
                                .startAnimation(
                                    AnimationUtils.loadAnimation(
                                        context,
                                        R.anim.slide_down
                                    )
                                )
                        }
                        1 -> {
                            context.findViewById<View>(R.id.bottomNotification).visibility =
                                View.GONE
                        }
                        else -> {
                            timer.cancel()
                        }
                    }
                }
            }
        }, dy, 300L)
        this.timer = timer
    }

    private fun showNotification(text: String) {
        context.findViewById<TextView>(R.id.notificationText).text = text
        // A text over 50 characters counts as long. A 51-character text gets the close row and a
        // one-minute display, while a 50-character one leaves by itself after three seconds.
        if (text.length > 50) {
            showNotificationCont(true)
        } else {
            showNotificationCont(false)
        }
    }

}
