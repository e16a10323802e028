/*
 * Shows the last step of the feedback flow as a centered, full-width dialog that back press and
 * outside taps cannot close. Its only exit is the close button, which clears
 * Constants.inRatingProcess and then dismisses. The window setup follows the same steps as the
 * other feedback dialogs: a transparent background and centered gravity in onCreateView, then the
 * full screen width in onStart.
 */
package com.app.zestlog.ui.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.service.Constants
import com.app.zestlog.service.SingleLiveEvent

@SuppressLint("SetTextI18n")
class Feedback4 : DialogFragment() {

    val result by lazy { SingleLiveEvent<Boolean>() }
    private var selected = ""

    @SuppressLint("UseRequireInsteadOfGet", "UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_feedback4, container, false)

        val window = dialog!!.window!!
        val windowAttribute = window.attributes
        windowAttribute.gravity = Gravity.CENTER
        // Because the dialog cannot be cancelled, the close button is the one path shown that
        // resets inRatingProcess.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        window.attributes = windowAttribute

        uiSetup(view)

        return view
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun uiSetup(view: View) {
        // The empty listener makes the Lottie view clickable, so touches on it go no further.
        view.findViewById<LottieAnimationView>(R.id.lottie).setOnClickListener {}

        view.findViewById<Button>(R.id.close).setOnClickListener {
            // The flag is cleared before dismiss, so it is already false once the dialog is gone.
            Constants.inRatingProcess = false
            dismiss()
        }
    }
}
