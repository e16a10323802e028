/*
 * Recomputes the invitation's remaining time on every run as the join time plus the allowed
 * duration, minus currentUkTimeSeconds(). It keeps no state between runs, so a late run still
 * shows the true remaining time. It shows the countdown until the deadline passes, then hides the
 * layout and cancels home.inviteTimer.
 */
package com.app.zestlog.ui.activity

import com.app.zestlog.R
import com.app.zestlog.databinding.ViewHomeBinding
import com.app.zestlog.service.currentUkTimeSeconds
import com.app.zestlog.service.gone
import com.app.zestlog.service.uiThread
import com.app.zestlog.service.visible
import java.util.TimerTask

class InviteExpirationTask(
    private val joinSeconds: Long,
    private val expirationSeconds: Long,
    private val binding: ViewHomeBinding,
    private val home: Home
) : TimerTask() {

    override fun run() {
        val deviceTis = currentUkTimeSeconds()
        // The comparison is strict, so at the exact deadline the remaining time would be zero and
        // the hide branch runs instead. For example, 1000 + 600 against 1599 gives "00:00:01".
        if (joinSeconds + expirationSeconds > deviceTis) { // still able to join
            var remainingSeconds = (joinSeconds + expirationSeconds) - deviceTis

            val hours = remainingSeconds / 3600 // Calculate hours
            val minutes = (remainingSeconds % 3600) / 60 // Calculate minutes
            val seconds = remainingSeconds % 60 // Calculate remaining seconds
            val time = String.format("%02d:%02d:%02d", hours, minutes, seconds) // Format as "hh:mm:ss"

            uiThread {
                binding.invitationLayout.visible()
                binding.expirationTime.text = home.getString(R.string.home_invitation_desc) + " " + time
            }
        } else {
            uiThread {
                binding.invitationLayout.gone()
                home.inviteTimer?.cancel()
            }
        }
    }

}
