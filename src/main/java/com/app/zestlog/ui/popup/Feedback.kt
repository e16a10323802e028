/*
 * Asks the first question of a rating flow in a centred, full-width dialog and routes the answer
 * to one of two follow-up dialogs. Each button opens its next dialog on the activity's fragment
 * manager, passing the same type on. It then emits true on result and dismisses itself, so the
 * next dialog is already queued when this one goes away.
 */
package com.app.zestlog.ui.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.service.SingleLiveEvent

class Feedback(private val type: String = "") : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    val result: SingleLiveEvent<Boolean> by lazy {SingleLiveEvent()}

    private var selected = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout draw its own shape in place of the
        // default dialog frame.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = inflater.inflate(R.layout.dialog_feedback, container, false)
        val params = dialog!!.window!!.attributes
        params.gravity = Gravity.CENTER
        // Back presses and outside taps do not close it, so only the two buttons end the dialog.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.attributes = params

        uiSetup(root)

        return root
    }

    override fun onStart() {
        super.onStart()

        // This runs after super.onStart, which shows the dialog, so the size applies to the
        // visible window: full screen width, with height fitted to the content.
        val width = resources.displayMetrics.widthPixels
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun uiSetup(view: View) {
        // An empty listener makes the animation view clickable, so taps on it are consumed rather
        // than passed on to views beneath it.
        view.findViewById<LottieAnimationView>(R.id.lottie).setOnClickListener {  }
        view.findViewById<Button>(R.id.yes).setOnClickListener {
            Feedback1(type).show(requireActivity().supportFragmentManager, "Feedback1")
            result.value = true
            dismiss()
        }
        view.findViewById<Button>(R.id.no).setOnClickListener {
            Feedback2(type).show(requireActivity().supportFragmentManager, "Feedback1")
            result.value = true
            dismiss()
        }
    }

}
