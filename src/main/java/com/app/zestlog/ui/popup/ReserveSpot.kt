/*
 * Shows a centered, cancelable dialog that takes an email address and registers it through
 * Repository.reserveSpot together with a Firebase Cloud Messaging token. A button click checks the
 * address with Tools().emailMatcher, shows the loading animation and fetches the token, then hands
 * off to continueTask, which observes Repository.rr for the outcome. On success this dialog closes
 * and a confirmation AlertDialog is shown; any value from that dialog's result sends the app to
 * Welcome in a fresh task. On failure the server message appears in an AlertDialog instead.
 */
package com.app.zestlog.ui.popup

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.service.Tools
import com.app.zestlog.ui.activity.auth.Welcome
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

class ReserveSpot : DialogFragment() {

    /**
     * Receives a message only when the email check fails; nothing in this class observes it, so a
     * host must observe it to display the message.
     */
    val error = MutableLiveData<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_reserve_spot, container, false).apply {
            // The changed attributes are passed back through setAttributes so the centered gravity
            // is applied to the window.
            dialog!!.window!!.attributes.apply {
                gravity = Gravity.CENTER
                dialog!!.setCancelable(true)
                dialog!!.setCanceledOnTouchOutside(true)
                dialog!!.window!!.setAttributes(this)
            }
            uiSetup(this)
        }
        return view
    }


    override fun onStart() {
        super.onStart()
        // The dialog spans the full display width, and its height follows the content.
        val width = (resources.displayMetrics.widthPixels)
        dialog!!.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun uiSetup(view: View) {

        // Giving the animation a click listener makes it clickable, so taps on it are consumed
        // while it is visible.
        view.findViewById<LottieAnimationView>(R.id.loading).setOnClickListener {

        }

        view.findViewById<Button>(R.id.button).setOnClickListener {
            if (Tools().emailMatcher(view.findViewById<EditText>(R.id.email).text.toString())) {
                view.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                // The token arrives asynchronously, and a failed fetch passes an empty token, so
                // the reservation is still sent.
                FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Get new FCM registration token
                        val token = task.result
                        continueTask(view, token)
                    } else
                        continueTask(view, "")
                })
            } else {
                error.value = getString(R.string.enterValidEmail)
            }
        }
    }

    private fun continueTask(view: View, token: String) {
        // reserveSpot is started first and its response is read from rr, observed with
        // viewLifecycleOwner so updates stop when this dialog's view is destroyed.
        Repository(requireContext()).let {
            it.reserveSpot(view.findViewById<EditText>(R.id.email).text.toString(), token)
            it.rr.observe(viewLifecycleOwner) { r ->
                view.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                if (r.success) {
                    // The follow-up dialog is shown on the activity's fragment manager rather than
                    // on this fragment's own.
                    dismiss()
                    AlertDialog(
                        getString(R.string.reserved_title),
                        getString(R.string.reserved_desc),
                        getString(R.string.close1),
                    ).let {
                        it.show(requireActivity().supportFragmentManager, "AlertDialog")
                        // The observer is tied to the activity; on any emitted value, CLEAR_TASK
                        // with NEW_TASK starts Welcome as the only activity in a new task.
                        it.result.observe(requireActivity()) {
                            try {
                                Intent(view.context, Welcome::class.java).apply {
                                    flags =
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                    view.context.startActivity(this)
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                } else {
                    // A null message becomes an empty string, and the second argument is left
                    // empty.
                    AlertDialog(r.message ?: "", "").show(
                        requireActivity().supportFragmentManager,
                        "AlertDialog"
                    )
                }
            }
        }
    }
}
