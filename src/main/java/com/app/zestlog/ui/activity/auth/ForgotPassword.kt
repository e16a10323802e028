/*
 * Collects an email and asks the server to send a recovery code to it. The address is checked
 * locally first. On success, the returned user id and the address are passed to EmailVerification.
 */
package com.app.zestlog.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityForgotPasswordBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.isEmail
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.ui.popup.AlertDialog

class ForgotPassword : BaseActivity<ActivityForgotPasswordBinding>(StatusBarMode.THEME) {

    override val binding by lazy { ActivityForgotPasswordBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.apply {

            back.setOnClickListener {
                finish()
            }

            next.setOnClickListener {
                // The format check runs before any request, so an invalid address never reaches
                // the server.
                if(forgotPasswordEmail.text.toString().isEmail()){

                    loading.onLoading()
                    repo.forgotPassword(
                        email = forgotPasswordEmail.text.toString()
                    ){
                        loading.offLoading()
                        if (it != null && it.success) {
                            val intent = Intent(this@ForgotPassword, EmailVerification::class.java)
                            // If the response has no data, toString on the null value passes the
                            // text "null" as the user id.
                            intent.putExtra("userId", it.data?.user_id.toString())
                            intent.putExtra("email", forgotPasswordEmail.text.toString())
                            // This screen is not finished, so back from verification returns here
                            // with the email still filled in.
                            startActivity(intent)
                        } else if (it?.message != "ni") this@ForgotPassword.alertDialog(it?.message)
                    }

                } else {
                    // No request is made; a local dialog asks for an email, with an empty second
                    // argument.
                    AlertDialog(getString(R.string.enterEmail), "").show(supportFragmentManager, "AlertDialog")
                }
            }

        }

    }

}
