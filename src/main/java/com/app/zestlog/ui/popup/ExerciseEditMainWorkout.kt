/*
 * Shows a bottom-sheet form for adding a new exercise row to a workout plan section, or for
 * editing an existing straight set or superset. The constructor does all the work: it builds the
 * dialog, loads existing rows from the server in edit mode, wires every toggle and button, and
 * then shows the sheet. The fields oldExercise, exercise and exercise1 are shared between the load
 * observer, the picker callbacks, the save handler and createData, which turns the form into a
 * JSON body. A successful add or edit posts true to result and closes the sheet; cancelling or a
 * failed save posts nothing.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.util.Log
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
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Edit mode needs both trainingSection and planSectionId to be non-null; otherwise the sheet
 * starts empty and saves through addExercise. A trainingSection with a non-null name2 is treated
 * as a superset and shows the second exercise's fields.
 */
class ExerciseEditMainWorkout(context: Context, private val trainingSection: TrainingSection?, private val planSectionId: Int?, private val bodyPart: String, private val planSection: String) {

    /**
     * Observers receive true only after the server confirms a save. Nothing is posted on cancel,
     * on a failed request or on failed validation.
     */
    val result: SingleLiveEvent<Boolean> by lazy {SingleLiveEvent()}
    /**
     * Rows loaded from the server in edit mode: index 0 is the first exercise and index 1 the
     * superset partner. Being non-null is what createData and the save handler use to choose edit
     * over add.
     */
    private var oldExercise: List<ExerciseData>? = null
    /**
     * The first exercise, either preset from trainingSection after loading or chosen through the
     * addNew picker. Saving is refused while it is null.
     */
    private var exercise: ExerciseSelectData? = null
    /**
     * The second superset exercise, preset only when the server returned more than one row, or
     * chosen through addNew1. It must be non-null before a superset can be saved.
     */
    private var exercise1: ExerciseSelectData? = null

