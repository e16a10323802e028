/*
 * Switches the app language to Persian and then back to English through Settings, AppSettings and
 * Language. Each switch is checked in four places: the stored preference, the language code the
 * backend keeps for the account, the restarted Settings screen and the birth date in ProfileEdit.
 * switchTo is the shared path for both switches. Each call builds its own Settings and follows the
 * restart the change triggers, so the two calls can run one after the other.
 */
package com.app.zestlog.ui.activity.settings

import android.content.Context
import android.view.View
import com.app.zestlog.R
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.auth.dialog
import com.app.zestlog.ui.activity.auth.nextScreen
import com.app.zestlog.ui.activity.auth.open
import com.app.zestlog.ui.activity.auth.pickInDropDown
import com.app.zestlog.ui.activity.auth.settle
import com.app.zestlog.ui.activity.signIn
import com.app.zestlog.ui.activity.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zestlog.server.Backend

/** Job: change the language (Settings -> AppSettings -> Language), Persian and back to English. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "lang@example.com") // born 01/01/1990
    }

    @After
    fun stop() = backend.stop()

    /** Settings -> AppSettings -> Language: picks the language, saves and confirms; returns Settings as its restart in that language shows it. */
    private fun switchTo(name: String): Settings {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.appSettings.performClick()
        val appSettings = open<AppSettings>(settings.nextScreen())
        appSettings.binding.language.performClick()
        val language = open<Language>(appSettings.nextScreen())
        language.binding.languageLanguage.performClick()
        // The dropdown option is picked by its shown label, which is why the Persian option is
        // named in its own script.
        pickInDropDown(name)
        language.binding.save.performClick()
        // Saving asks for confirmation in an AlertDialog. Its button must be pressed before the
        // Language screen finishes.
        language.dialog("AlertDialog").requireView().findViewById<View>(R.id.button).performClick()
        waitUntil("the language screen to close") { settle(); language.isFinishing }
        // After the change, building Settings makes it start another activity. That started intent
        // is then built and returned, so the checks run on the screen the restart produces.
        val restarting = Robolectric.buildActivity(Settings::class.java).setup().get()
        return Robolectric.buildActivity(Settings::class.java, shadowOf(restarting).nextStartedActivity).setup().get()
    }

    private fun birthDateShown(settings: Settings): String {
        // Opens ProfileEdit from the given Settings and returns the birth date exactly as
        // displayed, in that language's digits and order.
        settings.binding.profileEdit.performClick()
        return open<ProfileEdit>(settings.nextScreen()).binding.profileEditBirthdate.text.toString()
    }

    @Test
    fun persianAndBackToEnglish() {
        val persian = switchTo("پارسی")
        // Persian is kept as fa in the user preferences and as 2 on the backend account. English
        // is kept as an empty preference and 1.
        assertEquals("fa", app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("language", null))
        assertEquals("2", backend.accounts.byId(Global(app).userId().toInt()).language)
        assertEquals("تنظیمات", persian.binding.textView16.text.toString())
        assertEquals(View.LAYOUT_DIRECTION_RTL, persian.window.decorView.layoutDirection)
        // In Persian the subscription entry is hidden and the whole window runs right to left.
        assertEquals(View.GONE, persian.binding.subscription.visibility)
        assertEquals(false, persian.binding.back.drawable.isAutoMirrored) // the code turns it for right-to-left
        // The birth date from sign-in comes back in Persian digits, with the year first.
        assertEquals("۱۳۶۸/۱۰/۱۱", birthDateShown(persian))

        val english = switchTo("English")
        // English is stored as an empty string rather than removed, so getString returns it and
        // not the null default.
        assertEquals("", app.getSharedPreferences("user", Context.MODE_PRIVATE).getString("language", null))
        assertEquals("1", backend.accounts.byId(Global(app).userId().toInt()).language)
        assertEquals(app.getString(R.string.settings), english.binding.textView16.text.toString())
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.window.decorView.layoutDirection)
        // Back in English the date is day, month, then a four-digit year.
        assertEquals("01/01/1990", birthDateShown(english))
    }
}
