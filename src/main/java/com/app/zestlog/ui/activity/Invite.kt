/*
 * Shows the user's invitation code with copy and share actions. Intent extras can supply the code,
 * the description text, and a flag that hides the qualification section; otherwise stored values
 * from Global fill in. All wiring happens once in setup, called from onCreate.
 */
package com.app.zestlog.ui.activity

import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityInviteBinding
import com.app.zestlog.service.BottomNotification1
import com.app.zestlog.service.Global
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.copy
import com.app.zestlog.service.gone
import com.app.zestlog.service.share

class Invite : BaseActivity<ActivityInviteBinding>(StatusBarMode.THEME) {
    override val binding: ActivityInviteBinding by lazy { ActivityInviteBinding.inflate(layoutInflater) }

    private val bn: BottomNotification1 by lazy { BottomNotification1(this, binding.bottomNotification) }
    private val global: Global by lazy { Global(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.apply {
            back.setOnClickListener { finish() }
            // The extra wins whenever the key exists, so a caller can show someone else's code;
            // otherwise the code stored in Global is used.
            val code = if (intent.hasExtra("invitationCode")) intent.getStringExtra("invitationCode")!!
            else global.invitationCode()
            myInvitationCode.text = code
            copy.setOnClickListener {
                // The same resolved code is used for copying, sharing and display.
                copy(code)
                bn.show(getString(R.string.copied))
            }

            invite.setOnClickListener {
                // The shared message is part one, a newline, the code, a blank line, then part
                // two.
                share(
                    getString(R.string.invite_part1) + "\n" + code + "\n\n" + getString(R.string.invite_part2)
                )
            }

            // Only the key's presence matters; its value is never read.
            if (intent.hasExtra("hideQualification")) {
                qualificationLayout.gone()
            }

            if (intent.hasExtra("desc"))
                inviteText.text = intent.getStringExtra("desc")
            else
                inviteText.text = getString(R.string.invite4)

            // The title stays empty-valued if the language data or its screen_title is missing.
            title.text = global.language()?.data?.screen_title
        }
    }
}
