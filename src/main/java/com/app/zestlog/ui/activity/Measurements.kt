/*
 * Menu screen of thirteen body measurements, where each button opens MeasurementInfo for one of
 * them. A click passes the measurement's string resource id, which MeasurementInfo uses as title
 * and query key. It also passes a unit type: "weight" for body weight, "%" for body fat and
 * "height" for every circumference or length. onResume adjusts the layout when the language is
 * Persian.
 */
package com.app.zestlog.ui.activity

import android.content.Intent
import android.os.Bundle
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityMeasurementsBinding
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.rotateView

class Measurements : BaseActivity<ActivityMeasurementsBinding>(StatusBarMode.WHITE) {

    override val binding: ActivityMeasurementsBinding by lazy { ActivityMeasurementsBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup()
    }

    private fun setup() = binding.apply {
        back.setOnClickListener { finish() }
        bodyWeight.setOnClickListener { gotoMeasurementInfo(R.string.measurement_bodyWeight, "weight") }
        waist.setOnClickListener { gotoMeasurementInfo(R.string.measurement_waistCircumference, "height") }
        bodyFat.setOnClickListener { gotoMeasurementInfo(R.string.measurement_bodyFat, "%") }
        neck.setOnClickListener { gotoMeasurementInfo(R.string.measurement_neck, "height") }
        shoulders.setOnClickListener { gotoMeasurementInfo(R.string.measurement_shoulders, "height") }
        chest.setOnClickListener { gotoMeasurementInfo(R.string.measurement_chest, "height") }
        leftArm.setOnClickListener { gotoMeasurementInfo(R.string.measurement_leftArm, "height") }
        rightArm.setOnClickListener { gotoMeasurementInfo(R.string.measurement_rightArm, "height") }
        hip.setOnClickListener { gotoMeasurementInfo(R.string.measurement_hip, "height") }
        leftThigh.setOnClickListener { gotoMeasurementInfo(R.string.measurement_leftThigh, "height") }
        rightThigh.setOnClickListener { gotoMeasurementInfo(R.string.measurement_rightThigh, "height") }
        leftCalf.setOnClickListener { gotoMeasurementInfo(R.string.measurement_leftCalf, "height") }
        rightCalf.setOnClickListener { gotoMeasurementInfo(R.string.measurement_rightCalf, "height") }
    }

    /**
     * MeasurementInfo.setup reads the extras under exactly these keys, "section" and "unitType",
     * so renaming a key on one side means renaming it on the other as well.
     */
    private fun gotoMeasurementInfo(section: Int, unitType: String) {
        startActivity(Intent(this, MeasurementInfo::class.java).apply {
            putExtra("section", section)
            putExtra("unitType", unitType)
        })
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // The language is checked on every resume. Only in Persian is the back view turned 180
            // degrees and the thirteen views a1 to a13 turned 90.
            if (isPersian(this@Measurements)) {
                rotateView(listOf(back), 180)
                rotateView(
                    listOf(
                        a1,
                        a2,
                        a3,
                        a4,
                        a5,
                        a6,
                        a7,
                        a8,
                        a9,
                        a10,
                        a11,
                        a12,
                        a13
                    ), 90
                )
            }
        }
    }
}
