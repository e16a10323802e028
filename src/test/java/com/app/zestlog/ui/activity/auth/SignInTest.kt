package com.app.zestlog.ui.activity.auth

import com.app.zestlog.R
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.Home
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Job: sign in (Welcome -> Login: the right password opens Home, a wrong one is refused). */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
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
    fun signInFromWelcome() {
        val welcome = Robolectric.buildActivity(Welcome::class.java).setup().get()
        welcome.click(R.id.login)
        val login = open<Login>(welcome.nextScreen())

        login.binding.loginEmail.setText("sam@example.com")
        login.binding.loginPassword.setText("Secret12")
        login.click(R.id.login)
        assertEquals(app.getString(R.string.emailPasswordWrong), login.bottomMessage())
        assertNull(login.startedScreen())
        assertEquals("", Global(app).token())

        login.binding.loginPassword.setText("Secret123")
        login.click(R.id.login)
        assertEquals(Home::class.java.name, login.nextScreen().component!!.className)
        assertEquals(backend.accounts.byEmail("sam@example.com").token, Global(app).token())
        assertEquals(backend.accounts.byEmail("sam@example.com").id.toString(), Global(app).userId())
    }
}
