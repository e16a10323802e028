/*
 * Covers the invitation flow under Robolectric, against a fresh local Backend for each test. One
 * account is already registered, and the backend's invitation feature is switched on so that
 * Welcome's join leads to JoinViaInvitation. One test rejects a made-up code, then accepts the
 * registered account's code typed in lower case, fills Join and checks that the new account
 * records that code. The other test refuses a malformed email, reserves a spot and returns to
 * Welcome.
 */
package com.app.zestlog.ui.activity.auth

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.ui.activity.Home
import com.app.zestlog.ui.activity.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Jobs: join with an invitation code (JoinViaInvitation -> InvitationVerify -> Join) and reserve a spot (ReserveSpot). */
@RunWith(RobolectricTestRunner::class)
class InvitationTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        // The friend's account supplies the invitation code that the join test uses.
        register("friend@example.com")
        backend.invitationFeature = true
    }

    @After
    fun stop() = backend.stop()

    /** Welcome -> JoinViaInvitation, as the invitation feature is on. */
    private fun viaInvitation(): JoinViaInvitation {
        val welcome = Robolectric.buildActivity(Welcome::class.java).setup().get()
        // A click made before the join button has a listener would do nothing, so the looper is
        // let run until one is set.
        waitUntil("the join button") { settle(); welcome.binding.join.hasOnClickListeners() }
        welcome.click(R.id.join)
        // open fails at once if the started intent is for any screen other than JoinViaInvitation.
        return open(welcome.nextScreen())
    }

    @Test
    fun joinWithAnInvitationCode() {
        val code = backend.accounts.byEmail("friend@example.com").invitationCode
        val screen = viaInvitation()
        screen.click(R.id.joinViaInvitation)
        val verify = screen.dialog("InvitationVerify").requireView()

        verify.findViewById<EditText>(R.id.code).setText("WRONG1")
        verify.findViewById<View>(R.id.button).performClick()
        val alert = screen.dialog("AlertDialog").requireView()
        assertEquals("This invitation code is not valid.", alert.findViewById<TextView>(R.id.header).text.toString())
        alert.findViewById<View>(R.id.button).performClick()

        // The lower-cased code is still accepted, and the new account later stores the code in its
        // original form.
        verify.findViewById<EditText>(R.id.code).setText(code.lowercase())
        verify.findViewById<View>(R.id.button).performClick()
        val join = open<Join>(screen.nextScreen())
        assertEquals(app.getString(R.string.invitation_successful), join.bottomMessage())
        join.fillIn()
        join.binding.joinEmail.setText("ann@example.com")
        join.binding.joinPassword.setText("Abcdefg1")
        join.binding.join.performClick()
        assertEquals(Home::class.java.name, join.nextScreen().component!!.className)
        assertEquals(code, backend.accounts.byEmail("ann@example.com").invitedCode)
    }

    @Test
    fun reserveASpot() {
        val screen = viaInvitation()
        screen.click(R.id.reserve)
        val reserve = screen.dialog("ReserveSpot").requireView()
        // An address with no top-level domain is refused with the enterValidEmail message.
        reserve.findViewById<EditText>(R.id.email).setText("later@example")
        reserve.findViewById<View>(R.id.button).performClick()
        assertEquals(app.getString(R.string.enterValidEmail), screen.bottomMessage())

        reserve.findViewById<EditText>(R.id.email).setText("later@example.com")
        reserve.findViewById<View>(R.id.button).performClick()
        val alert = screen.dialog("AlertDialog").requireView()
        assertEquals(app.getString(R.string.reserved_title), alert.findViewById<TextView>(R.id.header).text.toString())
        // The backend now holds a reserved code for that address.
        assertNotNull(backend.accounts.reservedCode("later@example.com"))
        alert.findViewById<View>(R.id.button).performClick()
        assertEquals(Welcome::class.java.name, screen.nextScreen().component!!.className)
    }
}
