package com.app.zestlog.tmpcore

import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.User
import com.app.zestlog.service.Global
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import zestlog.server.Backend

@RunWith(RobolectricTestRunner::class)
class DebugCoreTest {
    @Test
    fun debug() {
        val server = Backend.start(Backend.PORT)
        server.route("user-info") { r -> println("DBG key=${r.secureKey} token=${r.token} user=${r.user} params=${r.params}"); Backend.fail("x") }
        val ctx = RuntimeEnvironment.getApplication()
        Global(ctx).token("abc")
        println("DBG stored=" + ctx.getSharedPreferences("user", 0).getString("token", "?"))
        var a: User? = null
        Repo(ctx).user { a = it }
        val d = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < d) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        server.stop()
    }
}
