/*
 * Shows a bottom sheet with instructions, built from its own layout, which the close button
 * dismisses.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.service.SingleLiveEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExerciseRmInstruction(context: Context) {
    val result: SingleLiveEvent<String> by lazy { SingleLiveEvent() }

    init {
        val dialog = ExerciseSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_rm_instruction)
        // Opens at full height rather than the collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val close = dialog.findViewById(R.id.close) as TextView
        close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
