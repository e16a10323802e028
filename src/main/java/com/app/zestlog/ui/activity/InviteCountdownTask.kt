/*
 * Drives an invitation countdown off a shared seconds counter that each run reads and then
 * decrements by one. While seconds remain it shows the invitation layout with an hh:mm:ss time; at
 * zero it hides the layout and cancels home.inviteTimer.
 */
package com.app.zestlog.ui.activity

import com.app.zestlog.R
import com.app.zestlog.databinding.ViewHomeBinding
import com.app.zestlog.service.gone
import com.app.zestlog.service.uiThread
import com.app.zestlog.service.visible
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class InviteCountdownTask(private val totalSeconds: Ref.LongRef, private val binding: ViewHomeBinding, private val home: Home) : TimerTask() {
    override fun run() {
        if (this.totalSeconds.element <= 0L) {
            uiThread {
                binding.invitationLayout.gone()
                home.inviteTimer?.cancel()
            }
        } else {
            val hours = totalSeconds.element / 3600 // Calculate hours
            val minutes = (totalSeconds.element % 3600) / 60 // Calculate minutes
            val seconds = totalSeconds.element % 60 // Calculate remaining seconds
            val time = String.format("%02d:%02d:%02d", hours, minutes, seconds) // Format as "hh:mm:ss"

            uiThread {
                binding.invitationLayout.visible()
                binding.expirationTime.text = home.getString(R.string.home_invitation_desc) + " " + time
            }
        }
        // Decrements after both branches, so each run uses up one tick. For example, 3725 shows
        // "01:02:05" and the next run sees 3724.
        totalSeconds.element--
    }
}
