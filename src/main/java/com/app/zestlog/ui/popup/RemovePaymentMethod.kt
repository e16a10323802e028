/*
 * Bottom sheet offering to remove a payment method, opened fully expanded when the object is
 * created. Remove asks for confirmation; on a true answer it reports true to the caller's callback
 * and closes. Cancel closes without calling it.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import com.app.zestlog.R
import com.app.zestlog.databinding.DialogRemovePaymentMethodBinding
import com.app.zestlog.service.GR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class RemovePaymentMethod(private val context: Context, private val gr: GR<Boolean>) {
	
	////////////////////////// - OBJECTS - //////////////////////
	
	private lateinit var binding: DialogRemovePaymentMethodBinding
	private lateinit var dialog: BottomSheetDialog
	
	
	////////////////////////// - INIT - //////////////////////
	
	init {
		// Both lateinit fields are assigned before onCreated runs, because its listeners use
		// binding and dialog.
		dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
		binding = DialogRemovePaymentMethodBinding.inflate(dialog.layoutInflater)
		dialog.setContentView(binding.root)
		dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
		onCreated()
		dialog.show()
	}
	
	
	////////////////////////// - METHODS - //////////////////////
	
	private fun onCreated() {
		binding.apply {
			remove.setOnClickListener {
				AskDialog(context, context.getString(R.string.removePaymentMethod), context.getString(R.string.confirm),
					descText = context.getString(R.string.removePaymentMethodDesc1),
					result = GR { result1 ->
					if (result1) {
						gr.result(true)
						dialog.dismiss()
					}
				})
			}
			// Closing here, or dismissing the sheet any other way, never calls gr, so the caller
			// only hears of confirmed removals.
			cancel.setOnClickListener {
				dialog.dismiss()
			}
		}
		
	}
	
}
