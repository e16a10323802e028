/*
 * Shows a message, with an optional title, in a bound bottom notification layout, slides it up,
 * then after a delay slides it down and hides it. show cancels the pending timer and hides a
 * notification that is still visible. showNotification fills the text and title, and
 * showNotificationCont slides the root in and schedules a three-tick dismissal. The close button
 * in init runs that dismissal immediately, and the timer field is shared by both paths so each new
 * schedule can cancel the last.
 */
package com.app.zestlog.service

import android.app.Activity
import android.view.View
import com.app.zestlog.R
import com.app.zestlog.databinding.NotificationBottomBinding
import java.util.Timer

class BottomNotification1(private val activity: Activity, private val binding: NotificationBottomBinding) {

    private var timer: Timer? = null

    init {
        // Close runs the dismissal with no delay: slide-down at 0 ms, gone at 300 ms, and the
        // timer stops at 600 ms.
        binding.close.setOnClickListener {
            timer?.cancel()
            var c = 0
            val timer = Timer("bottomNotificationShow", false)
            // Tick 0 slides the notification out, tick 1 hides it, the next tick stops the timer
            timer.scheduleAtFixedRate(object : java.util.TimerTask() {
                override fun run() {
                    uiThread {
                        when (c++) {
                            0 -> {
                                binding.root.animate(R.anim.slide_down)
                            }
                            1 -> {
                                binding.root.gone()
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

    fun show(text: String, title: String = "") {
        if (binding.root.visibility != View.VISIBLE) {
            showNotification(text, title)
        } else {
            // Cancelling first keeps the old schedule from hiding the new message early.
            timer?.cancel()
            binding.root.gone()
            showNotification(text, title)
        }
    }

    private fun showNotification(text: String, title: String = "") {
        binding.notificationText.text = text
        // A blank title, including the default empty one, hides the title view, so a title set by
        // an earlier call does not stay on screen.
        if (title.isNotBlank()) {
            binding.notificationTitle.text = title
            binding.notificationTitle.visible()
        } else {
            binding.notificationTitle.gone()
        }
        // Texts over 50 characters get the close row and stay for 60 seconds, while shorter ones
        // leave after 3 seconds.
        if (text.length > 50) {
            showNotificationCont(true)
        } else {
            showNotificationCont(false)
        }
    }


    private fun showNotificationCont(isLong: Boolean) {
        if (isLong) {
            binding.closeLayout.visible()
        } else {
            binding.closeLayout.gone()
        }
        binding.root.visible()
        binding.root.animate(R.anim.slide_up)
        var c = 0
        val dy = if (isLong) {
            60000L
        } else {
            3000L
        }
        // Runs the same dismissal sequence as the close handler, but starts it only after dy.
        val timer = Timer("bottomNotificationShow", false)
        // After the delay: tick 0 slides the notification out, tick 1 hides it, the next tick stops the timer
        timer.scheduleAtFixedRate(object : java.util.TimerTask() {
            override fun run() {
                uiThread {
                    when (c++) {
                        0 -> {
                            binding.root.animate(R.anim.slide_down)
                        }
                        1 -> {
                            binding.root.gone()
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

}
