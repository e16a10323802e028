/*
 * Handles the negative branch of the rating flow. Agreeing hands the same type to a further dialog
 * and closes at once without posting anything. Declining posts a "Not really" answer and shows the
 * loading animation until the reply arrives. It then clears the shared rating flag, refreshes the
 * user and emits true on result before closing.
 */
package com.app.zestlog.ui.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.service.Constants
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.viewmodel.PublicViewModel

class Feedback2(private val type: String = "") : DialogFragment() {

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
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val root = inflater.inflate(R.layout.dialog_feedback2, container, false)
        val params = dialog!!.window!!.attributes
        params.gravity = Gravity.CENTER
        // As with the other feedback dialogs, only the buttons or a server reply can close it.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.window!!.attributes = params

        uiSetup(root)

        return root
    }

    override fun onStart() {
        super.onStart()

        val width = resources.displayMetrics.widthPixels
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun uiSetup(view: View) {
        // The loading overlay swallows taps while it is visible.
        view.findViewById<LottieAnimationView>(R.id.lottie).setOnClickListener {  }
        view.findViewById<Button>(R.id.yes).setOnClickListener {
            // This path sends no request and emits no result; the next dialog takes over the flow.
            Feedback3(type).show(requireActivity().supportFragmentManager, "Feedback3")
            dismiss()
        }
        view.findViewById<Button>(R.id.no).setOnClickListener {
            view.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
            Repository(requireContext()).apply {
                feedback("", "Not really", type)
                // The observer is tied to the view lifecycle, so nothing below runs if the view is
                // destroyed before the reply arrives.
                getFeedback().observe(viewLifecycleOwner) {
                    Log.e("", it!!.success.toString())
                    Constants.inRatingProcess = false
                    PublicViewModel(requireContext()).getUser()
                    view.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
                    // result fires only after the server has answered, never on the agree path.
                    result.value = true
                    dismiss()
                }
            }

        }


    }

}
