/*
 * Builds and shows a bottom-sheet dialog for one exercise, with three panes: an image/GIF viewer,
 * a one-rep-max (RM) calculator, and a training history with text lists and a chart. All the
 * wiring happens in the constructor's init block, which shows the dialog as its last step, so
 * creating the object is enough to open the sheet. The history pane loads data only when its tab
 * is clicked and stores the response in the shared history field. The list toggle and the five
 * chart chips all read that field. Saving an RM posts a summary string on result and closes the
 * dialog.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.ExerciseData
import com.app.zestlog.remote.model.HistoryData
import com.app.zestlog.remote.model.local.ChartData
import com.app.zestlog.remote.model.local.ExerciseHistoryData
import com.app.zestlog.service.ChartDrawer
import com.app.zestlog.service.DisallowInterceptView
import com.app.zestlog.service.Global
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.service.TwoDecimalsEditText
import com.app.zestlog.service.offline.ExerciseImage
import com.app.zestlog.ui.popup.adapter.ExerciseHistoryAdapter
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * planSectionId decides which panes stay visible, and it is also sent with the history and save
 * requests. openingTab only has an effect when it is "rm", which preselects the RM pane. Every
 * other value, including the default, leaves the pane that the layout shows first.
 */
class ExerciseMoreInfo(
    private val context: Context,
    private val exerciseActivity: ExerciseData,
    planSectionId: Int,
    openingTab: String? = "tutorial"
) {
    /**
     * Posts the estimated RM text followed by its unit label after a save response arrives;
     * callers observe it to learn the new estimate. It is lazy, so the event object is created on
     * first access, whether that comes from a caller or from the save handler.
     */
    val result: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }
    /**
     * Read only by the calculate and log handlers, which compare its year and week fields to
     * decide whether an RM change is allowed.
     */
    private val global: Global = Global(context)
    /**
     * Stays null until the first successful history response. Chart chips read it with safe calls,
     * so a chip clicked before data arrives draws an empty chart, and the list toggle ignores taps
     * while it is null.
     */
    private var history: HistoryData? = null

    init {

        // Every view in this class is reached through dialog.findViewById followed by !!, so the
        // layout must contain each id used below or opening the sheet throws.
        val dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise_more_info)
        // Opens the sheet fully expanded instead of at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Forces left-to-right layout on the chart, so its axis runs the same way even when the
        // rest of the UI is laid out right-to-left.
        dialog.findViewById<View>(R.id.chart)!!.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)

        // The weight input is wrapped by TwoDecimalsEditText here and by autoTextEdit below; both
        // attach to the same EditText.
        val exerciseRm_weight: EditText? = dialog.findViewById(R.id.exerciseRm_weight)
        TwoDecimalsEditText(exerciseRm_weight!!)
        // Uses the stored user's preferred unit. Only "lb" changes the three unit labels; any
        // other value keeps the layout's default text, which the unit toggle further down compares
        // with the kg string.
        val userData = Database(dialog.context).user!!.data!!
        if (userData.weight_units == "lb") {
            dialog.findViewById<TextView>(R.id.exerciseRm_weightUnit)!!
                .text = dialog.context.getString(R.string.lb)
            dialog.findViewById<TextView>(R.id.exerciseRm_estimatedWeightUnit)!!
                .text = dialog.context.getString(R.string.lb)
            dialog.findViewById<TextView>(R.id.exerciseRm_estimatedWeightUnit1)!!
                .text = dialog.context.getString(R.string.lb)
        }

        // Section ids 1 and 4 hide both history and RM, and 3 hides only RM. Id 2 and any other
        // value keep both, although the RM pane can still be hidden below when the load has no
        // percent sign.
        when (planSectionId) {
            1 -> {
                dialog.findViewById<LinearLayout>(R.id.historyLayout)!!.visibility = View.GONE
                dialog.findViewById<LinearLayout>(R.id.rmLayout)!!.visibility = View.GONE
            }
            3 -> {
                dialog.findViewById<LinearLayout>(R.id.rmLayout)!!.visibility = View.GONE
            }
            4 -> {
                dialog.findViewById<LinearLayout>(R.id.historyLayout)!!.visibility = View.GONE
                dialog.findViewById<LinearLayout>(R.id.rmLayout)!!.visibility = View.GONE
            }
        }


        Tools().autoTextEdit(
            dialog.context,
            dialog.findViewById<EditText>(R.id.exerciseRm_weight)!!
        )


        // Asks the parent views not to intercept touches that start inside this layout, so
        // gestures there are not taken over by the sheet's own drag handling.
        dialog.findViewById<DisallowInterceptView>(R.id.layout)!!
            .requestDisallowInterceptTouchEvent(true)


        // Holds the last picked repetition option and is captured by the click lambda. Each
        // reopened picker then receives it as the current choice.
        var selectedReps: com.app.zestlog.remote.model.local.DropDown? = null
        dialog.findViewById<TextView>(R.id.exerciseRm_reps)!!.setOnClickListener {
            val data = arrayListOf<com.app.zestlog.remote.model.local.DropDown>()
            // Offers repetitions 1 to 15. The display name goes through autoPersian, while the
            // value stays a plain digit string.
            for (i in 1..15) {
                data.add(
                    com.app.zestlog.remote.model.local.DropDown(
                        Tools().autoPersian(dialog.context, i.toString()),
                        i.toString()
                    )
                )
            }
            // A new picker and a new observer are created on every tap. The observer's lifecycle
            // comes from unwrapping the dialog context, so that context must wrap a LifecycleOwner
            // or the cast throws.
            DropDown(dialog.context, data, selectedReps, null, false).singleResult.observe(
                Tools().unwrap(
                    dialog.context
                ) as LifecycleOwner
            ) { selected ->
                selectedReps = selected
                // The label shows the localized name. The calculate and log handlers turn it back
                // into an Int through autoEnglish, so this label is the only store of the chosen
                // reps that they use.
                dialog.findViewById<TextView>(R.id.exerciseRm_reps)!!.text =
                    Tools().autoPersian(dialog.context, selected.name)
            }
        }

        // Title, both images and the alternate text all come from image_detail, and each falls
        // back to an empty string when that object or field is null.
        dialog.findViewById<TextView>(R.id.exerciseMoreInfo_title)!!.text =
            exerciseActivity.image_detail?.name ?: ""
        // The same exercise image is loaded twice, once into the small thumbnail and once into the
        // large image view below.
        ExerciseImage(
            dialog.context,
            exerciseActivity.exercise_id.toString(),
            exerciseActivity.image_detail?.image ?: "",
            dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_thumbnail)!!
        )
        ExerciseImage(
            dialog.context,
            exerciseActivity.exercise_id.toString(),
            exerciseActivity.image_detail?.image ?: "",
            dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_image)!!
        )
        dialog.findViewById<TextView>(R.id.alternate)!!.text =
            exerciseActivity.image_detail?.alternate_text ?: ""

        // A load such as "80%" means a percentage-based prescription. The text before the first
        // '%' ("80") is inserted into the localized sentence. A load that is null or has no '%'
        // hides the RM pane, whatever the section id allowed.
        if (exerciseActivity.load?.contains("%") == true)
            dialog.findViewById<TextView>(R.id.rmValue)!!.text = Tools().autoPersian(
                dialog.context,
                dialog.context.getString(R.string.yourEstimated) + " " + exerciseActivity.load!!.split(
                    '%'
                )[0] + dialog.context.getString(R.string.yourEstimated1) + " " + dialog.context.getString(
                    R.string.forSelectedDate
                )
            )
        else
            dialog.findViewById<LinearLayout>(R.id.rmLayout)!!.visibility = View.GONE

        // The three pane tabs (media, RM, history) mirror each other. Each one highlights itself
        // in themeDark, greys the other two, shows only its own pane and fades it in. A color or
        // visibility change for one tab has to be repeated in the other two handlers.
        dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_media)!!
            .setOnClickListener {
                dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_media)!!
                    .imageTintList =
                    ContextCompat.getColorStateList(dialog.context, R.color.themeDark)
                dialog.findViewById<View>(R.id.exerciseMoreInfo_mediaIndicator)!!
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            dialog.context,
                            R.color.themeDark
                        )
                    )

                dialog.findViewById<TextView>(R.id.exerciseMoreInfo_rm)!!
                    .setTextColor(ContextCompat.getColor(dialog.context, R.color.mediumGray))
                dialog.findViewById<View>(R.id.exerciseMoreInfo_rmIndicator)!!
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            dialog.context,
                            R.color.lightGray
                        )
                    )
                dialog.findViewById<TextView>(R.id.exerciseMoreInfo_history)!!
                    .setTextColor(ContextCompat.getColor(dialog.context, R.color.mediumGray))
                dialog.findViewById<View>(R.id.exerciseMoreInfo_historyIndicator)!!
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            dialog.context,
                            R.color.lightGray
                        )
                    )

                // Exactly one of the three panes stays visible after each tab click.
                dialog.findViewById<View>(R.id.exercise_moreInfoImage)!!.visibility =
                    View.VISIBLE
                dialog.findViewById<View>(R.id.exercise_moreInfoRm)!!.visibility = View.GONE
                dialog.findViewById<View>(R.id.exercise_moreInfoHistory)!!.visibility =
                    View.GONE

                dialog.findViewById<View>(R.id.exercise_moreInfoImage)!!
                    .startAnimation(
                        AnimationUtils.loadAnimation(
                            dialog.context,
                            R.anim.fade_in
                        )
                    )
            }
        // RM tab. It only switches panes; the calculator's inputs and results are left as they
        // were.
        dialog.findViewById<TextView>(R.id.exerciseMoreInfo_rm)!!.setOnClickListener {
            dialog.findViewById<TextView>(R.id.exerciseMoreInfo_rm)!!
                .setTextColor(ContextCompat.getColor(dialog.context, R.color.themeDark))
            dialog.findViewById<View>(R.id.exerciseMoreInfo_rmIndicator)!!
                .setBackgroundColor(
                    ContextCompat.getColor(
                        dialog.context,
                        R.color.themeDark
                    )
                )

            dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_media)!!
                .imageTintList =
                ContextCompat.getColorStateList(dialog.context, R.color.mediumGray)
            dialog.findViewById<View>(R.id.exerciseMoreInfo_mediaIndicator)!!
                .setBackgroundColor(
                    ContextCompat.getColor(
                        dialog.context,
                        R.color.lightGray
                    )
                )
            dialog.findViewById<TextView>(R.id.exerciseMoreInfo_history)!!
                .setTextColor(ContextCompat.getColor(dialog.context, R.color.mediumGray))
            dialog.findViewById<View>(R.id.exerciseMoreInfo_historyIndicator)!!
                .setBackgroundColor(
                    ContextCompat.getColor(
                        dialog.context,
                        R.color.lightGray
                    )
                )

            dialog.findViewById<View>(R.id.exercise_moreInfoImage)!!.visibility = View.GONE
            dialog.findViewById<View>(R.id.exercise_moreInfoHistory)!!.visibility = View.GONE
            dialog.findViewById<View>(R.id.exercise_moreInfoRm)!!.visibility = View.VISIBLE

            dialog.findViewById<View>(R.id.exercise_moreInfoRm)!!.startAnimation(
                AnimationUtils.loadAnimation(
                    dialog.context,
                    R.anim.fade_in
                )
            )
        }
        // History tab. Besides switching panes, every click sends a new history request through a
        // new Repository and attaches a new observer, so repeated clicks reload the data.
        dialog.findViewById<TextView>(R.id.exerciseMoreInfo_history)!!.setOnClickListener {
            dialog.findViewById<TextView>(R.id.exerciseMoreInfo_history)!!
                .setTextColor(ContextCompat.getColor(dialog.context, R.color.themeDark))
            dialog.findViewById<View>(R.id.exerciseMoreInfo_historyIndicator)!!
                .setBackgroundColor(
                    ContextCompat.getColor(
                        dialog.context,
                        R.color.themeDark
                    )
                )

            dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_media)!!
                .imageTintList =
                ContextCompat.getColorStateList(dialog.context, R.color.mediumGray)
            dialog.findViewById<View>(R.id.exerciseMoreInfo_mediaIndicator)!!
                .setBackgroundColor(
                    ContextCompat.getColor(
                        dialog.context,
                        R.color.lightGray
                    )
                )
            dialog.findViewById<TextView>(R.id.exerciseMoreInfo_rm)!!
                .setTextColor(ContextCompat.getColor(dialog.context, R.color.mediumGray))
            dialog.findViewById<View>(R.id.exerciseMoreInfo_rmIndicator)!!
                .setBackgroundColor(
                    ContextCompat.getColor(
                        dialog.context,
                        R.color.lightGray
                    )
                )

            dialog.findViewById<View>(R.id.exercise_moreInfoImage)!!.visibility = View.GONE
            dialog.findViewById<View>(R.id.exercise_moreInfoHistory)!!.visibility = View.VISIBLE
            dialog.findViewById<View>(R.id.exercise_moreInfoRm)!!.visibility = View.GONE

            dialog.findViewById<View>(R.id.exercise_moreInfoHistory)!!.startAnimation(
                AnimationUtils.loadAnimation(
                    dialog.context,
                    R.anim.fade_in
                )
            )
            // The animation acts as a loading overlay, and the toggle row and both lists are
            // hidden until the response decides what to show. Its empty click listener, set
            // further down, makes it clickable, so it absorbs taps meant for the views under it.
            dialog.findViewById<LottieAnimationView>(R.id.exerciseMoreInfo_lottie)!!.visibility =
                View.VISIBLE
            dialog.findViewById<LinearLayout>(R.id.seeDataLayout)!!.visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.dataLayout)!!.visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.rmDataLayout)!!.visibility = View.GONE

            run {
                val repository = Repository(dialog.context)
                // The request is keyed by section, exercise id and row number, all passed as
                // strings.
                repository.getExerciseHistory(
                    planSectionId.toString(),
                    exerciseActivity.exercise_id.toString(),
                    exerciseActivity.row_number.toString()
                )

                // The observer uses the same lifecycle owner cast as the reps picker. The overlay
                // is hidden after both a successful and a failed response.
                repository.history.observe(
                    Tools().unwrap(
                        dialog.context
                    ) as LifecycleOwner
                ) {
                    if (it.success) {
                        // Layout managers are set only once data arrives, right before the
                        // adapters are attached below.
                        dialog.findViewById<RecyclerView>(R.id.rmRecyclerview)!!.layoutManager =
                            LinearLayoutManager(dialog.context)
                        dialog.findViewById<RecyclerView>(R.id.dataRecyclerview)!!.layoutManager =
                            LinearLayoutManager(dialog.context)
                        // Stores the response for the toggle and the chart chips. The lists
                        // themselves are then built from this field in the three run blocks that
                        // follow.
                        history = it.data
                        // Only the toggle row becomes visible here; the lists stay hidden until
                        // the user taps it.
                        dialog.findViewById<LinearLayout>(R.id.seeDataLayout)!!.visibility =
                            View.VISIBLE

                        // Setup rm Adapter
                        run {
                            // Each user_rm entry becomes a date and an estimate with two decimals.
                            // Commas are turned into dots first, so "82,5" parses as 82.5 and
                            // shows as "82.50". A null or unparseable estimate shows as 0.0
                            // formatted to two decimals.
                            val newArrayList = arrayListOf<ExerciseHistoryData>()
                            for (i in history!!.user_rm ?: emptyList()) {
                                newArrayList.add(
                                    ExerciseHistoryData(
                                        i.date ?: "",
                                        String.format("%.2f", (i.estimate_rm ?: "0").replace(",", ".").toDoubleOrNull() ?: 0.0)
                                    )
                                )
                            }
                            dialog.findViewById<RecyclerView>(R.id.rmRecyclerview)!!.adapter =
                                ExerciseHistoryAdapter(newArrayList)
                        }

                        // Setup history adapter
                        run {
                            val newArrayList = arrayListOf<ExerciseHistoryData>()
                            // Section 2 lists sets as "repetitions type × weight = total". In
                            // every other section the row is repetitions times duration in
                            // minutes.
                            if (planSectionId == 2) {
                                for (i in history!!.training_data ?: emptyList()) {
                                    var type = dialog.context.getString(R.string.rep)
                                    // The type word is chosen from the lowercased type. "sec" and
                                    // "min" pick the second and minute labels, and anything else,
                                    // including null (treated as "reps"), keeps the repetition
                                    // label.
                                    when ((i.type ?: "reps").lowercase()) {
                                        "sec" -> type = dialog.context.getString(R.string.second1)
                                        "min" -> type = dialog.context.getString(R.string.minute1)
                                    }
                                    if (Tools().isPersian(dialog.context)) {
                                        // Band-resistance and bodyweight entries carry a word
                                        // instead of a number. They are matched case-insensitively
                                        // against the English-locale text of those labels and
                                        // shown without a total.
                                        if (i.weight?.lowercase() == Tools().getStringOfEnglishLocal(
                                                dialog.context,
                                                R.string.bandResistance
                                            )
                                                .lowercase() || i.weight?.lowercase() == Tools().getStringOfEnglishLocal(
                                                dialog.context,
                                                R.string.bodyWeight
                                            ).lowercase()
                                        ) {
                                            newArrayList.add(
                                                ExerciseHistoryData(
                                                    i.date ?: "",
                                                    i.repetition + " " + type + " × " + i.weight
                                                )
                                            )
                                        } else {
                                            // The unit is lb when the weight text contains "lb"
                                            // and kg otherwise. The same unit is appended to both
                                            // weight and total after their own unit text is
                                            // removed. Spaced forms are removed before bare ones,
                                            // so "50 kg" and "50kg" both become "50".
                                            var unit = dialog.context.getString(R.string.kg)
                                            if (i.weight?.contains("lb") == true)
                                                unit = dialog.context.getString(R.string.lb)
                                            // Example: repetition "10", type "reps", weight "50
                                            // kg", total "500 kg" gives "10 <rep> × 50 <kg> = 500
                                            // <kg>", with the unit words taken from string
                                            // resources.
                                            newArrayList.add(
                                                ExerciseHistoryData(
                                                    i.date ?: "",
                                                    i.repetition + " " + type + " × " + (i.weight
                                                        ?: "").replace(
                                                        " lb",
                                                        ""
                                                    ).replace(" kg", "")
                                                        .replace("lb", "").replace(
                                                            "kg",
                                                            ""
                                                        ) + " " + unit + " = " + (i.total ?: "").replace(
                                                        " lb",
                                                        ""
                                                    ).replace(" kg", "").replace("lb", "")
                                                        .replace(
                                                            "kg",
                                                            ""
                                                        ) + " " + unit
                                                )
                                            )
                                        }
                                    } else {
                                        // Outside the Persian branch the stored weight and total
                                        // texts are shown unchanged, units included.
                                        if (i.weight?.lowercase() == Tools().getStringOfEnglishLocal(
                                                dialog.context,
                                                R.string.bandResistance
                                            )
                                                .lowercase() || i.weight?.lowercase() == Tools().getStringOfEnglishLocal(
                                                dialog.context,
                                                R.string.bodyWeight
                                            ).lowercase()
                                        ) {
                                            newArrayList.add(
                                                ExerciseHistoryData(
                                                    i.date ?: "",
                                                    i.repetition + " " + type + " × " + i.weight
                                                )
                                            )
                                        } else {
                                            newArrayList.add(
                                                ExerciseHistoryData(
                                                    i.date ?: "",
                                                    i.repetition + " " + type + " × " + i.weight + " = " + i.total
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Here the total is computed locally as repetition × duration.
                                // Both fields must be non-null integer strings, because they go
                                // through !! and toInt. Example: repetition "3", duration "10"
                                // gives "3 <type> × 10 <minutes> = 30 <minutes>".
                                for (i in history!!.training_data ?: emptyList()) {
                                    var type = dialog.context.getString(R.string.rep)
                                    when ((i.type ?: "reps").lowercase()) {
                                        "sec" -> type = dialog.context.getString(R.string.second1)
                                        "min" -> type = dialog.context.getString(R.string.minute1)
                                    }

                                    if (Tools().isPersian(dialog.context))
                                        newArrayList.add(
                                            ExerciseHistoryData(
                                                i.date ?: "",
                                                i.repetition + " " + type + " × " + i.duration + " " + dialog.context.getString(
                                                    R.string.minutes
                                                ) + " = " + (i.repetition!!.toInt() * i.duration!!.toInt()) + " " + dialog.context.getString(
                                                    R.string.minutes
                                                )
                                            )
                                        )
                                    else
                                        newArrayList.add(
                                            ExerciseHistoryData(
                                                i.date ?: "",
                                                i.repetition + " " + type + " × " + i.duration + " " + dialog.context.getString(
                                                    R.string.minutes
                                                ) + " = " + (i.repetition!!.toInt() * i.duration!!.toInt()) + " " + dialog.context.getString(
                                                    R.string.minutes
                                                )
                                            )
                                        )
                                }
                            }
                            // The history adapter gets every training entry, in the order the
                            // response lists them.
                            dialog.findViewById<RecyclerView>(R.id.dataRecyclerview)!!.adapter =
                                ExerciseHistoryAdapter(newArrayList)
                        }
                        // Chart tabs
                        run<Unit> {
                            // Each flag decides whether its chart chip is shown, and the flags
                            // together choose which chip is opened first.
                            var hasReps = false
                            var hasWeight = false
                            var hasVolumeLoad = false
                            var hasDuration = false

                            for (i in history!!.training_data ?: emptyList()) {
                                // Check for reps
                                if ((i.repetition ?: "").isNotBlank())
                                    // The type has to equal "reps" exactly, and a null type counts
                                    // as "reps". Repetitions of "sec" or "min" sets count toward
                                    // duration instead.
                                    if ((i.type ?: "reps") == "reps")
                                        hasReps = true
                                // Check for weight
                                if ((i.weight ?: "").isNotBlank())
                                    // Entries whose weight is the band-resistance or bodyweight
                                    // word do not make the weight chip appear.
                                    if ((i.weight!!).lowercase() != Tools().getStringOfEnglishLocal(
                                            dialog.context,
                                            R.string.bandResistance
                                        )
                                            .lowercase() && (i.weight!!).lowercase() != Tools().getStringOfEnglishLocal(
                                            dialog.context,
                                            R.string.bodyWeight
                                        ).lowercase()
                                    )
                                        hasWeight = true
                                // Check for volume load
                                if ((i.total ?: "").isNotBlank())
                                    // Any non-blank total enables the volume-load chip, whatever
                                    // its unit.
                                    hasVolumeLoad = true
                                // Check for duration
                                if ((i.duration ?: "").isNotBlank())
                                    // A non-blank duration enables the duration chip. Otherwise a
                                    // timed set (type not "reps") with repetitions also does,
                                    // since its repetition value holds the time.
                                    hasDuration = true
                                else if ((i.repetition ?: "").isNotBlank())
                                    if ((i.type ?: "reps") != "reps")
                                        hasDuration = true
                            }
                            // The RM chip depends on user_rm, not on training_data, so it can
                            // appear even when no training entries exist.
                            if ((history!!.user_rm != null)
                                && history!!.user_rm!!.isNotEmpty()
                            ) dialog.findViewById<TextView>(R.id.rm)!!.visibility =
                                View.VISIBLE
                            else
                                dialog.findViewById<TextView>(R.id.rm)!!.visibility =
                                    View.GONE

                            if (hasReps)
                                dialog.findViewById<TextView>(R.id.reps)!!.visibility =
                                    View.VISIBLE
                            else
                                dialog.findViewById<TextView>(R.id.reps)!!.visibility =
                                    View.GONE

                            if (hasWeight)
                                dialog.findViewById<TextView>(R.id.weight)!!.visibility =
                                    View.VISIBLE
                            else
                                dialog.findViewById<TextView>(R.id.weight)!!.visibility =
                                    View.GONE

                            if (hasVolumeLoad)
                                dialog.findViewById<TextView>(R.id.volumeLoad)!!.visibility =
                                    View.VISIBLE
                            else
                                dialog.findViewById<TextView>(R.id.volumeLoad)!!.visibility =
                                    View.GONE

                            if (hasDuration)
                                dialog.findViewById<TextView>(R.id.duration)!!.visibility =
                                    View.VISIBLE
                            else
                                dialog.findViewById<TextView>(R.id.duration)!!.visibility =
                                    View.GONE


                            // Show tab by priority
                            if (hasReps)
                                // Opens the first available chip in this order: reps, weight,
                                // volume load, RM, duration. performClick runs that chip's
                                // listener, which draws the chart. Example: data with only timed
                                // sets opens duration. With no data at all, no chip is clicked and
                                // the chart keeps its earlier content.
                                dialog.findViewById<TextView>(R.id.reps)!!.performClick()
                            else if (hasWeight)
                                dialog.findViewById<TextView>(R.id.weight)!!.performClick()
                            else if (hasVolumeLoad)
                                dialog.findViewById<TextView>(R.id.volumeLoad)!!.performClick()
                            else if ((history!!.user_rm != null)
                                && history!!.user_rm!!.isNotEmpty()
                            ) dialog.findViewById<TextView>(R.id.rm)!!.performClick()
                            else if (hasDuration)
                                dialog.findViewById<TextView>(R.id.duration)!!.performClick()
                        }


                    } else {
                        // On failure both lists stay hidden, and the toggle row stays hidden too
                        // because it was set GONE before the request.
                        dialog.findViewById<LinearLayout>(R.id.rmDataLayout)!!.visibility =
                            View.GONE
                        dialog.findViewById<LinearLayout>(R.id.dataLayout)!!.visibility =
                            View.GONE
                    }
                    // Runs for both outcomes, so the loading overlay never stays up once a
                    // response arrives.
                    dialog.findViewById<LottieAnimationView>(R.id.exerciseMoreInfo_lottie)!!.visibility =
                        View.GONE
                }
            }
        }

        // Toggle the history data lists
        dialog.findViewById<LinearLayout>(R.id.seeDataLayout)!!.setOnClickListener {
            // Collapsing is decided by the training list alone. When it is visible, both lists
            // hide and the arrow turns back to 0°.
            if (dialog.findViewById<LinearLayout>(R.id.dataLayout)!!.visibility == View.VISIBLE) {
                dialog.findViewById<LinearLayout>(R.id.dataLayout)!!.visibility = View.GONE
                dialog.findViewById<LinearLayout>(R.id.rmDataLayout)!!.visibility = View.GONE
                dialog.findViewById<ImageView>(R.id.seeDataArrow)!!.animate().rotation(0f)
            } else if (history != null) {
                // Expands only after history has loaded. The arrow turns to 180° and each list
                // appears only when its source has entries.
                dialog.findViewById<ImageView>(R.id.seeDataArrow)!!.animate().rotation(180f)
                if (!history?.user_rm.isNullOrEmpty())
                    dialog.findViewById<LinearLayout>(R.id.rmDataLayout)!!.visibility =
                        View.VISIBLE
                if (!history?.training_data.isNullOrEmpty())
                    dialog.findViewById<LinearLayout>(R.id.dataLayout)!!.visibility =
                        View.VISIBLE
            }
        }

        // Image mode
        dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_imageMode)!!.setOnClickListener {
            // Image mode highlights its own icon and indicator, greys the GIF ones, and reloads
            // the static image into the main image view.
            dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_imageMode)!!.imageTintList =
                ContextCompat.getColorStateList(dialog.context, R.color.themeDark)
            dialog.findViewById<View>(R.id.exerciseMoreInfo_imageModeIndicator)!!.visibility =
                View.VISIBLE

            dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_gifMode)!!.imageTintList =
                ContextCompat.getColorStateList(dialog.context, R.color.mediumGray)
            dialog.findViewById<View>(R.id.exerciseMoreInfo_gifModeIndicator)!!.visibility =
                View.INVISIBLE

            // Glide loads the image URL into the view, and ExerciseImage is then given the same
            // view and image.
            Glide.with(dialog.context)
                .load(exerciseActivity.image_detail?.image ?: "")
                .into(dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_image)!!)

            ExerciseImage(
                dialog.context,
                exerciseActivity.exercise_id.toString(),
                exerciseActivity.image_detail?.image ?: "",
                dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_image)!!
            )
        }
        // Gif mode
        dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_gifMode)!!.setOnClickListener {
            // GIF mode needs a connection. Without one, a no-internet dialog appears and the mode
            // indicators stay as they were.
            if (Tools().isConnected(dialog.context)) {
                dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_gifMode)!!.imageTintList =
                    ContextCompat.getColorStateList(dialog.context, R.color.themeDark)
                dialog.findViewById<View>(R.id.exerciseMoreInfo_gifModeIndicator)!!.visibility =
                    View.VISIBLE

                dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_imageMode)!!.imageTintList =
                    ContextCompat.getColorStateList(dialog.context, R.color.mediumGray)
                dialog.findViewById<View>(R.id.exerciseMoreInfo_imageModeIndicator)!!.visibility =
                    View.INVISIBLE

                // Loads male_gif into the same view used for the still image, replacing it.
                Glide.with(dialog.context)
                    .load(exerciseActivity.image_detail?.male_gif ?: "")
                    .into(dialog.findViewById<ImageView>(R.id.exerciseMoreInfo_image)!!)
            } else
                Tools().noInternetDialog(dialog.context)
        }

        // The empty listener makes the loading overlay clickable, so it takes taps meant for the
        // views beneath it while it is visible.
        dialog.findViewById<LottieAnimationView>(R.id.exerciseMoreInfo_lottie)!!
            .setOnClickListener {}

        dialog.findViewById<LinearLayout>(R.id.exerciseRm_weightUnitLayout)!!
            .setOnClickListener {
                // The comparison is with the localized kg text. When the label shows kg it
                // switches to lb, and in every other case it switches to kg. All three unit labels
                // always change together.
                if (dialog.findViewById<TextView>(R.id.exerciseRm_weightUnit)!!.text == dialog.context.getString(
                        R.string.kg
                    )
                ) {
                    dialog.findViewById<TextView>(R.id.exerciseRm_weightUnit)!!.text =
                        dialog.context.getString(R.string.lb)
                    dialog.findViewById<TextView>(R.id.exerciseRm_estimatedWeightUnit)!!.text =
                        dialog.context.getString(R.string.lb)
                    dialog.findViewById<TextView>(R.id.exerciseRm_estimatedWeightUnit1)!!.text =
                        dialog.context.getString(R.string.lb)
                    // The stored preference is updated with the code "lb" or "kg", not the
                    // displayed text.
                    Tools().changeWeightUnit(dialog.context, "lb")
                } else {
                    dialog.findViewById<TextView>(R.id.exerciseRm_weightUnit)!!.text =
                        dialog.context.getString(R.string.kg)
                    dialog.findViewById<TextView>(R.id.exerciseRm_estimatedWeightUnit)!!.text =
                        dialog.context.getString(R.string.kg)
                    dialog.findViewById<TextView>(R.id.exerciseRm_estimatedWeightUnit1)!!.text =
                        dialog.context.getString(R.string.kg)
                    Tools().changeWeightUnit(dialog.context, "kg")
                }
            }

        // RM changes are allowed only when the selected week, kept in global, is the current week.
        // An earlier year, or the same year with an earlier week, shows the past-week error. A
        // later one shows the future-week error. Example: same year, selected week 10, current
        // week 12 gives the past-week error.
        dialog.findViewById<TextView>(R.id.exerciseRm_calculate)!!.setOnClickListener {
            if (global.year.toInt() < global.currentWeek.year!!.toInt() || (global.year.toInt() == global.currentWeek.year!!.toInt()
                        && global.weekOfYear.toInt() < global.currentWeek.week_of_year!!.toInt())
            ) {
                val alertDialog = AlertDialog(dialog.context.getString(R.string.pastRmUpdateError), "")
                alertDialog.show(
                    (Tools().unwrap(dialog.context) as AppCompatActivity).supportFragmentManager,
                    "AlertDialog"
                )
            } else if (global.year.toInt() > global.currentWeek.year!!.toInt() || (global.year.toInt() == global.currentWeek.year!!.toInt()
                        && global.weekOfYear.toInt() > global.currentWeek.week_of_year!!.toInt())
            ) {
                val alertDialog = AlertDialog(dialog.context.getString(R.string.futureRmUpdateError), "")
                alertDialog.show(
                    (Tools().unwrap(dialog.context) as AppCompatActivity).supportFragmentManager,
                    "AlertDialog"
                )
            } else if (dialog.findViewById<EditText>(R.id.exerciseRm_weight)!!.text.isEmpty() || dialog.findViewById<TextView>(R.id.exerciseRm_reps)!!.text.isEmpty()) {
                // When weight or reps is still empty, the button shakes and no request is sent.
                dialog.findViewById<TextView>(R.id.exerciseRm_calculate)!!.startAnimation(
                    AnimationUtils.loadAnimation(
                        dialog.context,
                        R.anim.shake
                    )
                )
            } else {
                // The overlay appears before the request and is hidden in the observer below.
                dialog.findViewById<LottieAnimationView>(R.id.exerciseMoreInfo_lottie)!!.visibility =
                    View.VISIBLE

                val repository = Repository(dialog.context)
                // Weight and reps are converted back from localized digits with autoEnglish before
                // parsing. The unit code comes from the label text. previousRmEstimate is the part
                // of load before the first '%', so "80%" and "80" both send "80", and a null load
                // sends "0".
                repository.calculateRM(
                    weight = Tools().autoEnglish(
                        dialog.findViewById<EditText>(
                            R.id.exerciseRm_weight
                        )!!.text.toString()
                    ).toDouble(),
                    weightUnit = if (dialog.findViewById<TextView>(R.id.exerciseRm_weightUnit)!!.text.toString() == dialog.context.getString(
                            R.string.lb
                        )
                    ) "lb" else "kg",
                    reps = Tools().autoEnglish(dialog.findViewById<TextView>(R.id.exerciseRm_reps)!!.text.toString()).toInt(),
                    exerciseId = exerciseActivity.exercise_id.toString(),
                    rowNumber = exerciseActivity.row_number!!,
                    previousRmEstimate = exerciseActivity.load?.split('%')?.get(0) ?: "0"
                )
                // A new Repository and observer are created on each tap. The observer uses the
                // same LifecycleOwner cast as the other requests.
                repository.calculateRM.observe(
                    Tools().unwrap(dialog.context) as LifecycleOwner
                ) {
                    // On success, the estimate fields are filled with localized digits. Their
                    // being non-empty is what the log handler checks later to make sure a
                    // calculation came first.
                    if (it.success) {
                        dialog.findViewById<TextView>(R.id.exerciseRm_estimatedRm)!!.text =
                            Tools().autoPersian(dialog.context, it.data?.estimate_rm ?: "")
                        dialog.findViewById<TextView>(R.id.exerciseRm_estimatedWeight)!!.text =
                            Tools().autoPersian(
                                dialog.context,
                                it.data?.estimate_repetition ?: ""
                            )
                        // The response unit picks the label: "kg" shows kg, and any other value,
                        // including null, shows lb.
                        dialog.findViewById<TextView>(R.id.exerciseRm_estimatedWeightUnit)!!.text =
                            if (it.data?.weight_unit == "kg") dialog.context.getString(R.string.kg) else dialog.context.getString(
                                R.string.lb
                            )
                        dialog.findViewById<TextView>(R.id.exerciseRm_estimatedWeightUnit1)!!.text =
                            if (it.data?.weight_unit == "kg") dialog.context.getString(R.string.kg) else dialog.context.getString(
                                R.string.lb
                            )
                    }
                    // Hidden whatever the outcome; on failure the estimate fields keep their
                    // earlier values.
                    dialog.findViewById<LottieAnimationView>(R.id.exerciseMoreInfo_lottie)!!.visibility =
                        View.GONE
                }
            }
        }

        // Logging repeats the current-week checks of the calculate handler.
        dialog.findViewById<TextView>(R.id.exerciseRm_log)!!.setOnClickListener {
            if (global.year.toInt() < global.currentWeek.year!!.toInt() || (global.year.toInt() == global.currentWeek.year!!.toInt()
                        && global.weekOfYear.toInt() < global.currentWeek.week_of_year!!.toInt())
            ) {
                val alertDialog = AlertDialog(dialog.context.getString(R.string.pastRmUpdateError), "")
                alertDialog.show(
                    (Tools().unwrap(dialog.context) as AppCompatActivity).supportFragmentManager,
                    "AlertDialog"
                )
            } else if (global.year.toInt() > global.currentWeek.year!!.toInt() || (global.year.toInt() == global.currentWeek.year!!.toInt()
                        && global.weekOfYear.toInt() > global.currentWeek.week_of_year!!.toInt())
            ) {
                val alertDialog = AlertDialog(dialog.context.getString(R.string.futureRmUpdateError), "")
                alertDialog.show(
                    (Tools().unwrap(dialog.context) as AppCompatActivity).supportFragmentManager,
                    "AlertDialog"
                )
            } else if (dialog.findViewById<EditText>(R.id.exerciseRm_weight)!!.text.isEmpty() || dialog.findViewById<TextView>(R.id.exerciseRm_reps)!!.text.isEmpty() || dialog.findViewById<TextView>(
                    R.id.exerciseRm_estimatedRm
                )!!.text.isEmpty() || dialog.findViewById<TextView>(R.id.exerciseRm_estimatedWeight)!!.text.isEmpty()
            ) {
                // Besides the inputs, both estimate fields must be filled, which happens only
                // after a successful calculation.
                val alertDialog = AlertDialog(dialog.context.getString(R.string.calculateFirst), "")
                alertDialog.show(
                    (Tools().unwrap(dialog.context) as AppCompatActivity).supportFragmentManager,
                    "AlertDialog"
                )
            } else {
                dialog.findViewById<LottieAnimationView>(R.id.exerciseMoreInfo_lottie)!!.visibility =
                    View.VISIBLE
                val repository = Repository(dialog.context)
                // The estimates shown on screen are sent back after autoEnglish turns them into
                // plain digits. planSectionId and the load prefix before '%' are included as in
                // the calculate request.
                repository.saveRM(
                    weight = Tools().autoEnglish(
                        dialog.findViewById<EditText>(
                            R.id.exerciseRm_weight
                        )!!.text.toString()
                    ).toDouble(),
                    weightUnit = if (dialog.findViewById<TextView>(R.id.exerciseRm_weightUnit)!!.text.toString() == dialog.context.getString(
                            R.string.lb
                        )
                    ) "lb" else "kg",
                    reps = Tools().autoEnglish(dialog.findViewById<TextView>(R.id.exerciseRm_reps)!!.text.toString()).toInt(),
                    exerciseId = exerciseActivity.exercise_id.toString(),
                    rowNumber = exerciseActivity.row_number!!,
                    estimatedRm = Tools().autoEnglish(
                        dialog.findViewById<TextView>(
                            R.id.exerciseRm_estimatedRm
                        )!!.text.toString()
                    ),
                    estimatedReps = Tools().autoEnglish(
                        dialog.findViewById<TextView>(
                            R.id.exerciseRm_estimatedWeight
                        )!!.text.toString()
                    ),
                    planSelectionId = planSectionId,
                    previousRmEstimate = exerciseActivity.load?.split('%')?.get(0) ?: "0"
                )
                // Whatever value arrives here, the estimate and its unit are read from the screen
                // instead of from the response.
                repository.rr
                    .observe(
                        Tools().unwrap(dialog.context) as LifecycleOwner
                    ) {
                        // The text is the estimated RM followed directly by the unit label, with
                        // no separator. For example, "100" and "kg" give "100kg".
                        result.postValue(
                            "" + dialog.findViewById<TextView>(R.id.exerciseRm_estimatedRm)!!.text + dialog.findViewById<TextView>(
                                R.id.exerciseRm_estimatedWeightUnit1
                            )!!.text
                        )
                        // The sheet closes right after posting the result.
                        dialog.dismiss()
                    }
            }
        }

        // Opens the RM instruction screen; the close link dismisses the whole sheet.
        dialog.findViewById<TextView>(R.id.exerciseRm_instruction)!!
            .setOnClickListener { ExerciseRmInstruction(dialog.context) }
        dialog.findViewById<TextView>(R.id.exerciseMoreInfo_close)!!
            .setOnClickListener { dialog.dismiss() }


        // Runs before dialog.show but after setContentView, so the views exist. Only "rm" is acted
        // on, and it simply clicks the RM tab.
        when (openingTab) {
            "rm" -> dialog.findViewById<TextView>(R.id.exerciseMoreInfo_rm)!!.performClick()
        }

        // The five chart chips share one pattern. Each resets all chips, highlights itself, builds
        // ChartData from history, and hands it to ChartDrawer along with a unit label.
        dialog.findViewById<TextView>(R.id.rm)!!.setOnClickListener {
            cleanTabs(dialog)

            dialog.findViewById<TextView>(R.id.rm)!!.backgroundTintList =
                ContextCompat.getColorStateList(dialog.context, R.color.themeDark)
            dialog.findViewById<TextView>(R.id.rm)!!
                .setTextColor(ContextCompat.getColor(dialog.context, R.color.white))
            val data = arrayListOf<ChartData>()
            // Entries that share a date are merged by adding their values. The x value and index
            // are those of the first entry for that date in the source list. Example: dates A, A,
            // B with estimates 80, 5, 90 give (0, A, 85) and (2, B, 90).
            for ((i, value) in history?.user_rm?.withIndex() ?: emptyList()) {
                var found = false
                for (j in data) {
                    if (j.date == value.date) {
                        // An estimate that fails to parse is caught. It is not added to an
                        // existing point, and the add below fails the same way, so the entry is
                        // dropped.
                        try {
                            j.value += (value.estimate_rm ?: "0").replace(",", ".").toFloat()
                            found = true
                            break
                        } catch (e: Exception) {
                        }
                    }
                }
                if (!found)
                    try {
                        data.add(
                            ChartData(
                                i.toFloat(),
                                value.date ?: "",
                                (value.estimate_rm ?: "0").replace(",", ".").toFloat(),
                                i,
                                dialog.context.getString(R.string.rm2).lowercase()
                            )
                        )
                    } catch (e: Exception) {
                    }
            }
            // The label passed with the data is the lowercased RM string.
            ChartDrawer(
                dialog.context,
                dialog.findViewById<View>(R.id.chart)!!,
                data,
                dialog.context.getString(R.string.rm2).lowercase(),
                false
            )
        }
        dialog.findViewById<TextView>(R.id.reps)!!.setOnClickListener {
            cleanTabs(dialog)

            dialog.findViewById<TextView>(R.id.reps)!!.backgroundTintList =
                ContextCompat.getColorStateList(dialog.context, R.color.themeDark)
            dialog.findViewById<TextView>(R.id.reps)!!
                .setTextColor(ContextCompat.getColor(dialog.context, R.color.white))
            val data = arrayListOf<ChartData>()
            // Every training entry counts, whatever its type, so timed sets also add their
            // repetition values here.
            for ((i, value) in history?.training_data?.withIndex() ?: emptyList()) {
                var found = false
                for (j in data) {
                    if (j.date == value.date) {
                        found = true
                        // A matching date adds this entry's repetitions to the point already
                        // stored for that date. A new date falls back to "0" when repetition is
                        // null.
                        j.value += value.repetition!!.toFloat()
                        break
                    }
                }
                if (!found)
                    data.add(
                        ChartData(
                            i.toFloat(),
                            value.date ?: "",
                            (value.repetition ?: "0").toFloat(),
                            i,
                            dialog.context.getString(R.string.rep).lowercase()
                        )
                    )
            }
            ChartDrawer(
                dialog.context,
                dialog.findViewById<View>(R.id.chart)!!,
                data,
                dialog.context.getString(R.string.rep).lowercase(),
                false
            )
        }
        // Weight chart. Only entries with a numeric weight take part; blank, band-resistance and
        // bodyweight entries are skipped.
        dialog.findViewById<TextView>(R.id.weight)!!.setOnClickListener {
            cleanTabs(dialog)

            dialog.findViewById<TextView>(R.id.weight)!!.backgroundTintList =
                ContextCompat.getColorStateList(dialog.context, R.color.themeDark)
            dialog.findViewById<TextView>(R.id.weight)!!
                .setTextColor(ContextCompat.getColor(dialog.context, R.color.white))
            val data = arrayListOf<ChartData>()
            // Holds the unit of the last entry processed, which sets the axis label for the whole
            // chart.
            var unit = ""
            for ((i, value) in history?.training_data?.withIndex() ?: emptyList()) {
                if (!value.weight.isNullOrBlank() && (value.weight?.lowercase() != Tools().getStringOfEnglishLocal(
                        dialog.context,
                        R.string.bandResistance
                    ).lowercase()) &&
                    (value.weight?.lowercase() != Tools().getStringOfEnglishLocal(
                        dialog.context,
                        R.string.bodyWeight
                    ).lowercase())
                ) {
                    var found = false
                    for (j in data) {
                        if (j.date == value.date) {
                            found = true
                            // Removes " kg" or " lb", so "60 kg" adds 60. A date that repeats adds
                            // its weight to the first point for that date.
                            j.value += value.weight!!.replace(" kg", "").replace(" lb", "")
                                .toFloat()
                            break
                        }
                    }
                    // Expects "<number> <unit>", e.g. "60 kg" gives "kg".
                    unit = value.weight!!.split(" ")[1]
                    if (!found)
                        data.add(
                            ChartData(
                                i.toFloat(),
                                value.date ?: "",
                                value.weight.replace(" kg", "").replace(" lb", "").toFloat(),
                                i,
                                unit
                            )
                        )
                }
            }
            // The axis label is kg when the last unit is "kg" in any case, and lb otherwise,
            // including when no entry qualified and unit is still "".
            ChartDrawer(
                dialog.context,
                dialog.findViewById<View>(R.id.chart)!!,
                data,
                dialog.context.getString(
                    if (unit.lowercase() == "kg")
                        R.string.kg
                    else
                        R.string.lb
                ),
                false
            )
        }
        // Volume-load chart. Only entries with a non-blank total take part.
        dialog.findViewById<TextView>(R.id.volumeLoad)!!.setOnClickListener {
            cleanTabs(dialog)

            dialog.findViewById<TextView>(R.id.volumeLoad)!!.backgroundTintList =
                ContextCompat.getColorStateList(dialog.context, R.color.themeDark)
            dialog.findViewById<TextView>(R.id.volumeLoad)!!
                .setTextColor(ContextCompat.getColor(dialog.context, R.color.white))
            val data = arrayListOf<ChartData>()
            var unit = ""
            for ((i, value) in history?.training_data?.withIndex() ?: emptyList()) {
                if (!value.total.isNullOrBlank()) {
                    var found = false
                    for (j in data) {
                        if (j.date == value.date) {
                            found = true
                            // Spaced units are removed before bare ones, so "1200 kg" and "1200kg"
                            // both become 1200.
                            j.value += value.total.replace(" kg", "").replace(" lb", "")
                                .replace("kg", "").replace("lb", "").toFloat()
                            break
                        }
                    }
                    // Takes the second space-separated token when there is one and otherwise keeps
                    // the previous unit. "900lb" leaves the unit unchanged, while "900 lb" sets
                    // "lb".
                    unit = value.total.split(" ").getOrNull(1) ?: unit
                    if (!found)
                        data.add(
                            ChartData(
                                i.toFloat(),
                                value.date ?: "",
                                value.total.replace(" kg", "").replace(" lb", "")
                                    .replace("kg", "").replace("lb", "").toFloat(),
                                i,
                                unit
                            )
                        )
                }
            }
            // The lowercased last unit becomes the label, and it is "" when no entry had a spaced
            // unit.
            ChartDrawer(
                dialog.context,
                dialog.findViewById<View>(R.id.chart)!!,
                data,
                unit.lowercase(),
                false
            )
        }
        // Duration chart. Entries with a duration use it, and timed sets without one use their
        // repetition value.
        dialog.findViewById<TextView>(R.id.duration)!!.setOnClickListener {
            cleanTabs(dialog)

            dialog.findViewById<TextView>(R.id.duration)!!.backgroundTintList =
                ContextCompat.getColorStateList(dialog.context, R.color.themeDark)
            dialog.findViewById<TextView>(R.id.duration)!!
                .setTextColor(ContextCompat.getColor(dialog.context, R.color.white))
            val data = arrayListOf<ChartData>()
            var unit = ""
            for ((i, value) in history?.training_data?.withIndex() ?: emptyList()) {
                // Only a null duration falls through to the else branch.
                if (value.duration != null) {
                    var found = false
                    for (j in data) {
                        if (j.date == value.date) {
                            found = true
                            // The value is lowercased, and the longer suffixes are removed before
                            // " s" and " m". Otherwise "30 sec" would become "30ec". Example: "30
                            // sec" gives 30 and "2 min" gives 2.
                            j.value += value.duration.lowercase().replace(" sec", "")
                                .replace(" min", "").replace(" s", "").replace(" m", "").toFloat()
                            break
                        }
                    }
                    // The unit is the second token, e.g. "sec". A duration with no space has no
                    // second token, so the catch falls back to the minutes label.
                    try {
                        unit = value.duration.split(" ")[1]
                    } catch (e: Exception) {
                        unit = dialog.context.getString(R.string.minutes)
                    }
                    if (!found)
                        data.add(
                            ChartData(
                                i.toFloat(),
                                value.date ?: "",
                                (value.duration ?: "0").lowercase().replace(" sec", "").replace(" min", "")
                                    .replace(" s", "").replace(" m", "").toFloat(),
                                i,
                                unit
                            )
                        )
                } else if ((value.type ?: "reps") != "reps") {
                    // For timed sets the repetition holds the time. The unit label is minute1 when
                    // type is "min" and second1 for any other non-reps type.
                    if (value.repetition != null) {
                        var found = false
                        for (j in data) {
                            if (j.date == value.date) {
                                found = true
                                j.value += value.repetition.lowercase().replace(" sec", "")
                                    .replace(" min", "").replace(" s", "").replace(" m", "")
                                    .toFloat()
                                break
                            }
                        }
                        try {
                            unit =
                                if (value.type == "min") dialog.context.getString(R.string.minute1) else dialog.context.getString(
                                    R.string.second1
                                )
                        } catch (e: Exception) {
                            unit = dialog.context.getString(R.string.minutes)
                        }
                        // A new date adds a point whose x and index are this entry's position in
                        // training_data, as in the other charts.
                        if (!found)
                            data.add(
                                ChartData(
                                    i.toFloat(),
                                    value.date ?: "",
                                    (value.repetition ?: "0").replace(" sec", "").replace(" min", "")
                                        .replace(" s", "").replace(" m", "").toFloat(),
                                    i,
                                    unit
                                )
                            )
                    }
                }
            }
            // Like the weight chart, the label comes from the last entry processed, so mixed units
            // are labelled with the last one seen.
            ChartDrawer(
                dialog.context,
                dialog.findViewById<View>(R.id.chart)!!,
                data,
                unit.lowercase(),
                false
            )
        }

        // The RM pane's close button dismisses the whole sheet, not just the pane.
        dialog.findViewById<TextView>(R.id.exerciseRm_close)!!
            .setOnClickListener { dialog.dismiss() }
        // Opens the URL held in a string resource through the unwrapped activity; the cast
        // requires the context to wrap an AppCompatActivity.
        dialog.findViewById<TextView>(R.id.exerciseRm_whatIs)!!.setOnClickListener {
            Tools().openBrowser(
                Tools().unwrap(dialog.context) as AppCompatActivity,
                dialog.context.getString(R.string.whatIsRMURL)
            )
        }

        // Shown only after every listener is attached, so the first taps are already handled.
        dialog.show()
    }


    /**
     * Resets all five chart chips to the lightBlue1 background and black text. Each chip's handler
     * calls this before highlighting itself, so only the last clicked chip stays highlighted.
     */
    private fun cleanTabs(dialog: BottomSheetDialog) {
        dialog.findViewById<TextView>(R.id.rm)!!.backgroundTintList =
            ContextCompat.getColorStateList(dialog.context, R.color.lightBlue1)
        dialog.findViewById<TextView>(R.id.reps)!!.backgroundTintList =
            ContextCompat.getColorStateList(dialog.context, R.color.lightBlue1)
        dialog.findViewById<TextView>(R.id.weight)!!.backgroundTintList =
            ContextCompat.getColorStateList(dialog.context, R.color.lightBlue1)
        dialog.findViewById<TextView>(R.id.volumeLoad)!!.backgroundTintList =
            ContextCompat.getColorStateList(dialog.context, R.color.lightBlue1)
        dialog.findViewById<TextView>(R.id.duration)!!.backgroundTintList =
            ContextCompat.getColorStateList(dialog.context, R.color.lightBlue1)


        // Text colors are reset separately from the tints. Both must change together to keep the
        // selected and unselected chips looking consistent.
        dialog.findViewById<TextView>(R.id.rm)!!
            .setTextColor(ContextCompat.getColor(dialog.context, R.color.black))
        dialog.findViewById<TextView>(R.id.reps)!!
            .setTextColor(ContextCompat.getColor(dialog.context, R.color.black))
        dialog.findViewById<TextView>(R.id.weight)!!
            .setTextColor(ContextCompat.getColor(dialog.context, R.color.black))
        dialog.findViewById<TextView>(R.id.volumeLoad)!!
            .setTextColor(ContextCompat.getColor(dialog.context, R.color.black))
        dialog.findViewById<TextView>(R.id.duration)!!
            .setTextColor(ContextCompat.getColor(dialog.context, R.color.black))
    }
}
