/*
 * Asks for a rating from 1 to 5 on five tappable steps, plus optional text, and sends both through
 * Repository.feedback together with the type given at construction. Tapping step n first resets
 * every step to the border drawable and then fills steps 1 through n, storing n as a string in
 * selected. Send shakes the button if nothing is selected; otherwise it shows a Lottie overlay and
 * observes the reply. On success, ratings 1–3 end the rating process with a thank-you alert, 4–5
 * open the Rate dialog, result becomes true and the dialog closes. On failure, an alert shows the
 * server message and the dialog stays open.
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
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.Repository
import com.app.zestlog.service.Constants
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.viewmodel.PublicViewModel

@SuppressLint("SetTextI18n")
class FeedbackRate(private val type: String = "") : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    val result by lazy { SingleLiveEvent<Boolean>() }
    /**
     * selected is "" until a step is tapped, then "1" to "5". Send checks it for blankness, and
     * the reply handler compares it as a string.
     */
    private var selected = ""

    @SuppressLint("UseRequireInsteadOfGet", "UseCompatLoadingForDrawables")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_feedback_rate, container, false)

        val window = dialog!!.window!!
        val windowAttribute = window.attributes
        windowAttribute.gravity = Gravity.CENTER
        // The dialog cannot be cancelled, so only a successful reply closes it.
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
        view.findViewById<LottieAnimationView>(R.id.lottie).setOnClickListener {}

        // Each step handler calls clearChecks first, so choosing a lower rating empties the higher
        // steps. For example, with 4 selected, tapping step 2 sets all five to border, fills steps
        // 1 and 2, and sets selected to "2".
        view.findViewById<ImageView>(R.id.itemCheck1).setOnClickListener {
            clearChecks(view, this)
            view.findViewById<ImageView>(R.id.itemCheck1).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded))
            selected = "1"
        }
        view.findViewById<ImageView>(R.id.itemCheck2).setOnClickListener {
            clearChecks(view, this)
            val items = listOf<ImageView>(view.findViewById(R.id.itemCheck1), view.findViewById(R.id.itemCheck2))
            for (item in items) {
                item.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded))
            }
            selected = "2"
        }
        view.findViewById<ImageView>(R.id.itemCheck3).setOnClickListener {
            clearChecks(view, this)
            val items = listOf<ImageView>(view.findViewById(R.id.itemCheck1), view.findViewById(R.id.itemCheck2), view.findViewById(R.id.itemCheck3))
            for (item in items) {
                item.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded))
            }
            selected = "3"
        }
        view.findViewById<ImageView>(R.id.itemCheck4).setOnClickListener {
            clearChecks(view, this)
            val items = listOf<ImageView>(view.findViewById(R.id.itemCheck1), view.findViewById(R.id.itemCheck2), view.findViewById(R.id.itemCheck3), view.findViewById(R.id.itemCheck4))
            for (item in items) {
                item.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded))
            }
            selected = "4"
        }
        view.findViewById<ImageView>(R.id.itemCheck5).setOnClickListener {
            clearChecks(view, this)
            val items = listOf<ImageView>(view.findViewById(R.id.itemCheck1), view.findViewById(R.id.itemCheck2), view.findViewById(R.id.itemCheck3), view.findViewById(R.id.itemCheck4), view.findViewById(R.id.itemCheck5))
            for (item in items) {
                item.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.rounded))
            }
            selected = "5"
        }
        view.findViewById<Button>(R.id.send).setOnClickListener {
            // A blank value means no step has been tapped since the dialog opened.
            if (selected.isNotBlank()){
                view.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE

                val repo = Repository(requireContext())
                // The feedback text is read at the time of sending, and selected is passed as the
                // rating string.
                repo.feedback(view.findViewById<EditText>(R.id.feedbackText).text.toString(), selected, type)

                // The reply is copied into a RequestResponse, and only its success and message
                // fields are read. The overlay hides on every reply, whether the request succeeded
                // or failed.
                repo.feedback.observe(viewLifecycleOwner) { reply -> val response = RequestResponse(reply.success, reply.message)
                    view.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
                    if (response.success) {

                        PublicViewModel(requireContext()).user

                        // Only ratings 1–3 reset inRatingProcess here. For ratings 4–5 the flag
                        // stays as it was while the Rate dialog is shown.
                        if (selected == "1" || selected == "2" || selected == "3"){
                            Constants.inRatingProcess = false
                            AlertDialog(getString(R.string.thanksText), "").show(requireActivity().supportFragmentManager, "AlertDialog")
                        } else {
                            Rate().show(requireActivity().supportFragmentManager, "Rate")
                        }

                        // result is set before this dialog's window is dismissed, after the next
                        // dialog has been shown through the activity's fragment manager.
                        result.value = true
                        dialog!!.dismiss()

                    } else {
                        // A null message becomes an empty alert text. The dialog and the selected
                        // rating stay, so send can be tapped again.
                        AlertDialog(response.message ?: "", "").show(requireActivity().supportFragmentManager, "AlertDialog")
                    }
                }
            } else {
                // The shake animation plays on the send button to signal that no rating has been
                // chosen.
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
                this.view!!.findViewById<Button>(R.id.send).startAnimation(animation)
            }
        }
    }

    /**
     * Sets all five steps to the border drawable, using the given fragment's context to load it.
     * The step click handlers then fill the steps they need.
     */
    private fun clearChecks(view: View, rate: FeedbackRate){
        view.findViewById<ImageView>(R.id.itemCheck1).setImageDrawable(ContextCompat.getDrawable(rate.requireContext(), R.drawable.border))
        view.findViewById<ImageView>(R.id.itemCheck2).setImageDrawable(ContextCompat.getDrawable(rate.requireContext(), R.drawable.border))
        view.findViewById<ImageView>(R.id.itemCheck3).setImageDrawable(ContextCompat.getDrawable(rate.requireContext(), R.drawable.border))
        view.findViewById<ImageView>(R.id.itemCheck4).setImageDrawable(ContextCompat.getDrawable(rate.requireContext(), R.drawable.border))
        view.findViewById<ImageView>(R.id.itemCheck5).setImageDrawable(ContextCompat.getDrawable(rate.requireContext(), R.drawable.border))
    }
}
