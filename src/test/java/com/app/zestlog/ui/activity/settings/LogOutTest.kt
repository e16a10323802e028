package com.app.zestlog.ui.activity.settings

import android.content.Context
import android.view.View
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.auth.Welcome
import com.app.zestlog.ui.activity.auth.nextScreen
import com.app.zestlog.ui.activity.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import zestlog.server.Backend

/** Job: log out (Settings -> AskDialog: the token is dropped and Welcome opens). */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "out@example.com")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun logOut() {
        val token = Global(app).token()
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.logout.performClick()
        // The logout confirmation is the latest dialog shown. Its header must be the logout
        // question before ok is pressed.
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.logoutAsk), ask.findViewById<TextView>(R.id.header).text.toString())
        ask.findViewById<View>(R.id.ok).performClick()

        // Confirming starts Welcome as the next screen.
        assertEquals(Welcome::class.java.name, settings.nextScreen().component!!.className)
        assertEquals("", Global(app).token())
        // The old token no longer resolves to any account on the backend.
        assertNull(backend.accounts.byToken(token))
        // the language is the one setting kept
        assertEquals("", app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("language", null))
        // After logout the user preferences must hold only the language key. Any other key left
        // there fails the test.
        assertEquals(setOf("language"), app.getSharedPreferences("user", Context.MODE_PRIVATE).all.keys)
    }
}
