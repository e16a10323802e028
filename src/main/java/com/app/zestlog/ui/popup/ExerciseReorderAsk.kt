/*
 * Shows a bottom sheet that asks before reordering a plan section's exercises. Cancel only closes
 * it. Reorder opens an ExerciseReorder sheet with the same list, section name and id, then closes
 * this sheet.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.app.zestlog.R
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExerciseReorderAsk(
    context: Context,
    private val allTrainings: ArrayList<TrainingSection>,
    private val planSection: String,
    private val planSectionId: Int
) {

    val result: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    init {
        val dialog = ExerciseSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_reorder_ask)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val cancel = dialog.findViewById(R.id.cancel) as TextView
        cancel.setOnClickListener {
            dialog.dismiss()
        }

        val reorder = dialog.findViewById(R.id.reorder) as TextView
        reorder.setOnClickListener {
            val evt = ExerciseReorder(context, allTrainings, planSection, planSectionId)
            // Passes the reorder sheet's success on to this object's result, so callers observe
            // only ExerciseReorderAsk; the unwrapped context must be a LifecycleOwner.
            evt.result.observe((Tools().unwrap(context) as LifecycleOwner), Observer<Boolean> {
                result.postValue(true)
            })
            dialog.dismiss()
        }
        dialog.show()
    }


}
