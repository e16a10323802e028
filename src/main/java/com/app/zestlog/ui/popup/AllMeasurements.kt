/*
 * Shows a bottom sheet where the user picks a date and enters up to thirteen body measurements,
 * then posts the non-blank ones to the server in one request. Construction inflates the layout,
 * wires every listener in onCreated and shows the sheet at once, so the caller only has to create
 * the object. Unit labels start from the stored user preferences via defaultUnit, and changeUnit
 * toggles them and saves the new preference through UnitManager. Tapping log validates the date
 * and fields, builds a JSON payload, calls Repo.addAllMeasurements and passes the response to
 * finishLog, which reports success to the caller's GR callback and closes the sheet.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.app.zestlog.R
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.databinding.DialogAllMeasurementBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.service.GR
import com.app.zestlog.service.UnitManager
import com.app.zestlog.service.alertDialog
import com.app.zestlog.service.animate
import com.app.zestlog.service.autoEnglish
import com.app.zestlog.service.autoPersian
import com.app.zestlog.service.autoPersianEditText
import com.app.zestlog.service.dateToEnglish
import com.app.zestlog.service.getStringOfEnglishLocal
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.unwrap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONArray
import org.json.JSONObject

/**
 * The context must be one that unwrap can turn into an AppCompatActivity, because the date pickers
 * are shown through its fragment manager. gr receives true after a successful log and after each
 * saved unit change, and this class never passes it false.
 */
