/*
 * Builds and shows a bottom sheet for logging a new body measurement or for editing or deleting an
 * existing one, all from the constructor's init block. A null data means add mode, and a non-null
 * data means edit mode, where the log button is relabelled as delete and the edit button is shown.
 * The finalUnit field is shared state: the setup code sets it, the unit toggle changes it, and the
 * add and edit calls send it to Repository. The caller hears back only through
 * result.result(true), after a successful save, a delete or a unit change. The context must unwrap
 * to an AppCompatActivity and must be a LifecycleOwner, or the casts throw.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.local.ChartData
import com.app.zestlog.service.GR
import com.app.zestlog.service.Tools
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.unwrap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The unitType value "weight" gives kg/lb, "%" gives a fixed percent, and any other value is
 * treated as a length in cm/in. The sectionStringId supplies both the visible titles and the
 * section key sent to the repository.
 */
class Measurement(
    context: Context,
    sectionStringId: Int,
    data: ChartData?,
    unitType: String,
    result: GR<Boolean>
) {

    /**
     * Holds the unit code sent with add and edit. Every setup branch in init overwrites it before
     * any listener can run, so the "kg" default is never sent as is.
     */
    private var finalUnit = "kg"
    init {

        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_measurement)
        // Opens the sheet fully expanded, so the whole form shows without dragging.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        dialog.findViewById<TextView>(R.id.title)!!.text = context.getString(sectionStringId)
        dialog.findViewById<TextView>(R.id.title1)!!.text = context.getString(sectionStringId)

        Tools().autoTextEdit(context, dialog.findViewById<EditText>(R.id.value)!!)

        // In edit mode, pre-fills the date, value and unit from the existing entry.
        if (data != null) {
            dialog.findViewById<TextView>(R.id.date)!!.text = Tools().autoDate(context, data.date)
            dialog.findViewById<EditText>(R.id.value)!!.setText(data.value.toString())
            // Shows the raw stored unit for now; the branches below replace it with the localized
            // label.
            dialog.findViewById<TextView>(R.id.unit)!!.text = data.unit

            if (unitType == "weight") {
                // Only "kg" maps to kilograms; any other stored unit, including "lb", is shown as
                // pounds.
                if (data.unit == "kg") {dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.kg);finalUnit = "kg"} else {dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.lb);finalUnit = "lb"}
            } else if (unitType == "%") {
                dialog.findViewById<TextView>(R.id.unit)!!.text = "%"; finalUnit = "%"
            } else {
                // Only "cm" maps to centimetres; any other stored unit becomes inches with code
                // "in".
                if (data.unit == "cm") {dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.cm);finalUnit = "cm"} else {dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.inch1);finalUnit="in"}
            }

            // The edit button is made visible only here, where data is non-null, which the data!!
            // in the edit listener relies on.
            dialog.findViewById<TextView>(R.id.edit)!!.visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.log)!!.background = ContextCompat.getDrawable(context, R.drawable.border_dark_theme)
            dialog.findViewById<TextView>(R.id.log)!!.setTextColor(ContextCompat.getColor(context, R.color.themeDark))
            // In edit mode the log button deletes instead of adding, so it is restyled and
            // relabelled.
            dialog.findViewById<TextView>(R.id.log)!!.text = context.getString(R.string.delete)

        } else {
            if (unitType == "weight"){
                // In add mode the default unit comes from the stored user settings; a missing user
                // or data makes the !! throw.
                if (Database(context).user?.data!!.weight_units == "kg") {dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.kg);finalUnit = "kg"} else {dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.lb);finalUnit = "lb"}
            } else if (unitType == "%") {
                dialog.findViewById<TextView>(R.id.unit)!!.text = "%"; finalUnit = "%"
            } else {
                // Here only "in" selects inches and everything else falls back to cm, the reverse
                // default of the edit branch.
                if (Database(context).user?.data!!.length_unit == "in") {dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.inch1);finalUnit = "in"} else {dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.cm);finalUnit = "cm"}
            }
        }

        /**** date ****/
        dialog.findViewById<LinearLayout>(R.id.dateLayout)!!.setOnClickListener {
            // In the Persian locale, the picked string is split on "/" and its three parts are
            // reversed, so "a/b/c" becomes "c/b/a" before autoPersian. Fewer than three parts
            // would throw.
            if (isPersian(context)) {
                // With no date yet, the picker opens without a start value; otherwise the current
                // text is passed as its start.
                if (dialog.findViewById<TextView>(R.id.date)!!.text.toString().isEmpty()){
                    (context.unwrap() as AppCompatActivity).supportFragmentManager.let {
                        CalendarPersian { date ->
                            dialog.findViewById<TextView>(R.id.date)!!.text =
                                Tools().autoPersian(context, date.split("/")[2]+ "/"+date.split("/")[1]+ "/"+date.split("/")[0])
                        }.show(it, "CalendarPersian")
                    }
                } else {
                    (context.unwrap() as AppCompatActivity).supportFragmentManager.let {
                        CalendarPersian(dialog.findViewById<TextView>(R.id.date)!!.text.toString()) { date ->
                            dialog.findViewById<TextView>(R.id.date)!!.text =
                                Tools().autoPersian(context, date.split("/")[2]+ "/"+date.split("/")[1]+ "/"+date.split("/")[0])
                        }.show(it, "CalendarPersian")
                    }
                }

            } else {
                // The Gregorian picker's string is shown unchanged.
                if (dialog.findViewById<TextView>(R.id.date)!!.text.toString().isEmpty()){
                    (context.unwrap() as AppCompatActivity).supportFragmentManager.let {
                        Calendar { date ->
                            dialog.findViewById<TextView>(R.id.date)!!.text = date
                        }.show(it, "Calendar")
                    }
                } else {
                    (context.unwrap() as AppCompatActivity).supportFragmentManager.let {
                        Calendar(dialog.findViewById<TextView>(R.id.date)!!.text.toString()) { date ->
                            dialog.findViewById<TextView>(R.id.date)!!.text = date
                        }.show(it, "Calendar")
                    }
                }

            }
        }

        /**** add/delete action ****/
        dialog.findViewById<TextView>(R.id.log)!!.setOnClickListener {
            // In add mode, nothing is sent unless the date, value and unit are all filled; a
            // missing field shakes the button instead.
            if (data == null) {
                if (dialog.findViewById<TextView>(R.id.date)!!.text.toString().isNotEmpty() && dialog.findViewById<EditText>(R.id.value)!!.text.toString().isNotEmpty() && dialog.findViewById<TextView>(R.id.unit)!!.text.toString().isNotEmpty()){
                    // The Lottie view acts as a busy indicator until the repository reports back.
                    dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.VISIBLE
                    val r = Repository(context)
                    // The value and date pass through autoEnglish and dateToEnglish before
                    // sending, and the section key comes from getStringOfEnglishLocal.
                    r.addMeasurement(Tools().getStringOfEnglishLocal(context, sectionStringId), Tools().autoEnglish(dialog.findViewById<EditText>(R.id.value)!!.text.toString()), finalUnit, Tools().dateToEnglish(context, dialog.findViewById<TextView>(R.id.date)!!.text.toString()))
                    // Each click makes a new Repository and observer. On failure the indicator
                    // hides but the sheet stays open, so the user can retry.
                    r.rr.observe(context as LifecycleOwner) {
                        dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.GONE
                        if (it.success) {
                            result.result(true)
                            dialog.dismiss()
                        }
                    }
                } else {
                    dialog.findViewById<TextView>(R.id.log)!!.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
                }
            } else {
                // The delete is handed to MeasurementDelete, and this sheet closes at once. The
                // caller is told whenever that popup's result emits, whatever the value.
                MeasurementDelete(context, context.getString(sectionStringId), data).result.observe(context as LifecycleOwner) {
                    result.result(true)
                }
                dialog.dismiss()
            }
        }


        /**** edit action ****/
        dialog.findViewById<TextView>(R.id.edit)!!.setOnClickListener {
            // Uses the same three-field check as add mode before sending an edit for the existing
            // entry's id.
            if (dialog.findViewById<TextView>(R.id.date)!!.text.toString().isNotEmpty() && dialog.findViewById<EditText>(R.id.value)!!.text.toString().isNotEmpty() && dialog.findViewById<TextView>(R.id.unit)!!.text.toString().isNotEmpty()){
                dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.VISIBLE
                val r = Repository(context)
                r.editMeasurement(data!!.id.toString(),Tools().autoEnglish(dialog.findViewById<EditText>(R.id.value)!!.text.toString()), finalUnit, Tools().dateToEnglish(context, dialog.findViewById<TextView>(R.id.date)!!.text.toString()))
                // On success the caller is told and the sheet closes; on failure only the
                // indicator hides.
                r.rr.observe(context as LifecycleOwner) {
                    dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.GONE
                    if (it.success) {
                        result.result(true)
                        dialog.dismiss()
                    }
                }
            } else {
                dialog.findViewById<TextView>(R.id.log)!!.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
            }
        }

        /**** unit ****/
        dialog.findViewById<LinearLayout>(R.id.unitLayout)!!.setOnClickListener {
            // For weight, the next unit is chosen by comparing the displayed localized label, so
            // the label and finalUnit flip together. The new unit is also saved through
            // changeWeightUnit, whose result notifies the caller.
            if (unitType == "weight") {
                if (dialog.findViewById<TextView>(R.id.unit)!!.text.toString() == context.getString(R.string.kg)){
                    finalUnit = "lb"
                    dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.lb)

                    val t = Tools()
                    t.changeWeightUnit(context,"lb")
                    t.changeWeightUnitResult.observe(context as LifecycleOwner) {
                        result.result(true)
                    }
                } else {
                    finalUnit = "kg"
                    dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.kg)

                    val t = Tools()
                    t.changeWeightUnit(context,"kg")
                    t.changeWeightUnitResult.observe(context as LifecycleOwner) {
                        result.result(true)
                    }

                }
                // Fades the new label in to mark the switch.
                dialog.findViewById<TextView>(R.id.unit)!!.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
            } else if (unitType == "%"){
                // Percent has no alternative, so a tap just reapplies "%".
                finalUnit = "%"
                dialog.findViewById<TextView>(R.id.unit)!!.text = "%"

            } else {
                // Length toggles cm and in the same way as weight and saves the choice through
                // changeLengthUnit.
                if (dialog.findViewById<TextView>(R.id.unit)!!.text.toString() == context.getString(R.string.cm)){
                    finalUnit = "in"
                    dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.inch1)
                    val t = Tools()
                    t.changeLengthUnit(context,"in")
                    t.changeLengthUnitResult.observe(context as LifecycleOwner) {
                        result.result(true)
                    }
                } else {
                    finalUnit = "cm"
                    dialog.findViewById<TextView>(R.id.unit)!!.text = context.getString(R.string.cm)
                    val t = Tools()
                    t.changeLengthUnit(context,"cm")
                    t.changeLengthUnitResult.observe(context as LifecycleOwner) {
                        result.result(true)
                    }
                }
                dialog.findViewById<TextView>(R.id.unit)!!.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))

            }
        }

        // Shows the sheet only after all its fields and listeners are in place.
        dialog.show()
    }


}
