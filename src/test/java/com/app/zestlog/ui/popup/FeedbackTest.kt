/*
 * Checks the feedback prompts that Home shows to a newly signed-in user, and the separate score
 * sheet, with a Backend running for each test. The first two tests answer the Feedback dialogs in
 * turn through the View.click helper and then read what reached the server through user(): yes
 * leads to the store listing and records "Yes", no leads to a written reason. The other two set
 * Home's prompt aside, show FeedbackRate("1000") through openRate and send a score, which either
 * goes on to the review flow or fails with the server's message. Constants.isInRatingProcess is
 * set to false before each test and must be false again after each completed answer.
 */
package com.app.zestlog.ui.popup

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.service.Constants
import com.app.zestlog.service.Global
import com.app.zestlog.ui.activity.Home
import com.app.zestlog.ui.activity.alertText
import com.app.zestlog.ui.activity.auth.dialog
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
import org.robolectric.Shadows.shadowOf
import zestlog.server.Backend

/** Job: feedback and rating (Feedback, Feedback1-4 asked by Home for a new user; FeedbackRate and Rate). */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private lateinit var backend: Backend
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend = Backend.start(Backend.PORT)
        signIn(app, "rate@example.com")
        // The flag is kept on Constants rather than on a screen, so it is set back here before
        // each test.
        Constants.isInRatingProcess = false
    }

    @After
    fun stop() = backend.stop()

    private fun user() = backend.accounts.byId(Global(app).userId().toInt())

    /**
     * Clicks the child with this id; used on a dialog's root view to press its buttons.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun likedItAndGoesToTheStore() {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        home.dialog("Feedback").requireView().click(R.id.yes)
        home.dialog("Feedback1").requireView().click(R.id.yes)
        var store: Intent? = null
        // store ?: keeps the first intent found, so a later poll cannot replace it with null.
        waitUntil("the store listing") { settle(); store = store ?: home.startedScreen(); store != null }
        // The store is reached through a market URI that names the app's own package.
        assertEquals("market://details?id=com.app.zestlog", store!!.dataString)
        home.dialog("Feedback2").requireView().click(R.id.close) // Feedback4, the thanks
        // Answering Home's Feedback prompt stores type 100, with the chosen answer as the rating
        // text.
        assertEquals(listOf(100, "Yes"), listOf(user().feedbackType, user().feedbackRatingText))
        assertFalse(Constants.isInRatingProcess)
        // answered: the next Home start does not ask again
        waitUntil("the answer in the profile") { Database(app).user?.data?.feedback_type == 100 }
        val again = Robolectric.buildActivity(Home::class.java).setup().get()
        // Home must finish loading its week before the absent Feedback dialog is checked.
        waitUntil("the week") { again.binding.loading.root.visibility != View.VISIBLE }
        settle()
        assertNull(again.supportFragmentManager.findFragmentByTag("Feedback"))
    }

    @Test
    fun didNotLikeItAndSaysWhy() {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        home.dialog("Feedback").requireView().click(R.id.no)
        home.dialog("Feedback1").requireView().click(R.id.yes) // Feedback2: "tell us why?"
        val why = home.dialog("Feedback3").requireView()
        why.findViewById<EditText>(R.id.desc).setText("Too few home workouts")
        why.click(R.id.send)
        home.dialog("Feedback4").requireView().click(R.id.close)
        // A no answer stores "Not really" as the rating text and the typed reason as feedbackText,
        // under the same type 100.
        assertEquals(listOf(100, "Not really", "Too few home workouts"), listOf(user().feedbackType, user().feedbackRatingText, user().feedbackText))
        assertFalse(Constants.isInRatingProcess)
    }

    /** Home's own prompt set aside, the score sheet of the "1000" prompt. */
    private fun openRate(home: Home): View {
        // Home's own prompt is dismissed first, so only the score sheet takes input.
        home.dialog("Feedback").dismiss()
        // The high-score test expects the stored feedback type to be 1000, the number given here.
        FeedbackRate("1000").show(home.supportFragmentManager, "FeedbackRate")
        return home.dialog("FeedbackRate").requireView()
    }

    @Test
    fun aHighScoreHandsOnToTheReviewFlow() {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        val rate = openRate(home)
        rate.click(R.id.send) // no score: nothing is sent
        settle()
        // A null type shows the send without a score stored nothing on the server.
        assertEquals(null, user().feedbackType)
        // The fifth box is the top score; the server must get it as the text "5".
        rate.click(R.id.itemCheck5)
        rate.findViewById<EditText>(R.id.feedbackText).setText("Great")
        rate.click(R.id.send)
        // the store's review service can't be bound here: the review flow fails and ends with the thanks
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        home.dialog("Rate").requireView().click(R.id.yes)
        // The header is read again on each poll, so this passes only once the thanks alert shows.
        waitUntil("the thanks") { settle(); (home.supportFragmentManager.findFragmentByTag("AlertDialog")?.view?.findViewById<TextView>(R.id.header)?.text?.toString()) == app.getString(R.string.thanksText) }
        assertEquals(listOf(1000, "5", "Great"), listOf(user().feedbackType, user().feedbackRatingText, user().feedbackText))
        assertFalse(Constants.isInRatingProcess)
    }

    @Test
    fun aFailedSendShowsTheServersMessage() {
        val home = Robolectric.buildActivity(Home::class.java).setup().get()
        val rate = openRate(home)
        rate.click(R.id.itemCheck2)
        Global(app).token("expired") // the server no longer knows the session
        rate.click(R.id.send)
        // The alert carries the server's own message for the rejected session.
        assertEquals("Unauthenticated: sign in again.", alertText(home))
    }
}
