/*
 * About screen with a back button that finishes the activity and two rows that each open a fixed
 * legal page through openBrowser.
 */
package com.app.zestlog.ui.activity.settings

import android.os.Bundle
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityAboutBinding
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.openBrowser
import com.app.zestlog.service.rotateView

class About : BaseActivity<ActivityAboutBinding>(
    statusBarMode = StatusBarMode.WHITE
) {
    override val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }
    

    private fun setup() {
        binding.back.setOnClickListener {
            finish()
        }

        binding.termsOfService.setOnClickListener {
            openBrowser(this, "https://legal.example/terms-of-service")

        }

        binding.privacyPolicy.setOnClickListener {
            openBrowser(this, "https://legal.example/privacy-policy")

        }
    }


    /**
     * The rotation runs in onResume, so it is applied again on every return to the screen, and
     * only when isPersian holds. The back view turns 180 and the a1 and a2 views turn 90.
     */
    override fun onResume() {
        super.onResume()
        if (isPersian(this)) {
            rotateView(listOf(binding.back), 180)
            rotateView(listOf(binding.a1, binding.a2), 90)
        }
    }
}
