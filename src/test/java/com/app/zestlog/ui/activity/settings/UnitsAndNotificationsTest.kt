/*
 * Drives the Units and Notifications screens, reached from Settings through AppSettings, under
 * Robolectric while a Backend runs for the test and the app is signed in. Each test gets the menu
 * from appSettings, clicks a row, opens the screen that row starts, changes its choices, saves and
 * passes through confirmSaved, which expects the changes-saved alert and waits for the screen to
 * finish. The results are then read on both sides: user() on the backend's account, and Database
 * on the app's stored user. The units test also reopens Units from the same menu to see the saved
 * choice come back, then switches it back.
 */
package com.app.zestlog.ui.activity.settings

import android.content.Context
import android.view.View
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.auth.dialog
import com.app.zestlog.ui.activity.auth.nextScreen
import com.app.zestlog.ui.activity.auth.open
import com.app.zestlog.ui.activity.auth.settle
import com.app.zestlog.ui.activity.signIn
import com.app.zestlog.ui.activity.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Jobs: units (weight and length) and notifications (both toggles), from Settings -> AppSettings. */
@RunWith(RobolectricTestRunner::class)
class UnitsAndNotificationsTest {
    /**
     * Started before and stopped after each test, so no server is left running between tests.
     */
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "units@example.com")
    }

    @After
    fun stop() = backend.stop()

    /**
     * Looks up the account by the user id held in Global, converted to Int for byId; each call
     * reads it again, so values after a save are seen.
     */
    private fun user() = backend.accounts.byId(Global(app).userId().toInt())

    private fun appSettings(): AppSettings {
        // A new Settings activity for each call, taken through its whole setup before the
        // AppSettings row is clicked.
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.appSettings.performClick()
        return open(settings.nextScreen())
    }

    /**
     * Shared end of both save flows: the alert header must read changesSaved, and its button must
     * leave the screen finishing.
     */
    private fun confirmSaved(screen: androidx.appcompat.app.AppCompatActivity) {
        val saved = screen.dialog("AlertDialog").requireView()
        assertEquals(app.getString(R.string.changesSaved), saved.findViewById<android.widget.TextView>(R.id.header).text.toString())
        saved.findViewById<View>(R.id.button).performClick()
        waitUntil("the screen to close") { settle(); screen.isFinishing }
    }

    @Test
    fun changeTheUnits() {
        val menu = appSettings()
        menu.binding.units.performClick()
        val units = open<Units>(menu.nextScreen())
        // Kilograms and centimetres are the checked choices before anything changes.
        assertTrue(units.binding.unitsKg.isChecked && units.binding.unitsCm.isChecked)
        // The clicks go to the text labels, not to the buttons, and must still move the selection.
        units.binding.unitsLbText.performClick()
        units.binding.unitsInText.performClick()
        units.binding.save.performClick()
        confirmSaved(units)
        assertEquals(listOf("lb", "in"), listOf(user().weightUnit, user().lengthUnit))
        // the app now reads pounds and inches (the stored user), and asks its screens to redraw measurements
        assertEquals(listOf("lb", "in"), Database(app).user!!.data!!.let { listOf(it.weight_units, it.length_unit) })
        // Only a write by the save makes this pass, since false is the default when the flag is
        // absent.
        assertTrue(app.getSharedPreferences("refresh", Context.MODE_PRIVATE).getBoolean("measurement", false))
        menu.binding.units.performClick()
        // A second Units screen from the same menu, so its checked choices must come from the
        // saved units.
        val again = open<Units>(menu.nextScreen())
        assertTrue(again.binding.unitsLb.isChecked && again.binding.unitsIn.isChecked)
        // and back: each choice unchecks its partner
        again.binding.unitsKgText.performClick()
        again.binding.unitsCmText.performClick()
        again.binding.save.performClick()
        confirmSaved(again)
        assertEquals(listOf("kg", "cm"), listOf(user().weightUnit, user().lengthUnit))
    }

    @Test
    fun turnTheNotificationsOff() {
        val menu = appSettings()
        menu.binding.notifications.performClick()
        val screen = open<Notifications>(menu.nextScreen())
        assertTrue(screen.binding.notificationsTrainer.isChecked && screen.binding.notificationsAfternoon.isChecked)
        screen.binding.notificationsTrainer.toggle()
        screen.binding.notificationsAfternoon.toggle()
        // The switches are read again after each settle, so the save waits until both show off.
        waitUntil("both switches off") { settle(); !screen.binding.notificationsTrainer.isChecked && !screen.binding.notificationsAfternoon.isChecked }
        screen.binding.save.performClick()
        confirmSaved(screen)
        assertFalse(user().notification)
        assertFalse(user().afternoonNotification)
        // The app's stored user keeps one is_notification number, which must be 0 after both
        // backend flags turn false.
        assertEquals(0, Database(app).user!!.data!!.is_notification)
    }
}
