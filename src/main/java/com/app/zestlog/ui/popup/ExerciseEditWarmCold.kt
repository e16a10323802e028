/*
 * Shows a bottom sheet for adding or editing one exercise entry with set, repetition, duration and
 * note fields, and builds and shows it as soon as the object is constructed. When both
 * trainingSection and planSectionId are given, it loads the current entry through
 * Repository.getExercise, fills the fields and keeps the response in oldExercise. Picking an
 * exercise through ExerciseSelect sets exercise. Saving turns the fields into a JSON body with
 * createData and calls editExercise if an old entry was loaded, or addExercise otherwise. A
 * successful save posts true to result and closes the sheet.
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
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class ExerciseEditWarmCold(
    context: Context,
    private val trainingSection: TrainingSection?,
    private val planSectionId: Int?,
    private val bodyPart: String,
    private val planSection: String,
) {
    /**
     * The exercise the entry will point to; saving is refused while it is null. It is filled
     * either from trainingSection once the load succeeds or from the ExerciseSelect pick.
     */
    private var exercise: ExerciseSelectData? = null
    /**
     * Entries returned by the load; only index 0 is read. Its being non-null is what routes saving
     * to editExercise and createData to the edit branch.
     */
    private var oldExercise: List<ExerciseData>? = null

    /**
     * Emits true only after a save succeeds, so callers can refresh; nothing is posted on cancel
     * or failure.
     */
    val result: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    init {
        val dialog = ExerciseSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_edit_warm_cold)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Resizing for the soft keyboard keeps the lower fields and buttons reachable while typing
        // in the expanded sheet.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // All four inputs get autoPersianEditText, and createData passes each value through
        // autoEnglish before it goes into the request.
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.set))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.reps))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.duration))
        Tools().autoPersianEditText(context, dialog.findViewById(R.id.note))

        // Starts with the add title; the edit branch below overwrites it and the name, image and
        // save label.
        dialog.findViewById<TextView>(R.id.title).text = context.getString(R.string.addExercise)
        if (trainingSection != null && planSectionId != null)
        {
            dialog.findViewById<TextView>(R.id.title).text = context.getString(R.string.editExercise)
            dialog.findViewById<TextView>(R.id.name).text = trainingSection.name?:""
            dialog.findViewById<TextView>(R.id.save).text = context.getString(R.string.save)
            val image = dialog.findViewById<ImageView>(R.id.image)
            if (trainingSection.image != null)
                Glide.with(context).load(trainingSection.image).into(image)

            // The loading animation shows during the request and is hidden at the end of the
            // observer whether or not data came back.
            dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE

            val repository = Repository(context)
            repository.getExercise(planSectionId, Tools().exerciseInfoData(planSectionId, trainingSection))
            // Context must unwrap to a LifecycleOwner for this cast, and the same holds for the
            // other observers and the AppCompatActivity casts used for alerts.
            repository.getExercise.observe(Tools().unwrap(context) as LifecycleOwner)
            {
                // An unsuccessful or empty response leaves oldExercise and exercise null, so the
                // sheet then behaves like adding a new entry.
                if (it.success && it.data!!.isNotEmpty())
                {
                    oldExercise = it.data
                    // Building exercise from trainingSection lets the user save without picking a
                    // new exercise.
                    exercise = ExerciseSelectData(trainingSection.male_gif, trainingSection.image, trainingSection.name, trainingSection.exercise_id, trainingSection.is_checked)
                    dialog.findViewById<EditText>(R.id.set).setText(it.data[0].set.toString())
                    dialog.findViewById<EditText>(R.id.reps).setText(it.data[0].repetition.toString())
                    if (it.data[0].note != null)
                        dialog.findViewById<EditText>(R.id.note).setText(it.data[0].note.toString())

                    if (it.data[0].duration != null)
                    {
                        // The unit label is set to minutes when the lowercased text contains
                        // "min", and to seconds for anything else. For example "5 Min" shows
                        // minutes and puts "5" in the field.
                        if (it.data[0].duration?.lowercase(Locale.ROOT).toString().contains("min"))
                            dialog.findViewById<TextView>(R.id.durationUnit).text = context.getString(R.string.minute1)
                        else dialog.findViewById<TextView>(R.id.durationUnit).text = context.getString(R.string.second1)

                        // Strip the unit suffix so only the number is edited
                        dialog.findViewById<EditText>(R.id.duration).setText(it.data!![0].duration!!.replace(" sec", "")
                            .replace(" Sec", "")
                            .replace(" min", "")
                            .replace(" Min", "")
                            .replace(" s", "")
                            .replace(" S", "")
                            .replace(" m", "")
                            .replace(" M", ""))
                    }
                }
                dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
            }
        }

        // Each pick replaces exercise along with the shown name and image; a blank image clears
        // the picture so the previous one does not remain.
        dialog.findViewById<LinearLayout>(R.id.addNew).setOnClickListener {
            ExerciseSelect(context).result.observe(Tools().unwrap(context) as LifecycleOwner)
            {
                exercise = it
                dialog.findViewById<TextView>(R.id.name).text = it.name ?: ""
                if (!it.image.isNullOrBlank())
                    Glide.with(context).load(it.image).into(dialog.findViewById(R.id.image))
                else
                    dialog.findViewById<ImageView>(R.id.image).setImageDrawable(null)
            }
        }

        // Toggles the label between the two unit strings. createData compares this label text to
        // decide between "min" and "sec".
        dialog.findViewById<LinearLayout>(R.id.durationUnitLayout).setOnClickListener {
            if (dialog.findViewById<TextView>(R.id.durationUnit).text.toString() == context.getString(R.string.second1))
                dialog.findViewById<TextView>(R.id.durationUnit).text = context.getString(R.string.minute1)
            else
                dialog.findViewById<TextView>(R.id.durationUnit).text = context.getString(R.string.second1)

            dialog.findViewById<TextView>(R.id.durationUnit).startAnimation(AnimationUtils.loadAnimation((context), R.anim.fade_in))
        }

        dialog.findViewById<TextView>(R.id.save).setOnClickListener {
            // Only exercise, set and reps are required; duration and note may be left empty.
            if (exercise != null && dialog.findViewById<EditText>(R.id.set).text.toString().isNotBlank()
                && dialog.findViewById<EditText>(R.id.reps).text.toString().isNotBlank()
            ) {
                dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.VISIBLE
                val data = createData(dialog, context, false)

                val repository = Repository(context)
                // Edit is chosen only when the earlier load succeeded, so a failed load in edit
                // mode ends in addExercise with planSection and bodyPart.
                if (trainingSection != null && oldExercise != null)
                    repository.editExercise(planSectionId.toString(), data)
                else
                    repository.addExercise(planSectionId.toString(), data, planSection, bodyPart)

                // The loading animation is hidden on every response. A failure with message "ni"
                // shows no alert, and any other failure shows its message.
                repository.rr.observe(Tools().unwrap(context) as LifecycleOwner)
                {
                    dialog.findViewById<LottieAnimationView>(R.id.lottie).visibility = View.GONE
                    if (it.success) {
                        result.postValue(true)
                        dialog.dismiss()
                    } else if (it.message != "ni")
                        AlertDialog(it.message ?: "", "").show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager, "AlertDialog")
                }
            } else AlertDialog(context.getString(R.string.fillFields), "").show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager, "AlertDialog")
        }

        dialog.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Builds a body of the form {"data":[{...}]} holding one entry object whose fields depend on
     * whether an old entry was loaded.
     */
    private fun createData(
        dialog: ExerciseSheetDialog,
        context: Context,
        warmup: Boolean,
    ): JSONObject {
        val data = JSONObject()
        val array = JSONArray()

        val sets = JSONObject()
        // The edit branch identifies the row by row_number and the old exercise_id taken from the
        // first loaded entry. new_exercise_id falls back to the old id if no exercise is set.
        if (oldExercise != null && trainingSection != null)
        {
            sets.put("previous_exercise_id", oldExercise!![0].exercise_id)

            if (exercise == null)
                sets.put("new_exercise_id", oldExercise!![0].exercise_id)
            else
                sets.put("new_exercise_id", exercise!!.exercise_id)

            // The label text decides the unit; the minute label gives "min" and any other text
            // gives "sec".
            var durationType = "sec"
            if (dialog.findViewById<TextView>(R.id.durationUnit).text.toString() == context.getString(R.string.minute1))
                durationType = "min"

            sets.put("row_number", oldExercise!![0].row_number)
            sets.put("set", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.set).text.toString()))
            sets.put("rep", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.reps).text.toString()))
            sets.put("duration", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.duration).text.toString()))
            // A blank duration sends duration_type as "". For example, duration "" gives duration
            // "" and duration_type "", while "30" with the seconds label gives "30" and "sec".
            if (dialog.findViewById<EditText>(R.id.duration).text.toString().isNotBlank())
                sets.put("duration_type", durationType)
            else
                sets.put("duration_type", "")
            sets.put("note", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.note).text.toString()))
        }
        else
        {
            // The add branch sends only exercise_id; the save handler's null check on exercise is
            // what makes the !! here hold.
            sets.put("exercise_id", exercise!!.exercise_id)

            var durationType = "sec"
            if (dialog.findViewById<TextView>(R.id.durationUnit).text.toString() == context.getString(R.string.minute1))
                durationType = "min"

            sets.put("set", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.set).text.toString()))
            sets.put("rep", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.reps).text.toString()))
            sets.put("duration", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.duration).text.toString()))
            if (dialog.findViewById<EditText>(R.id.duration).text.toString().isNotBlank())
                sets.put("duration_type", durationType)
            else
                sets.put("duration_type", "")
            sets.put("note", Tools().autoEnglish(dialog.findViewById<EditText>(R.id.note).text.toString()))
        }
        // Exactly one entry object is placed in the array, whichever branch built it.
        array.put(sets)

        data.put("data", array)
        return data
    }
}
