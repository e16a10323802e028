/*
 * Each test starts its own Backend on Backend.PORT and stops it afterwards. Every Repo call goes
 * through call(), which holds the test thread until the GR callback answers. The answers are then
 * checked twice: by the response's success flag, and against server.accounts, the server's account
 * store, looked up by token or user id.
 */
package com.app.zestlog.remote

import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.model.ForgotPassword
import com.app.zestlog.remote.model.Join
import com.app.zestlog.remote.model.Login
import com.app.zestlog.service.GR
import com.app.zestlog.service.Global
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import zestlog.server.Backend
import java.util.concurrent.atomic.AtomicReference

/** Sign-up, sign-in, forgot-password and log-out through the app's Repo against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountsFlowTest {
    /**
     * lateinit because JUnit builds the instance before start() runs; reading it earlier throws.
     */
    private lateinit var server: Backend
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() { server = Backend.start(Backend.PORT) }

    @After
    fun stop() = server.stop()

    /** Runs one Repo call and waits for its callback. */
    private fun <T> call(block: (GR<T>) -> Unit): T {
        // An AtomicReference makes a value set from another thread visible to the polling loop
        // below; null means no answer yet.
        val result = AtomicReference<T>()
        block(GR { result.set(it) })
        // This polls every 10 ms for up to 10 s, idling the main looper so that callbacks posted
        // to it run.
        val deadline = System.currentTimeMillis() + 10_000
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // A callback that delivers null looks the same as no callback, so both end here after the
        // deadline.
        return result.get() ?: throw AssertionError("no answer")
    }

    private fun join(email: String) = call<Join> {
        // Every account joins with the password Abcdefg1, which the sign-in and reset tests depend
        // on.
        Repo(context).join(email, "Abcdefg1", "Ann", "Lee", "fcm", "2", "01/02/1990", "", it)
    }

    private fun login(email: String, password: String) = call<Login> {
        Repo(context).login(email, password, "fcm", it)
    }

    @Test
    fun signUpAndTakenEmail() {
        assertTrue(call<RequestResponse> { Repo(context).checkUniqueEmail("ann@example.com", it) }.success)
        val joined = join("ann@example.com")
        assertTrue(joined.success)
        // join returns user_id as a String, so the server's numeric id is compared as text.
        assertEquals(server.accounts.byToken(joined.data!!.token)!!.id.toString(), joined.data!!.user_id)
        assertFalse(call<RequestResponse> { Repo(context).checkUniqueEmail("ann@example.com", it) }.success)
        // The same address with a capital A is refused too, so the server must compare emails
        // without regard to case.
        assertFalse(join("Ann@example.com").success)
    }

    @Test
    fun signInAndWrongPassword() {
        val id = join("bo@example.com").data!!.user_id
        // This password differs from the real one only in its last digit.
        assertFalse(login("bo@example.com", "Abcdefg2").success)
        val login = login("bo@example.com", "Abcdefg1")
        assertTrue(login.success)
        // login gives the user id as an Int, while join gave a String, hence toInt.
        assertEquals(id.toInt(), login.data!!.user!!.id)
        assertEquals(id.toInt(), server.accounts.byToken(login.data!!.token)!!.id)
    }

    @Test
    fun forgotPasswordAndWrongCode() {
        join("cy@example.com")
        val userId = call<ForgotPassword> { Repo(context).forgotPassword("cy@example.com", it) }.data!!.user_id!!.toString()
        val code = server.accounts.resetCode(userId.toInt())
        // Picks a four-digit code that is sure to be wrong: 0000, or 1111 when the real code is
        // 0000.
        val wrong = if (code == "0000") "1111" else "0000"
        assertFalse(call<RequestResponse> { Repo(context).verifyOTP(userId, wrong, it) }.success)
        assertTrue(call<RequestResponse> { Repo(context).verifyOTP(userId, code, it) }.success)
        assertTrue(call<RequestResponse> { Repo(context).resetPassword(userId, "Newpass12", "Newpass12", it) }.success)
        // After the reset, the old password no longer signs in.
        assertFalse(login("cy@example.com", "Abcdefg1").success)
        assertTrue(login("cy@example.com", "Newpass12").success)
    }

    @Test
    fun logOut() {
        val joined = join("di@example.com").data!!
        // logout takes no token or id argument, so both are stored in Global first.
        Global(context).token(joined.token)
        Global(context).userId(joined.user_id)
        assertTrue(call<RequestResponse> { Repo(context).logout(it) }.success)
        // After logout, the server no longer knows the token.
        assertNull(server.accounts.byToken(joined.token))
    }
}
