/*
 * A centered dialog fragment showing a title, an optional description and one button, using one of
 * two layouts chosen by gravityStart. Its outcome goes both to the optional gr callback and to the
 * result event. A button press sends true and then dismisses. The dismissal itself, from any
 * cause, sends false through onDismiss.
 */
package com.app.zestlog.ui.popup

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.zestlog.R
import com.app.zestlog.service.GR
import com.app.zestlog.service.SingleLiveEvent

class AlertDialog(
    private val titleText: String = "",
    private val descText: String = "",
    private val buttonText: String? = null,
    private val gravityStart: Boolean = false,
    private val gr: GR<Boolean>? = null,
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Gets a posted false on every dismissal and a posted true on a button press, so a button
     * press posts both values.
     */
    val result by lazy { SingleLiveEvent<Boolean>() }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val view = if (!gravityStart) inflater.inflate(R.layout.dialog_alert_dialog, container, false)
        else inflater.inflate(R.layout.dialog_alert_dialog1, container, false)

        val w = dialog!!.window!!
        val params = w.attributes
        params.gravity = Gravity.CENTER
        dialog!!.setCancelable(true)
        dialog!!.setCanceledOnTouchOutside(true)
        w.attributes = params

        uiSetup(view)
        return view
    }


    override fun onStart() {
        super.onStart()
        // Sets the window to the full display width in pixels and lets the height wrap the
        // content.
        val dm = resources.displayMetrics
        val width: Int = dm.widthPixels
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    private fun uiSetup(v: View) {
        v.findViewById<TextView>(R.id.header).text = titleText
        v.findViewById<TextView>(R.id.desc).text = descText
        // A description made only of spaces is hidden here, but it does not count as empty for the
        // fallback below.
        if (descText.isBlank()) v.findViewById<TextView>(R.id.desc).visibility = View.GONE
        if (buttonText != null) v.findViewById<Button>(R.id.button).text = buttonText
        // When both title and description are empty, the header falls back to the
        // server-not-responding text.
        if (titleText.isEmpty() && descText.isEmpty()) v.findViewById<TextView>(R.id.header).text = getString(R.string.serverNotResponding)

        v.findViewById<Button>(R.id.button).setOnClickListener {
            gr?.result(true)
            result.postValue(true)
            dialog!!.dismiss()
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        gr?.result(false)
        result.postValue(false)
    }


}
