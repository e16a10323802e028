/*
 * Edits the user's two notification settings. Both switches start from the user cached in the
 * local Database, and toggling either one darkens the save button. Saving sends each switch as "1"
 * or "0" through repo.editNotifications. After a success a PublicViewModel reloads the user, and
 * the loading indicator stays on until getUserResult emits. Only a true result shows the
 * confirmation dialog and closes the screen.
 */
package com.app.zestlog.ui.activity.settings

import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityNotificationsBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.textColor
import com.app.zestlog.viewmodel.PublicViewModel

class Notifications : BaseActivity<ActivityNotificationsBinding>(StatusBarMode.WHITE) {

    override val binding by lazy {
        ActivityNotificationsBinding.inflate(layoutInflater)
    }
    private val repo by lazy { Repo(this) }
    private val database by lazy { Database(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() = with(binding) {

        back.setOnClickListener { finish() }

        // With no cached user, both switches keep their layout defaults.
        val user = database.user?.data
        if (user != null) {
            // The flags are stored as integers, and only 1 counts as on.
            notificationsTrainer.isChecked = user.is_notification == 1
            notificationsAfternoon.isChecked = user.is_afternoon_notification == 1
        }

        listOf(notificationsTrainer, notificationsAfternoon).forEach {
            // Only the colour changes; save stays clickable whether or not anything was toggled,
            // even when a switch is set back to its first state.
            it.setOnCheckedChangeListener { _, _, ->
                save.textColor(R.color.themeDark)
            }
        }

        save.setOnClickListener {

            loading.onLoading()

            // For example, trainer on and afternoon off sends "1", "0".
            val trainer = if (notificationsTrainer.isChecked) "1" else "0"
            val afternoon = if (notificationsAfternoon.isChecked) "1" else "0"

            repo.editNotifications(trainer, afternoon) {
                if (it?.success == true) {
                    // A new view model is created on each successful save so the refreshed user
                    // replaces the cached one before the dialog.
                    PublicViewModel(this@Notifications).apply {
                        getUserResult.observe(this@Notifications) {
                            loading.offLoading()
                            // A false result hides loading with no dialog, and the screen stays
                            // open.
                            if (it) {
                                this@Notifications.alertDialog(getString(R.string.changesSaved)) {
                                    finish()
                                }
                            }
                        }
                        getUser()
                    }
                } else {
                    // Both branches hide loading; only a message other than "ni" is shown to the
                    // user.
                    if (it?.message != "ni") {
                        loading.offLoading()
                        this@Notifications.alertDialog(it?.message)
                    } else {
                        loading.offLoading()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.isPersian())
            listOf(binding.back).rotateView(180)
    }
}
