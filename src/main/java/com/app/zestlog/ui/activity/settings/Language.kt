/*
 * Lets the user switch the app language between English and Persian, keeping the change on the
 * server and on the device. setup reads the stored language to set both the starting and the
 * current choice. The dropdown popup updates the choice and enables the save button only when its
 * id differs from the starting one. Saving calls repo.editLanguage. On success it stores the new
 * language code, sets the refresh flags and week selection in Global from the offline current
 * week, then clears Global when the confirmation dialog closes and sets the refresh flags again
 * before finishing.
 */
package com.app.zestlog.ui.activity.settings

import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityLanguageBinding
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.model.CurrentWeek
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.service.Global
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.language
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.textColor
import com.app.zestlog.service.offline.OfflineCurrentWeek

class Language : BaseActivity<ActivityLanguageBinding>(StatusBarMode.WHITE) {

    override val binding by lazy { ActivityLanguageBinding.inflate(layoutInflater) }
    private val repo by lazy { Repo(this) }
    private val global by lazy { Global(this) }
    /**
     * Read lazily from offline storage, so it is loaded only when a save succeeds.
     */
    private val currentWeek: CurrentWeek by lazy { OfflineCurrentWeek(this).get() }

    /**
     * Fixed to the language shown on open; the popup result is compared to it by id, not by name.
     */
    private var oldLanguage = DropDown("English", "1")
    private var selectedLanguage: DropDown = DropDown("English", "1")
    /**
     * Gates the save button; it is true only while the chosen id differs from oldLanguage.id.
     */
    private var saveStatus: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    fun setup() = with(binding) {

        back.setOnClickListener { finish() }

        // An empty stored value means English; any other value is treated as Persian (id "2").
        if (language(this@Language) == "") {
            languageLanguage.setText("English")
            selectedLanguage = DropDown("English", "1")
            oldLanguage = DropDown("English", "1")
        } else {
            languageLanguage.setText("پارسی")
            selectedLanguage = DropDown("پارسی", "2")
            oldLanguage = DropDown("پارسی", "2")
        }

        languageLanguage.setOnClickListener {

            val list = ArrayList<DropDown>()
            list.add(DropDown("English", "1"))
            list.add(DropDown("پارسی", "2"))

            // Fully qualified to avoid a clash with the imported DropDown model; the current
            // choice is passed in as the preselected item.
            com.app.zestlog.ui.popup.DropDown(this@Language, list, selectedLanguage, null, false)
                .getSingleResult()
                .observe(this@Language) {
                    selectedLanguage = it
                    languageLanguage.text = it.name

                    // For example, opening on English "1" and picking Persian "2" darkens save and
                    // enables it; picking English again greys it out and disables it.
                    if (oldLanguage.id != it.id) {
                        save.textColor(R.color.themeDark)
                        saveStatus = true
                    } else {
                        save.textColor(R.color.mediumGray)
                        saveStatus = false
                    }
                }
        }

        save.setOnClickListener {

            if (!saveStatus) return@setOnClickListener

            loading.onLoading()

            repo.editLanguage(selectedLanguage.id) {
                loading.offLoading()

                if (it?.success == true) {

                    // The stored code is chosen by name: "English" stores "", any other name
                    // stores "fa".
                    if (selectedLanguage.name == "English")
                        language(this@Language, "")
                    else
                        language(this@Language, "fa")

                    global.languageRefreshProfile = true
                    global.languageRefreshSettings = true

                    global.currentWeek = currentWeek
                    global.selectedWeek = currentWeek.week_of_year.toString()
                    global.selectedYear = currentWeek.year.toString()

                    this@Language.alertDialog(getString(R.string.changesSaved)) {
                        // clear() wipes the refresh flags set just above, so they are set again
                        // here to outlast the clear.
                        global.clear()
                        global.languageRefreshProfile = true
                        global.languageRefreshSettings = true
                        finish()
                    }

                } else {
                    // A failure whose message is "ni" shows no dialog; loading was already hidden
                    // before this branch.
                    if (it?.message != "ni") {
                        this@Language.alertDialog(it?.message)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, turning the back arrow by 180 degrees for the Persian layout.
        if (this.isPersian())
            listOf(binding.back).rotateView(180)
    }
}
