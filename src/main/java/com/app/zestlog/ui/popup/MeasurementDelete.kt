/*
 * Shows a bottom sheet that asks the user to confirm deleting one chart measurement, and builds
 * and shows it as soon as the class is constructed. The title, date and value with its unit label
 * come from the arguments. The delete button shows a loading animation, asks a Repository to
 * delete the entry by its id and watches that repository's rr for the reply. Only a successful
 * reply posts true to result and closes the sheet.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.local.ChartData
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class MeasurementDelete(context: Context, section: String, data: ChartData) {
    /**
     * Created lazily and receives true only after a delete succeeds; cancelling or a failed reply
     * posts nothing.
     */
    val result: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    init {
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_measurement_delete)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        if (Tools().isPersian(context)) {
            dialog.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            dialog.window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        dialog.findViewById<TextView>(R.id.title)!!.text = section
        dialog.findViewById<TextView>(R.id.date)!!.text = Tools().dateToPersian(context, data.date)

        // Kilograms is the default label: "lb", "cm" and "in" map to their own string resources,
        // "%" is shown as is, and "kg" or any unlisted unit keeps the kg label.
        var unit = context.getString(R.string.kg)
        if (data.unit == "lb") {
            unit = context.getString(R.string.lb)
        } else if (data.unit == "%") {
            unit = "%"
        } else if (data.unit == "cm") {
            unit = context.getString(R.string.cm)
        } else if (data.unit == "in") {
            unit = context.getString(R.string.inch1)
        }

        // Value and unit are joined by one space, e.g. 72.5 with unit "cm" shows the autoPersian
        // form of "72.5" followed by the cm label.
        dialog.findViewById<TextView>(R.id.value)!!.text =
            Tools().autoPersian(context, data.value.toString()) + " " + unit

        //get dialog buttons
        val delete = dialog.findViewById<TextView>(R.id.delete)!!
        val cancel = dialog.findViewById<TextView>(R.id.cancel)!!

        //delete the measurement and close the dialog once the server confirms
        delete.setOnClickListener {
            dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.VISIBLE
            val repository = Repository(context)
            repository.deleteMeasurement(data.id.toString())
            // The cast assumes context is a LifecycleOwner, such as an activity; any other context
            // throws ClassCastException here. The observer is registered on that owner and removed
            // after a response.
            val owner = context as LifecycleOwner
            repository.rr.observe(owner) {
                // Observers are removed first so this handler reacts to a single reply only.
                repository.rr.removeObservers(owner)
                dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.GONE
                // On failure the animation is hidden but the sheet stays open and nothing is
                // posted, so the user can tap delete again or cancel.
                if (it.success) {
                    result.postValue(true)
                    dialog.dismiss()
                }
            }
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
