/*
 * Shows a bottom sheet for one training section: it loads the exercise details and, for plan
 * sections 2 and 3, a table of sets that the user can extend, delete from, log to the server and
 * mark complete. The constructor builds the sheet, lays out its columns by planSectionId and
 * fetches the details, and only that response calls getSets, which creates setsAdapter. Later
 * actions go through completeRequest, setsAdapterResponse and refreshData. Each request uses its
 * own Repository and observes its LiveData with the unwrapped activity as LifecycleOwner, so
 * results arrive asynchronously into the shared fields load, repetition, exercises, exerciseSets
 * and setsAdapter. refreshData reloads the day's training list and passes the updated section to
 * gr before it optionally dismisses the sheet.
 */
package com.app.zestlog.ui.popup

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.app.zestlog.R
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.ExerciseData
import com.app.zestlog.remote.model.ExerciseImage
import com.app.zestlog.remote.model.ExerciseSetData
import com.app.zestlog.remote.model.TrainingSection
import com.app.zestlog.service.AutoResizeTextView
import com.app.zestlog.service.GR
import com.app.zestlog.service.Global
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.service.gone
import com.app.zestlog.service.tryTask
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.adapter.ExerciseActivitiesAdapter
import com.app.zestlog.ui.activity.adapter.ExerciseSetsAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.json.JSONArray
import org.json.JSONObject

/**
 * Creating an instance opens the sheet, because the init block shows the dialog and starts the
 * requests. pos and subPos locate this section inside the training list that refreshData reloads,
 * and gr receives the refreshed section.
 */
