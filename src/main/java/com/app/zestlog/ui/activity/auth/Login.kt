/*
 * Signs a user in with email and password. Setup first deletes the stored messaging token. The
 * login button then validates the input, fetches a messaging token and sends it with the
 * credentials to the repository. On success the auth token, user id and join time are saved
 * through Global, and Home replaces the task. A separate invitation-status request decides whether
 * the join button gets a listener and which signup screen it opens. A showDialog extra, as
 * ResetPassword sends, is shown as a success alert on arrival.
 */
package com.app.zestlog.ui.activity.auth

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle
import android.text.InputType
import android.util.Log
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityLoginBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.AnalyticsHandler
import com.app.zestlog.service.AnalyticsType
import com.app.zestlog.service.BottomNotification1
import com.app.zestlog.service.Global
import com.app.zestlog.service.PasswordHandler
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.applyLTR
import com.app.zestlog.service.isEmail
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.ui.activity.Home
import com.google.firebase.messaging.FirebaseMessaging

class Login : BaseActivity<ActivityLoginBinding>(StatusBarMode.THEME) {
    override val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    private val bn by lazy { BottomNotification1(this, binding.bottomNotification) }
    private val repo by lazy { Repo(this) }
    private val global by lazy { Global(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() = with(binding) {
        PasswordHandler(loginPassword, loginVisibility)
        // Any token from an earlier session is deleted here, and the login handler requests the
        // token again before sending credentials.
        FirebaseMessaging.getInstance().deleteToken()

        if (intent.hasExtra("showDialog")) alertDialog(getString(R.string.successful), intent.getStringExtra("showDialog") ?: "")

        loginPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        forgotPassword.setOnClickListener { startActivity(Intent(this@Login, ForgotPassword::class.java)) }

        login.setOnClickListener {
            // Email is checked before password, so each tap reports only the first problem found.
            if (!isEmail(loginEmail.text.toString())) bn.show(getString(R.string.enterEmail))
            else if (loginPassword.text.toString().isBlank()) bn.show(getString(R.string.enterPassword))
            else {
                loading.onLoading()
                // Loading stays on until either the token task fails or the login response
                // arrives.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        repo.login(loginEmail.text.toString(), loginPassword.text.toString(), task.result as String) { response ->
                            loading.offLoading()
                            AnalyticsHandler(this@Login, AnalyticsType.LOGIN)
                            // A null response and an unsuccessful one both show the
                            // wrong-credentials message, except an unsuccessful one whose message
                            // is "ni", which shows nothing.
                            if (response != null) if (response.success) {
                                global.token(response.data?.token ?: "")
                                global.userId(response.data?.user?.id.toString())
                                // Stored in seconds: 12345678 ms becomes "12345".
                                global.joinTimeStamp((System.currentTimeMillis() / 1000).toString())
                                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from
                                // Home cannot return to Login.
                                startActivity(Intent(this@Login, Home::class.java).apply { flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK })
                            } else {
                                if (response.message != "ni") bn.show(getString(R.string.emailPasswordWrong))
                            } else bn.show(getString(R.string.emailPasswordWrong))
                        }
                    } else {
                        loading.offLoading()
                        Log.e("", "FCM TOKEN -> FAILED")
                        bn.show(task.exception?.localizedMessage ?: "")
                    }
                }
            }
        }

        // The join button gets its listener from this code only when this request succeeds. Before
        // the reply arrives, or if it fails, no listener is set here.
        repo.invitationStatus { response ->
            if (response != null) if (response.success) {
                join.setOnClickListener {
                    // A Persian locale always opens Join. Otherwise display_invitation_feature
                    // chooses between JoinViaInvitation and Join.
                    startActivity(
                        if (isPersian(this@Login)) Intent(this@Login, Join::class.java)
                        else if (response.display_invitation_feature) Intent(this@Login, JoinViaInvitation::class.java)
                        else Intent(this@Login, Join::class.java)
                    )
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only once during setup.
        binding.layout1.applyLTR()
        binding.layout2.applyLTR()
    }
}
