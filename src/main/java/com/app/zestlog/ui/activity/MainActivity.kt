/*
 * Launch screen that decides where the app starts. It resets Global state, picks a language on
 * first launch, and then, when online, fetches server config to possibly show an update dialog.
 * Control always ends in next, either directly, after the dialog's callback, or after a 500 ms
 * delay when offline. next sends logged-in users to Home, first flushing queued offline requests
 * with a progress bar when connected. Users without a token go to Welcome.
 */
package com.app.zestlog.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityMainBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.Global
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.animate
import com.app.zestlog.service.delay
import com.app.zestlog.service.isConnected
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.language
import com.app.zestlog.service.tryTask
import com.app.zestlog.service.version
import com.app.zestlog.service.visible
import com.app.zestlog.service.offline.PendingRequests
import com.app.zestlog.ui.activity.auth.Welcome
import com.app.zestlog.ui.popup.Update
import java.util.Locale

class MainActivity : BaseActivity<ActivityMainBinding>(StatusBarMode.THEME) {
    override val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    private val repo: Repo by lazy { Repo(this) }
    private val global: Global by lazy { Global(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    /**
     * appStart and clear run before the language and config steps, so those steps start from reset
     * stored state.
     */
    private fun setup() {
        global.apply {
            appStart(true)
            clear()
        }

        // language
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Matching uses the lowercased network country, so a device on an Iranian network gets
        // Persian. Otherwise the device locale language "fa" decides, and all other cases get the
        // default language.
        val countryCode = telephonyManager.networkCountryIso
        if (global.firstLaunch()) {
            when (true) {
                countryCode.lowercase() == "ir"
                        || countryCode.lowercase() == "IR"
                        || countryCode.lowercase() == "IR_ir"
                        || countryCode.lowercase() == "ir_IR"
                        || Locale.getDefault().getLanguage() == "fa" ->
                    language("fa")

                else -> language("")
            }

            // Clearing the flag keeps later launches from overriding the saved language choice.
            global.firstLaunch(false)
        }

        if (isConnected()) {
            // A null config or a false or missing show_dialog goes straight to next.
            repo.config { config ->
                if (config?.data?.show_dialog == true) {
                    tryTask {
                        // Versions are compared part by part as whole numbers, so "1.10" counts as
                        // higher than "1.9".
                        if (config.data.android_version != null && isOlder(version(), config.data.android_version)) {
                            // Once the dialog's callback has stored this server version, later
                            // launches skip the dialog for that same version.
                            if (global.lastVersion() != config.data.android_version) {
                                val content =
                                    if (isPersian()) {
                                        if (config.data.force_update == true) config.data.android_force_update_persian.toString()
                                        else config.data.android_optional_update_persian.toString()
                                    } else {
                                        if (config.data.force_update == true) config.data.android_force_update_english.toString()
                                        else config.data.android_optional_update_english.toString()
                                    }

                                // A null force_update counts as optional. next runs only from the
                                // dialog's callback, which also records the version.
                                Update(config.data.force_update ?: false, content) {
                                    global.lastVersion(config.data.android_version)
                                    next()
                                }.show(
                                    supportFragmentManager,
                                    "Update"
                                )
                            } else {
                                next()
                            }
                        } else {
                            next()
                        }
                    }
                } else {
                    next()
                }
            }
        } else {
            // The offline path waits 500 ms before routing.
            delay(500) { next() }
        }
    }

    /**
     * Missing or non-numeric parts count as 0. For example, "1.2" against "1.2.1" gives [1,2] and
     * [1,2,1]; at index 2, 0 < 1, so it returns true. For "1.2.0" against "1.2", every part is
     * equal, so it returns false.
     */
    private fun isOlder(current: String, server: String): Boolean {
        val a = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = server.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x < y
        }
        return false
    }

    private fun next() {
        binding.apply {
            global.start(true)
            // A blank token means no logged-in user, so the flow goes to Welcome.
            if (global.token().isNotBlank()) {
                Log.e("", "User ID -> ${global.userId()}")

                if (isConnected()) {
                    val queue = PendingRequests(this@MainActivity)
                    if (queue.hasPendingRequest()) {
                        syncLayout.visible()
                        syncLayout.animate(R.anim.fade_in)

                        // The count is read once before sending and becomes the seekbar maximum.
                        // The progress observer compares against it.
                        val s = queue.pendingRequestCount()
                        seekbar.max = s

                        // The observer is attached before startSending, so the seekbar follows
                        // progress from the first request.
                        queue.progress.observe(this@MainActivity) {
                            binding.seekbar.progress = it
                            // Home opens as soon as progress reaches or passes the initial count.
                            if (it >= s) {
                                startActivity(Intent(this@MainActivity, Home::class.java))
                                finish()
                            }
                        }

                        queue.startSending()
                    } else {
                        startActivity(Intent(this@MainActivity, Home::class.java))
                        finish()
                    }
                } else {
                    // When offline, queued requests are left in place and the user goes straight
                    // to Home.
                    startActivity(Intent(this@MainActivity, Home::class.java))
                    finish()
                }
            } else {
                // Unlike the Home paths, the Welcome path waits 500 ms before leaving.
                delay(500) {
                    startActivity(Intent(this@MainActivity, Welcome::class.java))
                    finish()
                }
            }
        }
    }
}
