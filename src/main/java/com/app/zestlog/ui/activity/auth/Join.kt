/*
 * Runs the sign-up screen: it collects name, birthdate, gender, email and password and registers
 * the account. Pickers and listeners fill shared fields (age, day, month, year, gender,
 * englishDate), and the join button reads them. On submit it checks the inputs in a fixed order.
 * It then chains callbacks: fetch a messaging token, check the email is unique, call repo.join,
 * save the returned session values through global, and open Home. Separately, about() may replace
 * the link addresses used by the agreement text.
 */
package com.app.zestlog.ui.activity.auth

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityJoinBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.service.AnalyticsHandler
import com.app.zestlog.service.AnalyticsType
import com.app.zestlog.service.BottomNotification1
import com.app.zestlog.service.Global
import com.app.zestlog.service.PasswordHandler
import com.app.zestlog.service.PasswordValidation
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.Tools
import com.app.zestlog.service.autoPersian
import com.app.zestlog.service.dateToEnglish
import com.app.zestlog.service.gone
import com.app.zestlog.service.isEmail
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.todayDate
import com.app.zestlog.service.toast
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.Home
import com.app.zestlog.ui.popup.DatePicker1
import com.google.firebase.messaging.FirebaseMessaging

class Join : BaseActivity<ActivityJoinBinding>(StatusBarMode.THEME) {

    override val binding by lazy { ActivityJoinBinding.inflate(layoutInflater) }
    private val bn by lazy { BottomNotification1(this, binding.bottomNotification) }
    private val repo by lazy { Repo(this) }
    private val global by lazy { Global(this) }

    /**
     * Difference in whole years between today and the birthdate; it stays 0 until a date is
     * picked.
     */
    private var age = 0
    /**
     * With month and year, this holds the last picked date in the picker's own order and calendar.
     * It is passed back into DatePicker1 on the next open, and all three are 0 before the first
     * pick.
     */
    private var day = 0
    private var month = 0
    private var year = 0
    /**
     * Gender id sent to join. It is "0" until the popup sets "1" or "2", and the gender text check
     * on submit means a choice has been made before join runs.
     */
    private var gender = "0"
    /**
     * Birthdate sent to join, written by the date picker callback; it becomes empty if
     * dateToEnglish returns null.
     */
    private var englishDate = ""
    /**
     * Passed back into the DropDown popup on each open, then replaced by the popup's result.
     */
    private var selectedGender: DropDown? = null

    /**
     * This and terms are read by the agreement link spans when a link is clicked. They start with
     * built-in defaults that about() may overwrite.
     */
    private var privacyPolicy = "https://makers.example/privacy-policy"
    private var terms = "https://makers.example/terms-of-service"
    /**
     * Stays empty unless the screen was started with the invitation extra, and is sent to join as
     * it is.
     */
    private var invitationCode = ""


