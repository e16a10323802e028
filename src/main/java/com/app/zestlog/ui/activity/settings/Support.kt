/*
 * Shows the support text with one character range made tappable and tinted in the theme colour.
 * Tapping that range calls sendEmail, and the back arrow is flipped for Persian.
 */
package com.app.zestlog.ui.activity.settings

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivitySupportBinding
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.sendEmail

class Support : BaseActivity<ActivitySupportBinding>(StatusBarMode.WHITE) {
    override val binding: ActivitySupportBinding by lazy {ActivitySupportBinding.inflate(layoutInflater)}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.back.setOnClickListener { finish() }
        // SpannableString is used here so spans can be attached to the localized support text.
        val spannable = SpannableString(getString(R.string.support2))
        val clickablePuzzleSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                sendEmail()
            }
        }
        // Both spans cover the fixed offsets 20 (inclusive) to 39 (exclusive), so every
        // translation of support2 must place the tappable part at those offsets. A string shorter
        // than 39 characters makes setSpan throw IndexOutOfBoundsException.
        spannable.setSpan(clickablePuzzleSpan,20, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.themeDark)),20, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.supportEmail.text = spannable
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and
        // sendEmail would never run.
        binding.supportEmail.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        if (isPersian()) {
            rotateView(listOf(binding.back), 180)
        }
    }
}
