/*
 * Shows a fully expanded bottom sheet with the rest-info layout as soon as an instance is
 * constructed; onCreated runs before show, with binding already set.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import com.app.zestlog.R
import com.app.zestlog.databinding.DialogActiveRestInfoBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ActiveRestInfo(context: Context) {

    private val dialog: BottomSheetDialog
    private val binding: DialogActiveRestInfoBinding


    init {
        val d = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        // binding must be assigned before onCreated, which reads it.
        binding = DialogActiveRestInfoBinding.inflate(d.layoutInflater)
        d.setContentView(binding.root)
        d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        onCreated()
        d.show()
        dialog = d
    }


    private fun onCreated() = binding.run {

    }

}