    /**
     * Order matters: setup wires the views, privacyPolicy builds the link text, and about starts
     * the request that may change the link targets afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
        privacyPolicy()
        about()
    }

    private fun setup() {
        PasswordHandler(binding.joinPassword, binding.joinVisibility)
        // Deletes the current messaging token when the screen is set up; the submit flow asks for
        // a token again later.
        FirebaseMessaging.getInstance().deleteToken()


        // Callers that pass the invitation extra must also pass a non-null "code" extra, otherwise
        // the !! throws.
        if (intent.hasExtra("invitation")) {
            bn.show(getString(R.string.invitation_successful))
            invitationCode = intent.getStringExtra("code")!!
        }

        binding.joinPassword.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

        // While the password field has focus, the logo and header are hidden, and they come back
        // when focus leaves.
        binding.joinPassword.setOnFocusChangeListener { _, focus ->
            if (focus) {
                gone(binding.zestlog)
                gone(binding.header)
            } else {
                visible(binding.zestlog)
                visible(binding.header)
            }
        }

        binding.login.setOnClickListener {
            val intent = Intent(this, Login::class.java)
            startActivity(intent)
            // Finishing here means Join does not stay behind Login on the back stack.
            finish()
        }

        binding.genderLayout.setOnClickListener {
            val genders = arrayListOf<DropDown>()
            genders.add(DropDown(getString(R.string.male), "1"))
            genders.add(DropDown(getString(R.string.female), "2"))
            // Each tap builds a new popup with male "1" and female "2" and observes its result.
            // Each result overwrites the stored selection, the shown name and the gender id.
            com.app.zestlog.ui.popup.DropDown(this, genders, selectedGender, null, false).singleResult.observe(this) {
                selectedGender = it
                binding.joinGender.setText(it.name)
                gender = it.id
            }
        }

        binding.birthdateLayout.setOnClickListener {
            val today = todayDate()
            DatePicker1(
                this, year, month, day, "disableLater"
            ) { pupDate: String ->
                binding.joinBirthdate.setText(Tools().autoPersian(this, pupDate))
                // Outside Persian, the picked string is used as it is.
                englishDate = pupDate
                if (Tools().isPersian(this)) {
                    // The picked Persian date is reversed before being converted
                    val parts = pupDate.split("/")
                    // Example: a picked 05/03/1390 is passed as 1390/03/05 before conversion.
                    englishDate = dateToEnglish(autoPersian(parts[2] + "/" + parts[1] + "/" + parts[0])) ?: ""
                }
                // Uses only the third slash part of each date as the year, e.g. 2024 and 2011 give
                // 13, which passes the minimum-age check on submit.
                age = today.split("/")[2].toInt() - englishDate.split("/")[2].toInt()
                // These three come from the picked string, not from englishDate, so they stay in
                // the picker's own calendar for reopening it.
                day = pupDate.split("/")[0].toInt()
                month = pupDate.split("/")[1].toInt()
                year = pupDate.split("/")[2].toInt()
            }
        }

        // Checks run from first name down to password strength and stop at the first failure with
        // that field's message. The age check needs age of 13 or more.
        binding.join.setOnClickListener {
            if (binding.joinFirstName.text.toString().isNotBlank()) {
                if (binding.joinLastName.text.toString().isNotBlank()) {
                    if (binding.joinBirthdate.text.toString().isNotBlank()) {
                        if (age >= 13) {
                            if (binding.joinGender.text.toString().isNotBlank()) {
                                if (binding.joinEmail.text.toString().isNotBlank()) {
                                    if (binding.joinEmail.text.toString().isEmail()) {
                                        if (binding.joinPassword.text.toString()
                                                .isNotBlank()) {
                                            if (PasswordValidation(binding.joinPassword).check()) {
                                                // Loading is switched on before the async chain.
                                                // Each failure branch below switches it off, while
                                                // success leaves it on because Home replaces this
                                                // task.
                                                onLoading(binding.loading)
                                                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                                                    if (task.isSuccessful) {
                                                        // A null state counts as a failure and goes to the
                                                        // else branch.
                                                        repo.checkUniqueEmail(binding.joinEmail.text.toString()) { state ->
                                                            if (state?.success == true) {
                                                                // task.result is the messaging token from the
                                                                // completed token request.
                                                                repo.join(
                                                                    binding.joinEmail.text.toString(),
                                                                    binding.joinPassword.text.toString(),
                                                                    binding.joinFirstName.text.toString(),
                                                                    binding.joinLastName.text.toString(),
                                                                    task.result,
                                                                    gender,
                                                                    englishDate,
                                                                    invitationCode
                                                                ) {
                                                                    if (it?.success == true) {
                                                                        AnalyticsHandler(
                                                                            this,
                                                                            AnalyticsType.JOIN
                                                                        )
                                                                        // A null token is saved as an empty string.
                                                                        global.token(it.data?.token ?: "")
                                                                        global.userId(it.data?.user_id.toString())
                                                                        // Join time in whole seconds, e.g. 1700000000500 ms
                                                                        // is stored as "1700000000".
                                                                        global.joinTimeStamp((System.currentTimeMillis() / 1000).toString())
                                                                        if (this.isPersian()) {
                                                                            // In Persian, the server language is set to "2"
                                                                            // first, and Home opens once that call returns.
                                                                            repo.editLanguage("2") {
                                                                                go2home()
                                                                            }
                                                                        } else go2home()
                                                                    } else {
                                                                        offLoading(binding.loading)
                                                                        // A null response shows an empty message, and a
                                                                        // message equal to "ni" is not shown at all.
                                                                        if (it?.message != "ni") bn.show(
                                                                            it?.message ?: ""
                                                                        )
                                                                    }
                                                                }
                                                            } else {
                                                                // Any unsuccessful uniqueness check, including a
                                                                // null state, shows the email-exists text unless its
                                                                // message is "ni".
                                                                offLoading(binding.loading)
                                                                if (state?.message != "ni") bn.show(
                                                                    getString(
                                                                        R.string.emailExists
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    } else {
                                                        Log.d(
                                                            "control",
                                                            "FCM TOKEN -> FAILED"
                                                        )
                                                        // A failed token request ends the flow here, before
                                                        // any server call, and shows the exception text or
                                                        // an empty string.
                                                        offLoading(binding.loading)
                                                        bn.show(task.exception?.localizedMessage ?: "")
                                                    }
                                                }
                                            } else bn.show(getString(R.string.validPassword))
                                        } else bn.show(getString(R.string.enterPasswordDesc))
                                    } else bn.show(getString(R.string.enterEmail))
                                } else bn.show(getString(R.string.enterEmail1))
                            } else bn.show(getString(R.string.enterGender))
                        } else bn.show(getString(R.string.joinMinimumAge))
                    } else bn.show(getString(R.string.enterBirthdate))
                } else bn.show(getString(R.string.enterLastName))
            } else bn.show(getString(R.string.enterFirstName))
        }
    }



    /**
     * Reached only after a successful join, and in Persian only after editLanguage returns.
     */
    private fun go2home() {
        toast(getString(R.string.accountCreated))
        val intent = Intent(this, Home::class.java)
        // Clearing the task removes Join and any earlier screens, so Home becomes the root.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun privacyPolicy() {
        val highlight = SpannableString(getString(R.string.joinPrivacyPolicy))
        // Both spans read this@Join's fields at click time, so addresses set later by about() take
        // effect without rebuilding the text.
        val terms = object : ClickableSpan() {
            override fun onClick(textView: View) {
                Tools().openBrowser(this@Join, this@Join.terms)
            }
        }
        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(textView: View) {
                Tools().openBrowser(this@Join, this@Join.privacyPolicy)
            }
        }
        // Link ranges match the positions of the terms and privacy words in each language's text
        if (this.isPersian()) {
            // Persian ranges have exclusive ends: privacy covers characters 45 to 54 (10
            // characters) and terms covers 37 to 41 (5 characters). Each link range also gets a
            // white colour span.
            highlight.setSpan(privacyPolicy, 45, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlight.setSpan(terms, 37, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlight.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), 45, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlight.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), 37, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // English ranges: terms covers 43 to 58 (16 characters) and privacy covers 64 to 77
            // (14 characters), each with a matching white colour span.
            highlight.setSpan(terms, 43, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlight.setSpan(privacyPolicy, 64, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlight.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), 43, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlight.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.white)), 64, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.agreement.text = highlight
        // ClickableSpan clicks only reach onClick when the TextView uses LinkMovementMethod.
        binding.agreement.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun about() {
        // Results are used only when success is true, so a failed or null response keeps the
        // current addresses.
        repo.about {
            if (it?.success == true) {
                // A successful response with missing data sets the address to an empty string.
                privacyPolicy = it.data?.policy ?: ""
                terms = it.data?.terms ?: ""
            }
        }
    }
}
