package com.app.zestlog.ui.popup

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.app.zestlog.R
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.dialog_exercise_timer.*
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

/**
 * time must be "<integer> <unit>" with a space between. A missing unit or a non-integer number
 * throws while parsing.
 */
class ExerciseTimer (context: Context, time: String) {

    val result by lazy { SingleLiveEvent<String>() }

    /**
     * Kept as a field so the dismiss listener can stop the ticks once the dialog closes.
     */
    private var timer: Timer? = null

    init {
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)

        dialog.setContentView(R.layout.dialog_exercise_timer)

        /* make dialog open fully */
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        /* parse the time into seconds */
        val splitted = time.split(" ")
        // Only the listed units count as seconds, and any other unit is multiplied by 60. For
        // example, "90 sec" gives 90 and "2 min" gives 120.
        var seconds = if (splitted[1].lowercase() == "sec" || splitted[1].lowercase() == "s" || splitted[1].lowercase() == "\u062b" || splitted[1].lowercase() == "\u062b\u0627\u0646\u06cc\u0647" || splitted[1].lowercase() == "\u062b\u0627" || splitted[1].lowercase() == "\u062b\u0627\u0646" || splitted[1].lowercase() == " \u062b") Integer.parseInt(splitted[0])
                        else Integer.parseInt(splitted[0]) * 60
        // Whole hours are dropped by %3600. For example, 90 seconds gives minutes 1 and
        // passedSeconds 30, shown as 01:30.
        val minutes = (seconds % 3600) / 60
        val passedSeconds = (seconds % 3600) % 60

        /* set total time */
        dialog.totalTime.text = Tools().autoPersian(context, String.format("%02d:%02d", minutes, passedSeconds))

        /* set remaining time */
        dialog.remainingTime.text = Tools().autoPersian(context, String.format("%02d:%02d", minutes, passedSeconds))

        /* set max seekbar time */
        dialog.seekbar.progressMax = seconds.toFloat()

        /* set current progress */
        dialog.seekbar.progress = seconds.toFloat()

        /* start timer */
        timer = fixedRateTimer(name = "timer", initialDelay = 1000, period = 1000) {

            /* unwrap context to its activity */
            val activity = Tools().unwrap(context) as AppCompatActivity

            /* update ui */
            activity.runOnUiThread {

                /* decrement */
                seconds--

                /* calculate minutes and seconds */
                val mins = (seconds % 3600) / 60
                // Ticks run on the timer thread, so the decrement and view updates are posted to
                // the UI thread. At zero, cancel() stops this task and the display stays at 00:00.
                val secs = (seconds % 3600) % 60

                /* update remaining time */
                dialog.remainingTime.text = Tools().autoPersian(context, String.format("%02d:%02d", mins, secs))

                /* update seekbar progress */
                dialog.seekbar.progress = seconds.toFloat()

                /* if time is up, cancel the task */
                if (seconds == 0) { cancel() }
            }
        }

        /* close button */
        dialog.close.setOnClickListener {

            /* dismiss dialog */
            dialog.dismiss()
        }

        /* dismiss listener */
        dialog.setOnDismissListener {

            /* cancel running timer */
            if (timer != null) timer!!.cancel()
        }

        /* show dialog */
        dialog.show()

    }
}
