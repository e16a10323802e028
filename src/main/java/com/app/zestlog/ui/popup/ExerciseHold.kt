/*
 * Shows a bottom-sheet stopwatch that counts whole seconds while running and, on save, posts the
 * elapsed seconds through result and closes. A fixed-rate Timer fires every second on its own
 * thread and passes each tick to the activity's UI thread. There, totalSeconds grows only while
 * status is "play" and isFinished is false. The play button toggles status, and reset zeroes the
 * count. Counting stops at 300 seconds, and the timer is cancelled on dismiss or once the activity
 * is found destroyed.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.zestlog.R
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.dialog_exercise_hold.*
import java.util.Timer
import java.util.TimerTask

class ExerciseHold(context: Context) {

    /**
     * Observers get the elapsed seconds only when save is tapped; the lazy delegate creates the
     * event on first access.
     */
    val result: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    var isFinished = false
    /**
     * Holds exactly "play" or "pause"; the play handler only switches between these two strings.
     */
    var status = "pause"
    private var timer: Timer? = null
    init {

        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_hold)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Shared by the listeners and the tick; every change to it runs on the UI thread, because
        // the tick posts its work through runOnUiThread.
        var totalSeconds = 0
        dialog.time.text =
            Tools().autoPersian(context, dialog.time.text.toString())
        dialog.play.setOnClickListener {
            if (status == "play") {
                // The icon shows the next action: a play icon while paused, a pause icon while
                // counting.
                dialog.play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_play))
                status = "pause"
            } else if (status == "pause") {
                dialog.play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_pause))
                status = "play"
            }
        }
        dialog.reset.setOnClickListener {
            // Reset also returns status to "pause", so counting resumes only after play is tapped
            // again.
            isFinished = false
            dialog.play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_play))
            status = "pause"
            dialog.seekbar.progress = 0F
            dialog.time.text = Tools().autoPersian(context, "00:00")
            totalSeconds = 0
        }
        dialog.save.setOnClickListener{
            result.postValue(totalSeconds)
            dialog.dismiss()
        }

        // Ticks once per second; the UI is updated on the activity's main thread
        timer = Timer("hold", false).apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    val activity = Tools().unwrap(context) as AppCompatActivity
                    // Checked on the timer thread before posting; cancelling stops all later
                    // ticks.
                    if (activity.isDestroyed) {
                        timer?.cancel()
                        return
                    }
                    activity.runOnUiThread {
                        if (!isFinished && status == "play") {
                            totalSeconds++
                            val mm = totalSeconds % 3600 / 60
                            val ss = totalSeconds % 60
                            dialog.time.text = Tools().autoPersian(context, String.format("%02d:%02d", mm, ss))
                            dialog.seekbar.progress = totalSeconds.toFloat()
                            // Stop counting after five minutes
                            if (totalSeconds >= 300){
                                isFinished = true
                            }
                        }
                    }
                }
            }, 0, 1000)
        }
        dialog.setOnDismissListener {
            timer?.cancel()
        }
        dialog.show()
    }
}
