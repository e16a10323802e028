package com.app.zestlog.ui.activity.settings

import android.content.ClipboardManager
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.app.zestlog.R
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.Invite
import com.app.zestlog.ui.activity.auth.bottomMessage
import com.app.zestlog.ui.activity.auth.nextScreen
import com.app.zestlog.ui.activity.auth.open
import com.app.zestlog.ui.activity.auth.settle
import com.app.zestlog.ui.activity.signIn
import com.app.zestlog.ui.activity.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zestlog.server.Backend

/** Jobs: invite a friend (Invite), support (the mail intent), about (terms and privacy links). */
@RunWith(RobolectricTestRunner::class)
class InviteSupportAboutTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "friend@example.com")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun inviteAFriendWithTheIssuedCode() {
        // Set before any screen opens, so the subscription screen loads with the invitation
        // feature on.
        backend.invitationFeature = true
        // Read straight from the backend account, so the screen, the clipboard and the share text
        // can all be compared with the same code.
        val code = backend.accounts.byId(Global(app).userId().toInt()).invitationCode
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.subscription.performClick()
        val subscription = open<Subscription>(settings.nextScreen())
        val silver = subscription.binding.currentPlanLayout.silverLayout
        // Waits for both visibility and a click listener, since a visible card with no listener
        // yet would open nothing when clicked.
        waitUntil("the invitation offer") { settle(); silver.visibility == View.VISIBLE && silver.hasOnClickListeners() }
        silver.performClick()
        val invite = open<Invite>(subscription.nextScreen())
        assertEquals(code, invite.binding.myInvitationCode.text.toString())
        assertEquals(app.getString(R.string.invite_silver), invite.binding.inviteText.text.toString())

        invite.binding.copy.performClick()
        assertEquals(app.getString(R.string.copied), invite.bottomMessage())
        // The copied code must be the text of the first clip item.
        assertEquals(code, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())

        invite.binding.invite.performClick()
        // Sharing goes through a chooser. Its wrapped EXTRA_INTENT is the ACTION_SEND intent that
        // carries the text.
        val chooser = invite.nextScreen()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The code must sit on a line of its own in the shared text, with a newline before and
        // after it.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("\n$code\n"))
    }

    @Test
    fun supportOpensAMailToSupport() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.support.performClick()
        val support = open<Support>(settings.nextScreen())
        val text = support.binding.supportEmail.text as Spanned
        // The support address is a ClickableSpan, not a button. single throws unless exactly one
        // span is present, and that span's onClick is called directly with the view.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(support.binding.supportEmail)
        // The mail intent is also wrapped in a chooser, so the SENDTO intent is taken out of
        // EXTRA_INTENT.
        val mail = support.nextScreen().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@trainbook.example", mail.dataString)
    }

    @Test
    fun aboutOpensTheTermsAndThePrivacyPolicy() {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.binding.about.performClick()
        val about = open<About>(settings.nextScreen())
        about.binding.termsOfService.performClick()
        // Each link starts an intent whose data is the page address. nextScreen is read after each
        // click, so the second read sees the privacy link and not the terms link again.
        assertEquals("https://legal.example/terms-of-service", about.nextScreen().dataString)
        about.binding.privacyPolicy.performClick()
        assertEquals("https://legal.example/privacy-policy", about.nextScreen().dataString)
    }
}
