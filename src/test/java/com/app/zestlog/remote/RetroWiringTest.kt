package com.app.zestlog.remote

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.app.zestlog.remote.model.Join
import com.app.zestlog.remote.model.User
import com.app.zestlog.service.Global
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import zestlog.server.Backend

/**
 * One Repo call (RetroClass1: headers added by its interceptor, result through GR) and one Repository
 * call (RetroClass: headers passed by the call, result through a SingleLiveEvent) against the backend
 * stand-in at base_url. user-info answers only for the user the Bearer token names.
 */
@RunWith(RobolectricTestRunner::class)
class RetroWiringTest {
    private lateinit var server: Backend
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() { server = Backend.start(Backend.PORT) }

    @After
    fun stop() = server.stop()

    /** Lets the OkHttp threads answer and the main looper run their callbacks, until done() or 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // a second delivery would come within this
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
    }

    private fun signUp(email: String) {
        var joined: Join? = null
        Repo(context).join(email, "Abcdefg1", "Dee", "Fox", "fcm", "2", "01/02/1990", "") { joined = it }
        waitFor { joined != null }
        Global(context).apply { token(joined!!.data!!.token); userId(joined!!.data!!.user_id) }
    }

    @Test
    fun repoAndRepositorySendTheStoredTokenAndDeliverEachAnswerOnce() {
        signUp("dee@example.com")

        val viaGr = mutableListOf<User?>()
        Repo(context).user { viaGr.add(it) }
        waitFor { viaGr.isNotEmpty() }
        assertEquals(1, viaGr.size)
        assertTrue(viaGr[0]!!.success)
        assertEquals("dee@example.com", viaGr[0]!!.data!!.email)

        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle() = registry
        }
        val repository = Repository(context)
        val viaEvent = mutableListOf<User>()
        repository.user.observe(owner) { viaEvent.add(it) }
        repository.user()
        waitFor { viaEvent.isNotEmpty() }
        val late = mutableListOf<User>()
        repository.user.observe(owner) { late.add(it) }
        ShadowLooper.idleMainLooper()
        assertEquals(1, viaEvent.size)
        assertEquals("dee@example.com", viaEvent[0].data!!.email)
        assertTrue(late.isEmpty())
    }
}
