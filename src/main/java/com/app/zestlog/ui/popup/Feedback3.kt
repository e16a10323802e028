/*
 * Collects free-text feedback in a centered dialog that back press and outside taps cannot close,
 * and sends it through Repository.feedback with the fixed rating text "Not really" and the type
 * given at construction. Tapping send shows a Lottie overlay, starts the request and observes
 * repo.feedback. When a reply arrives, the overlay hides, result becomes true, Feedback4 opens and
 * this dialog dismisses itself. onCreateView styles the window, and onStart stretches it to the
 * full screen width.
 */
package com.app.zestlog.ui.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.viewmodel.PublicViewModel

/**
 * type goes unchanged as the third argument of repo.feedback, and an empty string is sent when
 * none is given.
 */
class Feedback3(private val type: String = "") : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Built on first access, so a caller that observes result and the reply handler that sets it
     * use the same instance.
     */
    val result by lazy { SingleLiveEvent<Boolean>() }
    private var selected = ""

    @SuppressLint("UseRequireInsteadOfGet", "UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The transparent window background lets the inflated layout's own shape show without the
        // dialog's default frame.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_feedback3, container, false)

        val window = dialog!!.window!!
        val windowAttribute = window.attributes
        windowAttribute.gravity = Gravity.CENTER
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        // The attributes are assigned back to the window so the centered gravity takes effect.
        window.attributes = windowAttribute

        uiSetup(view)

        return view
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onStart() {
        super.onStart()
        // The width is the screen width in pixels, and the height follows the content.
        val width = resources.displayMetrics.widthPixels
        dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun uiSetup(view: View) {
        // An empty listener makes the overlay clickable, so taps on it are consumed while it is
        // visible.
        view.findViewById<LottieAnimationView>(R.id.lottie).setOnClickListener {}

        view.findViewById<Button>(R.id.send).setOnClickListener {
            view.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE

            val repo = Repository(requireContext())
            // The description is read when send is tapped, so text typed before then is included.
            repo.feedback(this.view!!.findViewById<EditText>(R.id.desc).text.toString(), "Not really", type)
            repo.feedback.observe(viewLifecycleOwner) {
                Log.e("", it.success.toString())
                PublicViewModel(requireContext()).user

                view.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
                // result is set before Feedback4 is shown and this dialog closes. Feedback4 is
                // shown through the activity's fragment manager, so it stays after this dialog is
                // gone.
                result.value = true
                Feedback4().show(requireActivity().supportFragmentManager, "Feedback4")
                dismiss()
            }
        }
    }
}
