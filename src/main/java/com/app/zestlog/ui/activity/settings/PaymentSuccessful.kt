/*
 * Shows the payment confirmation screen, where the back arrow, the finish button and the system
 * back action all lead to Home as a fresh task. On Persian locales the back arrow is turned 180
 * degrees each time the screen resumes.
 */
package com.app.zestlog.ui.activity.settings

import android.content.Intent
import android.os.Bundle
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityPaymentSuccessfulBinding
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.rotateView
import com.app.zestlog.ui.activity.Home

class PaymentSuccessful : BaseActivity<ActivityPaymentSuccessfulBinding>(StatusBarMode.WHITE) {


    override val binding by lazy { ActivityPaymentSuccessfulBinding.inflate(layoutInflater) }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Clearing the task removes this screen and every earlier one, so pressing back from Home
        // cannot return to the payment flow.
        val intent = Intent(this, Home::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {

        binding.apply {
            back.setOnClickListener { onBackPressed() }
            finish.setOnClickListener { onBackPressed() }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPersian(this))
            rotateView(listOf(binding.back), 180)
    }
}
