/*
 * Takes the user through adding or changing an email address in three stages, tracked by level.
 * The buttons and the back key move level up or down, and layoutControl then shows the one layout
 * that matches it. Sending the address and checking the code both go through Repo callbacks, which
 * turn the loading view on and off. After a code is accepted, the user is fetched again through
 * PublicViewModel, and the screen resets and closes. checkIsVerified reads the stored user to
 * choose the hint text, its color and the button labels.
 */
package com.app.zestlog.ui.activity.settings

import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityEmailBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.BottomNotification1
import com.app.zestlog.service.OTPHandler
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.animate
import com.app.zestlog.service.applyLTR
import com.app.zestlog.service.gone
import com.app.zestlog.service.isEmail
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.textColor
import com.app.zestlog.service.visible
import com.app.zestlog.viewmodel.PublicViewModel

class Email : BaseActivity<ActivityEmailBinding>(StatusBarMode.WHITE) {
    override val binding by lazy { ActivityEmailBinding.inflate(layoutInflater) }
    /**
     * These helpers are created on first use, after the binding exists.
     */
    private val bn by lazy { BottomNotification1(this, binding.bottomNotification) }
    private val repo by lazy { Repo(this) }
    private val database by lazy { Database(this) }

    // 0: email overview, 1: enter email, 2: enter verification code
    private var level = 0

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // At level 0 the activity closes; otherwise it steps back one stage, for example from code
        // entry (2) to email entry (1).
        if (level == 0) super.onBackPressed()
        else {
            level--
            layoutControl()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
        checkIsVerified()
    }

    private fun setup() {
        with(binding) {
            OTPHandler(emailVerificationCode, n1, n2, n3, n4)

            back.setOnClickListener { onBackPressed() }

            // The !! throws if there is no stored user or its data is null; a null email becomes
            // an empty field.
            emailEmailField.setText(database.getUser()?.data!!.email ?: "")

            emailButton.setOnClickListener {
                // This moves from the overview (0) to email entry (1).
                level++
                layoutControl()
            }

            next.setOnClickListener {
                // The field must be non-blank and then pass isEmail before any request is sent;
                // each check has its own message.
                if (binding.emailEmailField.text.toString().isNotBlank()) {
                    if (binding.emailEmailField.text.toString().isEmail()) {
                        binding.loading.onLoading()
                        repo.verifyEmail(emailEmailField.text.toString()) {
                            // Success moves to code entry. A result whose message is "ni" shows no
                            // notification, and a null result shows an empty one.
                            if (it != null && it.success) {
                                level++
                                layoutControl()
                            } else if (it?.message != "ni") bn.show(it?.message ?: "")
                            binding.loading.offLoading()
                        }
                    } else bn.show(getString(R.string.enterValidEmail))
                } else bn.show(getString(R.string.enterEmailToVerify))
            }

            verify.setOnClickListener {
                // Exactly four characters are required; any other length only shows a prompt.
                if (emailVerificationCode.text.toString().length == 4) {
                    binding.loading.onLoading()
                    repo.verifyEmailOTP(emailVerificationCode.text.toString()) {
                        if (it != null && it.success) {
                            PublicViewModel(this@Email).apply {
                                // The observer is attached before getUser() is requested. It
                                // resets level, clears the field and the code cells, refreshes the
                                // labels and then finishes.
                                getUserResult.observe(this@Email) {
                                    level = 0
                                    emailEmailField.setText("")
                                    emailVerificationCode.setText("")
                                    n1.text = ""
                                    n2.text = ""
                                    n3.text = ""
                                    n4.text = ""
                                    checkIsVerified()
                                    layoutControl()
                                    finish()
                                }
                                getUser()
                            }
                        } else if (it?.message != "ni") bn.show(getString(R.string.wrongCode))
                        binding.loading.offLoading()
                    }
                } else bn.show(getString(R.string.addVerificationCode))
            }

            resend.setOnClickListener {
                binding.loading.onLoading()
                // Resend reuses the current field text without the blank and format checks used by
                // next, and leaves level unchanged.
                repo.verifyEmail(binding.emailEmailField.text.toString()) {
                    binding.loading.offLoading()
                    // A notification appears only on failure, with the same "ni" exception as
                    // next.
                    if (!(it != null && it.success) && it?.message != "ni") bn.show(it?.message ?: "")
                }
            }
        }
    }

    private fun checkIsVerified() {
        with(binding) {
            // Any value other than 1, such as 0, counts as not verified.
            if (database.getUser()?.data!!.is_email_verify != 1) {
                notVerifiedHint.text = getString(R.string.noVerifiedEmail)
                notVerifiedHint.textColor(com.app.zestlog.R.color.mediumGray)
                next.text = getString(R.string.addEmail)
                emailButton.text = getString(R.string.addEmail)
            } else {
                notVerifiedHint.text = database.getUser()?.data!!.email
                notVerifiedHint.textColor(com.app.zestlog.R.color.blue)
                next.text = getString(R.string.changeEmail)
                emailButton.text = getString(R.string.changeEmail)
            }
        }
    }

    private fun layoutControl() {
        with(binding) {
            // All three layouts are hidden first, so levels 0 to 2 show exactly one; any other
            // level leaves all three hidden.
            emailLayout.gone()
            enterEmailLayout.gone()
            verifyEmailLayout.gone()

            when (level) {
                0 -> { emailLayout.visible(); emailLayout.animate(R.anim.fade_in) }
                1 -> { enterEmailLayout.visible(); enterEmailLayout.animate(R.anim.fade_in) }
                2 -> { verifyEmailLayout.visible(); verifyEmailLayout.animate(R.anim.fade_in) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume: it applies LTR to linearLayout4 and, for Persian, rotates
        // back by 180.
        with(binding) {
            linearLayout4.applyLTR()
            if (isPersian()) rotateView(listOf(back), 180)
        }
    }
}
