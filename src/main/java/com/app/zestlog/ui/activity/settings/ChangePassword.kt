/*
 * Form for changing the password. Each of the three fields gets a PasswordHandler tied to its
 * visibility view, and save runs a chain of local checks before calling repo.changePassword. A
 * failed check shows a message through the bottom notification. The request shows a loading view
 * until its callback runs, and a successful result shows a saved dialog whose dismissal finishes
 * the activity.
 */
package com.app.zestlog.ui.activity.settings

import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityChangePasswordBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.BottomNotification1
import com.app.zestlog.service.PasswordHandler
import com.app.zestlog.service.PasswordValidation
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView

class ChangePassword : BaseActivity<ActivityChangePasswordBinding>(
    statusBarMode = StatusBarMode.WHITE
){
    override val binding by lazy { ActivityChangePasswordBinding.inflate(layoutInflater) }
    /**
     * Created lazily on first use and bound to the layout's bottomNotification view.
     */
    private val bn by lazy { BottomNotification1(this, binding.bottomNotification) }
    private val repo by lazy { Repo(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.run {
            PasswordHandler(changePasswordCurrentPassword,changePasswordCurrentPasswordVisibility)
            PasswordHandler(changePasswordNewPassword,changePasswordNewPasswordVisibility)
            PasswordHandler(changePasswordConfirmNewPassword,changePasswordConfirmNewPasswordVisibility)
        }

        // Checks run in order and stop at the first failure: the current and new passwords must be
        // non-empty, the new one must pass PasswordValidation, then the confirmation must equal
        // the new one. For example, filled fields with a valid new password but a different
        // confirmation show enterNEwPasswordConfirmDesc and send nothing.
        binding.save.setOnClickListener {
            if (
                (binding.changePasswordCurrentPassword.text.toString().isNotEmpty()) &&
                (binding.changePasswordNewPassword.text.toString().isNotEmpty())
            ) {
                if (PasswordValidation(binding.changePasswordNewPassword).check()) {
                    if (binding.changePasswordConfirmNewPassword.text.toString() == binding.changePasswordNewPassword.text.toString()) {
                        onLoading(binding.loading)
                        repo.changePassword(
                            binding.changePasswordCurrentPassword.text.toString(),
                            binding.changePasswordNewPassword.text.toString(),
                            binding.changePasswordConfirmNewPassword.text.toString()
                        ) { r ->
                            offLoading(binding.loading)
                            // Loading is switched off before any branch, so it ends whether the
                            // result succeeded, failed or was null.
                            if (r != null && r.success) {
                                alertDialog(getString(R.string.ChangesSaved)) {
                                    finish()
                                }
                            } else {
                                // A null result gives a null message, which differs from "ni" and
                                // so reaches alertDialog as null. Only a message exactly equal to
                                // "ni" shows nothing.
                                if (r?.message != "ni") {
                                    alertDialog(r?.message)
                                }
                            }
                        }
                    } else {
                        bn.show(getString(R.string.enterNEwPasswordConfirmDesc))
                    }
                }else{
                    bn.show(getString(R.string.validPassword))

                }
            }else{
                bn.show(getString(R.string.fillFields))

            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPersian(this)) {
            rotateView(listOf(binding.back), 180)
        }

    }
}
