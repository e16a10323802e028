package com.app.zestlog.ui.popup

import android.os.Bundle
import com.app.zestlog.core.BaseDialog
import com.app.zestlog.databinding.DialogChangeGenderBinding
import com.app.zestlog.service.GR

/**
 * Reports the choice through result before dismissing: true from changeGender, false from cancel.
 */
class ChangeGender(private val result: GR<Boolean> = GR {}): BaseDialog<DialogChangeGenderBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system rebuilds after a restart has lost what it was given, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override val binding: DialogChangeGenderBinding by lazy { DialogChangeGenderBinding.inflate(layoutInflater) }

    override fun onConfigured() {
        binding.changeGender.setOnClickListener {

            result.result(true)

            // Throws if the dialog does not exist when clicked.
            dialog!!.dismiss()
        }

        binding.cancel.setOnClickListener {

            result.result(false)

            dialog!!.dismiss()
        }
    }
}
