/*
 * Lets the user pick a weight unit (kg or lb) and a length unit (cm or in), shows the stored
 * choice on open and sends both to the server on save. Tapping any radio control or its label runs
 * saveStatusCheck, which sets saveStatus and recolors the save button; save does nothing while
 * saveStatus is false. Saving starts two repo requests. Each callback sets its own flag and calls
 * finishIfUploaded, so the user is refetched only after both requests have answered. When the
 * refetched user arrives, a refresh flag is stored, loading is hidden and a dialog closes the
 * screen.
 */
package com.app.zestlog.ui.activity.settings

import android.os.Bundle
import androidx.core.content.edit
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityUnitsBinding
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

class Units : BaseActivity<ActivityUnitsBinding>(StatusBarMode.WHITE) {

    override val binding: ActivityUnitsBinding by lazy { ActivityUnitsBinding.inflate(layoutInflater) }

    private val repo by lazy { Repo(this) }
    private val database by lazy { Database(this) }

    /**
     * Starts false, so save is ignored until some unit control or label has been tapped, even
     * though the stored units are already shown as checked.
     */
    private var saveStatus = false
    private var weightUploadStatus = false
    private var lengthUploadStatus = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }


    private fun setup() = binding.run {
        back.setOnClickListener { finish() }

        listOf(unitsKg, unitsLb, unitsCm, unitsIn).forEach {
            it.setOnClickListener { saveStatusCheck() }
        }
        // Tapping a label checks its radio control, then runs the same check as tapping the
        // control itself.
        unitsKgText.setOnClickListener {
            unitsKg.setChecked(true)
            saveStatusCheck()
        }
        unitsLbText.setOnClickListener {
            unitsLb.setChecked(true)
            saveStatusCheck()
        }
        unitsCmText.setOnClickListener {
            unitsCm.setChecked(true)
            saveStatusCheck()
        }
        unitsInText.setOnClickListener {
            unitsIn.setChecked(true)
            saveStatusCheck()
        }

        // Throws if no user or no user data is stored, so this screen needs the user to be loaded
        // first.
        val data = database.user?.data!!
        // Any stored value other than "kg" shows lb as checked; in the same way, any length unit
        // other than "cm" shows in.
        if (data.weight_units == "kg") {
            unitsKg.setChecked(true)
            unitsLb.setChecked(false)
        } else {
            unitsKg.setChecked(false)
            unitsLb.setChecked(true)
        }
        if (data.length_unit == "cm") {
            unitsCm.setChecked(true)
            unitsIn.setChecked(false)
        } else {
            unitsCm.setChecked(false)
            unitsIn.setChecked(true)
        }

        save.setOnClickListener {
            if (saveStatus) {
                onLoading(loading)
                val weightCode = if (unitsLb.isChecked) "lb" else "kg"
                val lengthCode = if (unitsIn.isChecked) "in" else "cm"

                // The two requests run independently; whichever callback runs second finds both
                // flags set.
                repo.editWeightUnit(weightCode) {
                    weightUploadStatus = true
                    finishIfUploaded()
                }

                repo.editLengthUnit(lengthCode) {
                    lengthUploadStatus = true
                    finishIfUploaded()
                }
            }
        }

    }


    private fun saveStatusCheck() = binding.run {
        if ((unitsKg.isChecked || unitsLb.isChecked) && (unitsCm.isChecked || unitsIn.isChecked)) {
            save.textColor(R.color.themeDark)
            saveStatus = true
        } else {
            save.textColor(R.color.mediumGray)
            saveStatus = false
        }
    }


    private fun finishIfUploaded() = binding.run {
        if (weightUploadStatus && lengthUploadStatus) {
            val model = PublicViewModel(this@Units)

            model.getUserResult.observe(this@Units) {

                getSharedPreferences("refresh", MODE_PRIVATE).edit {
                    putBoolean("measurement", true)
                }

                offLoading(loading)
                this@Units.alertDialog(getString(R.string.changesSaved)) { finish() }
            }
            model.getUser()
        }
    }


    override fun onResume() {
        super.onResume()
        if (isPersian(this)) rotateView(listOf(binding.back), 180)
    }


}
