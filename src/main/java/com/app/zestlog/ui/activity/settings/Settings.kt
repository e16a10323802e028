/*
 * Serves as the settings hub. Each row opens its own settings screen, but only when the device is
 * online. Logout is confirmed through AskDialog and sent to the server via Repo. Only after a
 * successful response does it wipe local state and restart the app at Welcome. onResume adjusts
 * arrows and hides the subscription row for Persian, and rebuilds the screen once when Global
 * flags a language change.
 */
package com.app.zestlog.ui.activity.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivitySettingsBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.Permissions
import com.app.zestlog.service.Constants
import com.app.zestlog.service.Global
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.Tools
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.gone
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.refreshWithoutAnimation
import com.app.zestlog.service.rotateView
import com.app.zestlog.ui.activity.auth.Welcome
import com.app.zestlog.ui.popup.AskDialog
import com.google.firebase.messaging.FirebaseMessaging

class Settings : BaseActivity<ActivitySettingsBinding>(StatusBarMode.WHITE) {
    override val binding: ActivitySettingsBinding by lazy {ActivitySettingsBinding.inflate(layoutInflater)}
    private val global: Global by lazy { Global(this) }
    private val repo: Repo by lazy { Repo(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        binding.back.setOnClickListener { finish() }

        // Fresh instances are created here only so go2Page can take their class; the instances
        // themselves are never shown.
        binding.profileEdit.setOnClickListener { go2Page(ProfileEdit()) }
        binding.email.setOnClickListener { go2Page(Email()) }
        binding.subscription.setOnClickListener { go2Page(Subscription()) }
        binding.security.setOnClickListener { go2Page(ChangePassword()) }
        binding.appSettings.setOnClickListener { go2Page(AppSettings()) }
        binding.support.setOnClickListener { go2Page(Support()) }
        binding.about.setOnClickListener { go2Page(About()) }
        binding.logout.setOnClickListener {
            // The callback receives true for the "yes" button; any other answer does nothing.
            AskDialog(this,getString(R.string.logoutAsk),getString(R.string.yes),getString(R.string.no)) {
                if (it) {
                    // The loading view stays up until repo.logout calls back, whatever the result.
                    binding.loading.onLoading()
                    repo.logout { response ->
                        binding.loading.offLoading()
                        // A null response counts as failure, and its message, possibly null, goes
                        // to the alert.
                        if (response?.success == true){
                            // In-memory state is reset alongside the preferences, so permissions
                            // and the cached progress and plan data from this account don't remain
                            // after logout.
                            global.permissions(Permissions(arrayListOf()))      //  empty permission
                            Constants.progressPictureData = null
                            Constants.planFeatures = arrayListOf()
                            // The language is read before the "user" preferences are cleared and
                            // written back below. This keeps the chosen language across logout;
                            // reading it after the clear would yield "".
                            val lang = getSharedPreferences("user", MODE_PRIVATE).getString("language","")
                            getSharedPreferences("user", MODE_PRIVATE).edit().clear().apply()
                            getSharedPreferences("app", MODE_PRIVATE).edit().clear().apply()
                            getSharedPreferences("db", MODE_PRIVATE).edit().clear().apply()
                            getSharedPreferences("plan", MODE_PRIVATE).edit().clear().apply()
                            getSharedPreferences("weeks", MODE_PRIVATE).edit().clear().apply()
                            getSharedPreferences("pr", MODE_PRIVATE).edit().clear().apply()
                            getSharedPreferences("global", MODE_PRIVATE).edit().clear().apply()
                            // Deletes this device's Firebase messaging registration token as part
                            // of signing out.
                            FirebaseMessaging.getInstance().deleteToken()
                            getSharedPreferences("user", MODE_PRIVATE).edit().putString("language",lang).apply()
                            // NEW_TASK with CLEAR_TASK removes every existing activity, so Back
                            // from Welcome cannot return to signed-in screens.
                            startActivity(Intent(this,Welcome::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
                        }else alertDialog(response?.message)
                    }
                }
            }
        }
    }

    /**
     * Only the class of the passed activity is used to build the Intent. When offline, a
     * no-internet dialog is shown and nothing starts.
     */
    private fun go2Page(activity: Activity) {
        if (Tools().isConnected(this)) {
            val intent = Intent(this, activity::class.java)
            startActivity(intent)
        } else {
            Tools().noInternetDialog(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isPersian()) {
            // For Persian, the eight row arrows a1 to a8 are turned 90 degrees and the back arrow
            // 180.
            rotateView(listOf(
                findViewById<ImageView>(R.id.a1),
                findViewById<ImageView>(R.id.a2),
                findViewById<ImageView>(R.id.a3),
                findViewById<ImageView>(R.id.a4),
                findViewById<ImageView>(R.id.a5),
                findViewById<ImageView>(R.id.a6),
                findViewById<ImageView>(R.id.a7),
                findViewById<ImageView>(R.id.a8)
            ), 90)
            rotateView(listOf(findViewById<ImageView>(R.id.back)), 180)
            // The subscription row is hidden whenever the language is Persian.
            findViewById<LinearLayout>(R.id.subscription).gone()
        }
        // The flag is cleared before refreshing, so each language change triggers a single refresh
        // rather than one on every resume.
        if (global.languageRefreshSettings){
            global.languageRefreshSettings = false
            refreshWithoutAnimation()
        }
    }
}
