/*
 * Lets the user enter an emailed code for password recovery. The user id and email come from
 * intent extras. Resend asks the server to send the code again, and verify checks the entered
 * code. A correct code opens ResetPassword with the same user id and closes this screen.
 */
package com.app.zestlog.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityEmailVerificationBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.OTPHandler
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.applyLTR
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading

class EmailVerification : BaseActivity<ActivityEmailVerificationBinding>(StatusBarMode.THEME) {

    override val binding by lazy { ActivityEmailVerificationBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this)}
    private var userId = ""
    private var email = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        // Both extras are required, and the !! throws if either is missing. ForgotPassword always
        // puts both when it starts this screen.
        userId = intent.getStringExtra("userId")!!
        email = intent.getStringExtra("email")!!

        binding.apply {

            // The handler is built over the code field and the four views; the instance is not
            // kept.
            OTPHandler(emailVerificationCode, n1, n2, n3, n4)

            back.setOnClickListener {
                finish()
            }

            resend.setOnClickListener {
                loading.onLoading()
                repo.forgotPassword(
                    email = email
                ){
                    loading.offLoading()
                    // Only a response that reports failure shows its message; a null response
                    // shows nothing here.
                    if (it != null) if (!it.success) this@EmailVerification.alertDialog(it.message)
                }
            }

            verify.setOnClickListener {
                loading.onLoading()
                repo.verifyOTP(
                    userId1 = userId,
                    OTPCode = emailVerificationCode.text.toString()
                ){
                    loading.offLoading()
                    if (it != null && it.success) {
                        val intent = Intent(this@EmailVerification, ResetPassword::class.java)
                        intent.putExtra("userId", userId)
                        startActivity(intent)
                        // Finishing removes this screen from the back stack, so back from
                        // ResetPassword does not return to code entry.
                        finish()
                    } else if (it?.message != "ni") this@EmailVerification.alertDialog(it?.message)
                }
            }

        }

    }

     override fun onResume() {
         super.onResume()

         binding.apply {
             // Runs on every resume, so the left-to-right layout is applied again each time the
             // screen returns.
             linearLayout4.applyLTR()
         }

     }

}