    init {
        // The sheet starts fully expanded. ADJUST_RESIZE shrinks the window when the keyboard
        // opens, so the lower fields can still be reached.
        val dialog = ExerciseSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_edit_main_workout)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // All eight numeric inputs for both exercises get this treatment, including the second
        // exercise's fields, which may stay hidden.
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.set))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.reps))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.intensity))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.rest))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.set1))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.reps1))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.intensity1))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.rest1))



        // This is the default title. Edit mode replaces it below with the superset or straight-set
        // label.
        dialog.findViewById<TextView>(R.id.title).text = context.getString(R.string.addExercise)


        // The second exercise's block is shown only for an existing section that has name2. A new
        // entry starts with it hidden until the set-type toggle reveals it.
        if (trainingSection != null) {
            if (trainingSection.name2 != null) {
                dialog.findViewById<LinearLayout>(R.id.supersetLayout).visibility =
                    View.VISIBLE
            } else {
                dialog.findViewById<LinearLayout>(R.id.supersetLayout).visibility =
                    View.GONE
            }
        } else {
            dialog.findViewById<LinearLayout>(R.id.supersetLayout).visibility = View.GONE
        }
        // Loading and prefilling happen only here. A section passed without planSectionId gets the
        // visibility setup above but no data.
        if (trainingSection != null && planSectionId != null) {
            // The set-type selector is hidden in edit mode, and its click handler also ignores
            // clicks whenever trainingSection is set, so an existing row cannot switch between
            // straight set and superset.
            dialog.findViewById<LinearLayout>(R.id.setTypeLayout).visibility = View.GONE
            dialog.findViewById<TextView>(R.id.save).text = context.getString(R.string.save)
            if (trainingSection.name2 != null) {
                dialog.findViewById<TextView>(R.id.title).text =
                    context.getString(R.string.superset)
            } else {
                dialog.findViewById<TextView>(R.id.title).text =
                    context.getString(R.string.straightSet)
            }

            // Without name2, only the first name and image are filled. A null name shows as empty
            // text.
            if (trainingSection.name2 == null){
                dialog.findViewById<TextView>(R.id.name).text = trainingSection.name ?: ""
                if (trainingSection.image != null){
                    Glide.with(context).load(trainingSection.image).into(dialog.findViewById<ImageView>(R.id.image))
                }
            }else{
                dialog.findViewById<TextView>(R.id.name).text = trainingSection.name
                dialog.findViewById<TextView>(R.id.name1).text = trainingSection.name2
                if (trainingSection.image != null){
                    Glide.with(context).load(trainingSection.image).into(dialog.findViewById<ImageView>(R.id.image))
                }
                if (trainingSection.image2 != null){
                    Glide.with(context).load(trainingSection.image2).into(dialog.findViewById<ImageView>(R.id.image1))
                }
            }
            // This label later decides which branch the save handler takes. If it equals the
            // straightSet string, one row is validated and sent; any other text, including "" when
            // display_set_type is null, requires the second exercise's fields too.
            dialog.findViewById<TextView>(R.id.setType).text = trainingSection.display_set_type ?: ""


            // The loader stays visible until the observer below runs, whatever the response.
            dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
            Repository(context).apply {
                // Fetches the stored rows for this plan section. The request payload is built from
                // planSectionId and the section itself.
                getExercise(
                    planSectionId,
                    Tools().exerciseInfoData(planSectionId, trainingSection)
                )
                // Fields are filled only when the call succeeds and returns at least one row; data
                // is treated as non-null whenever success is true. On failure or an empty list,
                // the form stays blank and only the loader is hidden.
                getExercise.observe(Tools().unwrap(context) as LifecycleOwner) { newData ->
                    if (newData.success && newData.data!!.isNotEmpty()) {
                        oldExercise = newData.data
                        // Presetting exercise from the section lets the user save an edit without
                        // picking the exercise again. createData then sends this exercise_id as
                        // new_exercise_id, which matches the previous one.
                        exercise =
                            ExerciseSelectData(
                                trainingSection.male_gif,
                                trainingSection.image,
                                trainingSection.name,
                                trainingSection.exercise_id,
                                trainingSection.is_checked
                            )
                        // The partner is preset only when the server returned a second row.
                        // is_checked is shared by both rows because the section has a single flag.
                        if (oldExercise!!.size > 1) {
                            exercise1 = ExerciseSelectData(
                                trainingSection.male_gif2,
                                trainingSection.image2,
                                trainingSection.name2,
                                trainingSection.exercise_id2,
                                trainingSection.is_checked
                            )
                        }
                        // The raw server value is written first. For a "Hold" repetition it is
                        // then replaced by the localized hold text and the field is locked.
                        dialog.findViewById<EditText>(R.id.set).setText(oldExercise!![0].set.toString())
                        dialog.findViewById<EditText>(R.id.reps).setText(oldExercise!![0].repetition.toString())
                        // This is an exact, case-sensitive match on the server literal "Hold".
                        // createData maps the localized hold text back to "Hold" when saving.
                        if (oldExercise!![0].repetition == "Hold") {
                            dialog.findViewById<TextView>(R.id.repsUnit).text =
                                context.getString(R.string.hold)
                            dialog.findViewById<EditText>(R.id.reps)
                                .setText(context.getString(R.string.hold))
                            dialog.findViewById<EditText>(R.id.reps).isEnabled = false
                        }
                        // The server stores two special loads as English literals; each is shown
                        // as its localized label with the field disabled and the matching unit
                        // label. Any other value is treated as a percentage of one-rep max.
                        when (oldExercise!![0].load.toString()) {
                            "Body weight" -> {
                                dialog.findViewById<EditText>(R.id.intensity)
                                    .setText(context.getString(R.string.bodyWeight))
                                dialog.findViewById<EditText>(R.id.intensity).isEnabled = false
                                dialog.findViewById<TextView>(R.id.intensityUnit).text =
                                    context.getString(R.string.bw)
                            }
                            "Band resistance" -> {
                                dialog.findViewById<EditText>(R.id.intensity)
                                    .setText(context.getString(R.string.bandResistance))
                                dialog.findViewById<EditText>(R.id.intensity).isEnabled = false
                                dialog.findViewById<TextView>(R.id.intensityUnit).text =
                                    context.getString(R.string.br)
                            }
                            else -> {
                                // For example, "75%1RM" becomes "75". A value without the suffix
                                // passes through unchanged, and the intensity unit label keeps its
                                // layout default.
                                dialog.findViewById<EditText>(R.id.intensity)
                                    .setText(oldExercise!![0].load.toString().replace("%1RM", ""))
                            }
                        }


                        // Any rest text containing "min" in any case selects minutes, so "2 Min"
                        // gives the minute label and "2" in the field. Everything else, including
                        // a null rest, is shown as seconds.
                        if (oldExercise!![0].rest?.lowercase(Locale.ROOT)
                                ?.contains("min") == true
                        ) {
                            dialog.findViewById<TextView>(R.id.restUnit).text =
                                context.getString(R.string.minute1)
                        } else {
                            dialog.findViewById<TextView>(R.id.restUnit).text =
                                context.getString(R.string.second1)
                        }
                        // Strip the unit suffixes so only the number is left in the field
                        dialog.findViewById<EditText>(R.id.rest)
                            .setText(
                                (oldExercise!![0].rest ?: "").replace(" sec", "")
                                    .replace(" Sec", "").replace(" min", "").replace(" Min", "")
                                    .replace(" s", "").replace(" S", "").replace(" m", "")
                                    .replace(" M", "").replace(" ثانیه", "")
                                    .replace(" دقیقه", "").replace(" د", "").replace(" ث", "")
                            )

                        // The second row gets the same prefill, applied to the views with the 1
                        // suffix. It runs only when the server returned at least two rows.
                        if (oldExercise!!.size > 1){
                            dialog.findViewById<EditText>(R.id.set1).setText(oldExercise!![1].set.toString())
                            dialog.findViewById<EditText>(R.id.reps1).setText(oldExercise!![1].repetition.toString())
                            if (oldExercise!![1].repetition == "Hold") {
                                dialog.findViewById<TextView>(R.id.repsUnit1).text = context.getString(R.string.hold)
                                dialog.findViewById<EditText>(R.id.reps1).setText(context.getString(R.string.hold))
                                dialog.findViewById<EditText>(R.id.reps1).isEnabled = false
                            }
                            when (oldExercise!![1].load.toString()){
                                "Body weight" -> {
                                    dialog.findViewById<EditText>(R.id.intensity1).setText(context.getString(R.string.bodyWeight))
                                    dialog.findViewById<EditText>(R.id.intensity1).isEnabled = false
                                    dialog.findViewById<TextView>(R.id.intensityUnit1).text = context.getString(R.string.bw)

                                }
                                "Band resistance" -> {
                                    dialog.findViewById<EditText>(R.id.intensity1).setText(context.getString(R.string.bandResistance))
                                    dialog.findViewById<EditText>(R.id.intensity1).isEnabled = false
                                    dialog.findViewById<TextView>(R.id.intensityUnit1).text = context.getString(R.string.br)
                                }
                                else -> {
                                    dialog.findViewById<EditText>(R.id.intensity1).setText(oldExercise!![1].load.toString().replace("%1RM", ""))
                                }
                            }

                            if (oldExercise!![1].rest?.lowercase(Locale.ROOT)?.contains("min") == true){
                                dialog.findViewById<TextView>(R.id.restUnit1).text = context.getString(R.string.minute1)
                            }else{
                                dialog.findViewById<TextView>(R.id.restUnit1).text = context.getString(R.string.second1)
                            }
                            // The longer suffixes are removed before the single letters. For
                            // example, "30 sec" becomes "30"; if " s" were removed first it would
                            // leave "30ec".
                            dialog.findViewById<EditText>(R.id.rest1).setText((oldExercise!![1].rest ?: "").replace(" sec","").replace(" Sec","").replace(" min","").replace(" Min","").replace(" s","").replace(" S","").replace(" m","").replace(" M","").replace(" ثانیه","").replace(" دقیقه","").replace(" د","").replace(" ث",""))
                        }
                    }
                    // This runs on every response, so the loader never stays up after loading,
                    // even when nothing was filled.
                    dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
                }
            }
        }


        // Each tap opens a new picker and observes its result on the context cast directly to
        // LifecycleOwner. The chosen item replaces exercise and updates the first name and image.
        dialog.findViewById<LinearLayout>(R.id.addNew).setOnClickListener { view ->
            ExerciseSelect(context).result.observe(context as LifecycleOwner) { result ->
                exercise = result
                dialog.findViewById<TextView>(R.id.name).text = result.name ?: ""
                // A blank image clears the view, so the picture of a previously chosen exercise
                // does not remain.
                if (result.image.isNullOrBlank()){
                    dialog.findViewById<ImageView>(R.id.image).setImageDrawable(null)
                }else{
                    Glide.with(context).load(result.image).into(dialog.findViewById<ImageView>(R.id.image))
                }
            }
        }

        // Mirrors the first picker for the superset partner, storing the choice in exercise1 and
        // updating the second name and image.
        dialog.findViewById<LinearLayout>(R.id.addNew1).setOnClickListener { view ->
            ExerciseSelect(context).result.observe(context as LifecycleOwner) { result ->
                exercise1 = result
                dialog.findViewById<TextView>(R.id.name1).text = result.name ?: ""
                if (result.image.isNullOrBlank()){
                    dialog.findViewById<ImageView>(R.id.image1).setImageDrawable(null)
                }else{
                    Glide.with(context).load(result.image).into(dialog.findViewById<ImageView>(R.id.image1))
                }
            }
        }



        // Switches between counting reps and a hold. Entering hold writes the hold text into the
        // field and locks it; switching back clears and unlocks it, so the user has to type a new
        // rep count.
        dialog.findViewById<LinearLayout>(R.id.repsUnitLayout).setOnClickListener {
            if (dialog.findViewById<TextView>(R.id.repsUnit).text.toString() == context.getString(R.string.reps)) {
                dialog.findViewById<TextView>(R.id.repsUnit).text =
                    context.getString(R.string.hold)
                dialog.findViewById<EditText>(R.id.reps).setText(context.getString(R.string.hold))
                dialog.findViewById<EditText>(R.id.reps).isEnabled = false
            } else {
                dialog.findViewById<TextView>(R.id.repsUnit).text =
                    context.getString(R.string.reps)
                dialog.findViewById<EditText>(R.id.reps).setText("")
                dialog.findViewById<EditText>(R.id.reps).isEnabled = true
            }
            dialog.findViewById<TextView>(R.id.repsUnit).startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.fade_in
                )
            )
        }



        // Same reps/hold switch for the second exercise's fields.
        dialog.findViewById<LinearLayout>(R.id.repsUnitLayout1).setOnClickListener {
            if (dialog.findViewById<TextView>(R.id.repsUnit1).text.toString() == context.getString(R.string.reps)) {
                dialog.findViewById<TextView>(R.id.repsUnit1).text = context.getString(R.string.hold)
                dialog.findViewById<EditText>(R.id.reps1).setText(context.getString(R.string.hold))
                dialog.findViewById<EditText>(R.id.reps1).isEnabled = false
            }else{
                dialog.findViewById<TextView>(R.id.repsUnit1).text = context.getString(R.string.reps)
                dialog.findViewById<EditText>(R.id.reps1).setText("")
                dialog.findViewById<EditText>(R.id.reps1).isEnabled = true
            }
            dialog.findViewById<TextView>(R.id.repsUnit1)
                .startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        }


        // Cycles the unit label rm1 → bw → br → rm1. Any other label, such as one left from the
        // layout, goes to rm1. For example, starting at rm1, one tap gives body weight with a
        // locked field, and a second tap gives band resistance, also locked. A third tap returns
        // to rm1 with an empty, editable field.
        dialog.findViewById<LinearLayout>(R.id.intensityUnitLayout).setOnClickListener {
            when (dialog.findViewById<TextView>(R.id.intensityUnit).text.toString()) {
                context.getString(R.string.rm1) -> {
                    dialog.findViewById<TextView>(R.id.intensityUnit).text = context.getString(R.string.bw)
                    dialog.findViewById<EditText>(R.id.intensity).setText(context.getString(R.string.bodyWeight))
                    dialog.findViewById<EditText>(R.id.intensity).isEnabled = false
                }
                context.getString(R.string.bw) -> {
                    dialog.findViewById<TextView>(R.id.intensityUnit).text = context.getString(R.string.br)
                    dialog.findViewById<EditText>(R.id.intensity).setText(context.getString(R.string.bandResistance))
                    dialog.findViewById<EditText>(R.id.intensity).isEnabled = false
                }
                else -> {
                    dialog.findViewById<TextView>(R.id.intensityUnit).text = context.getString(R.string.rm1)
                    dialog.findViewById<EditText>(R.id.intensity).setText("")
                    dialog.findViewById<EditText>(R.id.intensity).isEnabled = true
                }
            }
            dialog.findViewById<TextView>(R.id.intensityUnit)
                .startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        }



        // Same three-way cycle for the second exercise's intensity.
        dialog.findViewById<LinearLayout>(R.id.intensityUnitLayout1).setOnClickListener {
            when (dialog.findViewById<TextView>(R.id.intensityUnit1).text.toString()) {
                context.getString(R.string.rm1) -> {
                    dialog.findViewById<TextView>(R.id.intensityUnit1).text = context.getString(R.string.bw)
                    dialog.findViewById<EditText>(R.id.intensity1).setText(context.getString(R.string.bodyWeight))
                    dialog.findViewById<EditText>(R.id.intensity1).isEnabled = false
                }
                context.getString(R.string.bw) -> {
                    dialog.findViewById<TextView>(R.id.intensityUnit1).text = context.getString(R.string.br)
                    dialog.findViewById<EditText>(R.id.intensity1).setText(context.getString(R.string.bandResistance))
                    dialog.findViewById<EditText>(R.id.intensity1).isEnabled = false
                }
                else -> {
                    dialog.findViewById<TextView>(R.id.intensityUnit1).text = context.getString(R.string.rm1)
                    dialog.findViewById<EditText>(R.id.intensity1).setText("")
                    dialog.findViewById<EditText>(R.id.intensity1).isEnabled = true
                }
            }
            dialog.findViewById<TextView>(R.id.intensityUnit1)
                .startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
        }


        // Only the unit label flips between seconds and minutes. The number stays, so "2" in
        // seconds becomes "2" in minutes. createData reads this label to set rest_type.
        dialog.findViewById<LinearLayout>(R.id.restUnitLayout).setOnClickListener {
            if (dialog.findViewById<TextView>(R.id.restUnit).text.toString() == context.getString(R.string.second1)) {
                dialog.findViewById<TextView>(R.id.restUnit).text =
                    context.getString(R.string.minute1)
            } else {
                dialog.findViewById<TextView>(R.id.restUnit).text =
                    context.getString(R.string.second1)
            }
            dialog.findViewById<TextView>(R.id.restUnit).startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.fade_in
                )
            )
        }

        // Same seconds/minutes flip for the second exercise's rest.
        dialog.findViewById<LinearLayout>(R.id.restUnitLayout1).setOnClickListener {
            if (dialog.findViewById<TextView>(R.id.restUnit1).text.toString() == context.getString(R.string.second1)) {
                dialog.findViewById<TextView>(R.id.restUnit1).text =
                    context.getString(R.string.minute1)
            } else {
                dialog.findViewById<TextView>(R.id.restUnit1).text =
                    context.getString(R.string.second1)
            }
            dialog.findViewById<TextView>(R.id.restUnit1).startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.fade_in
                )
            )
        }


        // Validation requires a chosen exercise and four non-blank fields per exercise before any
        // request is sent. Otherwise a fillFields alert is shown, and the sheet stays open.
        dialog.findViewById<TextView>(R.id.save).setOnClickListener {

            // The branch is chosen by the visible set-type label, not by trainingSection. In add
            // mode, the toggle at setTypeLayout controls it.
            if (dialog.findViewById<TextView>(R.id.setType).text.toString() == context.getString(R.string.straightSet)) {
                if (exercise != null &&
                    dialog.findViewById<EditText>(R.id.set).text.toString().isNotBlank() &&
                    dialog.findViewById<EditText>(R.id.reps).text.toString().isNotBlank() &&
                    dialog.findViewById<EditText>(R.id.intensity).text.toString()
                        .isNotBlank() &&
                    dialog.findViewById<EditText>(R.id.rest).text.toString().isNotBlank()
                ) {
                    // The loader is shown before the request; the rr observer hides it again.
                    dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
                    val data = createData(this, dialog, context, false)
                    Log.d("ddd", data.toString())
                    Repository(context).apply {
                        // An existing section with loaded rows is edited in place. Otherwise a new
                        // straight-set entry is added with the section id and bodyPart.
                        if (trainingSection != null && oldExercise != null) {
                            editExercise(planSectionId.toString(), data)
                        } else {
                            addExercise(planSectionId.toString(), data, "Straight Set", bodyPart)
                        }
                        // Success posts to result before dismissing, so the caller is notified
                        // even as the sheet closes. A failure keeps the sheet open so the user can
                        // retry.
                        rr.observe(Tools().unwrap(context) as LifecycleOwner) {
                            dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility =
                                View.GONE
                            if (it.success) {
                                this@ExerciseEditMainWorkout.result.postValue(true)
                                dialog.dismiss()
                            } else if (it.message != "ni") {
                                AlertDialog(it.message ?: "","").show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager, "AlertDialog")
                            }
                        }
                    }
                } else {
                    AlertDialog(context.getString(R.string.fillFields),"").show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager, "AlertDialog")
                }
            } else {
                // A superset first needs the same four fields as a straight set for the first
                // exercise, and then, nested below, all four for the partner. Each missing part
                // gives the same fillFields alert.
                if (exercise != null &&
                    dialog.findViewById<EditText>(R.id.set).text.toString().isNotBlank() &&
                    dialog.findViewById<EditText>(R.id.reps).text.toString().isNotBlank() &&
                    dialog.findViewById<EditText>(R.id.intensity).text.toString()
                        .isNotBlank() &&
                    dialog.findViewById<EditText>(R.id.rest).text.toString().isNotBlank()
                ) {
                    if (exercise1 != null &&
                        dialog.findViewById<EditText>(R.id.set1).text.toString().isNotBlank() &&
                        dialog.findViewById<EditText>(R.id.reps1).text.toString().isNotBlank() &&
                        dialog.findViewById<EditText>(R.id.intensity1).text.toString()
                            .isNotBlank() &&
                        dialog.findViewById<EditText>(R.id.rest1).text.toString().isNotBlank()
                    ) {
                        dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
                        // isSuperset true makes createData emit a row for each of the two
                        // exercises.
                        val data = createData(this, dialog, context, true)
                        Log.d("ddd", data.toString())
                        Repository(context).apply {
                            if (trainingSection != null && oldExercise != null) {
                                editExercise(planSectionId.toString(), data)
                            } else {
                                // New supersets are sent with the "Superset" type label and
                                // bodyPart; edits reuse editExercise exactly as straight sets do.
                                addExercise(planSectionId.toString(), data, "Superset", bodyPart)
                            }
                            // Handles the superset response exactly as the straight-set branch
                            // does: it hides the loader, posts and dismisses on success, and
                            // alerts on failure unless the message is "ni".
                            rr.observe(Tools().unwrap(context) as LifecycleOwner) {
                                dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility =
                                    View.GONE
                                if (it.success) {
                                    this@ExerciseEditMainWorkout.result.postValue(true)
                                    dialog.dismiss()
                                } else if (it.message != "ni") {
                                    AlertDialog(
                                        it.message ?: "",
                                        ""
                                    ).show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager, "AlertDialog")
                                }
                            }
                        }
                    } else {
                        AlertDialog(
                            context.getString(R.string.fillFields),
                            ""
                        ).show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager, "AlertDialog")
                    }
                } else {
                    AlertDialog(
                        context.getString(R.string.fillFields),
                        ""
                    ).show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager, "AlertDialog")
                }
            }
        }


        // Only a new entry can switch types. Each tap flips the label between superset and
        // straight set and shows or hides the second exercise's block to match.
        dialog.findViewById<LinearLayout>(R.id.setTypeLayout).setOnClickListener {
            if (trainingSection == null) {
                if (dialog.findViewById<TextView>(R.id.setType).text.toString() == context.getString(R.string.superset)) {
                    dialog.findViewById<TextView>(R.id.setType).text =
                        context.getString(R.string.straightSet)
                    dialog.findViewById<LinearLayout>(R.id.supersetLayout).visibility =
                        View.GONE
                } else {
                    dialog.findViewById<TextView>(R.id.setType).text =
                        context.getString(R.string.superset)
                    dialog.findViewById<LinearLayout>(R.id.supersetLayout).visibility =
                        View.VISIBLE
                }
                dialog.findViewById<TextView>(R.id.setType).startAnimation(
                    AnimationUtils.loadAnimation(
                        context, R.anim.fade_in
                    )
                )
            }
        }

        // Closing this way posts nothing to result.
        dialog.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        // The sheet is shown only after every listener is attached. The edit-mode load may still
        // finish after it is visible.
        dialog.show()
    }

    // Builds the request body; when editing, each row refers to the exercise it replaces
    private fun createData(main: ExerciseEditMainWorkout, dialog: ExerciseSheetDialog, context: Context, isSuperset: Boolean): JSONObject {
        // The result has the form {"data": [row, ...]}; each row carries set, rep, rep_type,
        // intensity, rest and rest_type. Edit rows also carry previous_exercise_id,
        // new_exercise_id and row_number, while add rows carry only exercise_id.
        val mainObject = JSONObject()
        val arrayObject = JSONArray()
        val itemObject = JSONObject()
        // Edit rows need both the loaded rows and the section. For a superset, oldExercise must
        // hold at least two entries, because index 1 is read directly.
        if (main.oldExercise != null && main.trainingSection != null) {

            // In a superset edit, the partner's row is added first, so the array is ordered
            // [second, first]. New entries are ordered [first, second].
            if (isSuperset) {
                // row_number and previous_exercise_id identify the stored row that this entry
                // replaces.
                itemObject.put("previous_exercise_id", main.oldExercise!![1].exercise_id)
                if (main.exercise1 != null) {
                    itemObject.put("new_exercise_id", main.exercise1!!.exercise_id)
                } else {
                    // Without a new pick, the previous id is sent again, which keeps the same
                    // exercise.
                    itemObject.put("new_exercise_id", main.oldExercise!![1].exercise_id)
                }
                itemObject.put("row_number", main.oldExercise!![1].row_number)
                itemObject.put("set", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.set1).text.toString()))
                // The locked field holds the localized hold text, which is sent as the literal
                // "Hold". Any other text passes through Tools().autoEnglish.
                if (dialog.findViewById<EditText>(R.id.reps1).text.toString() == context.getString(R.string.hold)) {
                    itemObject.put("rep", "Hold")
                } else {
                    itemObject.put("rep", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.reps1).text.toString()))
                }
                // rep_type follows the unit label rather than the field text. It is "Hold" only
                // when the label shows hold, and an empty string otherwise.
                itemObject.put("rep_type", if (dialog.findViewById<TextView>(R.id.repsUnit1).text.toString() == context.getString(R.string.hold)) "Hold" else "")
                // Reverses the prefill mapping: the two localized labels are sent as the server
                // literals "Body weight" and "Band resistance". Anything else is sent as the typed
                // value, without a %1RM suffix.
                when (dialog.findViewById<EditText>(R.id.intensity1).text.toString()) {
                    context.getString(R.string.bodyWeight) -> {
                        itemObject.put("intensity", "Body weight")
                    }
                    context.getString(R.string.bandResistance) -> {
                        itemObject.put("intensity", "Band resistance")
                    }
                    else -> {
                        itemObject.put("intensity", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.intensity1).text.toString()))
                    }
                }
                itemObject.put("rest", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.rest1).text.toString()))
                // rest_type is "min" only when the label reads minute1; every other label is sent
                // as "sec".
                itemObject.put("rest_type", if (dialog.findViewById<TextView>(R.id.restUnit1).text.toString() == context.getString(R.string.minute1)) "min" else "sec")
                arrayObject.put(itemObject)
            }
            // The first exercise's edit row is always added, whether or not the entry is a
            // superset.
            val itemObject2 = JSONObject()
            itemObject2.put("previous_exercise_id", main.oldExercise!![0].exercise_id)
            // exercise is preset when rows load, so normally the chosen or preset id is sent; the
            // fallback reuses the stored id.
            if (main.exercise != null) {
                itemObject2.put("new_exercise_id", main.exercise!!.exercise_id)
            } else {
                itemObject2.put("new_exercise_id", main.oldExercise!![0].exercise_id)
            }
            itemObject2.put("row_number", main.oldExercise!![0].row_number)
            itemObject2.put("set", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.set).text.toString()))
            if (dialog.findViewById<EditText>(R.id.reps).text.toString() == context.getString(R.string.hold)) {
                itemObject2.put("rep", "Hold")
            } else {
                itemObject2.put("rep", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.reps).text.toString()))
            }
            itemObject2.put("rep_type", if (dialog.findViewById<TextView>(R.id.repsUnit).text.toString() == context.getString(R.string.hold)) "Hold" else "")
            when (dialog.findViewById<EditText>(R.id.intensity).text.toString()) {
                context.getString(R.string.bodyWeight) -> {
                    itemObject2.put("intensity", "Body weight")
                }
                context.getString(R.string.bandResistance) -> {
                    itemObject2.put("intensity", "Band resistance")
                }
                else -> {
                    itemObject2.put("intensity", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.intensity).text.toString()))
                }
            }
            itemObject2.put("rest", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.rest).text.toString()))
            itemObject2.put("rest_type", if (dialog.findViewById<TextView>(R.id.restUnit).text.toString() == context.getString(R.string.minute1)) "min" else "sec")
            arrayObject.put(itemObject2)
        } else {
            // The !! relies on the save handler, which refuses to call createData while exercise
            // is null.
            itemObject.put("exercise_id", main.exercise!!.exercise_id)
            itemObject.put("set", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.set).text.toString()))
            if (dialog.findViewById<EditText>(R.id.reps).text.toString() == context.getString(R.string.hold)) {
                itemObject.put("rep", "Hold")
            } else {
                itemObject.put("rep", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.reps).text.toString()))
            }
            itemObject.put("rep_type", if (dialog.findViewById<TextView>(R.id.repsUnit).text.toString() == context.getString(R.string.hold)) "Hold" else "")
            // Uses the same label-to-literal mapping as the edit rows, applied to the first
            // exercise's fields.
            when (dialog.findViewById<EditText>(R.id.intensity).text.toString()) {
                context.getString(R.string.bodyWeight) -> {
                    itemObject.put("intensity", "Body weight")
                }
                context.getString(R.string.bandResistance) -> {
                    itemObject.put("intensity", "Band resistance")
                }
                else -> {
                    itemObject.put("intensity", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.intensity).text.toString()))
                }
            }
            itemObject.put("rest", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.rest).text.toString()))
            itemObject.put("rest_type", if (dialog.findViewById<TextView>(R.id.restUnit).text.toString() == context.getString(R.string.minute1)) "min" else "sec")
            arrayObject.put(itemObject)

            // Adds the partner row only for a superset, after the first row.
            if (isSuperset) {
                val itemObject2 = JSONObject()
                // As with exercise, the save handler's superset check guarantees that exercise1 is
                // set before this runs.
                itemObject2.put("exercise_id", main.exercise1!!.exercise_id)
                itemObject2.put("set", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.set1).text.toString()))
                if (dialog.findViewById<EditText>(R.id.reps1).text.toString() == context.getString(R.string.hold)) {
                    itemObject2.put("rep", "Hold")
                } else {
                    itemObject2.put("rep", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.reps1).text.toString()))
                }
                itemObject2.put("rep_type", if (dialog.findViewById<TextView>(R.id.repsUnit1).text.toString() == context.getString(R.string.hold)) "Hold" else "")
                when (dialog.findViewById<EditText>(R.id.intensity1).text.toString()) {
                    context.getString(R.string.bodyWeight) -> {
                        itemObject2.put("intensity", "Body weight")
                    }
                    context.getString(R.string.bandResistance) -> {
                        itemObject2.put("intensity", "Band resistance")
                    }
                    else -> {
                        itemObject2.put("intensity", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.intensity1).text.toString()))
                    }
                }
                itemObject2.put("rest", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.rest1).text.toString()))
                itemObject2.put("rest_type", if (dialog.findViewById<TextView>(R.id.restUnit1).text.toString() == context.getString(R.string.minute1)) "min" else "sec")
                arrayObject.put(itemObject2)
            }
        }
        // The rows are wrapped under "data", and the same object goes to both editExercise and
        // addExercise.
        mainObject.put("data", arrayObject)
        return mainObject
    }
}
