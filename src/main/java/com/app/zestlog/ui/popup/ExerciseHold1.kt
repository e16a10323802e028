/*
 * Shows the same stopwatch bottom sheet with a limit of maxTime minutes, used as a close-only
 * view: save is relabelled and only dismisses. The seekbar maximum and the totalTime label come
 * from maxTime. Ticks run as in ExerciseHold: a one-second Timer posts to the UI thread and counts
 * only while status is "play" and isFinished is false. The timer is cancelled when the dialog is
 * dismissed or when the activity's lifecycle reaches ON_DESTROY.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.app.zestlog.R
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.dialog_exercise_hold.*
import java.util.Timer
import java.util.TimerTask

class ExerciseHold1(context: Context, maxTime: Int) {

    /**
     * Nothing in this class posts to result.
     */
    val result: SingleLiveEvent<Int> by lazy { SingleLiveEvent() }
    var isFinished = false
    var status = "pause"
    private var timer: Timer? = null
    init {

        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_hold)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        var totalSeconds = 0

        dialog.save.text =
            context.getString(R.string.close)

        // Converts minutes to seconds, so the bar is full exactly at the limit; for example,
        // maxTime 5 gives 300.
        dialog.seekbar.progressMax = (maxTime * 60).toFloat()
        dialog.totalTime.visibility = View.VISIBLE
        // Shows the limit as minutes and zero seconds, for example 5 as "05:00".
        dialog.totalTime.text = String.format("%02d:%02d", maxTime, 0)

        dialog.play.setOnClickListener {
            if (status == "play") {
                dialog.play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_play))
                status = "pause"
            } else if (status == "pause") {
                dialog.play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_pause))
                status = "play"
            }
        }
        dialog.reset.setOnClickListener {
            isFinished = false
            dialog.play.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.im_play))
            status = "pause"
            dialog.seekbar.progress = 0F
            // Unlike ExerciseHold, the time text here is set directly, without autoPersian.
            dialog.time.text = "00:00"
            totalSeconds = 0
        }
        dialog.save.setOnClickListener{
            dialog.dismiss()
        }

        // Ticks once per second; the UI is updated on the activity's main thread
        timer = Timer("hold", false).apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    (Tools().unwrap(context) as AppCompatActivity).runOnUiThread {
                        if (!isFinished && status == "play") {
                            totalSeconds++
                            val mm = totalSeconds % 3600 / 60
                            val ss = totalSeconds % 60
                            dialog.time.text = String.format("%02d:%02d", mm, ss)
                            dialog.seekbar.progress = totalSeconds.toFloat()
                            // Stop counting once the chosen time is reached
                            if (totalSeconds >= maxTime * 60){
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
        (Tools().unwrap(context) as AppCompatActivity).lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Cancels ticks when the activity is destroyed, even if the dialog was never
                // dismissed.
                timer?.cancel()
            }
        })
        dialog.show()
    }
}
