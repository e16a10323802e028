/*
 * Shows a non-cancelable progress dialog while a plan is created or edited on the server, then
 * sends the user to Home. A fixed-rate timer drives a timed week-by-week progress animation. The
 * Repository request running alongside it only sets planCreated, and the animation completes only
 * once that flag is true. On failure the timer is cancelled and an AlertDialog is shown, whose
 * result dismisses this dialog. The constructor arguments are plain fields, so a copy rebuilt from
 * saved state dismisses itself in onCreate.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.service.Global
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.Tools
import com.app.zestlog.service.delay
import com.app.zestlog.ui.activity.Home
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

class PreparePlan(private val mode: String = "", private val planType: String = "") : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Set on the same tick that reveals the finished image, so the move to Home is scheduled on
     * the tick after.
     */
    var weeksRefreshed = false
    /**
     * Kept in a field so that onDestroyView and the request failure paths can cancel it.
     */
    private var timer: Timer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view: View = inflater.inflate(R.layout.dialog_prepare_plan, container, false)
        val window: Window = dialog!!.window!!
        val wlp = window.attributes

        wlp.gravity = Gravity.CENTER
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)

        window.attributes = wlp

        setup(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        val window = dialog!!.window
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        // Stops the tick thread so it no longer touches views or requireActivity after the view is
        // gone.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    private fun setup(view: View) {
        val seekbar = view.findViewById<CircularProgressBar>(R.id.preparePlan_seekbar)
        val week = view.findViewById<TextView>(R.id.preparePlan_week)
        val finished = view.findViewById<ImageView>(R.id.preparePlan_finished)
        val lottie = view.findViewById<LottieAnimationView>(R.id.preparePlan_lottie)

        // c counts ticks and t is the tick count at which progress ends. planCreated flips when
        // the server reports success.
        var c = 0f
        var t = 1600f
        var planCreated = false
        // These plan choices get a shorter run of 400 steps at 50 ms each, about 20 s and up to
        // week 4. Otherwise the run is 1600 steps at 30 ms, about 48 s and up to week 16.
        val timeInMillis = if (PlanFlow.workoutTypeId == "2" || PlanFlow.trainingExperienceId == "1") {
            seekbar.progressMax = 400f
            t = 400f
            50L
        } else {
            30L
        }

        // Each tick advances the progress by one step; every 100 steps counts as a week
        val timer = fixedRateTimer("plan", false, timeInMillis, timeInMillis) {
            // The timer runs on its own thread, so counting and view updates are moved to the main
            // thread, where the repository observer also sets planCreated.
            requireActivity().runOnUiThread {
                c += 1f

                if (finished.visibility == View.VISIBLE) {
                    if (weeksRefreshed) {
                        delay(5000) {
                            // The fragment may have been removed during the wait, and
                            // requireContext would throw if it were detached.
                            if (!isAdded) return@delay
                            startActivity(Intent(requireContext(), Home::class.java).apply {
                                // Home becomes the root of a fresh task, and the activities behind
                                // it are cleared.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            })

                            dialog!!.dismiss()
                        }
                        // Cancels only this TimerTask, so no further ticks run and the delayed
                        // move is scheduled once. The Timer itself is cancelled in onDestroyView.
                        this@fixedRateTimer.cancel()
                    }
                } else {
                    if (c > t) {
                        // Progress is done; wait for the server to confirm the plan
                        if (planCreated) {
                            finished.visibility = View.VISIBLE
                            lottie.visibility = View.VISIBLE
                            // Stores weeks = true in the refresh preferences before the move to
                            // Home.
                            requireContext().getSharedPreferences("refresh", Context.MODE_PRIVATE).edit().putBoolean("weeks", true)
                                .apply()
                            weeksRefreshed = true
                        } else {
                            // Progress holds at t and the label reads finalizing until success
                            // arrives, while c keeps counting.
                            week.text = getString(R.string.finalizing)
                        }
                    } else {
                        // Integer division gives the week number: c = 250 shows week 2. Below 100
                        // the label keeps whatever the layout set.
                        if (c.toInt() / 100 >= 1) {
                            week.text = Tools().autoPersian(
                                requireContext(), getString(R.string.week) + " " + c.toInt() / 100
                            )
                        }
                        seekbar.progress = c
                    }
                }
            }
        }

        this.timer = timer

        // Any other mode, including the empty default, takes the edit path with the stored plan
        // id.
        if (mode == "new") {
            Repository(requireActivity()).apply {
                newPlan(planType)
                rr.observe(this@PreparePlan, {
                    if (it.success) {
                        planCreated = true
                    } else {
                        // The this@ qualifier reaches the field. Cancelling stops the animation so
                        // it never reaches the finished state after a failure.
                        this@PreparePlan.timer?.cancel()

                        // When the message is "ni", no alert is shown here.
                        if (it.message != "ni") {
                            val ad = AlertDialog(it.message ?: "", "")
                            ad.show(requireActivity().supportFragmentManager, "AlertDialog")
                            // The alert's result dismisses this dialog. The observer is tied to
                            // this dialog's view lifecycle.
                            ad.result.observe(viewLifecycleOwner, {
                                dialog!!.dismiss()
                            })
                        }
                    }
                })
            }
        } else {
            Repository(requireActivity()).apply {
                editPlan(Global(requireContext()).planId)
                rr.observe(this@PreparePlan, {
                    if (it.success) {
                        planCreated = true
                    } else {
                        this@PreparePlan.timer?.cancel()

                        val ad = AlertDialog(it.message ?: "", "")
                        ad.show(requireActivity().supportFragmentManager, "AlertDialog")
                        ad.result.observe(viewLifecycleOwner, {
                            dialog!!.dismiss()
                        })
                    }
                })
            }
        }
    }
}
