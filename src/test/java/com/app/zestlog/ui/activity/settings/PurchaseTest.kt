package com.app.zestlog.ui.activity.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.zestlog.R
import com.app.zestlog.service.Global
import com.app.zestlog.service.checkAccess
import com.app.zestlog.ui.activity.Home
import com.app.zestlog.ui.activity.auth.dialog
import com.app.zestlog.ui.activity.auth.nextScreen
import com.app.zestlog.ui.activity.auth.open
import com.app.zestlog.ui.activity.auth.pickInDropDown
import com.app.zestlog.ui.activity.auth.settle
import com.app.zestlog.ui.activity.auth.startedScreen
import com.app.zestlog.ui.activity.signIn
import com.app.zestlog.ui.activity.tapAt
import com.app.zestlog.ui.activity.waitUntil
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

/** Jobs: buy a plan, new flow (PlansNew -> PlansType -> PaymentNew) and old flow (Plans -> Payment): the billing stand-in declines. */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "buy@example.com")
    }

    @After
    fun stop() = backend.stop()

    private fun user() = backend.accounts.byId(Global(app).userId().toInt())

    /** Once the screen has loaded (its spinner gone), scrolls to the plan card named name and taps it at its name's place (which picks that plan). */
    private fun pickPlan(loading: View, list: RecyclerView, name: String) {
        // The list is searched only once the spinner is gone and the adapter holds at least one
        // item. A missing adapter counts as zero items.
        waitUntil("the plans") { settle(); loading.visibility == View.GONE && (list.adapter?.itemCount ?: 0) > 0 }
        // Each position is scrolled to the top in turn and settled before its name is compared.
        // first throws if no card matches the name.
        val position = (0 until list.adapter!!.itemCount).first { i ->
            (list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0) // its name at the top
            settle()
            // findViewHolderForAdapterPosition gives null for a card that is not laid out, which
            // is why each position is scrolled into view first.
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.name).text.toString() == name
        }
        // The tap lands on the name view itself, the spot that picks the plan.
        tapAt(list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.name))
        settle()
    }

    /**
     * Checks the decline message, that no further screen was started, and that the account is
     * still unpaid.
     */
    private fun declinedAndStillFree(screen: androidx.appcompat.app.AppCompatActivity) {
        val answer = screen.dialog("AlertDialog").requireView().findViewById<TextView>(R.id.header).text.toString()
        assertEquals("Payment declined: the billing service is not available on this server.", answer)
        assertNull(screen.startedScreen())
        assertFalse(user().paid)
    }

    @Test
    fun newFlowInCanadianDollarsIsDeclined() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.subscription.performClick()
        val subscription = open<Subscription>(settings.nextScreen())
        val seePlans = subscription.binding.currentPlanLayout.planButton
        // For a free user the plan button reads the unlock-more-features text. The wait needs both
        // that text and visibility.
        waitUntil("the plans button") { settle(); seePlans.visibility == View.VISIBLE && seePlans.text.toString() == app.getString(R.string.unlockMoreFeatures) }
        seePlans.performClick()
        val plans = open<PlansNew>(subscription.nextScreen())
        // The country starts as United States. The label joins the country1 string, a space and
        // the country name.
        waitUntil("the countries") { settle(); plans.binding.country.text.toString() == app.getString(R.string.country1) + " United States" }
        plans.binding.changeCountry.performClick()
        pickInDropDown("Canada")
        waitUntil("Canada") { settle(); plans.binding.country.text.toString() == app.getString(R.string.country1) + " Canada" }
        // Gold is picked only after Canada has applied, so the later prices are in Canadian
        // dollars.
        pickPlan(plans.binding.loading.root, plans.binding.rv, "Gold")
        plans.binding.next.performClick()

        val types = open<PlansType>(plans.nextScreen())
        assertEquals("Gold", types.binding.name.text.toString())
        // Three periods are offered. The first child, 12 months, is taken.
        waitUntil("the periods") { settle(); types.binding.rv.adapter?.itemCount == 3 }
        types.binding.rv.getChildAt(0).performClick() // 12 months, listed first
        types.binding.next.performClick()

        val pay = open<PaymentNew>(types.nextScreen())
        // A yearly period shows its price per year in CAD.
        assertEquals("CAD/" + app.getString(R.string.year), pay.binding.discountedCurrencyDuration.text.toString())
        assertEquals(View.VISIBLE, pay.binding.newCardLayout.visibility)
        pay.binding.cardNumber.setText("4242424242424242")
        pay.binding.cardDate.setText("12/30")
        pay.binding.securityCode.setText("123")
        pay.binding.cardName.setText("SAM LEE")
        pay.binding.pay.performClick()
        declinedAndStillFree(pay)
        // the attempt is on record, declined, for 12 months of Gold, in the Canadian dollars shown
        var record: List<Map<String, Any>> = emptyList()
        // Fetches the payment history through Repo and keeps only status, type and currency, with
        // missing fields as empty strings, so the comparison ignores every other field.
        com.app.zestlog.remote.Repo(app).payments { record = it?.data?.map { p -> mapOf("status" to (p.payment_status ?: ""), "type" to (p.plan_payment_type ?: ""), "currency" to (p.currency_code ?: "")) } ?: emptyList() }
        waitUntil("the payments") { settle(); record.isNotEmpty() }
        // Exactly one attempt must be on record.
        assertEquals(listOf(mapOf("status" to "declined", "type" to "yearly", "currency" to "CAD")), record)
    }

    @Test
    fun oldFlowWithTheSavedCardIsDeclined() {
        // The card fields are set on the backend account, then Repo.user is awaited so the app
        // holds the saved card before Plans opens.
        user().cardLast4 = "4242" // set by the test: the billing stand-in saves no card
        user().cardName = "SAM LEE"
        var refreshed = false
        com.app.zestlog.remote.Repo(app).user { refreshed = true }
        waitUntil("the profile") { settle(); refreshed }

        val plans = Robolectric.buildActivity(Plans::class.java).setup().get()
        // Plans loads its currencies first, and the currency is changed only once the spinner is
        // gone.
        waitUntil("the currencies") { settle(); plans.binding.loading.root.visibility == View.GONE }
        plans.binding.changeCurrency.performClick()
        pickInDropDown("EUR")
        waitUntil("euros") { settle(); plans.binding.currency.text.toString() == app.getString(R.string.currency) + " EUR" }
        pickPlan(plans.binding.loading.root, plans.binding.recyclerView, "Silver")
        plans.binding.next.performClick()

        val pay = open<Payment>(plans.nextScreen())
        assertEquals("Silver", pay.binding.name.text.toString())
        // Silver in euros is priced per month.
        assertEquals(true, pay.binding.price.text.toString().endsWith("EUR/" + app.getString(R.string.month)))
        // The saved card is shown masked, with only its last four digits.
        assertEquals("**** **** **** 4242", pay.binding.savedCardNumber.text.toString())
        pay.binding.pay.performClick()
        declinedAndStillFree(pay)
    }

    @Test
    fun aFeatureOutsideThePlanOffersThePlans() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        // checkAccess returns false for a feature outside the plan and shows the SeePlans dialog.
        // That dialog's button starts PlansNew.
        assertFalse(settings.checkAccess("Weekly Split")) // a free user's plan has no weekly split
        settings.dialog("SeePlans").requireView().findViewById<View>(R.id.seePlans).performClick()
        assertEquals(PlansNew::class.java.name, settings.nextScreen().component!!.className)
    }

    @Test
    fun paymentSuccessfulLeadsHome() {
        // no payment succeeds here: a user made paid by the test stands for one that paid
        backend.accounts.setPaid(user().id, true)
        val done = Robolectric.buildActivity(PaymentSuccessful::class.java).setup().get()
        done.binding.finish.performClick()
        val home = done.nextScreen()
        assertEquals(Home::class.java.name, home.component!!.className)
        // Other flags are masked off, and both of these must be set, so Home starts a new task
        // with the old one cleared.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
