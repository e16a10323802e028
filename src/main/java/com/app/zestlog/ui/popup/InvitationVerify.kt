/*
 * Shows a centered, full-width dialog where the user types an invitation code. A non-blank code
 * goes to Repository, and the dialog observes the check result. On success it opens Join with the
 * returned code and dismisses; on failure it shows an AlertDialog with the server message. A blank
 * code instead sets error.
 */
package com.app.zestlog.ui.popup

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.ui.activity.auth.Join

class InvitationVerify : DialogFragment()
{
    /**
     * error only ever gets a value for blank input; rejected codes are shown through AlertDialog
     * instead.
     */
    val error: MutableLiveData<String> = MutableLiveData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_invitation_verify, container, false)
        val window: Window = dialog!!.window!!
        val windowParams = window.attributes
        windowParams.gravity = Gravity.CENTER
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)

        window.attributes = windowParams

        uiSetup(view)
        return view
    }

    override fun onStart()
    {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        // With WRAP_CONTENT height the dialog is only as tall as its layout, stretched to the full
        // screen width.
        dialog!!.window?.setLayout(
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    private fun uiSetup(view: View)
    {
        // The empty listener makes the loading animation clickable, so while it is visible it
        // absorbs taps and keeps them off the views beneath.
        view.findViewById<LottieAnimationView>(R.id.loading).setOnClickListener{}

        view.findViewById<Button>(R.id.button).setOnClickListener{

            // isNotBlank rejects empty and whitespace-only input, but the untrimmed text is what
            // gets sent.
            if (view.findViewById<EditText>(R.id.code).text.toString().isNotBlank())
            {
                view.findViewById<LottieAnimationView>(R.id.loading).visibility = View.VISIBLE
                // Each press creates a new Repository and a new observer. The observer is bound to
                // viewLifecycleOwner, so it stops when the dialog's view is destroyed.
                val repository = Repository(requireContext())
                repository.invitationCodeCheck(view.findViewById<EditText>(R.id.code).text.toString())
                repository.getInvitationCodeCheck().observe(viewLifecycleOwner){ check ->
                    view.findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    if (check.getSuccess())
                    {
                        // Join receives the invited code from the check result, not the text the
                        // user typed.
                        val intent = Intent(requireContext(), Join::class.java)
                        intent.putExtra("invitation",true)
                        intent.putExtra("code", check.getInvited_code())
                        startActivity(intent)
                        dismiss()
                    }
                    else
                    {
                        // A null message becomes an empty string. Loading was already hidden
                        // above, so the user can edit the code and try again.
                        val alertDialog = AlertDialog(check.getMessage() ?: "","")
                        alertDialog.show(requireActivity().supportFragmentManager, "AlertDialog")
                    }
                }
            }
            else
            {
                error.value = getString(R.string.enterCode)
            }
        }

    }


}
