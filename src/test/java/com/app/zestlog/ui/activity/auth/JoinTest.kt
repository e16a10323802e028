/*
 * Covers sign-up under Robolectric, against a fresh and empty local Backend for each test.
 * joinForm walks from Welcome to Join and fills in name, gender and birthdate through the DropDown
 * and DatePicker1 sheets. createAnAccount checks what the form shows, follows the terms link, and
 * submits to reach Home with the account stored and its token saved. The second test shows a weak
 * password and an already registered email each being refused without leaving Join.
 */
package com.app.zestlog.ui.activity.auth

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import com.app.zestlog.R
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.Home
import com.app.zestlog.ui.activity.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import zestlog.server.Backend

/** Job: create an account (Welcome -> Join with DropDown and DatePicker1, the terms link). */
@RunWith(RobolectricTestRunner::class)
class JoinTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
    }

    @After
    fun stop() = backend.stop()

    /** Welcome -> Join (Join answers once invitation/status has), the form filled but for email and password. */
    private fun joinForm(): Join {
        val welcome = Robolectric.buildActivity(Welcome::class.java).setup().get()
        waitUntil("the join button") { settle(); welcome.binding.join.hasOnClickListeners() }
        welcome.click(R.id.join)
        return open<Join>(welcome.nextScreen()).apply { fillIn() }
    }

    @Test
    fun createAnAccount() {
        val join = joinForm()
        assertEquals(app.getString(R.string.female), join.binding.joinGender.text.toString())
        // fillIn turns the wheels to the zero-based positions day 30, month 0 and year 1990 -
        // 1900, which the field shows as 31/1/1990.
        assertEquals("31/1/1990", join.binding.joinBirthdate.text.toString())

        // the terms link opens the page the backend names
        val terms = (join.binding.agreement.text as Spanned).getSpans(43, 44, ClickableSpan::class.java).single()
        var page: Intent? = null
        // The span is tapped again on each poll until a started intent's data begins with the
        // backend's base URL; startedScreen passes over restart intents.
        waitUntil("the backend's terms page") {
            terms.onClick(join.binding.agreement)
            page = join.startedScreen()
            page?.dataString?.startsWith(backend.baseUrl()) == true
        }
        assertEquals(Intent.ACTION_VIEW, page!!.action)

        join.binding.joinEmail.setText("ann@example.com")
        join.binding.joinPassword.setText("Abcdefg1")
        join.binding.join.performClick()
        assertEquals(Home::class.java.name, join.nextScreen().component!!.className)
        assertEquals(app.getString(R.string.accountCreated), ShadowToast.getTextOfLatestToast())
        val user = backend.accounts.byEmail("ann@example.com")
        // The backend keeps female as "2" and stores the birthday zero-padded as 31/01/1990.
        assertEquals(listOf("Ann", "Lee", "2", "31/01/1990"), listOf(user.firstName, user.lastName, user.gender, user.birthday))
        assertEquals(user.token, Global(app).token())
    }

    @Test
    fun aTakenEmailOrABadPasswordIsRefused() {
        register("ann@example.com")
        val join = joinForm()
        join.binding.joinEmail.setText("ann@example.com")
        // An all-lowercase password is turned away with the validPassword message.
        join.binding.joinPassword.setText("abcdefg1")
        join.binding.join.performClick()
        assertEquals(app.getString(R.string.validPassword), join.bottomMessage())

        join.binding.joinPassword.setText("Abcdefg1")
        join.binding.join.performClick()
        // Polls past the validPassword message that may still be showing, until the backend's
        // refusal replaces it with emailExists.
        waitUntil("the taken email") { settle(); join.bottomMessage() == app.getString(R.string.emailExists) }
        assertNull(join.startedScreen())
        // Only the account registered at the start of the test exists.
        assertEquals(1, backend.accounts.all().size)
    }
}
