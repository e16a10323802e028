/*
 * Shows a bottom sheet that lets the user turn auto-renew on or off, sends the choice to
 * Repo.autoRenewToggle and reports success through the GR callback as true. The constructor builds
 * and shows the sheet, so creating an instance is all a caller does. onCreated picks the layout
 * from status and wires the buttons, and toggle runs the request behind a loading indicator.
 * Turning off first asks for confirmation in an AskDialog.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import com.app.zestlog.R
import com.app.zestlog.remote.Repo
import com.app.zestlog.databinding.DialogAutorenewToggleBinding
import com.app.zestlog.service.GR
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.gone
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AutoRenewToggle(private val context: Context, private val status: String, private val result: GR<Boolean>) {
    private lateinit var binding: DialogAutorenewToggleBinding
    private val repo by lazy { Repo(context) }
    private lateinit var dialog: BottomSheetDialog

    init {
        dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        binding = DialogAutorenewToggleBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Runs after the binding is inflated and set as content, because onCreated reads and wires
        // the binding's views.
        onCreated()
        dialog.show()
    }

    private fun onCreated() {
        // Any status other than "on" or "off" leaves both layouts and the texts as inflated.
        if (status == "on") {
            gone(binding.offLayout)
            visible(binding.onLayout)
            binding.header.text = context.getString(R.string.turnOnAutoRenew)
            binding.desc.text = context.getString(R.string.autoRenewOnDesc)
        } else if (status == "off") {
            visible(binding.offLayout)
            gone(binding.onLayout)
            binding.header.text = context.getString(R.string.turnOffAutoRenew)
            binding.desc.text = context.getString(R.string.autoRenewOffDesc)
        }

        binding.on.setOnClickListener {
            // 1 asks the repository to turn auto-renew on, and the off path sends 0.
            toggle(binding, 1)
        }

        binding.off.setOnClickListener {
            AskDialog(context,
                context.getString(R.string.turnOffAutoRenew),
                context.getString(R.string.confirm),
                context.getString(R.string.cancel),
                context.getString(R.string.autoRenewOffDesc1),
                GR {
                    if (it) {
                        toggle(binding, 0)
                    } else {
                        // Declining the confirmation closes the sheet without calling result,
                        // unlike the cancel buttons, which report false.
                        dialog.dismiss()
                    }
                })
        }

        binding.cancel.setOnClickListener {
            result.result(false)
            dialog.dismiss()
        }

        binding.cancel1.setOnClickListener {
            result.result(false)
            dialog.dismiss()
        }
    }

    private fun toggle(binding: DialogAutorenewToggleBinding, i: Int) {
        binding.loading.onLoading()
        repo.autoRenewToggle(i, GR {
            binding.loading.offLoading()
            if (it != null && it.success) {
                result.result(true)
                dialog.dismiss()
            } else {
                context.alertDialog(it?.message)
            }
        })
    }
}
