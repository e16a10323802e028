/*
 * Handles the positive branch of the rating flow. One button opens the app's store listing and the
 * other declines. Both post a feedback answer with the given type, wait for the reply, refresh the
 * user and then close. While a request is in flight the loading animation is shown, and since the
 * dialog can't be cancelled, the server reply is what closes it.
 */
package com.app.zestlog.ui.popup

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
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

class Feedback1(private val type: String = "") : DialogFragment() {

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
        val root = inflater.inflate(R.layout.dialog_feedback1, container, false)
        val params = dialog!!.window!!.attributes
        params.gravity = Gravity.CENTER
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
        view.findViewById<LottieAnimationView>(R.id.lottie).setOnClickListener {  }
        view.findViewById<Button>(R.id.yes).setOnClickListener {
            val uri = Uri.parse(
                "market://details?id=com.app.zestlog"
            )
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // The store screen runs in a separate task and is dropped from history once the user
            // leaves it.
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
            try {
                startActivity(goToMarket)
            } catch (e: ActivityNotFoundException) {
                // No store app installed: open the web listing instead
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.app.zestlog")
                    )
                )
            }

            // The store opens first. The answer is posted afterwards, and the animation stays
            // visible until the server replies.
            view.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
            // A new Repository is made for each tap. The observer is tied to the view lifecycle,
            // so a reply that arrives after the view is destroyed is not delivered and the steps
            // below are skipped.
            Repository(requireContext()).apply {
                feedback("", "Yes", type)
                getFeedback().observe(viewLifecycleOwner) {
                    Log.e("", it!!.success.toString())
                    // The next dialog is queued on the activity before this one dismisses, so the
                    // flow carries on after this fragment is gone.
                    Feedback4().show(requireActivity().supportFragmentManager, "Feedback2")
                    PublicViewModel(requireContext()).getUser()
                    view.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
                    dismiss()
                }
            }

        }
        view.findViewById<Button>(R.id.no).setOnClickListener {
            // Shows the same in-flight state as the store branch.
            view.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
            Repository(requireContext()).apply {
                feedback("", "Yes", type)
                getFeedback().observe(viewLifecycleOwner) {
                    Log.e("", it!!.success.toString())
                    // The shared rating flag is cleared only on this branch. The store branch
                    // leaves it set for the dialog that follows.
                    Constants.inRatingProcess = false
                    PublicViewModel(requireContext()).getUser()
                    view.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
                    dismiss()
                }
            }

        }
    }

}
