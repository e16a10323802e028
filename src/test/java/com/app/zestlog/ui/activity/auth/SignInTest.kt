/*
 * Signs in from Welcome under Robolectric, against a fresh local Backend holding one registered
 * account. A wrong password leaves the user on Login with no token saved. The right one saves the
 * backend's token and id and starts Home. Home is then opened with the backend's routes wrapped so
 * that the profile answers only after the week details, and the test checks that the name still
 * shows and no Feedback dialog appears.
 */
package com.app.zestlog.ui.activity.auth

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
import zestlog.server.Backend
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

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
        // This is one character short of Secret123, the default password that register uses.
        login.binding.loginPassword.setText("Secret12")
        login.click(R.id.login)
        assertEquals(app.getString(R.string.emailPasswordWrong), login.bottomMessage())
        assertNull(login.startedScreen())
        assertEquals("", Global(app).token())

        backend.accounts.byEmail("sam@example.com").feedbackType = 100 // the rating prompt answered before
        login.binding.loginPassword.setText("Secret123")
        login.click(R.id.login)
        val next = login.nextScreen()
        assertEquals(Home::class.java.name, next.component!!.className)
        assertEquals(backend.accounts.byEmail("sam@example.com").token, Global(app).token())
        assertEquals(backend.accounts.byEmail("sam@example.com").id.toString(), Global(app).userId())

        // Home, the profile answering a second after the week: no user is cached until it answers
        val routes = Backend::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(backend) as Map<*, *>
        val weeks = routes["sixteen/week/details"] as Backend.Handler
        val profile = routes["user-info"] as Backend.Handler
        val weekAnswered = CountDownLatch(1)
        backend.route("sixteen/week/details") { weeks.handle(it).also { weekAnswered.countDown() } }
        // The profile waits up to five seconds for the week to be answered, then one more second
        // before answering.
        backend.route("user-info") { weekAnswered.await(5, TimeUnit.SECONDS); Thread.sleep(1000); profile.handle(it) }
        val home = open<Home>(next)
        // Sam Lee is the name that register signs up with.
        waitUntil("the profile") { home.binding.profileView.profileName.text.toString() == "Sam Lee" }
        // The feedbackType of 100 set earlier keeps the Feedback prompt away.
        assertNull(home.supportFragmentManager.findFragmentByTag("Feedback"))
    }
}
