package com.app.zestlog.databinding

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.app.zestlog.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Inflates every app layout under the app theme: through its binding class when there is one (its
 * bind() finds every bound view with the right type and root), else by layout id.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflateTest {

    @Test
    fun everyLayoutInflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ZestLog))
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failures = names.mapNotNull { name ->
            val cls = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding"
            try {
                val binding = try {
                    Class.forName("com.app.zestlog.databinding.$cls")
                } catch (e: ClassNotFoundException) {
                    null
                }
                if (binding != null) binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                else inflater.inflate(R.layout::class.java.getField(name).getInt(null), null, false)
                null
            } catch (e: Throwable) {
                "$name: ${(e.cause ?: e)}"
            }
        }
        assertEquals(153, names.size)
        assertEquals("", failures.joinToString("\n"))
    }
}