class Exercise(
    private val context: Context,
    internal var trainingSection: TrainingSection,
    private val planSectionId: Int,
    internal val pos: Int,
    internal val subPos: Int,
    internal val gr: GR<TrainingSection>
) {
    val exerciseChanges by lazy { SingleLiveEvent<TrainingSection>() }
    /**
     * Supplies the week id, day id, week of year and year that refreshData uses to reload the
     * training list.
     */
    private val global by lazy { Global(context) }
    val result = MutableLiveData<Boolean>()
    /**
     * Set only by the first successful details response; isSetsCompleted reads the required set
     * count from its first entry, and null means zero sets are required.
     */
    var exercises: List<ExerciseData>? = null
    private var refresh = false
    /**
     * Assigned only once a sets response arrives in getSets and replaced each time setAdapterData
     * runs, so the add and log handlers check isInitialized before using it.
     */
    private lateinit var setsAdapter: com.app.zestlog.ui.activity.adapter.ExerciseSetsAdapter
    /**
     * Its size drives the 15-row cap in the add handler and the add-new colouring in
     * controlexercise_addNewStatus.
     */
    private val exerciseSets: ArrayList<ExerciseSetData> = ArrayList<ExerciseSetData>()
    private var dialog: BottomSheetDialog
    /**
     * load and repetition belong to the first exercise and load1 and repetition1 to the second
     * exercise of a superset. They come from the details response and default to empty strings.
     * They are passed to each new sets adapter and read by createEmptySet.
     */
    private var load: String = ""
    private var load1: String = ""
    private var repetition: String = ""
    private var repetition1: String = ""

    init {
        // A section counts as a superset when it has a second exercise name; this decides the info
        // icon, the completion rule and the extra _2 fields sent when logging.
        val isSuper = trainingSection.name2 != null
        dialog = BottomSheetDialog(context, R.style.TransparentBottomSheet)
        dialog.setContentView(R.layout.dialog_exercise)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the set input fields
        // stay reachable.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val handle = Tools()
        // Layout direction follows the language check: Persian gives right-to-left, anything else
        // left-to-right.
        if (handle.isPersian(dialog.context))
            dialog.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        else dialog.window!!.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        // An empty listener makes the loading overlay clickable, so while it is visible it takes
        // taps instead of passing them to the controls under it.
        dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.setOnClickListener { }
        dialog.findViewById<RecyclerView>(R.id.setsRecyclerView)!!.layoutManager =
            LinearLayoutManager(dialog.context)
        dialog.findViewById<RecyclerView>(R.id.activitiesRecyclerView)!!.layoutManager =
            LinearLayoutManager(dialog.context)
        dialog.findViewById<TextView>(R.id.title)!!.text = trainingSection.display_set_type ?: ""
        // Keeps up to 15 off-screen rows, the same number as the row limit the add button
        // enforces.
        dialog.findViewById<RecyclerView>(R.id.setsRecyclerView)!!.setItemViewCacheSize(15)
        //------making info icon visible for super set
        if (isSuper) dialog.findViewById<ImageView>(R.id.info)!!.visibility = View.VISIBLE
        else dialog.findViewById<ImageView>(R.id.info)!!.visibility = View.GONE
        // The unwrapped context must be an AppCompatActivity, because its fragment manager hosts
        // the explanation dialog.
        dialog.findViewById<ImageView>(R.id.info)!!.setOnClickListener {
            val title = dialog.context.getString(R.string.superset)
            val desc = dialog.context.getString(R.string.supersetDesc)
            val ok = dialog.context.getString(R.string.ok1)
            val d = AlertDialog(titleText = title, descText = desc, buttonText = ok)
            d.show(
                (Tools().unwrap(dialog.context) as AppCompatActivity).supportFragmentManager,
                "AlertDialog"
            )
        }
        //---------controling complete status
        completeCheck(isSuper, dialog)
        //-----adjusing layout by plan section
        if (planSectionId == 1) {
            // Plan section 1 shows only the details list: the sets table, add button, activity
            // heading and action buttons are hidden, the title becomes the warm-up label, and
            // close1 stands in for the buttons.
            dialog.findViewById<AutoResizeTextView>(R.id.column1)!!.text =
                dialog.context.getString(R.string.set)
            dialog.findViewById<AutoResizeTextView>(R.id.column2)!!.text =
                dialog.context.getString(R.string.repetition)
            dialog.findViewById<AutoResizeTextView>(R.id.column3)!!.text =
                dialog.context.getString(R.string.duration)
            dialog.findViewById<AutoResizeTextView>(R.id.column4)!!.text =
                dialog.context.getString(R.string.note)
            dialog.findViewById<RecyclerView>(R.id.setsRecyclerView)!!.visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.addNew)!!.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.trainingActivity)!!.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.title)!!.text =
                dialog.context.getString(R.string.warmUp)
            dialog.findViewById<LinearLayout>(R.id.buttonsLayout)!!.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.close1)!!.visibility = View.VISIBLE
        } else if (planSectionId == 2) {
            // Section 2 is the weighted table, with set, repetition, weight and rest columns plus
            // the action buttons; getSets loads its rows.
            dialog.findViewById<AutoResizeTextView>(R.id.column1)!!.text =
                dialog.context.getString(R.string.set)
            dialog.findViewById<AutoResizeTextView>(R.id.column2)!!.text =
                dialog.context.getString(R.string.repetition)
            dialog.findViewById<AutoResizeTextView>(R.id.column3)!!.text =
                dialog.context.getString(R.string.weight)
            dialog.findViewById<AutoResizeTextView>(R.id.column4)!!.text =
                dialog.context.getString(R.string.rest)
            dialog.findViewById<LinearLayout>(R.id.buttonsLayout)!!.visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.close1)!!.visibility = View.GONE
        } else if (planSectionId == 3) {
            // Section 3 keeps the sets table but hides the add button, and labels its columns from
            // the form, workRest, repetition and duration strings.
            dialog.findViewById<AutoResizeTextView>(R.id.column1)!!.text =
                dialog.context.getString(R.string.form)
            dialog.findViewById<AutoResizeTextView>(R.id.column2)!!.text =
                dialog.context.getString(R.string.workRest)
            dialog.findViewById<AutoResizeTextView>(R.id.column3)!!.text =
                dialog.context.getString(R.string.repetition)
            dialog.findViewById<AutoResizeTextView>(R.id.column4)!!.text =
                dialog.context.getString(R.string.duration)
            dialog.findViewById<LinearLayout>(R.id.addNew)!!.visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.buttonsLayout)!!.visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.close1)!!.visibility = View.GONE
        } else if (planSectionId == 4) {
            // Section 4 matches section 1, except that the title uses the cool-down label; any
            // other id leaves the layout's defaults untouched.
            dialog.findViewById<AutoResizeTextView>(R.id.column1)!!.text =
                dialog.context.getString(R.string.set)
            dialog.findViewById<AutoResizeTextView>(R.id.column2)!!.text =
                dialog.context.getString(R.string.repetition)
            dialog.findViewById<AutoResizeTextView>(R.id.column3)!!.text =
                dialog.context.getString(R.string.duration)
            dialog.findViewById<AutoResizeTextView>(R.id.column4)!!.text =
                dialog.context.getString(R.string.note)
            dialog.findViewById<RecyclerView>(R.id.setsRecyclerView)!!.visibility = View.GONE
            dialog.findViewById<LinearLayout>(R.id.addNew)!!.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.trainingActivity)!!.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.title)!!.text =
                dialog.context.getString(R.string.coolDown)
            dialog.findViewById<LinearLayout>(R.id.buttonsLayout)!!.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.close1)!!.visibility = View.VISIBLE
        }
        //-----exercise details
        dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.VISIBLE
        // The overlay made visible just above stays up until this response arrives.
        val repository2 = Repository(dialog.context)
        repository2.getExercise(
            planSectionId,
            Tools().exerciseInfoData(planSectionId, trainingSection)
        )
        // On success the response is stored and shown, or a one-item list built from the section
        // is shown if it is empty. load and repetition are recorded before getSets runs, so the
        // sets adapter is built with them. On failure only the fallback list appears and getSets
        // is never called, so setsAdapter stays uninitialized.
        repository2.getExercise.observe(Tools().unwrap(dialog.context) as LifecycleOwner) { response ->
            if (response.success) {
                this.exercises = response.data
                if (response.data?.isNotEmpty() == true)
                    dialog.findViewById<RecyclerView>(R.id.activitiesRecyclerView)!!
                        .adapter = ExerciseActivitiesAdapter(response.data, planSectionId)
                else dialog.findViewById<RecyclerView>(R.id.activitiesRecyclerView)!!
                    .adapter = ExerciseActivitiesAdapter(createExerciseList(), planSectionId)
                // With one exercise only the first pair is set. Otherwise both pairs are read with
                // getOrNull, so an empty list leaves all four fields as empty strings. A
                // repetition of exactly "Hold" in either pair shows the hold hint.
                if (response.data?.size == 1) {
                    this.load = response.data[0].load ?: ""
                    this.repetition = response.data[0].repetition ?: ""
                    if (repetition == "Hold")
                        dialog.findViewById<TextView>(R.id.holdHint)!!.visibility = View.VISIBLE
                } else {
                    this.load = response.data?.getOrNull(0)?.load ?: ""
                    this.repetition = response.data?.getOrNull(0)?.repetition ?: ""
                    this.load1 = response.data?.getOrNull(1)?.load ?: ""
                    this.repetition1 = response.data?.getOrNull(1)?.repetition ?: ""
                    if (repetition == "Hold" || repetition1 == "Hold")
                        dialog.findViewById<TextView>(R.id.holdHint)!!.visibility = View.VISIBLE
                }
                getSets(dialog)
            } else
                dialog.findViewById<RecyclerView>(R.id.activitiesRecyclerView)!!
                    .adapter = ExerciseActivitiesAdapter(createExerciseList(), planSectionId)
            // After the first load the overlay gets the rounded background, and later uses of the
            // overlay keep it.
            dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.GONE
            dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.background =
                ContextCompat.getDrawable(dialog.context, R.drawable.rounded_bottomsheet_lottie)
        }
        //--------------/sets
        dialog.findViewById<LinearLayout>(R.id.addNew)!!.setOnClickListener {
            // Rows can be added only after getSets has created the adapter, which never happens
            // for sections 1 and 4.
            if (!::setsAdapter.isInitialized) return@setOnClickListener
            // The cap is checked against exerciseSets, while createEmptySet appends to the
            // adapter's itemList. The insert notice points at the last index: for example, 3 rows
            // become 4 and index 3 is reported.
            if (exerciseSets.size < 15) {
                createEmptySet()
                setsAdapter.notifyItemInserted(setsAdapter.itemList.size - 1)
                dialog.findViewById<NestedScrollView>(R.id.scrollView)!!
                    .fullScroll(View.FOCUS_DOWN)
            }
            // Runs even when the cap blocks the add, so the button colour always matches the
            // current row count.
            controlexercise_addNewStatus()
        }
        //-------complete button
        val data = JSONObject()
        val dataArray = JSONArray()
        val d1 = JSONObject()
        val d2 = JSONObject()
        d1.put("exercise_id", trainingSection.exercise_id)
        d1.put("row_number", trainingSection.row_number)
        dataArray.put(d1)
        if (isSuper) {
            d2.put("exercise_id", trainingSection.exercise_id2)
            d2.put("row_number", trainingSection.row_number2)
            dataArray.put(d2)
        }
        data.put("data", dataArray)
        // If neither flag is 1, the request marks the section complete with 1. If at least one
        // flag is 1 and too few sets are filled, it sends 0. Otherwise it sends 1 again. Example:
        // flags 1 and 0, with 2 filled rows where 3 are required, sends 0.
        dialog.findViewById<LinearLayout>(R.id.completeLayout)!!.setOnClickListener {
            if (((trainingSection.is_complete_exercise == 1) || (trainingSection.is_complete_exercise2 == 1)).not())
                completeRequest(dialog, data, isSuper, 1)
            else if (isSetsCompleted().not()) completeRequest(dialog, data, isSuper, 0)
            else completeRequest(dialog, data, isSuper, 1)
        }
        //--------log button/
        dialog.findViewById<TextView>(R.id.log)!!.setOnClickListener {
            // Needs the sets adapter, so this does nothing in sections 1 and 4 or before the sets
            // have loaded.
            if (!::setsAdapter.isInitialized) return@setOnClickListener
            dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.VISIBLE
            val logData = JSONObject()
            val dataArray = JSONArray()
            // Section 2 sends only filled rows: the weight must be non-null and non-empty and the
            // repetition non-empty, with both pairs needed for a superset. Units default to "kg",
            // and the _2 keys are added only for a superset.
            if (planSectionId == 2) {
                var counter = 0
                setsAdapter.itemList.forEach { exerciseSet ->
                    val filled = if (trainingSection.name2 == null) {
                        exerciseSet.weight.isNullOrEmpty().not() &&
                                exerciseSet.repetition!!.isNotEmpty()
                    } else {
                        exerciseSet.weight.isNullOrEmpty().not() &&
                                exerciseSet.weight2!!.isNotEmpty() &&
                                exerciseSet.repetition!!.isNotEmpty() &&
                                exerciseSet.repetition2!!.isNotEmpty()
                    }
                    if (filled) {
                        val d = JSONObject()
                        d.put("exercise_id", trainingSection.exercise_id)
                        if (trainingSection.name2 != null) d.put(
                            "exercise_id_2",
                            trainingSection.exercise_id2
                        )
                        d.put("row_number", trainingSection.row_number)
                        if (trainingSection.name2 != null) d.put(
                            "row_number_2",
                            trainingSection.row_number2
                        )
                        d.put("unit", exerciseSet.unit ?: "kg")
                        if (trainingSection.name2 != null) d.put(
                            "unit_2",
                            exerciseSet.unit2 ?: "kg"
                        )
                        d.put("weight", Tools().autoEnglish(exerciseSet.weight ?: ""))
                        if (trainingSection.name2 != null) d.put(
                            "weight_2",
                            Tools().autoEnglish(exerciseSet.weight2 ?: "")
                        )
                        d.put("repetition", Tools().autoEnglish(exerciseSet.repetition ?: ""))
                        if (trainingSection.name2 != null) d.put(
                            "repetition_2",
                            Tools().autoEnglish(exerciseSet.repetition2 ?: "")
                        )
                        dataArray.put(d)
                        counter++
                    }
                }
                // The data key is added only when at least one row qualifies; otherwise an empty
                // object is saved. Example: single-exercise rows (10, 8), (empty weight, 8) and
                // (12, 6) give a two-entry array.
                if (counter != 0) logData.put("data", dataArray)
            } else if (planSectionId == 3) {
                // Section 3 rows qualify when repetition and duration are both non-blank; their
                // unit is sent as stored, with no default.
                var counter = 0
                setsAdapter.itemList.forEach { exerciseSet ->
                    val filled = (exerciseSet.repetition.isNullOrBlank()
                        .not() && exerciseSet.duration.isNullOrBlank().not())
                    if (filled) {
                        val d = JSONObject()
                        d.put("exercise_id", trainingSection.exercise_id)
                        d.put("row_number", trainingSection.row_number)
                        d.put("unit", exerciseSet.unit)
                        d.put("duration", Tools().autoEnglish(exerciseSet.duration ?: ""))
                        d.put("repetition", Tools().autoEnglish(exerciseSet.repetition ?: ""))
                        dataArray.put(d)
                        counter++
                    }
                }
                if (counter != 0) logData.put("data", dataArray)
            }
            val r = Repository(dialog.context)
            r.saveExerciseSets(
                planSectionId,
                logData,
                trainingSection.exercise_id ?: "",
                trainingSection.exercise_id2 ?: ""
            )
            // After saving, enough filled sets lead to a completion request that closes the sheet
            // on success. Otherwise refreshData runs with its default, which also closes it once
            // the list reloads. With no connection and nothing stored, the sheet stays open.
            r.rr.observe(Tools().unwrap(dialog.context) as LifecycleOwner) { response ->
                if (response.message == "ni")
                    dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.GONE
                else if (isSetsCompleted())
                    // isSetsCompleted judges the rows as they are in the adapter now, and passing
                    // true makes the completion reload dismiss the sheet.
                    completeRequest(dialog, data, isSuper, 1, true)
                else {
                    dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.GONE
                    refreshData()
                }
            }
            r.refresh.observe(Tools().unwrap(dialog.context) as LifecycleOwner) {}
        }
        //------end of bottomSheet
        dialog.setOnDismissListener {}
        // Both close buttons reload the training list and dismiss the sheet only if that succeeds;
        // a failed reload leaves the sheet open with the overlay showing.
        dialog.findViewById<TextView>(R.id.close)!!.setOnClickListener { refreshData() }
        dialog.findViewById<TextView>(R.id.close1)!!.setOnClickListener { refreshData() }
        dialog.show()
    }

    /**
     * Only sections 2 and 3 have set rows; for any other section nothing happens here. Each branch
     * requests the stored sets, builds the adapter, fills exerciseSets from the response or with
     * one blank row, and then notifies the adapter and recolours the add button.
     */
    private fun getSets(dialog: BottomSheetDialog) {
        if (planSectionId == 2) {
            val repository = Repository(dialog.context)
            repository.getExerciseSets(
                planSectionId,
                Tools().exerciseInfoData(planSectionId, trainingSection)
            )
            // The adapter is attached over the still-empty exerciseSets before any rows are added,
            // because createEmptySet writes through setsAdapter.itemList. The closing
            // notifyDataSetChanged then shows the appended rows.
            repository.getExerciseSets.observe(Tools().unwrap(dialog.context) as LifecycleOwner) { response ->
                setAdapterData(dialog, exerciseSets)
                if (response.success) {
                    if (response.data.isNullOrEmpty().not()) {
                        response.data?.forEachIndexed { i, exerciseSetData ->
                            exerciseSets.add(exerciseSetData)
                            // Stored non-blank weights are converted with their own unit before
                            // display; null or blank weights are kept as they are.
                            if (exerciseSets[i].weight != null && exerciseSets[i].weight?.isBlank() == false)
                                exerciseSets[i].weight = Tools().autoWeightConverter(
                                    dialog.context,
                                    exerciseSetData.weight,
                                    exerciseSetData.unit
                                )
                            if (exerciseSets[i].weight2 != null && exerciseSets[i].weight2?.isBlank() == false)
                                exerciseSets[i].weight2 = Tools().autoWeightConverter(
                                    dialog.context,
                                    exerciseSetData.weight2,
                                    exerciseSetData.unit2
                                )
                        }
                    } else createEmptySet()
                } else createEmptySet()
                setsAdapter.notifyDataSetChanged()
                controlexercise_addNewStatus()
            }
        } else if (planSectionId == 3) {
            val repository = Repository(dialog.context)
            repository.getExerciseSets(
                planSectionId,
                Tools().exerciseInfoData(planSectionId, trainingSection)
            )
            // Builds the adapter directly and passes 2 where setAdapterData passes 1. It wires
            // setsAdapterResponse itself and attaches no list observer, so this adapter is never
            // rebuilt through that path.
            repository.getExerciseSets.observe(Tools().unwrap(dialog.context) as LifecycleOwner) { response ->
                setsAdapter = ExerciseSetsAdapter(
                    exerciseSets,
                    trainingSection.name2 != null,
                    2,
                    load,
                    load1,
                    repetition,
                    repetition1
                )
                dialog.findViewById<RecyclerView>(R.id.setsRecyclerView)!!.adapter = setsAdapter
                if (response.success) {
                    if (response.data.isNullOrEmpty().not()) response.data?.forEach { exerciseSet ->
                        exerciseSets.add(exerciseSet)
                    }
                    else createEmptySet()
                } else createEmptySet()
                setsAdapter.notifyDataSetChanged()
                setsAdapterResponse(dialog)
                controlexercise_addNewStatus()
            }
        }
    }

    /**
     * Builds a section 2 adapter over the given list using the current load and repetition values,
     * then attaches it and hooks up its delete and reload events. Because this method calls itself
     * from the list observer, each rebuild registers a new round of observers on the new adapter.
     */
    private fun setAdapterData(dialog: BottomSheetDialog, response: ArrayList<ExerciseSetData>) {
        setsAdapter = ExerciseSetsAdapter(
            response,
            trainingSection.name2 != null,
            1,
            load,
            load1,
            repetition,
            repetition1
        )
        dialog.findViewById<RecyclerView>(R.id.setsRecyclerView)!!.adapter = setsAdapter
        setsAdapterResponse(dialog)
        // the adapter hands back a new list whenever it has to be rebuilt
        setsAdapter.list.observe(Tools().unwrap(dialog.context) as LifecycleOwner) { arrayList ->
            setAdapterData(dialog, arrayList)
        }
    }

    /**
     * A row with an id has been stored, so it is deleted on the server first and removed locally
     * when the reply arrives, whatever the reply says. A row without an id is removed at once.
     * Either removal can leave exerciseSets empty, and then controlexercise_addNewStatus adds a
     * blank row.
     */
    private fun setsAdapterResponse(dialog: BottomSheetDialog) {
        setsAdapter.result.observe(Tools().unwrap(dialog.context) as LifecycleOwner) { data ->
            if (data.id.isNullOrBlank().not()) {
                dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility =
                    View.VISIBLE
                val obj = JSONObject()
                val dataArray = JSONArray()
                val d = JSONObject()
                d.put("id", data.id)
                dataArray.put(d)
                obj.put("data", dataArray)
                val repository = Repository(dialog.context)
                repository.deleteSet(obj)
                repository.rr.observe(Tools().unwrap(dialog.context) as LifecycleOwner) { response ->
                    dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility =
                        View.GONE
                    exerciseSets.remove(data)
                    controlexercise_addNewStatus()
                    refresh = true
                    setsAdapter.notifyDataSetChanged()
                    // Tells observers of this popup that a saved set was deleted; nothing else in
                    // this class sets it.
                    result.value = true
                }
            } else {
                exerciseSets.remove(data)
                controlexercise_addNewStatus()
                setsAdapter.notifyDataSetChanged()
            }
        }
        // loadData events re-fetch only the exercise details; the set rows are left as they are.
        setsAdapter.loadData.observe(Tools().unwrap(dialog.context) as LifecycleOwner) {
            refreshExerciseData(dialog)
        }
    }

    /**
     * Repeats the details load done at construction: it updates the activities list, load,
     * repetition and the hold hint. Unlike the first load it leaves exercises alone and does not
     * call getSets. The new load values therefore reach createEmptySet and any adapter built
     * later, but not the adapter that already exists.
     */
    private fun refreshExerciseData(dialog: BottomSheetDialog) {
        dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.VISIBLE
        val repository2 = Repository(dialog.context)
        repository2.getExercise(
            planSectionId,
            Tools().exerciseInfoData(planSectionId, trainingSection)
        )
        repository2.getExercise.observe(Tools().unwrap(dialog.context) as LifecycleOwner) { response ->
            if (response.success) {
                if (response.data?.isNotEmpty() == true)
                    dialog.findViewById<RecyclerView>(R.id.activitiesRecyclerView)!!
                        .adapter = ExerciseActivitiesAdapter(response.data, planSectionId)
                else dialog.findViewById<RecyclerView>(R.id.activitiesRecyclerView)!!
                    .adapter = ExerciseActivitiesAdapter(createExerciseList(), planSectionId)
                if (response.data?.size == 1) {
                    this.load = response.data[0].load ?: ""
                    this.repetition = response.data[0].repetition ?: ""
                    if (repetition == "Hold")
                        dialog.findViewById<TextView>(R.id.holdHint)!!.visibility = View.VISIBLE
                } else {
                    this.load = response.data?.getOrNull(0)?.load ?: ""
                    this.repetition = response.data?.getOrNull(0)?.repetition ?: ""
                    this.load1 = response.data?.getOrNull(1)?.load ?: ""
                    this.repetition1 = response.data?.getOrNull(1)?.repetition ?: ""
                    if (repetition == "Hold" || repetition1 == "Hold")
                        dialog.findViewById<TextView>(R.id.holdHint)!!.visibility = View.VISIBLE
                }
            } else
                dialog.findViewById<RecyclerView>(R.id.activitiesRecyclerView)!!
                    .adapter = ExerciseActivitiesAdapter(createExerciseList(), planSectionId)
            dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.GONE
            dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.background =
                ContextCompat.getDrawable(dialog.context, R.drawable.rounded_bottomsheet_lottie)
        }
    }

    /**
     * The box is filled only when the section counts as complete: a superset needs both flags at
     * 1, a single exercise only the first. Example: superset flags 1 and 0 show the empty box.
     */
    private fun completeCheck(isSuper: Boolean, dialog: BottomSheetDialog) {
        if (isSuper) {
            if (((trainingSection.is_complete_exercise == 1) && (trainingSection.is_complete_exercise2 == 1))) {
                dialog.findViewById<ImageView>(R.id.complete)!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        dialog.context,
                        R.drawable.im_checkbox_filled
                    )
                )
            } else dialog.findViewById<ImageView>(R.id.complete)!!.setImageDrawable(
                ContextCompat.getDrawable(
                    dialog.context,
                    R.drawable.im_checkbox_empty
                )
            )
        } else {
            if (trainingSection.is_complete_exercise == 1) {
                dialog.findViewById<ImageView>(R.id.complete)!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        dialog.context,
                        R.drawable.im_checkbox_filled
                    )
                )
            } else dialog.findViewById<ImageView>(R.id.complete)!!.setImageDrawable(
                ContextCompat.getDrawable(
                    dialog.context,
                    R.drawable.im_checkbox_empty
                )
            )
        }
    }

    /**
     * Sends completeStatus, which the callers set to 1 or 0, with the section's set type and ids.
     * On success both local flags take that status, the checkbox is redrawn and refreshData
     * reloads the list. The sheet is dismissed only when closeDialog is true; the complete button
     * leaves it false, so the sheet stays open. A failure shows the server message, except for
     * "ni", which shows nothing.
     */
    private fun completeRequest(
        dialog: BottomSheetDialog,
        data: JSONObject,
        isSuper: Boolean,
        completeStatus: Int,
        closeDialog: Boolean = false
    ) {
        dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.VISIBLE
        val repository = Repository(dialog.context)
        repository.completeExercise(
            completeStatus,
            planSectionId.toString(),
            data,
            trainingSection.set_type ?: "",
            trainingSection.exercise_id ?: "",
            trainingSection.exercise_id2 ?: ""
        )
        repository.rr.observe(Tools().unwrap(dialog.context) as LifecycleOwner) { response ->
            dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visibility = View.GONE
            if (response.success) {
                trainingSection.is_complete_exercise = completeStatus
                trainingSection.is_complete_exercise2 = completeStatus
                completeCheck(isSuper, dialog)
                refreshData(closeDialog)
            } else if (response.message != "ni") {
                val d = AlertDialog(response.message ?: "", "")
                d.show(
                    (Tools().unwrap(dialog.context) as AppCompatActivity).supportFragmentManager,
                    "AlertDialog"
                )
            }
        }
    }

    /**
     * Counts filled rows: for section 2 the weight and repetition, and both pairs for a superset;
     * for section 3 a non-blank repetition and duration. Any other section counts zero. The count
     * is then compared with the required number of sets.
     */
    private fun isSetsCompleted(): Boolean {
        var completeSets = 0
        tryTask {
            if (planSectionId == 2) {
                setsAdapter.itemList.forEach { exerciseSet ->
                    val filled = if (trainingSection.name2 == null) {
                        exerciseSet.weight!!.isNotEmpty() &&
                                exerciseSet.repetition!!.isNotEmpty()
                    } else {
                        exerciseSet.weight!!.isNotEmpty() &&
                                exerciseSet.weight2!!.isNotEmpty() &&
                                exerciseSet.repetition!!.isNotEmpty() &&
                                exerciseSet.repetition2!!.isNotEmpty()
                    }
                    if (filled) completeSets++
                }
            } else if (planSectionId == 3) {
                setsAdapter.itemList.forEach { exerciseSet ->
                    val filled = (exerciseSet.repetition.isNullOrBlank()
                        .not() && exerciseSet.duration.isNullOrBlank().not())
                    if (filled) completeSets++
                }
            }
        }
        // The requirement is the set string of the first detail, parsed with toInt. Example: "3"
        // with two filled rows gives false; with no details it is "0", which any count meets.
        val set = exercises?.getOrNull(0)?.set ?: "0"
        return completeSets >= set.toInt()
    }

    /**
     * Reloads the current day's training list, takes the entry at pos and then subPos, copies the
     * local completion state onto it and hands it to gr. The overlay is hidden and the sheet
     * dismissed only when the reload succeeds.
     */
    private fun refreshData(closeDialog: Boolean = true) {
        dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.visible()
        val repository = Repository(context)
        repository.getTrainingList(
            global.getWeekId(),
            global.getDayId(),
            global.getWeekOfYear(),
            global.getYear()
        )
        repository.getTrainingList.observe(Tools().unwrap(context) as LifecycleOwner) { responseNew ->
            if (responseNew.success) {
                tryTask {
                    val ts =
                        responseNew.data?.get(pos)?.section_detail?.get(subPos)!!
                    ts.is_complete_exercise = trainingSection.is_complete_exercise
                    ts.is_complete_exercise2 = trainingSection.is_complete_exercise
                    gr.result(ts)
                }
                dialog.findViewById<LottieAnimationView>(R.id.lottie)!!.gone()
                if (closeDialog) dialog.dismiss()
            }
        }
    }

    /**
     * Fallback details for when the server returns none or fails: a single entry built from the
     * section's gif, image, name and exercise id, with the hold30S text and a row_number that
     * defaults to 1. It only fills the activities list; load and repetition are never taken from
     * it.
     */
    private fun createExerciseList(): ArrayList<ExerciseData> {
        val arr = ArrayList<ExerciseData>()
        arr.add(
            ExerciseData(
                ExerciseImage(
                    trainingSection.male_gif ?: "",
                    trainingSection.image ?: "",
                    trainingSection.name ?: "",
                    ""
                ),
                context.getString(R.string.hold30S),
                "-",
                "1",
                "",
                "1",
                "",
                "",
                "",
                "",
                "",
                "",
                trainingSection.exercise_id ?: "",
                trainingSection.row_number ?: 1
            )
        )
        return arr
    }

    /**
     * Appends a blank row for sections 2 and 3 only. setsAdapter must already exist and stored
     * user data must be present, because both are dereferenced here. The first two arguments take
     * the user's weight unit, or "kg" if none is set; section 3 uses the minutes string instead.
     */
    private fun createEmptySet() {
        val d = Database(context).user?.data!!
        if (planSectionId == 2) {
            // Only the two named loads carry over. For example, load "Body weight" and load1
            // "Barbell" give w1 "Body weight" and w2 "".
            val w1 =
                if (load == "Body weight" || load == "Band resistance") load
                else ""
            val w2 =
                if (load1 == "Body weight" || load1 == "Band resistance") load1
                else ""
            setsAdapter.itemList.add(
                ExerciseSetData(
                    d.weight_units ?: "kg",
                    d.weight_units ?: "kg",
                    w1,
                    w2,
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
        } else if (planSectionId == 3) {
            setsAdapter.itemList.add(
                ExerciseSetData(
                    context.getString(R.string.minutes),
                    context.getString(R.string.minutes),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
        }
    }

    /**
     * Greys the add-new icon and text at 15 or more rows and uses the theme colour below that;
     * this only colours the control, and the click handler enforces the cap. An empty exerciseSets
     * calls createEmptySet, so deleting the last row or loading no rows still leaves a row to
     * edit.
     */
    private fun controlexercise_addNewStatus() {
        if (exerciseSets.size >= 15) {
            dialog.findViewById<ImageView>(R.id.addNewIcon)!!.imageTintList =
                ContextCompat.getColorStateList(context, R.color.mediumGray)
            dialog.findViewById<TextView>(R.id.addNewText)!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.mediumGray
                )
            )
        } else {
            dialog.findViewById<ImageView>(R.id.addNewIcon)!!.imageTintList =
                ContextCompat.getColorStateList(context, R.color.themeDark)
            dialog.findViewById<TextView>(R.id.addNewText)!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.themeDark
                )
            )
        }
        if (exerciseSets.size == 0) createEmptySet()
    }
}
