/*
 * Builds an expanded bottom sheet with the given title and description and shows it at once, and
 * the close view dismisses it. All the work happens in the constructor, so creating an Info is
 * enough to display it.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.service.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class Info(context: Context, title: String, desc: String)
{
    val result: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
    init {
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_info)
        // STATE_EXPANDED opens the sheet at full height rather than partly shown.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog.findViewById<TextView>(R.id.info_title)!!.text = title
        dialog.findViewById<TextView>(R.id.info_desc)!!.text = desc
        dialog.findViewById<TextView>(R.id.close)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
