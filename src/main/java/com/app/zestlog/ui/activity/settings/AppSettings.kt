/*
 * Settings menu whose units, language and notifications rows each open their own activity only
 * when isConnected reports a connection, and otherwise show the no-internet dialog from Tools.
 * Back finishes the activity, and on Persian locales onResume rotates the back view and the a1 to
 * a4 views.
 */
package com.app.zestlog.ui.activity.settings

import android.content.Intent
import android.os.Bundle
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityAppSettingsBinding
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.Tools
import com.app.zestlog.service.isConnected
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.rotateView

class AppSettings : BaseActivity<ActivityAppSettingsBinding>(
    statusBarMode = StatusBarMode.WHITE
) {
    override val binding by lazy { ActivityAppSettingsBinding.inflate(layoutInflater) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.back.setOnClickListener {
            finish()
        }

        // Connectivity is checked at each click, not once in setup, so a row tapped while offline
        // shows the dialog, and the same tap later succeeds once connected.
        binding.units.setOnClickListener {
            if (isConnected(this)) {
                startActivity(Intent(this, Units::class.java))
            } else {
                // A new Tools instance is created on each offline tap.
                Tools().noInternetDialog(this)
            }
        }
        binding.language.setOnClickListener {
            if (isConnected(this)) {
                startActivity(Intent(this, Language::class.java))
            } else {
                Tools().noInternetDialog(this)
            }
        }

        binding.notifications.setOnClickListener {
            if (isConnected(this)) {
                startActivity(Intent(this, Notifications::class.java))
            } else {
                Tools().noInternetDialog(this)
            }
        }


    }

    override fun onResume() {
        super.onResume()
        if (isPersian(this)) {
            rotateView(listOf(binding.back), 180)
            rotateView(listOf(binding.a1, binding.a2, binding.a3, binding.a4), 90)
        }
    }
}
