package com.app.zestlog.ui.activity.settings

import android.view.View
import android.widget.TextView
import com.app.zestlog.R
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import zestlog.server.Backend

/** Job: the subscription screen (Settings -> Subscription: plan, payment details, AutoRenewToggle, RemovePaymentMethod). */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "sub@example.com")
    }

    @After
    fun stop() = backend.stop()

    private fun user() = backend.accounts.byId(Global(app).userId().toInt())

    private fun subscription(): Subscription {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.subscription.performClick()
        return open(settings.nextScreen())
    }

    /**
     * Always acts on the dialog opened last, so each call must come right after the click that
     * opened the sheet it targets.
     */
    private fun latestSheetClick(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun aPaidUserTurnsRenewalOffAndRemovesTheCard() {
        // set by the test: no code path of the app makes a user paid, and no card can be saved
        backend.accounts.setPaid(user().id, true)
        user().cardLast4 = "4242"
        user().cardName = "SAM LEE"
        val screen = subscription()
        val plan = screen.binding.currentPlanLayout
        // A paid user's plan shows as Gold. The title and the renewal switch load separately, and
        // each is waited for.
        waitUntil("the plan") { settle(); plan.planTitle.text.toString() == "Gold" }
        waitUntil("the renewal") { settle(); plan.planAutoRenew.isChecked }
        assertTrue(plan.planDate.text.toString().startsWith(app.getString(R.string.currentSubscriptionExpiresOn)))
        assertEquals(View.GONE, plan.planButton.visibility) // nothing above Gold

        // Turning renewal off takes two steps: first the sheet with off, then an AskDialog whose
        // cancel label is checked before ok is pressed.
        plan.autoRenewChange.performClick()
        assertEquals(app.getString(R.string.turnOffAutoRenew), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.header).text.toString())
        latestSheetClick(R.id.off)
        assertEquals(app.getString(R.string.cancel), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).text.toString())
        latestSheetClick(R.id.ok) // AskDialog: confirm
        waitUntil("the switch off") { settle(); !plan.planAutoRenew.isChecked }
        // After confirming, the backend account's renew flag is false.
        assertFalse(user().renew)

        screen.binding.paymentMethod.performClick()
        val method = screen.binding.paymentMethodLayout
        // The payment method section shows the saved card masked down to its last four digits.
        waitUntil("the saved card") { settle(); method.paymentMethodNumber.text.toString() == "**** **** **** 4242" }
        method.paymentMethodRemove.performClick()
        // Removal also goes through a sheet and then a confirmation. After that the
        // no-payment-method view must show and the card number must be hidden.
        latestSheetClick(R.id.remove)
        latestSheetClick(R.id.ok)
        waitUntil("no card") { settle(); method.noPaymentMethod.visibility == View.VISIBLE }
        assertFalse(method.paymentMethodNumber.isShown)
        assertNull(user().cardLast4)
    }

    @Test
    fun aFreeUserCanNotSaveACard() {
        val screen = subscription()
        val plan = screen.binding.currentPlanLayout
        // A new account shows the Free plan with the unlock button and no renewal control.
        waitUntil("the free plan") { settle(); plan.planTitle.text.toString() == "Free" }
        assertEquals(app.getString(R.string.unlockMoreFeatures), plan.planButton.text.toString())
        assertFalse(plan.autoRenewChange.isShown) // no renewal to change

        screen.binding.paymentMethod.performClick()
        screen.binding.paymentMethodLayout.paymentMethodButton.performClick()
        screen.binding.paymentMethodAddLayout.apply {
            cardNumber.setText("4242424242424242")
            cardDate.setText("12/30")
            securityCode.setText("123")
            cardName.setText("SAM LEE")
            paymentMethodSave.performClick()
        }
        // The refusal arrives as an AlertDialog. Its full header is passed as the assertion
        // message, so a different text appears in the failure.
        val refused = screen.dialog("AlertDialog").requireView().findViewById<TextView>(R.id.header).text.toString()
        assertTrue(refused, refused.startsWith("The card could not be saved"))
        // Nothing is stored: there are no card digits and the account is still unpaid.
        assertNull(user().cardLast4)
        assertFalse(user().paid)
    }
}
