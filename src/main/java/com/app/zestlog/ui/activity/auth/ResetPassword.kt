/*
 * Lets a user set a new password for the account named by the userId extra. Tapping reset runs the
 * strength check, then the match check, and only then calls the repository. A successful reply
 * restarts the task at Login, with a showDialog extra carrying the saved message.
 */
package com.app.zestlog.ui.activity.auth

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityResetPasswordBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.BottomNotification1
import com.app.zestlog.service.PasswordHandler
import com.app.zestlog.service.PasswordValidation
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading

class ResetPassword: BaseActivity<ActivityResetPasswordBinding>(StatusBarMode.THEME) {
    override val binding by lazy { ActivityResetPasswordBinding.inflate(layoutInflater) }
    private val bn by lazy { BottomNotification1(this, binding.bottomNotification) }
    private val repo by lazy { Repo(this) }
    /**
     * Filled from the intent in setup and sent unchanged with the reset request.
     */
    private var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() = with(binding) {
        // The !! makes a missing userId extra throw at startup, so callers must always supply it.
        userId = intent.getStringExtra("userId")!!

        PasswordHandler(resetPasswordNewPassword, resetPasswordVisibility1)
        PasswordHandler(resetPasswordNewPasswordAgain, resetPasswordVisibility2)

        back.setOnClickListener { finish() }
        resetPassword.setOnClickListener {
            // Strength is checked on the first field only. The second field just has to match it.
            if (PasswordValidation(resetPasswordNewPassword).check()) {
                if (resetPasswordNewPassword.text.toString() == resetPasswordNewPasswordAgain.text.toString()) {
                    loading.onLoading()
                    // Both fields are sent, although they are already known to be equal here.
                    repo.resetPassword(userId, resetPasswordNewPassword.text.toString(), resetPasswordNewPasswordAgain.text.toString()) { response ->
                        loading.offLoading()
                        if (response?.success == true) {
                            startActivity(Intent(this@ResetPassword, Login::class.java).apply { putExtra("showDialog", getString(R.string.passwordSaved));flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK })
                        } else if (response?.message != "ni") alertDialog(response?.message)
                    }
                } else bn.show(getString(R.string.enterNEwPasswordConfirmDesc))
            } else bn.show(getString(R.string.validPassword))
        }
    }
}
