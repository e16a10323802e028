/*
 * Shows an expanded bottom sheet with a title, an optional description, an ok button and a cancel
 * button. It reports true to result for ok and false for cancel, and each button then dismisses
 * the sheet.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import com.app.zestlog.R
import com.app.zestlog.databinding.DialogAskDialogBinding
import com.app.zestlog.service.GR
import com.app.zestlog.service.gone
import com.app.zestlog.service.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AskDialog(
    private val context: Context,
    private val title: String,
    private val buttonText: String,
    private val cancelButtonText: String? = context.getString(R.string.cancel),
    private val descText: String? = "",
    private val result: GR<Boolean>
) {

    private val dialog: BottomSheetDialog
    private val binding: DialogAskDialogBinding


    init {
        val d = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        binding = DialogAskDialogBinding.inflate(d.layoutInflater)
        d.setContentView(binding.root)
        d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        onCreated()
        d.show()
        dialog = d
    }


    private fun onCreated() = binding.run {
        header.text = title
        ok.text = buttonText
        cancel.text = cancelButtonText

        desc.text = descText
        // A null, empty or blank description hides the view, which is the case by default.
        if (descText.isNullOrBlank()) desc.gone()
        else desc.visible()

        // result is called only from these two buttons; closing the sheet any other way reports
        // nothing.
        cancel.setOnClickListener {
            result.result(false)
            dialog.dismiss()
        }
        ok.setOnClickListener {
            result.result(true)
            dialog.dismiss()
        }
    }


}
