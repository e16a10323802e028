/*
 * Robolectric tests of app start against a local Backend, started for each test with showDialog
 * set. Each test builds MainActivity and reads where it routes through nextScreen: Welcome without
 * a stored token, Home after signIn. Some tests first set the network country or the backend's
 * androidVersion, to check the stored language. Others check that the Update dialog holds back the
 * next screen until later is tapped.
 */
package com.app.zestlog.ui.activity

import android.content.Context
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.auth.Welcome
import com.app.zestlog.ui.activity.auth.dialog
import com.app.zestlog.ui.activity.auth.nextScreen
import com.app.zestlog.ui.activity.auth.startedScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zestlog.server.Backend

/** Job: start the app (MainActivity: language, config and the Update prompt, then Welcome or Home). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        // Set before any MainActivity is built, so every start in these tests sees it.
        backend.showDialog = true
    }

    @After
    fun stop() = backend.stop()

    /**
     * Reads the stored language from the user preferences, giving null if it was never written.
     */
    private fun language() = app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("language", null)

    @Test
    fun newInstallPicksEnglishAndOpensWelcome() {
        // the backend's version is the app's own: no prompt
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Welcome::class.java.name, main.nextScreen().component!!.className)
        assertNull(main.supportFragmentManager.findFragmentByTag("Update"))
        assertEquals("", language())
        // After this first start, firstLaunch must already read false.
        assertEquals(false, Global(app).firstLaunch())
    }

    @Test
    fun anIranianNetworkPicksPersian() {
        // The network country is set on the shadow before MainActivity is built, so the start sees
        // ir.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("ir")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.nextScreen()
        assertEquals("fa", language())
    }

    @Test
    fun aNewerVersionAsksToUpdateAndLaterGoesOn() {
        backend.androidVersion = "2.50"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val update = main.dialog("Update").requireView()
        // While the Update dialog is up, no next screen has been started.
        assertNull(main.startedScreen())
        assertEquals("A new version of the app is out, with fixes and improvements.", update.findViewById<TextView>(R.id.updateDesc).text.toString())
        update.findViewById<View>(R.id.later).performClick()
        assertEquals(Welcome::class.java.name, main.nextScreen().component!!.className)
        // Tapping later stores the offered version, 2.50, as the last version.
        assertEquals("2.50", Global(app).lastVersion())
    }

    @Test
    fun aThreePartVersionAsksToUpdateAndGoesOn() {
        backend.androidVersion = "2.42.1" // a patch on the app's 2.42
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.dialog("Update").requireView().findViewById<View>(R.id.later).performClick()
        assertEquals(Welcome::class.java.name, main.nextScreen().component!!.className)
    }

    @Test
    fun aStoredTokenOpensHome() {
        signIn(app, "start@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(Home::class.java.name, main.nextScreen().component!!.className)
    }
}
