/*
 * Entry screen offering four routes: go back, switch to login, or open one of two popup dialogs
 * for verifying an invitation or reserving a spot. Each dialog exposes an error stream that this
 * activity observes and shows through its bottom notification bar.
 */
package com.app.zestlog.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityJoinViaInvitationBinding
import com.app.zestlog.service.BottomNotification1
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.ui.popup.InvitationVerify
import com.app.zestlog.ui.popup.ReserveSpot

class JoinViaInvitation : BaseActivity<ActivityJoinViaInvitationBinding>(StatusBarMode.THEME) {
    override val binding by lazy { ActivityJoinViaInvitationBinding.inflate(layoutInflater) }
    private val bn by lazy { BottomNotification1(this, binding.bottomNotification) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() = with(binding) {
        back.setOnClickListener { finish() }
        login.setOnClickListener {
            startActivity(Intent(this@JoinViaInvitation, Login::class.java))
            // Finishing after starting Login removes this screen, so Back from Login does not
            // return here.
            finish()
        }

        // Each tap builds a fresh dialog and registers a new observer on its error, tied to this
        // activity's lifecycle.
        joinViaInvitation.setOnClickListener {
            val c = InvitationVerify()
            c.show(supportFragmentManager, "InvitationVerify")
            c.error.observe(this@JoinViaInvitation) { bn.show(it) }
        }

        reserve.setOnClickListener {
            val c = ReserveSpot()
            c.show(supportFragmentManager, "ReserveSpot")
            c.error.observe(this@JoinViaInvitation) { bn.show(it) }
        }
    }
}