class AllMeasurements(private val context: Context, private val gr: GR<Boolean>) {
    private lateinit var dialog: BottomSheetDialog
    private lateinit var binding: DialogAllMeasurementBinding
    /**
     * Created on first use, which is the first log tap or unit toggle, so opening the sheet alone
     * builds no Repo or UnitManager.
     */
    private val repo by lazy { Repo(context) } // For API calls
    private val unitManager by lazy { UnitManager(context) } // For unit changes
    /**
     * Order matters here: the binding must exist before onCreated touches its views, and listeners
     * are wired before show so no tap can reach an unwired control. Both lateinit fields are
     * assigned here, so they are set for every later method.
     */
    init {
        dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        binding = DialogAllMeasurementBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)
        // Opens the sheet fully expanded rather than at its peek height, so the long form is
        // visible without dragging.
        dialog.behavior.state=BottomSheetBehavior.STATE_EXPANDED
        onCreated()
        dialog.show()
    }

    /**
     * Wires all controls once. defaultUnit reads the stored user data, so a user record must exist
     * before the sheet is built.
     */
    private fun onCreated() {
        // The picker type depends on the locale check made at tap time. An existing date is passed
        // back in, so the picker opens on it.
        binding.dateLayout.setOnClickListener {
            val isPersian = isPersian(context)
            if (isPersian) {
                if (binding.date.text.toString().isEmpty()) {
                    // When the field is empty, the Persian picker opens with no preset date, and
                    // its result is shown after autoPersian formatting.
                    val persianCalendar = CalendarPersian(result = GR {
                        binding.date.text = autoPersian(context, it)
                    })
                    persianCalendar.show(
                        (unwrap(context) as AppCompatActivity).supportFragmentManager,
                        "CalendarPersian"
                    )
                } else {
                    // The field holds three slash-separated parts. Reversing them, for example
                    // "12/05/03" to "03/05/12", gives the order CalendarPersian is handed. Fewer
                    // than three parts would throw IndexOutOfBoundsException.
                    val date = binding.date.text.toString().split("/")
                    val resultDate = "${date[2]}/${date[1]}/${date[0]}"
                    val persianCalendar = CalendarPersian(resultDate, result = GR {
                        binding.date.text = autoPersian(context, it)
                    })
                    persianCalendar.show(
                        (unwrap(context) as AppCompatActivity).supportFragmentManager,
                        "CalendarPersian"
                    )
                }
            } else {
                // The Gregorian picker gets the field text unchanged and writes its result back
                // without autoPersian.
                if (binding.date.text.toString().isEmpty()) {
                    val calendar = Calendar(result = GR {
                        binding.date.text = it
                    })
                    calendar.show(
                        (unwrap(context) as AppCompatActivity).supportFragmentManager,
                        "Calendar"
                    )
                } else {
                    val calendar =
                        Calendar(binding.date.text.toString(), result = GR {
                            binding.date.text = it
                        })
                    calendar.show(
                        (unwrap(context) as AppCompatActivity).supportFragmentManager,
                        "Calendar"
                    )
                }
            }
        }

        // Length labels start from the stored length unit and the weight label from the weight
        // unit. The body fat label is fixed to a percent sign.
        listOf(
            binding.waistUnit, binding.neckUnit, binding.shouldersUnit, binding.chestUnit,
            binding.rightArmUnit, binding.leftArmUnit, binding.hipUnit, binding.rightThighUnit,
            binding.leftThighUnit, binding.rightCalfUnit, binding.leftCalfUnit
        ).forEach {
            defaultUnit(it, "length")
        }
        defaultUnit(binding.bodyWeightUnit, "weight")
        defaultUnit(binding.bodyFatUnit, "%")

        listOf(
            binding.waistUnitLayout, binding.neckUnitLayout, binding.shouldersUnitLayout, binding.chestUnitLayout,
            binding.rightArmUnitLayout, binding.leftArmUnitLayout, binding.hipUnitLayout, binding.rightThighUnitLayout,
            binding.leftThighUnitLayout, binding.rightCalfUnitLayout, binding.leftCalfUnitLayout
        ).forEach {
            // Each length layout passes waistUnit, but changeUnit rewrites all eleven length
            // labels. So any of these layouts toggles the whole group, and the waist label's
            // current text decides the direction.
            it.setOnClickListener {
                changeUnit(binding.waistUnit, "length")
            }

        }

        // Weight and body fat each toggle only their own label. The body fat branch in changeUnit
        // just rewrites the percent sign.
        binding.bodyWeightUnitLayout.setOnClickListener{
            changeUnit(binding.bodyWeightUnit, "weight")
        }
        binding.bodyFatUnitLayout.setOnClickListener {
            changeUnit(binding.bodyFatUnit, "%")
        }

        // Logging requires a date first; without one, only the select-date alert appears and
        // nothing is sent.
        binding.log.setOnClickListener {
            if (binding.date.text.toString().isNotBlank()) {
                // All thirteen fields blank counts as nothing to log, and one non-blank field is
                // enough to proceed. isBlank treats whitespace-only input as empty, matching the
                // isNotBlank checks that decide which items are sent.
                if (
                    binding.bodyWeight.text.toString().isBlank() &&
                    binding.waist.text.toString().isBlank() &&
                    binding.bodyFat.text.toString().isBlank() &&
                    binding.neck.text.toString().isBlank() &&
                    binding.shoulders.text.toString().isBlank() &&
                    binding.chest.text.toString().isBlank() &&
                    binding.rightArm.text.toString().isBlank() &&
                    binding.leftArm.text.toString().isBlank() &&
                    binding.hip.text.toString().isBlank() &&
                    binding.rightThigh.text.toString().isBlank() &&
                    binding.leftThigh.text.toString().isBlank() &&
                    binding.rightCalf.text.toString().isBlank() &&
                    binding.leftCalf.text.toString().isBlank()) {
                    context.alertDialog(autoPersian(context, context.getString(R.string.enterMeasurementError)))
                } else {
                    // The payload has the shape {"data":[{measurement_section, measurement_value,
                    // unit}, ...]}, with one item per filled field in the order of the blocks
                    // below. For example, weight 80 in kg and waist 90 in cm give two items,
                    // weight first.
                    val allMeasurementsData = JSONObject()
                    val data = JSONArray()

                    // Body Weight
                    if (binding.bodyWeight.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            // Section names come from getStringOfEnglishLocal, while the info
                            // dialogs below use getString, so the sent name does not come from the
                            // same lookup as the shown label. Values pass through autoEnglish and
                            // are stored as strings.
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_bodyWeight))
                            put("measurement_value", binding.bodyWeight.text.toString().autoEnglish())
                            // The unit code is chosen by comparing the label with the localized lb
                            // text. Any other label, including the default kg text, is sent as
                            // "kg".
                            put("unit", if (binding.bodyWeightUnit.text.toString() == context.getString(R.string.lb)) "lb" else "kg")
                        }
                        data.put(item)
                    }

                    // Body Fat
                    if (binding.bodyFat.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_bodyFat))
                            put("measurement_value", binding.bodyFat.text.toString().autoEnglish())
                            // Body fat has no unit toggle, so its unit is always the percent sign.
                            put("unit", "%")
                        }
                        data.put(item)
                    }

                    // Waist Circumference
                    if (binding.waist.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_waistCircumference))
                            put("measurement_value", binding.waist.text.toString().autoEnglish())
                            // Length items send "in" only when the label equals the localized inch
                            // text, and every other label is sent as "cm". The same rule repeats
                            // in each length block below.
                            put("unit", if (binding.waistUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // Neck
                    if (binding.neck.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_neck))
                            put("measurement_value", binding.neck.text.toString().autoEnglish())
                            put("unit", if (binding.neckUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // Shoulders
                    if (binding.shoulders.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_shoulders))
                            put("measurement_value", binding.shoulders.text.toString().autoEnglish())
                            put("unit", if (binding.shouldersUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // Chest
                    if (binding.chest.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_chest))
                            put("measurement_value", binding.chest.text.toString().autoEnglish())
                            put("unit", if (binding.chestUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // Right Arm
                    if (binding.rightArm.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_rightArm))
                            put("measurement_value", binding.rightArm.text.toString().autoEnglish())
                            put("unit", if (binding.rightArmUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // Left Arm
                    if (binding.leftArm.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_leftArm))
                            put("measurement_value", binding.leftArm.text.toString().autoEnglish())
                            put("unit", if (binding.leftArmUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // Hip
                    if (binding.hip.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_hip))
                            put("measurement_value", binding.hip.text.toString().autoEnglish())
                            put("unit", if (binding.hipUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // Right Thigh
                    if (binding.rightThigh.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_rightThigh))
                            put("measurement_value", binding.rightThigh.text.toString().autoEnglish())
                            put("unit", if (binding.rightThighUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // Left Thigh
                    if (binding.leftThigh.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_leftThigh))
                            put("measurement_value", binding.leftThigh.text.toString().autoEnglish())
                            put("unit", if (binding.leftThighUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // Right Calf
                    if (binding.rightCalf.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_rightCalf))
                            put("measurement_value", binding.rightCalf.text.toString().autoEnglish())
                            put("unit", if (binding.rightCalfUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // Left Calf
                    if (binding.leftCalf.text.toString().isNotBlank()) {
                        val item = JSONObject().apply {
                            put("measurement_section", context.getStringOfEnglishLocal(R.string.measurement_leftCalf))
                            put("measurement_value", binding.leftCalf.text.toString().autoEnglish())
                            put("unit", if (binding.leftCalfUnit.text.toString() == context.getString(R.string.inch1)) "in" else "cm")
                        }
                        data.put(item)
                    }

                    // The array always holds at least one item here, since the all-blank case was
                    // rejected above.
                    allMeasurementsData.put("data", data)

                    // API call
                    onLoading(binding.loading)
                    // In the Persian locale, the three date parts are reversed the same way as for
                    // the picker before dateToEnglish is called. The Gregorian branch passes the
                    // field text as is. Both branches route the response to finishLog.
                    if (isPersian(context)) {
                        val date = binding.date.text.toString().split("/")
                        val resultDate = "${date[2]}/${date[1]}/${date[0]}"
                        repo.addAllMeasurements(allMeasurementsData, dateToEnglish(context, resultDate)) {
                            finishLog(it)
                        }
                    } else {
                        repo.addAllMeasurements(allMeasurementsData, dateToEnglish(context, binding.date.text.toString())) {
                            finishLog(it)
                        }
                    }
                }
            } else {
                context.alertDialog(context.getString(R.string.selectDateError))
            }
        }

        // Each input is handed to autoPersianEditText, and the typed values are later passed
        // through autoEnglish when the payload is built.
        listOf(
            binding.bodyWeight, binding.waist, binding.bodyFat, binding.neck, binding.shoulders,
            binding.chest, binding.rightArm, binding.leftArm, binding.hip, binding.rightThigh,
            binding.leftThigh, binding.rightCalf, binding.leftCalf
        ).forEach {
            autoPersianEditText(it)
        }

        // The info numbers follow screen order, not payload order: info2 is waist and info3 is
        // body fat, while the payload puts body fat before waist. The label passed here comes from
        // getString, unlike the payload section names.
        binding.info1.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_bodyWeight))
        }
        binding.info2.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_waistCircumference))
        }
        binding.info3.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_bodyFat))
        }
        binding.info4.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_neck))
        }
        binding.info5.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_shoulders))
        }
        binding.info6.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_chest))
        }
        binding.info7.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_rightArm))
        }
        binding.info8.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_leftArm))
        }
        binding.info9.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_hip))
        }
        binding.info10.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_rightThigh))
        }
        binding.info11.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_leftThigh))
        }
        binding.info12.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_rightCalf))
        }
        binding.info13.setOnClickListener {
            MeasurementInstruction(context, context.getString(R.string.measurement_leftCalf))
        }

    }

    /**
     * Success needs a non-null response with success set; only then is the caller told true and
     * the sheet dismissed. On failure the sheet stays open with its values, so the user can retry.
     */
    private fun finishLog(it: RequestResponse?) {
        offLoading(binding.loading)
        if (it != null && it.success) {
            gr.result(true)
            dialog.dismiss()
        } else {
            // A failure whose message equals the "ni" marker shows no alert. A null response has a
            // null message, which is not that marker, so alertDialog is called with null.
            if (it?.message != "ni") {
                context.alertDialog(it?.message)
            }
        }
    }

    /**
     * Reads the user's stored units on every call. The !! throws NullPointerException when there
     * is no user or no user data. Any stored weight unit other than "kg" shows lb, and any length
     * unit other than "in" shows cm.
     */
    private fun defaultUnit(placeHolder: TextView, type: String) {
        val data = Database(context).user?.data!!
        if (type == "weight") {
            if (data.weight_units == "kg") {
                placeHolder.text = context.getString(R.string.kg)
            } else {
                placeHolder.text = context.getString(R.string.lb)
            }
        } else if(type == "%") {
            placeHolder.text = "%"
        } else {
            if (data.length_unit == "in") {
                placeHolder.text = context.getString(R.string.inch1)
            } else {
                placeHolder.text = context.getString(R.string.cm)
            }
        }
    }

    /**
     * Toggles by reading the label's current text. For weight, anything other than the kg text
     * becomes kg; for length, anything other than the cm text becomes cm. The label changes
     * immediately, while the preference is saved through UnitManager and the caller is told true
     * only in its callback.
     */
    private fun changeUnit(placeHolder: TextView, type: String) {
        if (type == "weight") {
            if (placeHolder.text.toString() == context.getString(R.string.kg)) {
                placeHolder.text = context.getString(R.string.lb)
                unitManager.changeWeightUnit("lb") {
                    gr.result(true)
                }
                // The fade-in runs right after the label text changes, without waiting for the
                // save callback.
                animate(placeHolder,R.anim.fade_in)
            } else {
                placeHolder.text = context.getString(R.string.kg)
                unitManager.changeWeightUnit("kg") {
                    gr.result(true)
                }
                animate(placeHolder,R.anim.fade_in)
            }
        } else if (type == "%") {
            placeHolder.text = "%" // No change for bodyFatUnit
        } else {
            if (placeHolder.text.toString() == context.getString(R.string.cm)) {
                placeHolder.text = context.getString(R.string.inch1)
                // All length labels are set together, so the eleven length fields always show the
                // same unit, matching the single stored length preference.
                listOf(
                    binding.waistUnit, binding.neckUnit, binding.shouldersUnit, binding.chestUnit,
                    binding.rightArmUnit, binding.leftArmUnit, binding.hipUnit, binding.rightThighUnit,
                    binding.leftThighUnit, binding.rightCalfUnit, binding.leftCalfUnit
                ).forEach {
                    it.text = context.getString(R.string.inch1)
                }
                unitManager.changeLengthUnit("in") {
                    gr.result(true)
                }
                animate(placeHolder,R.anim.fade_in)
            } else {
                placeHolder.text = context.getString(R.string.cm)
                listOf(
                    binding.waistUnit, binding.neckUnit, binding.shouldersUnit, binding.chestUnit,
                    binding.rightArmUnit, binding.leftArmUnit, binding.hipUnit, binding.rightThighUnit,
                    binding.leftThighUnit, binding.rightCalfUnit, binding.leftCalfUnit
                ).forEach {
                    it.text = context.getString(R.string.cm)
                }
                unitManager.changeLengthUnit("cm") {
                    gr.result(true)
                }
                animate(placeHolder,R.anim.fade_in)
            }
        }
    }

}
