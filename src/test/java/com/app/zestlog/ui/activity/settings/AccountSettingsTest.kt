package com.app.zestlog.ui.activity.settings

import android.view.View
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.auth.bottomMessage
import com.app.zestlog.ui.activity.auth.dialog
import com.app.zestlog.ui.activity.auth.nextScreen
import com.app.zestlog.ui.activity.auth.open
import com.app.zestlog.ui.activity.auth.settle
import com.app.zestlog.ui.activity.signIn
import com.app.zestlog.ui.activity.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Jobs: add and verify an email (Email), change the password (ChangePassword). */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The backend must be up before signIn, because user() later finds the signed-in account
        // in backend.accounts.
        backend = Backend.start(Backend.PORT)
        signIn(app, "old@example.com")
    }

    @After
    fun stop() = backend.stop()

    /**
     * Looked up again on every call by the user id the app keeps through Global, so each assertion
     * sees the account as the backend holds it at that moment.
     */
    private fun user() = backend.accounts.byId(Global(app).userId().toInt())

    @Test
    fun addAndVerifyAnEmail() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.email.performClick()
        val email = open<Email>(settings.nextScreen())
        // With no email added yet, the hint shows the no-verified-email text. At the end this same
        // view shows the new address.
        assertEquals(app.getString(R.string.noVerifiedEmail), email.binding.notVerifiedHint.text.toString())
        email.binding.emailButton.performClick()
        email.binding.emailEmailField.setText("new@example.com")
        email.binding.next.performClick()
        // The code field appears only after the address step completes, so the test waits for that
        // layout before it reads the code.
        waitUntil("the code step") { settle(); email.binding.verifyEmailLayout.visibility == View.VISIBLE }

        // The real code is read from the backend for this user, so that a wrong code can be
        // derived from it.
        val code = backend.accounts.emailCode(user().id)
        // Always differs from the real code: if the backend issued 0000 the test sends 1111, and
        // otherwise it sends 0000.
        email.binding.emailVerificationCode.setText(if (code == "0000") "1111" else "0000")
        email.binding.verify.performClick()
        // A wrong code is reported as a bottom message, which is checked right after the click
        // without waiting.
        assertEquals(app.getString(R.string.wrongCode), email.bottomMessage())

        email.binding.emailVerificationCode.setText(code)
        email.binding.verify.performClick()
        // The right code closes the Email screen. Only then are the account's email and verified
        // flag checked.
        waitUntil("the screen to close") { settle(); email.isFinishing }
        assertEquals("new@example.com", user().email)
        assertTrue(user().emailVerified)
        assertEquals("new@example.com", email.binding.notVerifiedHint.text.toString())
    }

    @Test
    fun changeThePassword() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.security.performClick()
        val screen = open<ChangePassword>(settings.nextScreen())
        screen.binding.changePasswordCurrentPassword.setText("Wrong1234")
        screen.binding.changePasswordNewPassword.setText("Better123")
        screen.binding.changePasswordConfirmNewPassword.setText("Better123")
        screen.binding.save.performClick()
        // The wrong current password is refused in an AlertDialog whose header carries the
        // message. Its button dismisses the dialog, and settle lets the dismissal finish before
        // the field is edited again.
        val refused = screen.dialog("AlertDialog").requireView()
        assertEquals("The current password is wrong.", refused.findViewById<TextView>(R.id.header).text.toString())
        refused.findViewById<View>(R.id.button).performClick()
        settle()

        // Only the current password changes. The new and confirm fields still hold Better123 from
        // the first attempt.
        screen.binding.changePasswordCurrentPassword.setText("Secret123")
        screen.binding.save.performClick()
        // A second AlertDialog shows the saved header, and the screen closes only after its button
        // is pressed.
        waitUntil("the saved dialog") { settle(); screen.dialog("AlertDialog").requireView().findViewById<TextView>(R.id.header).text.toString() == app.getString(R.string.ChangesSaved) }
        screen.dialog("AlertDialog").requireView().findViewById<View>(R.id.button).performClick()
        waitUntil("the screen to close") { settle(); screen.isFinishing }
        assertEquals("Better123", user().password)
    }
}
