/*
 * Info dialog that simply closes when its single button is tapped; its binding is inflated lazily
 * on first access.
 */
package com.app.zestlog.ui.popup

import com.app.zestlog.core.BaseDialog
import com.app.zestlog.databinding.DialogRmInfoBinding

class RMInfo : BaseDialog<DialogRmInfoBinding>() {
	override val binding by lazy {
		DialogRmInfoBinding.inflate(layoutInflater)
	}

	////////////////////// - INIT - //////////////////////

	override fun onConfigured() {
		binding.button.setOnClickListener {
			dismiss()
		}
	}
}
