/*
 * Builds and shows a bottom-sheet filter dialog as soon as an ExerciseFilter is constructed, so
 * all of the work happens in init. It asks Repository for filter options and shows the Lottie
 * loader until the options LiveData emits. It then wires four row layouts so that each one opens a
 * DropDown built from one option list. Picks are kept in local id variables captured by the click
 * lambdas. Apply posts those ids to result and the non-blank row labels to optionsName, then
 * dismisses, so callers must observe both events to receive the outcome.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.body.SelectedExerciseFilterOption
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.app.zestlog.remote.model.local.DropDown as DropDownItem

class ExerciseFilter(context: Context) {

    /**
     * Emitted only from the Apply button, once per tap; any category that was never picked is sent
     * as an empty string, since the ids start as "".
     */
    val result: SingleLiveEvent<SelectedExerciseFilterOption> by lazy { SingleLiveEvent() }
    val optionsName: SingleLiveEvent<ArrayList<String>> by lazy { SingleLiveEvent() }
    // the Java-style accessor callers use
    @JvmName("resultValue") fun getResult() = result
    @JvmName("optionsNameValue") fun getOptionsName() = optionsName

    init {

        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)

        dialog.setContentView(R.layout.dialog_exercise_filter)

        // Opens the sheet fully instead of at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // These change only when a DropDown emits, so tapping Apply before any choice sends all
        // four ids as "".
        var bodyPartId = ""
        var muscleGroupId = ""
        var equipmentId = ""
        var trainingFormId = ""

        // Empty listener keeps taps on the loader from reaching the views beneath it
        dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.setOnClickListener { }
        // The loader stays visible until the options observer runs; that observer hides it whether
        // or not the request succeeded.
        dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.VISIBLE

        val repository = Repository(context)
        repository.exerciseFilterOptions()

        // The cast throws ClassCastException if the unwrapped context is not a LifecycleOwner.
        // Each emission reruns this block and replaces all four row click listeners.
        repository.exerciseFilterOptions.observe(Tools().unwrap(context) as LifecycleOwner) { options ->

            if (options.success) {

                if (options.data != null) {

                    // Kept outside the click listener so that reopening the drop-down passes the
                    // current pick back as the preselected item.
                    var selectedBodyPart: DropDownItem? = null
                    dialog.findViewById<LinearLayout>(R.id.bodyPartLayout)!!.setOnClickListener {
                        val bodyPartList = arrayListOf<DropDownItem>()
                        // The list is rebuilt from options.data on every tap; a null body_part
                        // list gives an empty drop-down, and a null name becomes "".
                        for (part in options.data!!.body_part ?: listOf()) {
                            bodyPartList.add(DropDownItem(part.name ?: "", part.body_part_id.toString()))
                        }
                        // Each tap creates a new DropDown and a new observer on its singleResult.
                        // The observer updates both the id sent on Apply and the label shown in
                        // the row.
                        DropDown(context, bodyPartList, selectedBodyPart, null, false).singleResult.observe(
                            Tools().unwrap(context) as LifecycleOwner
                        ) { element ->
                            selectedBodyPart = element
                            bodyPartId = element.id
                            dialog.findViewById<TextView>(R.id.bodyPart)!!.text = element.name
                        }
                    }

                    // Same pattern as body part, using muscle_group ids.
                    var selectedMuscleGroup: DropDownItem? = null
                    dialog.findViewById<LinearLayout>(R.id.muscleGroupLayout)!!.setOnClickListener {
                        val muscleGroupList = arrayListOf<DropDownItem>()
                        for (group in options.data!!.muscle_group ?: listOf()) {
                            muscleGroupList.add(
                                DropDownItem(
                                    group.name ?: "",
                                    group.muscle_group_id.toString()
                                )
                            )
                        }
                        DropDown(context, muscleGroupList, selectedMuscleGroup, null, false).singleResult.observe(
                            Tools().unwrap(context) as LifecycleOwner
                        ) { element ->
                            selectedMuscleGroup = element
                            muscleGroupId = element.id
                            dialog.findViewById<TextView>(R.id.muscleGroup)!!.text = element.name
                        }
                    }

                    // Same pattern, using equipment ids from the equipments list.
                    var selectedEquipment: DropDownItem? = null
                    dialog.findViewById<LinearLayout>(R.id.equipmentLayout)!!.setOnClickListener {
                        val equipmentList = arrayListOf<DropDownItem>()
                        for (equipment in options.data!!.equipments ?: listOf()) {
                            equipmentList.add(
                                DropDownItem(
                                    equipment.name ?: "",
                                    equipment.equipment_id.toString()
                                )
                            )
                        }
                        DropDown(context, equipmentList, selectedEquipment, null, false).singleResult.observe(
                            Tools().unwrap(context) as LifecycleOwner
                        ) { element ->
                            selectedEquipment = element
                            equipmentId = element.id
                            dialog.findViewById<TextView>(R.id.equipment)!!.text = element.name
                        }
                    }

                    // Same pattern, using training_form ids.
                    var selectedTrainingForm: DropDownItem? = null
                    dialog.findViewById<LinearLayout>(R.id.trainingFormLayout)!!.setOnClickListener {
                        val trainingFormList = arrayListOf<DropDownItem>()
                        for (form in options.data!!.training_form ?: listOf()) {
                            trainingFormList.add(
                                DropDownItem(
                                    form.name ?: "",
                                    form.training_form_id.toString()
                                )
                            )
                        }
                        DropDown(context, trainingFormList, selectedTrainingForm, null, false).singleResult.observe(
                            Tools().unwrap(context) as LifecycleOwner
                        ) { element ->
                            selectedTrainingForm = element
                            trainingFormId = element.id
                            dialog.findViewById<TextView>(R.id.trainingForm)!!.text = element.name
                        }
                    }

                }

            }

            // Reached on failure and on null data too. In those cases the rows get no listeners,
            // so tapping them does nothing and Apply sends empty ids.
            dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.GONE

        }

        dialog.findViewById<TextView>(R.id.cancel)!!.setOnClickListener {
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.applyFilter)!!.setOnClickListener {
            // The ids are posted before the names. postValue hands each value to the main thread
            // later rather than setting it immediately.
            result.postValue(
                SelectedExerciseFilterOption(
                    bodyPartId, muscleGroupId, equipmentId, trainingFormId
                )
            )

            // Labels are read back from the row TextViews in the order body part, muscle group,
            // equipment, training form, skipping blank ones; for example, picking only the
            // equipment row "Dumbbell" yields ["Dumbbell"].
            val names = arrayListOf<String>()

            if(dialog.findViewById<TextView>(R.id.bodyPart)!!.text.toString().isNotBlank()) names.add(dialog.findViewById<TextView>(R.id.bodyPart)!!.text.toString())
            if(dialog.findViewById<TextView>(R.id.muscleGroup)!!.text.toString().isNotBlank()) names.add(dialog.findViewById<TextView>(R.id.muscleGroup)!!.text.toString())
            if(dialog.findViewById<TextView>(R.id.equipment)!!.text.toString().isNotBlank()) names.add(dialog.findViewById<TextView>(R.id.equipment)!!.text.toString())
            if(dialog.findViewById<TextView>(R.id.trainingForm)!!.text.toString().isNotBlank()) names.add(dialog.findViewById<TextView>(R.id.trainingForm)!!.text.toString())

            optionsName.postValue(names)

            dialog.dismiss()
        }

        // Shown only after every listener is set; the repository response may arrive before or
        // after this call.
        dialog.show()

    }

}
