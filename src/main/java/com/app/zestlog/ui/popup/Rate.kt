/*
 * Rating prompt shown as a centered dialog that cannot be cancelled. "No", a failed review request
 * and a finished review flow all end the same way: a thank-you alert is shown,
 * Constants.inRatingProcess is cleared and the dialog is dismissed. "Yes" first requests review
 * info from the Play review manager and only launches the review flow if that request succeeds.
 */
package com.app.zestlog.ui.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.app.zestlog.R
import com.app.zestlog.service.Constants
import com.app.zestlog.service.SingleLiveEvent
import com.google.android.play.core.review.ReviewManagerFactory

class Rate : DialogFragment() {
	val result by lazy {
		SingleLiveEvent<Boolean>()
	}
	private var selected = ""
	
	////////////////////////// - INIT - //////////////////////////
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// The background is made transparent. Back presses and outside touches cannot close the
		// dialog, so the user leaves only through the two buttons.
		dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		val root = inflater.inflate(R.layout.dialog_rate, container, false)
		val window = dialog!!.window!!
		val params = window.attributes
		params.gravity = Gravity.CENTER
		dialog!!.setCancelable(false)
		dialog!!.setCanceledOnTouchOutside(false)
		window.attributes = params
		
		uiSetup(root)
		
		return root
	}
	
	override fun onStart() {
		super.onStart()
		// Width is set to the full screen width in pixels on every start, and the height wraps the
		// content.
		val width = resources.displayMetrics.widthPixels
		dialog!!.window?.setLayout(width, LayoutParams.WRAP_CONTENT)
	}
	
	
	////////////////////////// - SETUP - //////////////////////////
	
	private fun uiSetup(view: View) {
		val no = view.findViewById<Button>(R.id.no)
		no.setOnClickListener {
			AlertDialog(getString(R.string.thanksText),"", requireContext().getString(R.string.ok1))
				.show(requireActivity().supportFragmentManager, "AlertDialog")
			Constants.inRatingProcess = false
			dialog!!.dismiss()
		}
		
		val yes = view.findViewById<Button>(R.id.yes)
		yes.setOnClickListener {
			val manager = ReviewManagerFactory.create(requireContext())
			val request = manager.requestReviewFlow()
			// The request and the launched flow both complete asynchronously. These listeners run
			// after the click handler has returned, so the dialog stays open until one of them
			// dismisses it.
			request.addOnCompleteListener { task ->
				if (task.isSuccessful) {
					// We got the ReviewInfo object
					val reviewInfo = task.result
					try {
						val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
						// The thank-you alert, the flag reset and the dismissal happen here only
						// once the launched review flow reports completion.
						flow.addOnCompleteListener {
							AlertDialog(getString(R.string.thanksText),"", requireContext().getString(R.string.ok1))
								.show(requireActivity().supportFragmentManager, "AlertDialog")
							Constants.inRatingProcess = false
							dialog!!.dismiss()
						}
					} catch (_: Exception) {}
				} else {
					AlertDialog(getString(R.string.thanksText),"", requireContext().getString(R.string.ok1))
						.show(requireActivity().supportFragmentManager, "AlertDialog")
					Constants.inRatingProcess = false
					dialog!!.dismiss()
				}
			}
			
			
		}
		
	}
	
}
