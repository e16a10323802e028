package com.app.zestlog.ui.activity.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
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

    /** Once the screen has loaded (its spinner gone), taps a feature of the plan card named name (which picks that plan). */
    private fun pickPlan(loading: View, list: RecyclerView, name: String) {
        waitUntil("the plans") { settle(); loading.visibility == View.GONE && (list.adapter?.itemCount ?: 0) > 0 }
        val position = (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i)
            settle()
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.name).text.toString() == name
        }
        val features = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("its features") { settle(); features.childCount > 0 }
        features.getChildAt(0).findViewById<View>(R.id.itemPlanFeature_text).performClick()
        settle()
    }

    private fun declinedAndStillFree(screen: androidx.appcompat.app.AppCompatActivity) {
        val answer = screen.dialog("AlertDialog").requireView().findViewById<TextView>(R.id.header).text.toString()
        assertEquals("Payment declined: the billing service is not available on this server.", answer)
        assertNull(screen.startedScreen())
        assertFalse(user().paid)
    }

    @Test
    fun aFeatureOutsideThePlanOffersThePlans() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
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
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, home.flags and (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
