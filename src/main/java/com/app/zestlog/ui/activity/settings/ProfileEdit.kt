/*
 * Edits the signed-in user's profile. The stored user fills the form, and text watchers, popups
 * and flags track whether anything changed. Gender comes from a dropdown popup, the avatar from an
 * image select-then-crop chain, and the birthdate from a date picker with a minimum-age check.
 * Save validates the fields and sends editUser, plus profileImage when a new avatar was cropped.
 * Each successful callback sets its own status flag and calls finalizeChanges, which acts only
 * once both flags are true; it then refetches the user, raises refresh flags in shared preferences
 * and closes the screen.
 */
package com.app.zestlog.ui.activity.settings

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.app.zestlog.R
import com.app.zestlog.databinding.ActivityProfileEditBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.service.BottomNotification1
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.Tools
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.autoEnglish
import com.app.zestlog.service.autoPersian
import com.app.zestlog.service.dateToEnglish
import com.app.zestlog.service.dateToPersian
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.loadImage
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.textColor
import com.app.zestlog.service.todayDate
import com.app.zestlog.ui.popup.DatePicker1
import com.app.zestlog.ui.popup.ImageCrop
import com.app.zestlog.ui.popup.ImageSelect
import com.app.zestlog.viewmodel.PublicViewModel

class ProfileEdit : com.app.zestlog.core.BaseActivity<ActivityProfileEditBinding>(
    StatusBarMode.WHITE
) {
    override val binding: ActivityProfileEditBinding by lazy {
        ActivityProfileEditBinding.inflate(
            layoutInflater
        )
    }
    private val bn: BottomNotification1 by lazy {
        BottomNotification1(this, binding.bottomNotification)
    }
    private val database: Database by lazy { Database(this) }
    private val repo: Repo by lazy { Repo(this) }
    /**
     * Birthdate as stored and sent, with slash-separated parts in day/month/year order, as the
     * non-Persian parsing below reads it. Save reorders it to month/day/year, so "05/03/1990" is
     * sent as "03/05/1990". An empty value blocks saving.
     */
    private var englishDate = ""
    /**
     * Seed values for the date picker. In Persian mode they hold the parts of the dateToPersian
     * form, otherwise the parts of the stored date.
     */
    private var day = 0
    private var month = 0
    private var year = 0
    /**
     * Set by each upload's success, or directly when there is no avatar to send; finalizeChanges
     * needs both flags true.
     */
    private var avatarUploadStatus = false
    private var userInfoUploadStatus = false
    /**
     * A cropped avatar waiting to be uploaded on save; null means the image is not sent.
     */
    private var avatar: Bitmap? = null
    /**
     * Once set, finalizeChanges also writes the "weeks" refresh flag.
     */
    private var genderChanged = false
    /**
     * Save does nothing while this is false; it is set by any text change after the watchers are
     * attached, and by a new avatar.
     */
    internal var isEdited = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() {
        with(binding) {
            back.setOnClickListener {
                finish()
            }

            // Requires a stored user with non-null data; otherwise the !! throws before the form
            // is built. All setText calls below run before checkFieldChanges attaches its
            // watchers, so filling the form does not mark it edited.
            database.getUser()?.data!!.let { user ->
                if (!user.profile_image.isNullOrBlank()) {
                    loadImage(profileEditAvatar, user.profile_image)
                } else {
                    loadImage(profileEditAvatar, R.drawable.im_profile1)
                }
                profileEditFirstName.setText(user.first_name ?: "")
                profileEditMiddleName.setText(user.middle_name ?: "")
                profileEditLastName.setText(user.last_name ?: "")
                profileEditUsername.setText(user.user_name ?: "")
                profileEditBirthdate.setText(
                    this@ProfileEdit.dateToPersian(
                        user.birthday ?: ""
                    )
                )
                // Kept in stored form even in Persian mode; only the displayed text is converted.
                englishDate = user.birthday ?: ""
                // A null or blank birthday leaves day, month and year at 0 for the picker.
                user.birthday?.takeIf { it.isNotBlank() }?.let { birthday ->
                    if (isPersian(this@ProfileEdit)) {
                        // The Persian form is split with the year first, so "1369/12/14" gives
                        // year 1369, month 12, day 14.
                        autoEnglish(
                            this@ProfileEdit.dateToPersian(
                                birthday
                            ) ?: ""
                        ).split("/").let {
                            day = it[2].toInt()
                            month = it[1].toInt()
                            year = it[0].toInt()
                        }
                    } else {
                        // Stored form is day first: "05/03/1990" gives day 5, month 3, year 1990.
                        birthday.split("/").let {
                            day = it[0].toInt()
                            month = it[1].toInt()
                            year = it[2].toInt()
                        }
                    }
                }

                // A null gender leaves the field empty, which fails the required-field check on
                // save until a gender is picked.
                profileEditGender.setText(
                    if (user.gender == null) "" else if (user.gender.lowercase() == "male") {
                        getString(R.string.male)
                    } else {
                        getString(R.string.female)
                    }
                )
                profileEditCountry.setText(user.country ?: "")
                profileEditCity.setText(user.city ?: "")

                // Watchers compare against the raw stored values, so the birthdate and gender
                // fields are compared with the stored text, not with their displayed form.
                checkFieldChanges(profileEditFirstName, user.first_name)
                checkFieldChanges(profileEditLastName, user.last_name)
                checkFieldChanges(profileEditMiddleName, user.middle_name)
                checkFieldChanges(profileEditUsername, user.user_name)
                checkFieldChanges(profileEditBirthdate, user.birthday)
                checkFieldChanges(profileEditGender, user.gender)
                checkFieldChanges(profileEditCountry, user.country)
                checkFieldChanges(profileEditCity, user.city)

                // Current dropdown selection; a null gender defaults to the male entry.
                var gender: DropDown = if ((user.gender ?: "male").lowercase() == "male") {
                    DropDown(getString(R.string.male), "1")
                } else {
                    DropDown(getString(R.string.female), "2")
                }

                // Each click builds a new popup and a new observer; a pick replaces the selection
                // and shows its name, which also triggers the gender field's watcher.
                profileEditGenderLayout.setOnClickListener {
                    val options = ArrayList<DropDown>()
                    options.add(DropDown(getString(R.string.male), "1"))
                    options.add(DropDown(getString(R.string.female), "2"))
                    com.app.zestlog.ui.popup.DropDown(
                        this@ProfileEdit,
                        options,
                        gender,
                        null,
                        false,
                        confirmation = "genderChange"
                    ).apply {
                        singleResult.observe(this@ProfileEdit) {
                            genderChanged = true
                            gender = it
                            profileEditGender.setText(it.name)
                        }
                    }
                }

                // A cropped image is not text, so no watcher sees it; the callback sets isEdited
                // and recolors save itself.
                changeAvatar.setOnClickListener {
                    ImageSelect { image ->
                        ImageCrop(image) { cropedImage ->
                            avatar = cropedImage
                            profileEditAvatar.setImageBitmap(cropedImage)
                            isEdited = true
                            textColor(save, R.color.themeDark)
                        }.show(supportFragmentManager, "ImageCrop")
                    }.show(supportFragmentManager, "ImageSelect")
                }

                birthdateLayout.setOnClickListener {
                    val today = todayDate()
                    DatePicker1(
                        this@ProfileEdit,
                        year,
                        month,
                        day,
                        mode = "disableLater",
                        result = { date ->
                            val splitDate = date.split("/")
                            val pickedDate = if (isPersian(this@ProfileEdit)) {
                                // In Persian mode the picker's parts are reversed into year-first
                                // order before autoPersian and dateToEnglish, so pickedDate ends
                                // up in the stored day-first form.
                                this@ProfileEdit.dateToEnglish(
                                    this@ProfileEdit.autoPersian("${splitDate[2]}/${splitDate[1]}/${splitDate[0]}")
                                ) ?: ""
                            } else {
                                date
                            }
                            if (today.split("/")[2].toInt() - pickedDate.split("/")[2].toInt() >= 13) {
                                // Reached only when the third slash-separated part of today minus
                                // that of pickedDate is at least 13; only those parts are
                                // compared, so 2024 minus 2011 passes and 2024 minus 2012 shows
                                // joinMinimumAge.
                                englishDate = pickedDate
                                // These keep the picker's own parts, so the next picker opens at
                                // the chosen date.
                                day = splitDate[0].toInt()
                                month = splitDate[1].toInt()
                                year = splitDate[2].toInt()
                                if (isPersian(this@ProfileEdit)) {
                                    // Persian mode shows the year-first form; setting the text
                                    // also fires the birthdate watcher.
                                    profileEditBirthdate.text =
                                        this@ProfileEdit.autoPersian("${splitDate[2]}/${splitDate[1]}/${splitDate[0]}")
                                } else {
                                    profileEditBirthdate.text = this@ProfileEdit.autoPersian(date)
                                }
                            } else {
                                bn.show(getString(R.string.joinMinimumAge))
                            }
                        }
                    )
                }

                save.setOnClickListener {
                    if (isEdited) {
                        var fieldsValid = false
                        if (
                            profileEditFirstName.text.toString().isNotEmpty() &&
                            profileEditLastName.text.toString().isNotEmpty() &&
                            profileEditUsername.text.toString().isNotEmpty() &&
                            englishDate.isNotEmpty() &&
                            profileEditGender.text.toString().isNotEmpty()
                        ) {
                            // Username rules are checked only after the required fields pass.
                            // Middle name, country and city may be empty.
                            if (usernameValidation()) {
                                fieldsValid = true
                                val splitDate = englishDate.split("/")
                                // Swaps the first two parts, giving month/day/year.
                                val date = "${splitDate[1]}/${splitDate[0]}/${splitDate[2]}"
                                onLoading(loading)
                                // The gender sent is "female" only when the shown text matches the
                                // localized female label, ignoring case; any other text is sent as
                                // "male".
                                repo.editUser(
                                    profileEditFirstName.text.toString(),
                                    profileEditMiddleName.text.toString(),
                                    profileEditLastName.text.toString(),
                                    profileEditUsername.text.toString(),
                                    date,
                                    if (profileEditGender.text.toString()
                                            .lowercase() == getString(R.string.female).lowercase()
                                    ) {
                                        "female"
                                    } else {
                                        "male"
                                    },
                                    profileEditCountry.text.toString(),
                                    profileEditCity.text.toString()
                                ) { data ->
                                    if (data != null && data.success) {
                                        // Only this flag is set here; finalizeChanges waits until
                                        // the avatar flag is also true.
                                        userInfoUploadStatus = true
                                        finalizeChanges()
                                    } else {
                                        offLoading(loading)
                                        // A message equal to "ni" shows no dialog; null data still
                                        // calls alertDialog with a null message.
                                        if (data?.message != "ni") {
                                            this@ProfileEdit.alertDialog(data?.message)
                                        }
                                    }
                                }
                            }
                        } else {
                            this@ProfileEdit.alertDialog(getString(R.string.fillFields))
                        }
                        // Stops before the avatar upload when either check failed, so the image is
                        // never sent on its own.
                        if (!fieldsValid) return@setOnClickListener
                        // Starts right after editUser, so both requests can be pending at once,
                        // and whichever callback finishes last completes the save.
                        if (avatar != null) {
                            onLoading(loading)
                            val tools = Tools()
                            val image = tools.convertBitmapToBase64Image(avatar!!)
                            repo.profileImage(image) { data ->
                                if (data != null && data.success) {
                                    avatarUploadStatus = true
                                    finalizeChanges()
                                } else {
                                    offLoading(loading)
                                    if (data?.message != "ni") {
                                        this@ProfileEdit.alertDialog(data?.message)
                                    }
                                }
                            }
                        } else {
                            // Set after editUser has been started; finalizeChanges called from
                            // editUser's callback completes only if this flag is already true by
                            // then.
                            avatarUploadStatus = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only for a username of at least three characters with no two dots in a row, and
     * shows a bottom notification on failure.
     */
    private fun usernameValidation(): Boolean {
        val input =
            binding.profileEditUsername.text.toString()
        // Two or fewer characters, as in "ab", shows usernameMinError.
        if (input.length > 2) {
            var isdubleDots = false
            // Checks each pair of neighbouring characters: "a..b" finds "." at index 1 followed by
            // "." at index 2 and is rejected.
            for (i in 1 until input.length) {
                if (input.substring(i - 1, i) == ".") {
                    if (input.substring(i, i + 1) == ".") {
                        isdubleDots = true
                        break
                    }
                }
            }

            return if (isdubleDots) {
                bn.show(getString(R.string.doubleDotError))
                false
            } else {
                if (input.length < 3) {
                    bn.show(getString(R.string.minCharsError))
                    false
                } else {
                    true
                }
            }
        } else {
            bn.show(getString(R.string.usernameMinError))
            return false
        }
    }

    /**
     * Called from both upload callbacks; it does nothing until both status flags are true.
     */
    private fun finalizeChanges() {
        if (avatarUploadStatus && userInfoUploadStatus) {
            PublicViewModel(this).apply {
                getUser()
                // Refresh flags are written whenever a result arrives, whether the refetch
                // succeeded or not.
                getUserResult.observe(this@ProfileEdit) {
                    if (genderChanged) {
                        // Mode 0 is the private preferences mode; "weeks" is raised only after a
                        // gender pick.
                        getSharedPreferences(
                            "refresh",
                            0
                        ).edit()
                            .putBoolean("weeks", true).apply()
                    }
                    getSharedPreferences(
                        "refresh",
                        0
                    ).edit()
                        .putBoolean("user", true).apply()
                    // On success, finish runs only after the saved-changes dialog is answered; on
                    // failure the loading view is hidden and the screen stays open.
                    if (it) {
                        this@ProfileEdit.alertDialog(
                            getString(R.string.changesSaved)
                        ) {
                            finish()
                        }
                    } else {
                        offLoading(binding.loading)
                    }
                }
            }
        }
    }

    /**
     * In Persian mode the back button is turned 180 degrees on each resume.
     */
    override fun onResume() {
        super.onResume()
        if (isPersian(this))
            rotateView(listOf(binding.back), 180)
    }

    /**
     * Attaches a watcher that marks the form edited on any change, even one that restores the
     * original text, but recolors save only when the text differs from originalValue.
     */
    private fun checkFieldChanges(editText: TextView, originalValue: String?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (editText.text.toString() != originalValue) {
                    textColor(binding.save, R.color.themeDark)
                }
                isEdited = true
            }
        })
    }
}
