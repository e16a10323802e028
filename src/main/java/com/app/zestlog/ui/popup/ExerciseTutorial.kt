/*
 * Shows a bottom sheet with an exercise's name and a picture as soon as the object is constructed,
 * so creating it is the whole call.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.remote.body.SelectedExerciseFilterOption
import com.app.zestlog.service.SingleLiveEvent
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExerciseTutorial(
    context: Context,
    exerciseName: String?,
    exerciseImage: String?,
    exerciseGif: String?,
) {

    val result: SingleLiveEvent<SelectedExerciseFilterOption> by lazy { SingleLiveEvent() }

    init {
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)

        dialog.setContentView(R.layout.dialog_exercise_tutorial)

        // Set before show so the sheet opens at full height instead of its collapsed peek height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)

        // A null name becomes an empty string before it reaches the view.
        dialog.findViewById<TextView>(R.id.name)!!.text = exerciseName ?: ""

        // The GIF takes precedence over the still image
        Glide.with(context).load(if (exerciseGif != null) exerciseGif else exerciseImage ?: "")
            .into(dialog.findViewById<ImageView>(R.id.tutorial)!!)

        // The close control is the only control the sheet wires up to end itself.
        dialog.findViewById<TextView>(R.id.close)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

}
