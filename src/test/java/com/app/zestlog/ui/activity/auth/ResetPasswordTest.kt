/*
 * Walks the forgotten-password flow under Robolectric, against a fresh local Backend holding one
 * registered account. The code the backend issued is read straight from its accounts, so the test
 * can first enter a wrong code and then the right one. A mismatched confirmation is refused before
 * a matching pair is saved. The Login screen that follows is recreated, to check that its
 * confirmation dialog appears once and that the new password signs in.
 */
package com.app.zestlog.ui.activity.auth

import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.ui.activity.Home
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Job: reset a forgotten password (Login -> ForgotPassword -> EmailVerification -> ResetPassword -> Login). */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        register("sam@example.com")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun resetAForgottenPassword() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.click(R.id.forgotPassword)
        val forgot = open<ForgotPassword>(login.nextScreen())
        forgot.binding.forgotPasswordEmail.setText("sam@example.com")
        forgot.binding.next.performClick()
        val verification = open<EmailVerification>(forgot.nextScreen())
        val id = backend.accounts.byEmail("sam@example.com").id

        // Picks a code that must differ from the issued one: if the backend's code is "0000" the
        // test types "1111", and otherwise it types "0000".
        verification.binding.emailVerificationCode.setText(if (backend.accounts.resetCode(id) == "0000") "1111" else "0000")
        verification.binding.verify.performClick()
        assertEquals("The code is wrong.", verification.dialog("AlertDialog").requireView().findViewById<TextView>(R.id.header).text.toString())
        verification.dialog("AlertDialog").dismiss()

        verification.binding.emailVerificationCode.setText(backend.accounts.resetCode(id))
        verification.binding.verify.performClick()
        val reset = open<ResetPassword>(verification.nextScreen())
        reset.binding.resetPasswordNewPassword.setText("NewSecret1")
        // The confirmation differs by one digit, so the form refuses it with
        // enterNEwPasswordConfirmDesc.
        reset.binding.resetPasswordNewPasswordAgain.setText("NewSecret2")
        reset.binding.resetPassword.performClick()
        assertEquals(app.getString(R.string.enterNEwPasswordConfirmDesc), reset.bottomMessage())
        reset.binding.resetPasswordNewPasswordAgain.setText("NewSecret1")
        reset.binding.resetPassword.performClick()

        // turned while the message shows: the message shows once, as before
        val again = Robolectric.buildActivity(Login::class.java, reset.nextScreen()).setup().recreate().get()
        // A single fragment after recreate means the AlertDialog was restored rather than added a
        // second time.
        assertEquals(1, again.supportFragmentManager.fragments.size)
        assertEquals(app.getString(R.string.passwordSaved), again.dialog("AlertDialog").requireView().findViewById<TextView>(R.id.desc).text.toString())
        again.binding.loginEmail.setText("sam@example.com")
        again.binding.loginPassword.setText("NewSecret1")
        // Only the new password is tried, with the email registered in start.
        again.binding.login.performClick()
        assertEquals(Home::class.java.name, again.nextScreen().component!!.className)
    }
}
