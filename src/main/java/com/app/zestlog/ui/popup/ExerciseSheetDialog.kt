package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The exercise sheets' BottomSheetDialog: they use findViewById's result as a view that is there, so
 * here it is non-null (a missing view throws).
 */
class ExerciseSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    override fun <T : View?> findViewById(id: Int): T = super.findViewById<T>(id)!!
}
