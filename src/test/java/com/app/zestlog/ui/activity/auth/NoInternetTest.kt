/*
 * Checks behaviour with the network turned off, against a local Backend holding one registered
 * account. A sign-in attempt must bring up the NoInternet dialog, start no screen and hide the
 * loading overlay, and dismissing the dialog must clear Constants.noInternetDialog. A start with a
 * saved token must go straight to Home without the Update dialog, even though the backend is set
 * to ask for one.
 */
package com.app.zestlog.ui.activity.auth

import android.view.View
import com.app.zestlog.R
import com.app.zestlog.service.Constants
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.Home
import com.app.zestlog.ui.activity.MainActivity
import com.app.zestlog.ui.activity.network
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Job: the no-internet notice (network off: a call shows NoInternet; the start takes the offline path). */
@RunWith(RobolectricTestRunner::class)
class NoInternetTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        // The account is registered before the network is turned off.
        register("sam@example.com")
        network(false)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun offlineSignInShowsTheNoticeAndStays() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.binding.loginEmail.setText("sam@example.com")
        login.binding.loginPassword.setText("Secret123")
        login.click(R.id.login)
        val notice = login.dialog("NoInternet")
        assertNull(login.startedScreen())
        assertEquals(View.GONE, login.binding.loading.root.visibility) // the form is usable again
        notice.requireView().findViewById<View>(R.id.button).performClick()
        settle()
        assertFalse(notice.isAdded)
        // Closing the notice also resets the shared flag.
        assertFalse(Constants.noInternetDialog)
    }

    @Test
    fun offlineStartSkipsTheConfigAndOpensHome() {
        Global(app).token("a token kept from an earlier session")
        // The backend is set up to ask for an update, yet offline no Update dialog may appear.
        backend.showDialog = true
        backend.androidVersion = "9.0"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Home::class.java.name, main.nextScreen().component!!.className)
        assertNull(main.supportFragmentManager.findFragmentByTag("Update"))
    }
}
