/*
 * Offers a two-button prompt built on BaseDialog: later simply closes it, while see plans opens
 * the PlansNew activity and then closes it.
 */
package com.app.zestlog.ui.popup

import android.content.Intent
import com.app.zestlog.core.BaseDialog
import com.app.zestlog.databinding.DialogSeePlansBinding
import com.app.zestlog.ui.activity.settings.PlansNew

class SeePlans : BaseDialog<DialogSeePlansBinding>() {
    override val binding by lazy { DialogSeePlansBinding.inflate(layoutInflater) }

    override fun onConfigured() {
        binding.later.setOnClickListener { dismiss() }
        binding.seePlans.setOnClickListener {
            startActivity(Intent(requireContext(), PlansNew::class.java))
            dismiss()
        }
    }
}
