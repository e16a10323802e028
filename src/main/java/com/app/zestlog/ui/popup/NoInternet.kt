/*
 * Shows a centred, cancelable no-connection dialog stretched to the screen width, and reports how
 * it closed through result. The button posts true and then dismisses. Every dismissal, including
 * the one the button triggers, clears the shared Constants.noInternetDialog flag and posts false.
 */
package com.app.zestlog.ui.popup

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.app.zestlog.R
import com.app.zestlog.service.Constants
import com.app.zestlog.service.SingleLiveEvent

class NoInternet : DialogFragment() {

    /**
     * Callers observe this for the outcome. It is created on first access, so it can be observed
     * before the dialog is shown.
     */
    val result: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view: View = inflater.inflate(R.layout.dialog_no_internet, container, false)
        val window: Window = dialog!!.window!!
        val wlp = window.attributes

        wlp.gravity = Gravity.CENTER
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)

        window.attributes = wlp

        uiSetup(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        val width: Int = resources.displayMetrics.widthPixels
        val window: Window? = dialog!!.window
        // Widens the window to the full screen width each time the dialog starts, while the height
        // follows the content.
        window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun uiSetup(view: View) {

        view.findViewById<Button>(R.id.button).setOnClickListener {
            // The flag is cleared before the value is posted and the dialog is dismissed.
            Constants.noInternetDialog = false
            result.postValue(true)
            dialog!!.dismiss()
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        Constants.noInternetDialog = false
        super.onDismiss(dialog)
        Constants.noInternetDialog = false
        // This is posted on every dismissal, so after a button click it follows the true posted
        // just before.
        result.postValue(false)
    }
}
