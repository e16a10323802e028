/*
 * Entry screen that wires the login button right away, but wires the join button only after an
 * invitation-status request answers successfully. Where join leads depends on isPersian and on the
 * response's display_invitation_feature flag.
 */
package com.app.zestlog.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityWelcomeBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.isPersian

class Welcome : BaseActivity<ActivityWelcomeBinding>(
    statusBarMode = StatusBarMode.TRANSPARENT
) {
    override val binding by lazy { ActivityWelcomeBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setup()
    }


    private fun setup() {
        // The join listener is set inside this callback. Until the callback runs, and whenever the
        // result is null or not successful, join has no click handler from this code.
        repo.invitationStatus { r ->
            if (r != null) {
                if (r.success) {
                    binding.join.setOnClickListener {
                        startActivity(
                            if (isPersian(this)) {
                                Intent(this, Join::class.java)
                            } else {
                                if (r.display_invitation_feature) {
                                    Intent(this, JoinViaInvitation::class.java)
                                } else {
                                    Intent(this, Join::class.java)
                                }
                            }
                        )
                    }
                }
            }
        }

        binding.login.setOnClickListener {
            startActivity(Intent(this, Login::class.java))
        }
    }

}
