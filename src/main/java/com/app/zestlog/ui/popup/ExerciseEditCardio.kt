/*
 * Shows a bottom sheet for adding or editing one cardio exercise in a plan section, and reports a
 * successful save through result. When both a training section and a plan section id are given, it
 * fetches the stored entry, prefills name, image, form, work/rest, repetitions and duration, and
 * keeps the fetched list in oldExercise; otherwise it starts a new Steady State entry. The form
 * and work/rest labels are cycled by click listeners that compare the shown text with string
 * resources, so the visible text is the only record of that state. Save checks the fields, builds
 * a JSON body with createData, then calls addExercise or editExercise and watches repository.rr
 * for the outcome.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.ExerciseData
import com.app.zestlog.remote.model.ExerciseSelectData
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.service.AutoResizeTextView
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONArray
import org.json.JSONObject

/**
 * trainingSection and planSectionId together select edit mode; bodyPart and planSection are only
 * passed on to addExercise.
 */
class ExerciseEditCardio(
    context: Context,
    private val trainingSection: TrainingSection?,
    private val planSectionId: Int?,
    private val bodyPart:String,
    private val planSection:String
) {
    /**
     * Posted with true after a successful save, just before the sheet closes; nothing here posts
     * false.
     */
    val result by lazy {
        SingleLiveEvent<Boolean>()
    }
    /**
     * The exercise that will be saved, set either from trainingSection after the fetch or from
     * ExerciseSelect; save shows the fill-fields alert while it is null.
     */
    private var exercise:ExerciseSelectData? = null
    /**
     * Only element 0 is read; once set, save calls editExercise and createData builds the edit
     * body.
     */
    private var oldExercise:List<ExerciseData>? = null
    init {
        val dialog = ExerciseSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_edit_cardio)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Lets the sheet shrink when the keyboard opens, so the reps and duration inputs stay in
        // view.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.reps))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.duration))
        dialog.findViewById<TextView>(R.id.title).text = context.getString(R.string.addExercise)
        // Edit mode needs both values; if either is null the new-entry branch runs instead.
        if (trainingSection!=null && planSectionId!=null){
            dialog.findViewById<TextView>(R.id.title).text = context.getString(R.string.editExercise)
            dialog.findViewById<TextView>(R.id.name).text = trainingSection.name?:""
            dialog.findViewById<TextView>(R.id.save).text = context.getString(R.string.save)
            if (trainingSection.image!=null) {Glide.with(context).load(trainingSection.image).into(dialog.findViewById<ImageView>(R.id.image))}
            // The loading animation stays visible until the observer below hides it, whatever the
            // fetch returns.
            dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
            val repository = Repository(context)
            repository.getExercise(planSectionId,Tools().exerciseInfoData(planSectionId,trainingSection))
            repository.getExercise.observe(Tools().unwrap(context) as LifecycleOwner) {
                // On failure or an empty list, oldExercise and exercise stay null, so the fields
                // keep their layout defaults and a later save goes through addExercise.
                if (it.success && it.data!!.isNotEmpty()) {
                    oldExercise = it.data
                    // Building exercise from trainingSection lets the user save without picking a
                    // new exercise.
                    exercise = ExerciseSelectData(
                        trainingSection.male_gif,
                        trainingSection.image,
                        trainingSection.name,
                        trainingSection.exercise_id,
                        trainingSection.is_checked
                    )
                    // Any form value other than exactly "Steady State" is shown as the second
                    // form, with the work/rest arrow visible.
                    if (it.data[0].form.toString()=="Steady State"){
                        dialog.findViewById<AutoResizeTextView>(R.id.form).text = context.getString(R.string.cardioForm1)
                        dialog.findViewById<EditText>(R.id.reps).isEnabled = false
                    }else{
                        dialog.findViewById<AutoResizeTextView>(R.id.form).text = context.getString(R.string.cardioForm2)
                        dialog.findViewById<LinearLayout>(R.id.workRestArrow).visibility = View.VISIBLE
                    }
                    dialog.findViewById<EditText>(R.id.reps).setText(it.data[0].repetition.toString())
                    // This maps stored ratios to labels, the reverse of createData; any other
                    // value, including "----", shows "----".
                    if (it.data[0].work_rest.toString()=="1:3"){
                        dialog.findViewById<AutoResizeTextView>(R.id.workRest).text = context.getString(R.string.cardioWorkRest1)
                    }else if(it.data[0].work_rest.toString()=="1:2"){
                        dialog.findViewById<AutoResizeTextView>(R.id.workRest).text = context.getString(R.string.cardioWorkRest2)
                    }else if(it.data[0].work_rest.toString()=="1:1"){
                        dialog.findViewById<AutoResizeTextView>(R.id.workRest).text = context.getString(R.string.cardioWorkRest3)
                    }else{
                        dialog.findViewById<AutoResizeTextView>(R.id.workRest).text = "----"
                    }
                    // Strip the unit suffix so only the number is left in the field
                    if (it.data[0].duration!=null){
                        // Longer suffixes are removed before shorter ones: if " s" went first, "30
                        // sec" would become "30ec" instead of "30". The unit itself is not
                        // restored into the durationUnit label.
                        dialog.findViewById<EditText>(R.id.duration).setText(it.data[0].duration!!
                            .replace(" sec","")
                            .replace(" Sec","")
                            .replace(" min","")
                            .replace(" Min","")
                            .replace(" s","")
                            .replace(" S","")
                            .replace(" m","")
                            .replace(" M","")
                            .replace(" دقیقه","")
                            .replace(" د","")
                        )
                    }
                }
                dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
            }
        } else {
            // A new cardio opens on Steady State: one repetition, locked, as choosing it sets
            dialog.findViewById<EditText>(R.id.reps).setText("1")
            dialog.findViewById<EditText>(R.id.reps).isEnabled = false
        }
        // Each tap opens a new ExerciseSelect and adds an observer on its result.
        dialog.findViewById<LinearLayout>(R.id.addNew).setOnClickListener{
            ExerciseSelect(context).result.observe(Tools().unwrap(context) as LifecycleOwner) {
                exercise = it
                dialog.findViewById<TextView>(R.id.name).text = it.name ?: ""
                // A blank image clears the previous picture so the old exercise's image does not
                // stay on screen.
                if (!it.image.isNullOrBlank()){
                    Glide.with(context).load(it.image).into(dialog.findViewById<ImageView>(R.id.image))
                }else{
                    dialog.findViewById<ImageView>(R.id.image).setImageDrawable(null)
                }
            }
        }
        // Any label other than cardioForm1 switches to Steady State, which forces reps to "1",
        // locks the field and sets work/rest to "----"; switching to the second form unlocks reps
        // and starts work/rest at cardioWorkRest1.
        dialog.findViewById<LinearLayout>(R.id.formLayout).setOnClickListener{
            if (dialog.findViewById<AutoResizeTextView>(R.id.form).text.toString()==context.getString(R.string.cardioForm1)){
                dialog.findViewById<AutoResizeTextView>(R.id.form).text = context.getString(R.string.cardioForm2)
                dialog.findViewById<LinearLayout>(R.id.workRestArrow).visibility = View.VISIBLE
                dialog.findViewById<EditText>(R.id.reps).isEnabled = true
                dialog.findViewById<AutoResizeTextView>(R.id.workRest).text = context.getString(R.string.cardioWorkRest1)
            }else{
                dialog.findViewById<AutoResizeTextView>(R.id.form).text = context.getString(R.string.cardioForm1)
                dialog.findViewById<AutoResizeTextView>(R.id.workRest).text = "----"
                dialog.findViewById<LinearLayout>(R.id.workRestArrow).visibility = View.GONE
                dialog.findViewById<EditText>(R.id.reps).setText("1")
                dialog.findViewById<EditText>(R.id.reps).isEnabled = false
            }
            dialog.findViewById<AutoResizeTextView>(R.id.form).startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        }
        dialog.findViewById<LinearLayout>(R.id.workRestLayout).setOnClickListener{
            // Work/rest only cycles in the second form, in the order cardioWorkRest1, 2, 3, then
            // back to 1; under Steady State the tap does nothing.
            if (dialog.findViewById<AutoResizeTextView>(R.id.form).text.toString()==context.getString(R.string.cardioForm2)){
                if (dialog.findViewById<AutoResizeTextView>(R.id.workRest).text==context.getString(R.string.cardioWorkRest1)){
                    dialog.findViewById<AutoResizeTextView>(R.id.workRest).text = context.getString(R.string.cardioWorkRest2)
                }else if (dialog.findViewById<AutoResizeTextView>(R.id.workRest).text==context.getString(R.string.cardioWorkRest2)){
                    dialog.findViewById<AutoResizeTextView>(R.id.workRest).text = context.getString(R.string.cardioWorkRest3)
                }else{
                    dialog.findViewById<AutoResizeTextView>(R.id.workRest).text = context.getString(R.string.cardioWorkRest1)
                }
                dialog.findViewById<AutoResizeTextView>(R.id.workRest).startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
            }
        }
        dialog.findViewById<TextView>(R.id.save).setOnClickListener{
            // "----" is not blank, so a Steady State entry passes this check.
            if (exercise!=null &&
                !dialog.findViewById<AutoResizeTextView>(R.id.form).text.toString().isBlank() &&
                !dialog.findViewById<EditText>(R.id.reps).text.toString().isBlank() &&
                !dialog.findViewById<AutoResizeTextView>(R.id.workRest).text.toString().isBlank() &&
                !dialog.findViewById<EditText>(R.id.duration).text.toString().isBlank()){

                dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
                val data = createData(this,dialog,context,false)
                val repository = Repository(context)
                // A new entry is added when there is no training section or the fetch returned
                // nothing; otherwise the fetched row is edited.
                if (this.trainingSection==null || oldExercise==null){
                    repository.addExercise(planSectionId.toString(), data,this.planSection,this.bodyPart)
                }else{
                    repository.editExercise(planSectionId.toString(), data)
                }
                // The loading animation is hidden on every response; success posts true and closes
                // the sheet.
                repository.rr.observe(Tools().unwrap(context) as LifecycleOwner){
                    dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
                    if (it.success){
                        result.postValue(true)
                        dialog.dismiss()
                    }else{
                        // A failure with the message "ni" shows no alert; any other failure shows
                        // its message, or an empty one when it is null.
                        if (it.message!="ni"){
                            val d = AlertDialog(it.message?:"","")
                            d.show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager,"AlertDialog")
                        }
                    }
                }
            }else{
                // Shown when no exercise is chosen or any of the four fields is blank.
                val d = AlertDialog(context.getString(R.string.fillFields),"")
                d.show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager,"AlertDialog")
            }
        }
        dialog.findViewById<TextView>(R.id.cancel).setOnClickListener{ dialog.dismiss()}
        dialog.show()
    }

    /**
     * Returns {"data":[obj]} with one object. The edit body, used when both oldExercise and
     * trainingSection are set, carries the previous id, the new id and row_number; the add body
     * carries only exercise_id. Both then add the same form, work_rest, repetition and duration
     * fields.
     */
    private fun createData(cardio: ExerciseEditCardio, dialog: ExerciseSheetDialog, context: Context, flag: Boolean):JSONObject {
        val data = JSONObject()
        val dataArray = JSONArray()
        val obj = JSONObject()
        if (cardio.oldExercise!=null && cardio.trainingSection!=null){
            obj.put("previous_exercise_id",cardio.oldExercise!![0].exercise_id)
            if (cardio.exercise==null){
                // With no newly picked exercise, the new id repeats the previous one.
                obj.put("new_exercise_id",cardio.oldExercise!![0].exercise_id)
            }else{
                obj.put("new_exercise_id",cardio.exercise!!.exercise_id)
            }
            obj.put("row_number",cardio.oldExercise!![0].row_number)
            // "min" only when the unit label equals minute1, otherwise "sec"; for example a
            // duration of "20" under minute1 is sent as "20 min".
            val durationUnit = if (dialog.findViewById<TextView>(R.id.durationUnit).text.toString()==context.getString(R.string.minute1)) "min" else "sec"
            // The second form is sent as "HIIT"; any other label is sent as "Steady State".
            obj.put("form",if (dialog.findViewById<AutoResizeTextView>(R.id.form).text.toString()==context.getString(R.string.cardioForm2)) "HIIT" else "Steady State")
            val workRest = if (dialog.findViewById<AutoResizeTextView>(R.id.workRest).text.toString()==context.getString(R.string.cardioWorkRest2)) "1:2" else "1:3"
            // "----" is kept as is; cardioWorkRest3 gives "1:1", cardioWorkRest2 gives "1:2", and
            // any other label, including cardioWorkRest1, gives "1:3".
            obj.put("work_rest",if(dialog.findViewById<AutoResizeTextView>(R.id.workRest).text.toString()!="----") (if (dialog.findViewById<AutoResizeTextView>(R.id.workRest).text.toString()==context.getString(R.string.cardioWorkRest3)) "1:1" else workRest) else "----")
            obj.put("repetition",Tools().autoEnglish(dialog.findViewById<EditText>(R.id.reps).text.toString()))
            obj.put("duration",Tools().autoEnglish(dialog.findViewById<EditText>(R.id.duration).text.toString())+" "+durationUnit)
        }else{
            // Save only reaches here with exercise set, because of its null check.
            obj.put("exercise_id",cardio.exercise!!.exercise_id)
            val durationUnit = if (dialog.findViewById<TextView>(R.id.durationUnit).text.toString()==context.getString(R.string.minute1)) "min" else "sec"
            obj.put("form",if (dialog.findViewById<AutoResizeTextView>(R.id.form).text.toString()==context.getString(R.string.cardioForm2)) "HIIT" else "Steady State")
            val workRest = if (dialog.findViewById<AutoResizeTextView>(R.id.workRest).text.toString()==context.getString(R.string.cardioWorkRest2)) "1:2" else "1:3"
            obj.put("work_rest",if(dialog.findViewById<AutoResizeTextView>(R.id.workRest).text.toString()!="----") (if (dialog.findViewById<AutoResizeTextView>(R.id.workRest).text.toString()==context.getString(R.string.cardioWorkRest3)) "1:1" else workRest) else "----")
            obj.put("repetition",Tools().autoEnglish(dialog.findViewById<EditText>(R.id.reps).text.toString()))
            obj.put("duration",Tools().autoEnglish(dialog.findViewById<EditText>(R.id.duration).text.toString())+" "+durationUnit)
        }
        // The server body always wraps the single exercise in a one-element "data" array.
        dataArray.put(obj)
        data.put("data",dataArray)
        return data
    }
}
