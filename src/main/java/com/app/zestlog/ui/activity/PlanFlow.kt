/*
 * Runs a step-by-step plan wizard: it loads the plan options from the server and asks for health,
 * gender, age, body type, body analysis, workout type, equipment, goal, training experience,
 * frequency, available days and weekly split. It ends on a review screen whose download button
 * opens PreparePlan. The chosen ids and names are not held in this activity but in the shared
 * values imported from com.app.zestlog.service.PlanFlow; setup clears them and the screens'
 * listeners fill them. currentLayout is the step index: dataControl checks the current step before
 * moving forward, and switchLayout hides all eleven layouts and shows the one for that step.
 * loadLayouts must run only after getData has stored planFlow, and in edit mode planInfo as well,
 * because every layout builder reads them and the edit branches prefill from the saved plan.
 */
package com.app.zestlog.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.PagerSnapHelper
import com.app.zestlog.R
import com.app.zestlog.core.BaseActivity
import com.app.zestlog.databinding.ActivityPlanFlowBinding
import com.app.zestlog.remote.Database
import com.app.zestlog.remote.Repo
import com.app.zestlog.remote.Repository
import com.app.zestlog.remote.model.EquipmentList
import com.app.zestlog.remote.model.PlanDataDetails
import com.app.zestlog.remote.model.PlanDataList
import com.app.zestlog.remote.model.PlanInfoData
import com.app.zestlog.remote.model.UserData
import com.app.zestlog.remote.model.local.DropDown
import com.app.zestlog.remote.model.local.SelectedCurrentCondition
import com.app.zestlog.remote.model.local.SelectedPriorityLevel
import com.app.zestlog.remote.model.local.SelectedSplitTraining
import com.app.zestlog.service.AvailableDays1
import com.app.zestlog.service.BottomNotification1
import com.app.zestlog.service.CenterZoomLinearLayoutManager
import com.app.zestlog.service.Constants
import com.app.zestlog.service.Global
import com.app.zestlog.service.PlanFlow.ageId
import com.app.zestlog.service.PlanFlow.ageName
import com.app.zestlog.service.PlanFlow.ageValue
import com.app.zestlog.service.PlanFlow.bodyPartId
import com.app.zestlog.service.PlanFlow.bodyPartName
import com.app.zestlog.service.PlanFlow.bodyParts
import com.app.zestlog.service.PlanFlow.bodyType
import com.app.zestlog.service.PlanFlow.currentCondition
import com.app.zestlog.service.PlanFlow.days
import com.app.zestlog.service.PlanFlow.equipments
import com.app.zestlog.service.PlanFlow.genderId
import com.app.zestlog.service.PlanFlow.genderName
import com.app.zestlog.service.PlanFlow.goalId
import com.app.zestlog.service.PlanFlow.goalName
import com.app.zestlog.service.PlanFlow.healthConditionId
import com.app.zestlog.service.PlanFlow.healthConditionName
import com.app.zestlog.service.PlanFlow.noEquipment
import com.app.zestlog.service.PlanFlow.priorityLevel
import com.app.zestlog.service.PlanFlow.splitTraining
import com.app.zestlog.service.PlanFlow.splitTrainingId
import com.app.zestlog.service.PlanFlow.splitTrainingName
import com.app.zestlog.service.PlanFlow.startDate
import com.app.zestlog.service.PlanFlow.trainingExperienceId
import com.app.zestlog.service.PlanFlow.trainingExperienceName
import com.app.zestlog.service.PlanFlow.trainingFrequencyId
import com.app.zestlog.service.PlanFlow.trainingFrequencyName
import com.app.zestlog.service.PlanFlow.workoutTypeId
import com.app.zestlog.service.PlanFlow.workoutTypeName
import com.app.zestlog.service.PlanFlowCalendar
import com.app.zestlog.service.PlanFlowCalendarPersian
import com.app.zestlog.service.StatusBarMode
import com.app.zestlog.service.animate
import com.app.zestlog.service.autoPersian
import com.app.zestlog.service.background
import com.app.zestlog.service.checkAccess
import com.app.zestlog.service.gone
import com.app.zestlog.service.isPersian
import com.app.zestlog.service.loadImage
import com.app.zestlog.service.offLoading
import com.app.zestlog.service.onLoading
import com.app.zestlog.service.rotateView
import com.app.zestlog.service.textColor
import com.app.zestlog.service.todayDate
import com.app.zestlog.service.visible
import com.app.zestlog.ui.activity.adapter.BodyAnalysisAdapter
import com.app.zestlog.ui.activity.adapter.BodyTypeAdapter
import com.app.zestlog.ui.activity.adapter.EquipmentsNonMachineAdapter
import com.app.zestlog.ui.activity.adapter.GoalAdapter
import com.app.zestlog.ui.activity.adapter.ReviewBodyAnalysisAdapter
import com.app.zestlog.ui.activity.adapter.ReviewEquipmentAdapter
import com.app.zestlog.ui.activity.adapter.ReviewSplitTrainingAdapter
import com.app.zestlog.ui.activity.adapter.SplitTrainingAdapter
import com.app.zestlog.ui.activity.adapter.WorkoutTypeAdapter
import com.app.zestlog.ui.popup.DropDown as DropDownPopup
import com.app.zestlog.ui.popup.Info
import com.app.zestlog.ui.popup.PreparePlan

/**
 * Keeps the step index, the lists built for the goal and equipment screens, and a few flags; the
 * answers themselves are written to the imported shared values rather than to fields here.
 */
class PlanFlow : BaseActivity<ActivityPlanFlowBinding>(StatusBarMode.THEME) {

    override val binding by lazy { ActivityPlanFlowBinding.inflate(layoutInflater) }
    /**
     * Lazy, and bound to binding.bottomNotification; each failed check in dataControl and the
     * warnings in the dropdown observers call show on it with a message and sometimes a title.
     */
    val bn by lazy { BottomNotification1(this, binding.bottomNotification) }
    private val repo by lazy { Repo(this) }
    private val global by lazy { Global(this) }
    private val database by lazy { Database(this) }
    /**
     * Assigned in getData before loadLayouts runs; any listener or dataControl branch that reads
     * it before the plan data arrives would hit an uninitialized lateinit property.
     */
    lateinit var planFlow: PlanDataDetails
    /**
     * Filled only in edit mode. The layout builders read it with planInfo!! inside their edit
     * branches, so they depend on getData calling loadLayouts only after this is set.
     */
    private var planInfo: PlanInfoData? = null
    /**
     * Step index from 1 to 10, also used as the seek bar progress: 1 planFlow1, 2 planFlow2, 3
     * planFlow3, 4 planFlow4, 5 planFlow5, 6 planFlowGoal or planFlowGoalGym, 7 planFlow6, 8
     * planFlow7, 9 planFlow9, 10 the planFlow8 review.
     */
    private var currentLayout = 1
    private var user: UserData? = null
    /**
     * Either "new" or "edit", overwritten from the intent in setup; edit mode skips step 9 both
     * going forward and going back.
     */
    private var mode = "new"
    /**
     * Filled when step 4 is confirmed: server goals for workout type "1", otherwise two fixed
     * entries with ids "1" and "2". The goal dropdown in goalLayout shows whatever this holds at
     * click time.
     */
    private val goalsList = ArrayList<DropDown>()
    private var planType = ""
    /**
     * Together with machineEquipments, filled once in equipments() by splitting the server
     * equipment on is_machine; both lists are handed to every EquipmentsNonMachineAdapter built
     * later.
     */
    private val nonMachineEquipments = ArrayList<EquipmentList>()
    private val machineEquipments = ArrayList<EquipmentList>()
    /**
     * Recreated in equipments() and again each time step 4 is confirmed; the select-all listener
     * notifies whichever instance is current.
     */
    lateinit var equipmentsAdapter: EquipmentsNonMachineAdapter
    private lateinit var splitTrainingAdapter: SplitTrainingAdapter
    /**
     * Passed to the goal dropdown as the current choice; cleared by goalReset and by a workout
     * type change on the gym path.
     */
    private var selectedGoal: DropDown? = null
    /**
     * Outlives the GoalAdapter instances, because a new adapter is built on each visit to step 6
     * and receives this value.
     */
    private var isGoalCheckBoxSelected = false
    /**
     * Set by the workout type observer; step 4 clears the gym goal and resets this flag only when
     * the chosen type is "1".
     */
    private var isWorkoutTypeChanged = false
    /**
     * On step 1 the activity closes as usual; otherwise it goes back one step. Example: in edit
     * mode from 10 it goes to 8 because edit never shows step 9, while in new mode 10 goes to 9.
     */
    override fun onBackPressed() {
        if (currentLayout == 1) {
            super.onBackPressed()
        } else {
            currentLayout -= if (currentLayout == 10 && mode == "edit") 2 else 1
            switchLayout()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setup must run first so the shared answers are empty before getData and the edit
        // prefills write into them; switchLayout then shows step 1 while the data is still
        // loading.
        setup()
        getData()
        switchLayout()
    }

    /**
     * Resets state, reads the intent extras and wires the buttons and the gym goal carousel; none
     * of this needs server data.
     */
    private fun setup(){
        user = database.user?.data
        Constants.planStartDate = ""
        // A missing planType extra becomes an empty string; the value is only passed on to
        // PreparePlan.
        planType = intent.getStringExtra("planType") ?: ""
        // The mode extra is required: if it is absent, the !! throws a NullPointerException during
        // onCreate.
        mode = intent.getStringExtra("mode") !!
        // Each imported shared value is reset so nothing carries over from an earlier run of the
        // wizard; the lists get new ArrayList instances rather than being cleared.
        healthConditionId = ""
        healthConditionName = ""
        genderId = ""
        genderName = ""
        ageId = ""
        ageValue = ""
        ageName = ""
        goalId = ""
        goalName = ""
        bodyType = null
        bodyParts = ArrayList()
        currentCondition = ArrayList()
        priorityLevel = ArrayList()
        bodyPartId = ""
        bodyPartName = ""
        workoutTypeId = ""
        workoutTypeName = ""
        noEquipment = false
        equipments = ArrayList()
        trainingExperienceId = ""
        trainingExperienceName = ""
        trainingFrequencyId = ""
        trainingFrequencyName = ""
        days = ArrayList()
        splitTraining = ArrayList()
        splitTrainingId = ""
        splitTrainingName = ""
        // Default start date; getData replaces it with the server's plan_start_date when that is
        // present.
        startDate = todayDate()
        binding.back.setOnClickListener { onBackPressed() }
        if (mode == "edit") binding.header.text = getString(R.string.editCurrentPlan)
        // All nine next buttons and planFlow9's download button go to dataControl, which decides
        // what to check from currentLayout alone.
        for (b in listOf(
            binding.planFlow1.planFlowNext,
            binding.planFlow2.planFlow2Next,
            binding.planFlow3.planFlow3Next,
            binding.planFlow4.planFlow4Next,
            binding.planFlow5.planFlow5Next,
            binding.planFlowGoal.planFlowGoalNext,
            binding.planFlowGoalGym.planFlowGoalNext1,
            binding.planFlow6.planFlow6Next,
            binding.planFlow7.planFlow7Next,
            binding.planFlow9.planFlow9Download
        )) b.setOnClickListener { dataControl() }
        // Edit on the review screen jumps straight to step 1 without clearing anything, so every
        // earlier answer is still selected as the user walks through again.
        binding.planFlow8.planFlow8Edit.setOnClickListener { currentLayout = 1 ; switchLayout() }
        binding.planFlow8.planFlow8Download.setOnClickListener { downloadPlan() }
        // The gym goal carousel is configured once here; switchLayout and workoutType only replace
        // its adapter. It uses the same zoom parameters as the body type and body analysis
        // carousels.
        binding.planFlowGoalGym.planFlowGoalRecyclerView.layoutManager = CenterZoomLinearLayoutManager(this, mShrinkDistance = 0.90f, mShrinkAmount = 0.15f)
        binding.planFlowGoalGym.planFlowGoalRecyclerView.setItemViewCacheSize(3)
        // Snaps the carousel so that one goal card settles in the centre after a fling.
        PagerSnapHelper().attachToRecyclerView(binding.planFlowGoalGym.planFlowGoalRecyclerView)
    }

    /**
     * Checks the current step's answers in order. The first failing check shows its message
     * through bn; on success the step advances and switchLayout shows the next layout.
     */
    private fun dataControl() = with(binding) {
        when (currentLayout) {
            1 -> {
                // Step 1 order: a health condition must be chosen, and it must have id "1", before
                // gender and age are checked. Example: health id "2" shows the health error even
                // if gender and age are set.
                if (healthConditionId.isNotEmpty()) {
                    if (healthConditionId == "1") {
                        if (genderId.isNotEmpty()) {
                            if (ageId.isNotEmpty()) {
                                currentLayout ++
                                switchLayout()
                            } else bn.show(getString(R.string.selectAge))
                        } else bn.show(getString(R.string.selectGender))
                    } else bn.show(getString(R.string.healthConditionErrorDesc), getString(R.string.healthConditionErrorTitle))
                } else bn.show(getString(R.string.selectHealthCondition))
            }
            2 -> {
                if (bodyType != null) {
                    currentLayout ++
                    switchLayout()
                } else bn.show(getString(R.string.selectBodyType))
            }
            3 -> {
                if (bodyPartId.isNotEmpty()) {
                    if (bodyPartId == "2") {
                        // Type "2" requires a condition and a priority for every body part: with 5
                        // body parts both lists must hold 5 entries. checkAccess decides whether
                        // the step may advance; when it returns false nothing more happens here.
                        if (currentCondition.size == planFlow.body_part!!.size && priorityLevel.size == planFlow.body_part!!.size) {
                            if (checkAccess(this@PlanFlow, "Body Analysis")) {
                                currentLayout ++
                                switchLayout()
                            }
                        } else bn.show(getString(R.string.selectBodyParts))
                    } else {
                        // Any other analysis type advances without per-part choices.
                        currentLayout ++
                        switchLayout()
                    }
                } else bn.show(getString(R.string.selectBodyAnalysisType))
            }
            4 -> {
                if (workoutTypeId.isNotEmpty()) {
                    currentLayout ++
                    switchLayout()
                } else bn.show(getString(R.string.selectWorkoutType))
                // This runs whether or not the step advanced above, so a tap with no workout type
                // still rebuilds the goal list; an empty id falls into the else branch.
                if (workoutTypeId == "1") {
                    // Both branches turn off no-equipment and show the equipment list again, so
                    // step 5 always starts from that state.
                    noEquipment = false
                    visible(planFlow5.planFlow5EquipmentsRecyclerView)
                    planFlow5.planFlow5NoEquipmentCheckBox.loadImage(R.drawable.im_checkbox_empty)
                    goalsList.clear()
                    for (goal in planFlow.goals ?: emptyList()) goalsList.add(
                        DropDown(goal.name ?: "", goal.id.toString())
                    )
                    // Clears the gym goal only after a workout type change, so a goal chosen under
                    // the other type is not kept.
                    if (isWorkoutTypeChanged) {
                        planFlowGoal.planFlow1Goal.setText("")
                        goalName = ""
                        goalId = ""
                        selectedGoal = null
                        isWorkoutTypeChanged = false
                    }
                } else {
                    noEquipment = false
                    visible(planFlow5.planFlow5EquipmentsRecyclerView)
                    planFlow5.planFlow5NoEquipmentCheckBox.loadImage(R.drawable.im_checkbox_empty)
                    goalsList.clear()
                    // The two fixed entries are used for any type other than "1"; goal id "2" is
                    // later refused for type "2" in step 6 and in the goal dropdown.
                    goalsList.add(DropDown(getString(R.string.homeGoal), "1"))
                    goalsList.add(DropDown(getString(R.string.homeGoal1), "2"))
                }
                // A new adapter makes the equipment list redraw after the no-equipment reset
                // above.
                equipmentsAdapter = EquipmentsNonMachineAdapter(nonMachineEquipments, machineEquipments)
                planFlow5.planFlow5EquipmentsRecyclerView.adapter = equipmentsAdapter
            }
            5 -> {
                // Step 5: no-equipment skips the rest. Otherwise type "1" needs an equipment with
                // id 3 among the choices and type "2" accepts any non-empty set. Example: type "1"
                // with ids {1, 2} shows the required-item message, {1, 3} advances.
                if (noEquipment) {
                    currentLayout ++
                    switchLayout()
                } else if (equipments.isNotEmpty()) {
                    var b = false
                    for (i in equipments) if (i.id == 3) b = true
                    if ((workoutTypeId == "1" && b) || workoutTypeId == "2") {
                        currentLayout ++
                        switchLayout()
                    } else bn.show(getString(R.string.dummbellRequired))
                } else if (workoutTypeId == "1") bn.show(getString(R.string.gymEquipmentError))
                else bn.show(getString(R.string.homeEquipmentError))
            }
            6 -> {
                // Step 6 needs a goal, and the pair of workout type "2" with goal "2" is refused
                // with the same warning the goal dropdown shows.
                if (goalId.isNotEmpty()) {
                    if (workoutTypeId == "2" && goalId == "2") {
                        bn.show(getString(R.string.homeWorkoutLimitation))
                        // Leaves the whole with block, so the step does not advance.
                        return@with
                    }
                    currentLayout ++
                    switchLayout()
                } else bn.show(getString(R.string.selectGoal))
            }
            7 -> {
                if (trainingExperienceId.isNotEmpty()) {
                    if (trainingFrequencyId.isNotEmpty()) {
                        if (days.isNotEmpty()) {
                            // The day count comes from the first space-separated word of the
                            // frequency name: "3 days" gives 3, and exactly 3 days must be ticked.
                            if (days.size == trainingFrequencyName.split(" ")[0].toInt()) {
                                currentLayout++
                                switchLayout()
                            } else bn.show(getString(R.string.selectAvailability))
                        } else bn.show(getString(R.string.availabilityEmpty))
                    } else bn.show(getString(R.string.selectTrainingFrequency))
                } else bn.show(getString(R.string.selectTrainingExperience))
            }
            8 -> {
                // Step 8: split type "1" passes as is; type "2" needs one split entry per
                // available day, such as 3 entries for 3 days, and also passes checkAccess. New
                // mode goes to 9 and edit mode goes to 10, which matches onBackPressed.
                if (splitTrainingId.isNotBlank()) {
                    if (splitTrainingId == "1" || (splitTrainingId == "2" && splitTraining.size == days.size)) {
                        if (splitTrainingId == "2") {
                            if (checkAccess(this@PlanFlow, "Weekly Split")){
                                if (mode == "new") currentLayout ++ else currentLayout += 2
                                switchLayout()
                            }
                        }else {
                            if (mode == "new") currentLayout ++ else currentLayout += 2
                            switchLayout()
                        }
                    } else bn.show(getString(R.string.selectSplitTraining))
                } else bn.show(getString(R.string.selectSplitTraining))
            }
            // Step 9 has no checks and only moves on to the review.
            9 -> {
                currentLayout ++
                switchLayout()
            }
        }
    }

    /**
     * Loads the plan options and, in edit mode, the saved plan, then builds every layout. The
     * loading view stays on until the last request has answered.
     */
    private fun getData() {
        onLoading(binding.loading)
        // When the request fails or has no data, loadLayouts never runs, so the layouts have no
        // content or listeners.
        repo.getPlanData { response ->
            if(response?.success == true) {
                val planFlowData = response.data
                if (planFlowData != null) {
                    planFlow = planFlowData
                    // Replaces the start date that setup defaulted to today.
                    startDate = planFlowData.plan_start_date ?: todayDate()
                    if (mode == "edit") {
                        // Asks for the saved plan of the week and year held by global; the layouts
                        // are built only when this succeeds, because their edit branches read
                        // planInfo!!.
                        repo.planInfo(global.weekOfYear, global.year) { planF ->
                            if (planF?.success == true) {
                                planInfo = planF.data!!
                                loadLayouts()
                            }
                            offLoading(binding.loading)
                        }
                    }else loadLayouts()
                }else bn.show(getString(R.string.errorOccurred))
            }
            // In edit mode the plan info request turns the loading off when it is made
            if (mode == "new" || response?.success != true || response.data == null) offLoading(binding.loading)
        }
    }

    /**
     * The order matters in edit mode: goalLayout sets goalId and bodyTypes sets bodyType before
     * workoutType reads both, and workoutType sets workoutTypeId before splitTraining uses it to
     * filter the split list.
     */
    private fun loadLayouts() {
        healthConditionLayout()
        genderLayout()
        ageLayout()
        goalLayout()
        bodyTypes()
        bodyAnalysis()
        workoutType()
        equipments()
        training()
        splitTraining()
        // Builds the Persian or the default calendar depending on the language; each is
        // constructed with the activity.
        if (isPersian(this))PlanFlowCalendarPersian(this) else PlanFlowCalendar(this)
    }

    /**
     * Hides every layout, then shows and fades in the one for currentLayout; step 6 also rebuilds
     * the gym goal carousel and step 10 refills the review.
     */
    private fun switchLayout() = with(binding) {
        for (i in listOf(
            planFlow1,
            planFlow2,
            planFlow3,
            planFlow4,
            planFlow5,
            planFlowGoal,
            planFlowGoalGym,
            planFlow6,
            planFlow7,
            planFlow8,
            planFlow9
        )) gone(i.root)
        // The seek bar progress equals the step number, 1 to 10.
        planFlowSeekBar.progress = currentLayout
        when (currentLayout) {
            1 -> selectLayout(planFlow1.root)
            2 -> selectLayout(planFlow2.root)
            3 -> selectLayout(planFlow3.root)
            4 -> selectLayout(planFlow4.root)
            5 -> selectLayout(planFlow5.root)
            6 -> {
                // Gym (type "1") uses the goal carousel; every other type uses the dropdown layout
                // filled from goalsList.
                if (workoutTypeId == "1"){
                    val goalAdapter = GoalAdapter(isGoalCheckBoxSelected)
                    planFlowGoalGym.planFlowGoalRecyclerView.adapter = goalAdapter
                    // Maps the chosen goal to a carousel position: "1" to 0, "2" to 1, "4" to 2;
                    // any other goal id leaves the scroll unchanged.
                    when(goalId){
                        "1" -> planFlowGoalGym.planFlowGoalRecyclerView.smoothScrollToPosition(0)
                        "2" -> planFlowGoalGym.planFlowGoalRecyclerView.smoothScrollToPosition(1)
                        "4" -> planFlowGoalGym.planFlowGoalRecyclerView.smoothScrollToPosition(2)
                    }
                    val bodyTypeId = bodyType?.body_type_id
                    val checkBoxLayout = planFlowGoalGym.planFlowGoalCheckBoxLayout
                    // The checkbox row appears only for body type ids 6 and 9 and is hidden for
                    // any other or missing body type.
                    if (bodyTypeId == 6 || bodyTypeId == 9){
                        visible(checkBoxLayout)
                    } else gone(checkBoxLayout)
                    // The listener is set again on each visit, so it always toggles the adapter
                    // built just above.
                    planFlowGoalGym.planFlowGoalCheckBoxLayout.setOnClickListener {
                        if (isGoalCheckBoxSelected){
                            planFlowGoalGym.planFlowGoalCheckBox.loadImage(R.drawable.im_checkbox_empty)
                            goalAdapter.setConstGoalImage(false)
                        }else {
                            planFlowGoalGym.planFlowGoalCheckBox.loadImage(R.drawable.im_checkbox_filled)
                            goalAdapter.setConstGoalImage(true)
                        }
                        isGoalCheckBoxSelected = !isGoalCheckBoxSelected
                        // Refreshes the three carousel items so they redraw with the new setting.
                        goalAdapter.notifyItemRangeChanged(0, 3)
                    }
                    selectLayout(planFlowGoalGym.root)
                }else selectLayout(planFlowGoal.root)
            }
            7 -> selectLayout(planFlow6.root)
            8 -> selectLayout(planFlow7.root)
            9 -> selectLayout(planFlow9.root)
            10 -> {
                selectLayout(planFlow8.root)
                // The review is refilled on every visit, so edits made after the first review show
                // up.
                review()
            }
        }
    }

    /**
     * Shows a layout and plays the fade-in animation on it; switchLayout has already hidden the
     * others.
     */
    private fun selectLayout(view: View) {
        visible(view)
        view.animate(R.anim.fade_in)
    }

    /**
     * Returns true only when a health condition text is shown and its id is "1"; otherwise it
     * shows the matching message and returns false. Gender and age use it as a gate.
     */
    private fun checkHealthCondition(): Boolean {
        if (!binding.planFlow1.planFlow1HealthCondition.text.toString().isBlank()) {
            if (healthConditionId == "1") return true
            else bn.show(getString(R.string.healthConditionErrorDesc), getString(R.string.healthConditionErrorTitle))
        } else bn.show(getString(R.string.selectHealthConditionFirst))
        return false
    }

    /**
     * Wires the health condition dropdown and, in edit mode, fills it in from the saved plan.
     */
    private fun healthConditionLayout() = with(binding.planFlow1) {
        // Local but captured by the click listener and the observer, so the last choice is marked
        // when the dropdown opens again.
        var selectedHealthCondition: DropDown? = null
        planFlow1HealthConditionLayout.setOnClickListener {
            val healthCondition = ArrayList<DropDown>()
            // The option list is rebuilt from planFlow on every click; a null name becomes an
            // empty string.
            for (i in planFlow.health_condition ?: emptyList()) healthCondition.add(DropDown(i.name ?: "", i.id.toString()))
            // Each click creates a new popup and observes its singleResult.
            DropDownPopup(this@PlanFlow, healthCondition, selectedHealthCondition, null, false).singleResult.observe(this@PlanFlow) {
                selectedHealthCondition = it
                planFlow1HealthCondition.text = it.name
                healthConditionId = it.id
                healthConditionName = it.name
                // A choice with id "2" is stored but warned about at once; step 1 refuses it when
                // the user presses next.
                if (it.id == "2") bn.show(getString(R.string.healthConditionErrorDesc), getString(R.string.healthConditionErrorTitle))
            }
        }
        // Edit mode fills in the first saved health condition, if there is one.
        if (mode == "edit") {
            val info = planInfo!!.health_condition
            if (!info.isNullOrEmpty()) {
                selectedHealthCondition = DropDown(info[0].name ?: "", info[0].id.toString())
                planFlow1HealthCondition.text = info[0].name ?: ""
                healthConditionId = info[0].id.toString()
                healthConditionName = info[0].name ?: ""
            }
        }
    }

    private fun genderLayout() = with(binding.planFlow1) {
        var selectedGender: DropDown? = null
        planFlow1GenderLayout.setOnClickListener {
            // Gender can only be picked once checkHealthCondition passes.
            if (checkHealthCondition()) {
                val gender = ArrayList<DropDown>()
                for (i in planFlow.gender ?: emptyList()) gender.add(DropDown(i.name ?: "", i.id.toString()))
                DropDownPopup(this@PlanFlow, gender, selectedGender, null, false, ArrayList()).singleResult.observe(this@PlanFlow) {
                    selectedGender = it
                    planFlow1Gender.text = it.name
                    genderId = it.id
                    genderName = it.name
                }
            }
        }
        // The saved gender is a name, matched against the server list by name. If several entries
        // share the name, the last one wins; with no match the gender stays empty.
        if (mode == "edit") {
            val info = planInfo!!
            if (info.gender != null){
                for (i in planFlow.gender ?: emptyList()) {
                    if (i.name == info.gender) {
                        selectedGender = DropDown(i.name ?: "", i.id.toString())
                        planFlow1Gender.text = i.name ?: ""
                        genderId = i.id.toString()
                        genderName = i.name ?: ""
                    }
                }
            }
        }
    }

    /**
     * Wires the age dropdown with a check that refuses the last category, and prefills the age in
     * edit mode.
     */
    private fun ageLayout() = with(binding.planFlow1) {
        var selectedAge: DropDown? = null
        planFlow1AgeLayout.setOnClickListener {
            if (checkHealthCondition()) {
                val age = ArrayList<DropDown>()
                // Names pass through autoPersian for display, and that converted name is what ends
                // up in ageName.
                for (i in planFlow.age_category ?: emptyList()) age.add(DropDown(autoPersian(this@PlanFlow, i.name ?: ""), i.id.toString()))
                DropDownPopup(this@PlanFlow, age, selectedAge, null, false).singleResult.observe(this@PlanFlow) {
                    // The last entry of age_category is refused: the selection is cleared and an
                    // error shown, so step 1 then fails on age. Example: with 4 categories,
                    // choosing the 4th leaves ageId empty.
                    if (it.id == planFlow.age_category!![planFlow.age_category!!.size - 1].id.toString()) {
                        bn.show(getString(R.string.ageErrorDesc), getString(R.string.ageErrorTitle))
                        planFlow1Age.text = ""
                        ageId = ""
                        ageName = ""
                        ageValue = ""
                    } else {
                        selectedAge = it
                        planFlow1Age.text = autoPersian(this@PlanFlow, it.name)
                        ageId = it.id
                        ageName = it.name
                        // ageValue comes from age_category_value of the category whose id matches
                        // the choice.
                        for (i in planFlow.age_category ?: emptyList()) {
                            if (i.id.toString() == it.id) ageValue = i.age_category_value.toString()
                        }
                    }
                }
            }
        }
        // Edit mode takes the first saved age category and looks up its age_category_value by id
        // in the server list.
        if (mode == "edit") {
            val info = planInfo!!.age_category
            if (!info.isNullOrEmpty()) {
                selectedAge = DropDown(info[0].name ?: "", info[0].id.toString())
                planFlow1Age.text = autoPersian(this@PlanFlow, info[0].name ?: "")
                ageId = info[0].id.toString()
                ageName = info[0].name ?: ""
                for (i in planFlow.age_category ?: emptyList()) {
                    if (i.id == info[0].id) ageValue = i.age_category_value.toString()
                }
            }
        }
    }

    /**
     * The dropdown reads goalsList at click time, and that list is only filled once step 4 is
     * confirmed, so it reflects the current workout type.
     */
    private fun goalLayout() = with(binding.planFlowGoal) {
        planFlow1GoalLayout.setOnClickListener {
            DropDownPopup(this@PlanFlow, goalsList, selectedGoal, null, false).singleResult.observe(this@PlanFlow) {
                selectedGoal = it
                planFlow1Goal.text = it.name
                goalId = it.id
                goalName = it.name
                // The home workout with goal "2" pair is stored but warned about; step 6 refuses
                // it.
                if (workoutTypeId == "2" && goalId == "2") {
                    bn.show(getString(R.string.homeWorkoutLimitation))
                }
            }
        }
            // Edit mode prefills the first saved goal; workoutType later relies on this goalId for
            // the carousel position.
            if (mode == "edit") {
                val info = planInfo!!.goal
                if (!info.isNullOrEmpty()) {
                    selectedGoal = DropDown(info[0].name ?: "", info[0].id.toString())
                    planFlow1Goal.text = info[0].name ?: ""
                    goalId = info[0].id.toString()
                    goalName = info[0].name ?: ""
                }
        }
    }

    /**
     * Sets up the body type carousel and stores the chosen type in the shared bodyType, which step
     * 2 requires to be non-null.
     */
    private fun bodyTypes() = with(binding.planFlow2) {
        planFlowBodyTypesRecyclerView.layoutManager = CenterZoomLinearLayoutManager(
            this@PlanFlow, mShrinkDistance = 0.90f, mShrinkAmount = 0.15f
        )
        // Caches one view per body type; this needs body_types to be non-null.
        planFlowBodyTypesRecyclerView.setItemViewCacheSize(planFlow.body_types!!.size)
        PagerSnapHelper().attachToRecyclerView(planFlowBodyTypesRecyclerView)
        val adapter = BodyTypeAdapter(planFlow.body_types ?: emptyList())
        planFlowBodyTypesRecyclerView.adapter = adapter
        // The adapter's result is the only place that sets bodyType outside the edit prefill
        // below.
        adapter.result.observe(this@PlanFlow) { bodyType = it }
        // Edit mode finds the saved body type by body_type_id, then selects, scrolls to and stores
        // it.
        if (mode == "edit") {
            val info = planInfo!!.body_type
            if (!info.isNullOrEmpty()) {
                for (i in (planFlow.body_types ?: emptyList()).indices) {
                    if (planFlow.body_types!![i].body_type_id == info[0].body_type_id) {
                        adapter.setSelected(i)
                        planFlowBodyTypesRecyclerView.scrollToPosition(i)
                        adapter.notifyDataSetChanged()
                        bodyType = planFlow.body_types!![i]
                    }
                }
            }
        }
    }

    /**
     * Sets up the body analysis type dropdown and the per-part carousel; in edit mode it rebuilds
     * the chosen conditions and priorities from the saved plan.
     */
    private fun bodyAnalysis() = with(binding.planFlow3) {
        // Adds the server body parts to the shared bodyParts list, which setup emptied.
        for (i in planFlow.body_part ?: emptyList()) bodyParts.add(i)
        planFlowBodyAnalysisRecyclerView.layoutManager = CenterZoomLinearLayoutManager(
            this@PlanFlow, mShrinkDistance = 0.90f, mShrinkAmount = 0.15f
        )
        planFlowBodyAnalysisRecyclerView.setItemViewCacheSize(planFlow.body_part!!.size)
        PagerSnapHelper().attachToRecyclerView(planFlowBodyAnalysisRecyclerView)
        // The adapter also receives the mode and the saved selections so that it can show them in
        // edit mode.
        val adapter = BodyAnalysisAdapter(
            planFlow.body_part ?: emptyList(),
            planFlow.current_condition ?: emptyList(),
            planFlow.priority_level ?: emptyList(),
            mode,
            planInfo?.body_part_selection ?: emptyList()
        )
        planFlowBodyAnalysisRecyclerView.adapter = adapter
        var selectedBodyPartType: DropDown? = null
        planFlow3BodyAnalysisTypeLayout.setOnClickListener {
            val bodyPartType = ArrayList<DropDown>()
            for (i in planFlow.body_part_selection ?: emptyList()) bodyPartType.add(DropDown(i.name ?: "", i.id.toString()))
            DropDownPopup(this@PlanFlow, bodyPartType, selectedBodyPartType, null, false).singleResult.observe(this@PlanFlow) {
                selectedBodyPartType = it
                planFlow3BodyAnalysisType.text = it.name
                bodyPartId = it.id
                bodyPartName = it.name
                // Type "1" hides the per-part carousel; any other type shows it.
                if (it.id == "1") {
                    gone(planFlowBodyAnalysisRecyclerView)
                } else {
                    visible(planFlowBodyAnalysisRecyclerView)
                }
            }
        }
        // In edit mode, saved per-part selections mean analysis type 2 was chosen; no saved
        // selections mean type 1.
        if (mode == "edit") {
            val info = planInfo!!
            if (!info.body_part_selection.isNullOrEmpty()) {
                visible(planFlowBodyAnalysisRecyclerView)
                for (i in planFlow.body_part_selection ?: emptyList()) {
                    if (i.id == 2) {
                        selectedBodyPartType = DropDown(i.name ?: "", i.id.toString())
                        planFlow3BodyAnalysisType.text = i.name
                        bodyPartId = i.id.toString()
                        bodyPartName = i.name.toString()
                    }
                }
                // Rebuilt so that each saved entry gives exactly one condition and one priority;
                // step 3 needs both counts to equal the number of body parts.
                currentCondition.clear()
                priorityLevel.clear()
                // Local name that shadows the shared bodyParts list; it holds a condition id.
                var bodyParts: Int
                for ((index, b) in info.body_part_selection!!.withIndex()) {
                    bodyParts = 0
                    // Saved names are mapped to ids by exact name match; with no match the id
                    // stays 0. Example: saved entry 0 whose condition name equals that of
                    // current_condition id 3 gives SelectedCurrentCondition(0, id 3).
                    for (i in planFlow.current_condition ?: emptyList()) if (b.condition == i.name) bodyParts = i.id ?: 0
                    var priority = 0
                    for (i in planFlow.priority_level ?: emptyList()) if (b.priority == i.name) priority = i.id ?: 0
                    currentCondition.add(SelectedCurrentCondition(index, PlanDataList(b.condition, bodyParts, isChecked = true)))
                    priorityLevel.add(SelectedPriorityLevel(index, PlanDataList(b.priority, priority, isChecked = true)))
                    adapter.notifyDataSetChanged()
                }
            } else {
                gone(planFlowBodyAnalysisRecyclerView)
                for (i in planFlow.body_part_selection ?: emptyList()) {
                    if (i.id == 1) {
                        selectedBodyPartType = DropDown(i.name ?: "", i.id.toString())
                        planFlow3BodyAnalysisType.text = i.name
                        bodyPartId = i.id.toString()
                        bodyPartName = i.name.toString()
                    }
                }
            }
        }
    }

    /**
     * Clears the goal choice and its dropdown text; the workout type observer calls it because the
     * goal options depend on the workout type.
     */
    private fun goalReset() {
        goalId = ""
        goalName = ""
        binding.planFlowGoal.planFlow1Goal.text = ""
        selectedGoal = null
    }

    /**
     * Wires the workout type list and its info popup; in edit mode it selects the saved type and,
     * for gym, prepares the goal carousel.
     */
    private fun workoutType() = with(binding.planFlow4) {
        workoutDesc.text = autoPersian(this@PlanFlow, workoutDesc.text.toString())
        planFlowWorkoutTypeRecyclerView.setItemViewCacheSize(planFlow.exercise_equipment_selection!!.size)
        val adapter = WorkoutTypeAdapter(planFlow.exercise_equipment_selection ?: emptyList())
        planFlowWorkoutTypeRecyclerView.adapter = adapter
        // On every pick it marks the type as changed, hides the info button for "1", clears the
        // goal, and reveals the info layout the first time.
        adapter.result.observe(this@PlanFlow) {
            isWorkoutTypeChanged = true
            if (it=="1") gone(workoutInfo) else visible(workoutInfo)
            goalReset()
            // 0 is View.VISIBLE, so the fade-in only plays when the layout is not yet visible.
            if (workoutInfoLayout.visibility != 0){
                visible(workoutInfoLayout)
                workoutInfoLayout.animate(R.anim.fade_in)
            }
        }
        // Edit mode matches the saved equipment_selection_id against the server list.
        if (mode == "edit") {
            val info = planInfo!!
            if (info.equipment_selection_title != null) {
                for (i in (planFlow.exercise_equipment_selection ?: emptyList()).indices) {
                    if (planFlow.exercise_equipment_selection!![i].id == info.equipment_selection_id) {
                        adapter.setSelected(i)
                        adapter.notifyDataSetChanged()
                        workoutTypeName = planFlow.exercise_equipment_selection!![i].name ?: ""
                        workoutTypeId = planFlow.exercise_equipment_selection!![i].id.toString()
                        if (planFlow.exercise_equipment_selection!![i].id.toString() == "1") workoutInfo.visibility = View.GONE else visible(workoutInfo)
                        // For gym in edit mode the carousel is set up here too, and goalName is
                        // replaced by the string resource for goal ids "1", "2" or "4" instead of
                        // the saved name.
                        if (workoutTypeId == "1"){
                            val goalAdapter = GoalAdapter(isGoalCheckBoxSelected)
                            binding.planFlowGoalGym.planFlowGoalRecyclerView.adapter = goalAdapter
                            when(goalId){
                                "1" -> {
                                    binding.planFlowGoalGym.planFlowGoalRecyclerView.smoothScrollToPosition(0)
                                    goalName = getString(R.string.goal1)
                                }
                                "2" -> {
                                    binding.planFlowGoalGym.planFlowGoalRecyclerView.smoothScrollToPosition(1)
                                    goalName = getString(R.string.goal2)
                                }
                                "4" -> {
                                    binding.planFlowGoalGym.planFlowGoalRecyclerView.smoothScrollToPosition(2)
                                    goalName = getString(R.string.goal3)
                                }
                            }
                            val bodyTypeId = bodyType?.body_type_id
                            val checkBoxLayout = binding.planFlowGoalGym.planFlowGoalCheckBoxLayout
                            if (bodyTypeId == 6 || bodyTypeId == 9){
                                visible(checkBoxLayout)
                            } else gone(checkBoxLayout)
                            binding.planFlowGoalGym.planFlowGoalCheckBoxLayout.setOnClickListener {
                                if (isGoalCheckBoxSelected){
                                    binding.planFlowGoalGym.planFlowGoalCheckBox.setImageDrawable(
                                        ContextCompat.getDrawable(this@PlanFlow, R.drawable.im_checkbox_empty)
                                    )
                                    goalAdapter.setConstGoalImage(false)
                                }else {
                                    binding.planFlowGoalGym.planFlowGoalCheckBox.setImageDrawable(
                                        ContextCompat.getDrawable(this@PlanFlow, R.drawable.im_checkbox_filled)
                                    )
                                    goalAdapter.setConstGoalImage(true)
                                }
                                isGoalCheckBoxSelected = !isGoalCheckBoxSelected
                                goalAdapter.notifyItemRangeChanged(0, 3)
                            }
                        }
                    }
                }
            }
        } else gone(workoutInfoLayout)
        workoutInfo.setOnClickListener {
            Info(
                this@PlanFlow,
                getString(R.string.workoutInfoTitle),
                getString(R.string.workoutInfoDesc)
            )
        }
    }

    /**
     * Wires the no-equipment and select-all toggles and builds the equipment list, prefilling the
     * chosen equipment in edit mode.
     */
    private fun equipments() = with(binding.planFlow5) {
        // Toggles no-equipment and hides the list while it is on.
        planFlow5NoEquipment.setOnClickListener {
            if (noEquipment) {
                planFlow5NoEquipmentCheckBox.loadImage(R.drawable.im_checkbox_empty)
                visible(planFlow5EquipmentsRecyclerView)
            } else {
                planFlow5NoEquipmentCheckBox.loadImage(R.drawable.im_checkbox_filled)
                gone(planFlow5EquipmentsRecyclerView)
            }
            noEquipment = !noEquipment
        }
        // Each saved equipment is matched by id to a server entry, and the server object is added.
        // An empty saved list means the saved plan used no equipment.
        if (mode == "edit"){
            val info = planInfo!!.equipments
            if (!info.isNullOrEmpty()) {
                for (j in planFlow.equipments ?: emptyList()) {
                    for (i in info) if (j.id == i.id) {
                        equipments.add(j)
                        break
                    }
                }
            } else {
                noEquipment = true
                planFlow5NoEquipmentCheckBox.setImageDrawable(
                    ContextCompat.getDrawable(this@PlanFlow, R.drawable.im_checkbox_filled)
                )
            }
        }
        // Split on is_machine: 0 goes to the non-machine list and any other value to the machine
        // list.
        for (i in planFlow.equipments ?: emptyList()) {
            if (i.is_machine == 0) nonMachineEquipments.add(i)
            else machineEquipments.add(i)
        }
        planFlow5EquipmentsRecyclerView.setItemViewCacheSize(nonMachineEquipments.size)
        equipmentsAdapter = EquipmentsNonMachineAdapter(nonMachineEquipments, machineEquipments)
        planFlow5EquipmentsRecyclerView.adapter = equipmentsAdapter
        // Local toggle: the first tap selects all server equipment, the next tap clears all
        // choices.
        var selectAll = false
        planFlow5SelectAll.setOnClickListener {
            selectAll = !selectAll
            if (selectAll) {
                equipments.clear()
                for (i in planFlow.equipments ?: emptyList()) equipments.add(i)
                planFlow5SelectAllCheckBox.loadImage(R.drawable.im_checkbox_filled)
                planFlow5SelectAllCheckBox.animate(R.anim.fade_in)
            } else {
                equipments.clear()
                planFlow5SelectAllCheckBox.loadImage(R.drawable.im_checkbox_empty)
                planFlow5SelectAllCheckBox.animate(R.anim.fade_in)
            }
            equipmentsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Wires experience, frequency and available days; the allowed day count follows the chosen
     * frequency.
     */
    private fun training() = with(binding.planFlow6) {
        val availability = AvailableDays1(
            this@PlanFlow, planFlow6Saturday, planFlow6Sunday, planFlow6Monday,
            planFlow6Tuesday, planFlow6Wednesday, planFlow6Thursday,
            planFlow6Friday, 0, planFlow6TrainingFrequency
        )
        var selectedExperience: DropDown? = null
        var selectedFrequency: DropDown? = null
        // A change in the available days rebuilds the weekly split, since step 8 needs one split
        // entry per day.
        availability.refreshRequest.observe(this@PlanFlow) {
            splitTrainingReset()
        }
        planFlow6TrainingExperienceLayout.setOnClickListener {
            val experience = ArrayList<DropDown>()
            for (i in planFlow.training_experience ?: emptyList()) experience.add(DropDown(autoPersian(this@PlanFlow, i.name ?: ""), i.id.toString()))
            // A new experience clears the frequency and the days, because the frequency options
            // are loaded for the chosen experience.
            DropDownPopup(this@PlanFlow, experience, selectedExperience, null, false, message = "experience").singleResult.observe(this@PlanFlow) {
                selectedExperience = it
                planFlow6TrainingExperience.text = it.name
                trainingExperienceId = it.id
                trainingExperienceName = it.name
                selectedFrequency = null
                planFlow6TrainingFrequency.text = ""
                trainingFrequencyId = ""
                trainingFrequencyName = ""
                availability.clean()
            }
        }
        planFlow6TrainingFrequencyLayout.setOnClickListener {
            // Frequencies can only be loaded after an experience is shown.
            if (planFlow6TrainingExperience.text.toString().isNotBlank()){
                onLoading(binding.loading)
                val frequency = ArrayList<DropDown>()
                // Each tap makes a new Repository, asks for the frequencies of
                // trainingExperienceId and observes the answer; the popup opens only on success,
                // and the loading view turns off either way.
                val repo = Repository(this@PlanFlow)
                repo.getFrequency(trainingExperienceId)
                repo.getFrequency.observe(this@PlanFlow){
                    if (it.success == true){
                        for (i in it.data ?: emptyList()) frequency.add(DropDown(autoPersian(this@PlanFlow, i.name), i.id.toString()))
                        DropDownPopup(this@PlanFlow, frequency, selectedFrequency, null, false).singleResult.observe(this@PlanFlow) { s ->
                            selectedFrequency = s
                            planFlow6TrainingFrequency.text = s.name
                            trainingFrequencyId = s.id
                            trainingFrequencyName = s.name
                            // The first word of the name sets how many days may be ticked: "4
                            // days" allows 4.
                            availability.setDaysCount(s.name.split(" ")[0].toInt())
                            availability.clean()
                        }
                    }
                    offLoading(binding.loading)
                }
            }else bn.show(getString(R.string.selectExperienceFirst))
        }
        // Edit mode restores experience, frequency, day count and the saved available days.
        if (mode == "edit") {
            val info = planInfo!!
            if (!info.training_experience.isNullOrEmpty()) {
                selectedExperience = DropDown(info.training_experience!![0].name ?: "", info.training_experience!![0].id.toString())
                planFlow6TrainingExperience.text = info.training_experience!![0].name ?: ""
                trainingExperienceId = info.training_experience!![0].id.toString()
                trainingExperienceName = info.training_experience!![0].name ?: ""
            }
            if (!info.training_frequency.isNullOrEmpty()) {
                selectedFrequency = DropDown(info.training_frequency!![0].name ?: "", info.training_frequency!![0].id.toString())
                planFlow6TrainingFrequency.text = info.training_frequency!![0].name ?: ""
                trainingFrequencyId = info.training_frequency!![0].id.toString()
                trainingFrequencyName = info.training_frequency!![0].name ?: ""
                // The saved days are converted with toInt into the shared days list, and the
                // availability view is refreshed after each one.
                availability.setDaysCount(info.training_frequency!![0].name!!.split(" ")[0].toInt())
                if (!info.available_days.isNullOrEmpty()) for (i in info.available_days !!) {
                    days.add(i.toInt())
                    availability.updateUI()
                }
            }
        }
        // Info popups explaining availability and training frequency.
        availabilityInfo.setOnClickListener {
            Info(
                this@PlanFlow,
                getString(R.string.yourAvailability),
                getString(R.string.availabilityInfo)
            )
        }
        trainingFrequencyInfo.setOnClickListener {
            Info(
                this@PlanFlow,
                getString(R.string.yourTrainingFrequency),
                getString(R.string.trainingFrequencyInfo)
            )
        }
    }

    /**
     * Builds the weekly split list and the split type dropdown; in edit mode it restores the saved
     * split.
     */
    private fun splitTraining() = with(binding.planFlow7) {
        val split = ArrayList<PlanDataList>()
        // For workout type "2" the split body parts with ids 4 and 5 are left out; in new mode
        // workoutTypeId is still empty here, so the full list is used until splitTrainingReset
        // runs.
        if (workoutTypeId == "2") {
            for (i in planFlow.split_training_body_part ?: emptyList()) {
                if (i.id != 4 && i.id != 5) split.add(i)
            }
        } else split.addAll(planFlow.split_training_body_part ?: emptyList())
        // The adapter gets the mode and the saved weekly split so that it can show them in edit
        // mode.
        splitTrainingAdapter = SplitTrainingAdapter(split, mode, planInfo?.weekly_split_training)
        planFlow7SplitTrainingRecyclerView.adapter = splitTrainingAdapter
        var selectedSplitTraining: DropDown? = null
        planFlow7SplitTrainingLayout.setOnClickListener {
            val splitTrainingList = ArrayList<DropDown>()
            for (i in planFlow.split_training ?: emptyList()) splitTrainingList.add(DropDown(i.name ?: "", i.id.toString()))
            DropDownPopup(this@PlanFlow, splitTrainingList, selectedSplitTraining, null, false).singleResult.observe(this@PlanFlow) {
                selectedSplitTraining = it
                planFlow7SplitTraining.text = it.name
                splitTrainingId = it.id
                splitTrainingName = it.name
                // Type "1" hides the per-day list and clears any per-day choices.
                if (it.id == "1") {
                    gone(planFlow7SplitTrainingRecyclerView)
                    splitTrainingReset()
                } else {
                    visible(planFlow7SplitTrainingRecyclerView)
                }
            }
        }
        // In edit mode a saved weekly split means split type 2; each saved day is matched to a
        // split body part by name and stored under its day_id.
        if (mode == "edit") {
            val info = planInfo!!
            if (!info.weekly_split_training.isNullOrEmpty()) {
                for (i in planFlow.split_training ?: emptyList()) if (i.id == 2) {
                    selectedSplitTraining = DropDown(i.name ?: "", i.id.toString())
                    planFlow7SplitTraining.text = i.name ?: ""
                    splitTrainingId = i.id.toString()
                    splitTrainingName = i.name ?: ""
                    break
                }
                for (i in info.weekly_split_training!!) {
                    for (j in planFlow.split_training_body_part ?: emptyList()) if (j.name == i.body_part) {
                        splitTraining.add(SelectedSplitTraining(i.day_id!!, PlanDataList(j.name, j.id, isChecked = true)))
                        break
                    }
                }
                visible(planFlow7SplitTrainingRecyclerView)
                splitTrainingAdapter.notifyDataSetChanged()
            } else {
                for (i in planFlow.split_training ?: emptyList()) {
                    if (i.id == 1) {
                        selectedSplitTraining = DropDown(i.name ?: "", i.id.toString())
                        planFlow7SplitTraining.text = i.name ?: ""
                        splitTrainingId = i.id.toString()
                        splitTrainingName = i.name ?: ""
                        gone(planFlow7SplitTrainingRecyclerView)
                        break
                    }
                }
            }
        }
    }

    /**
     * Clears the per-day split and rebuilds the adapter from a list filtered by the current
     * workout type, passing null so the saved edit-mode split is not shown again.
     */
    private fun splitTrainingReset() = with(binding.planFlow7) {
        splitTraining.clear()
        val split = ArrayList<PlanDataList>()
        if (workoutTypeId == "2") {
            for (i in planFlow.split_training_body_part ?: emptyList()) {
                if (i.id != 4 && i.id != 5) split.add(i)
            }
        } else split.addAll(planFlow.split_training_body_part ?: emptyList())
        splitTrainingAdapter = SplitTrainingAdapter(split,mode, null)
        planFlow7SplitTrainingRecyclerView.adapter = splitTrainingAdapter
    }
    /**
     * Copies every answer into the review screen each time step 10 is shown.
     */
    private fun review() = with(binding.planFlow8) {
        planFlow8HealthCondition.text = healthConditionName
        planFlow8Gender.text = genderName
        planFlow8Age.text = ageName
        planFlow8BodyType.text = bodyType?.name ?: ""
        planFlow8EquipmentType.text = workoutTypeName
        planFlow8Equipments.adapter = ReviewEquipmentAdapter(this@PlanFlow)
        planFlow8Goal.text = goalName
        planFlow8BodyAnalysis.text = bodyPartName
        // For analysis type "1" the per-part list is hidden; otherwise it shows the body parts
        // with their choices.
        if (bodyPartId == "1") gone(planFlow8BodyAnalysisRecyclerView)
        else planFlow8BodyAnalysisRecyclerView.adapter = ReviewBodyAnalysisAdapter(planFlow.body_part ?: emptyList())
        planFlow8TrainingExperience.text = trainingExperienceName
        planFlow8TrainingFrequency.text = trainingFrequencyName
        planFlow8SplitTraining.text = splitTrainingName
        // The split list shows only when per-day entries exist, which is the case only for split
        // type 2.
        if (splitTraining.isEmpty()) gone(planFlow8SplitTrainingRecyclerView)
        else {
            visible(planFlow8SplitTrainingRecyclerView)
            planFlow8SplitTrainingRecyclerView.adapter =  ReviewSplitTrainingAdapter()
        }
        // Day numbers map as the code shows: 1 Monday through 7 Sunday; chosen days are
        // highlighted and the rest drawn unselected.
        if (days.contains(1)) selectDay(planFlow8Monday) else unSelectDay(planFlow8Monday)
        if (days.contains(2)) selectDay(planFlow8Tuesday) else unSelectDay(planFlow8Tuesday)
        if (days.contains(3)) selectDay(planFlow8Wednesday) else unSelectDay(planFlow8Wednesday)
        if (days.contains(4)) selectDay(planFlow8Thursday) else unSelectDay(planFlow8Thursday)
        if (days.contains(5)) selectDay(planFlow8Friday) else unSelectDay(planFlow8Friday)
        if (days.contains(6)) selectDay(planFlow8Saturday) else unSelectDay(planFlow8Saturday)
        if (days.contains(7)) selectDay(planFlow8Sunday) else unSelectDay(planFlow8Sunday)
        // Scrolls the review back to the top after it is refilled.
        planFlow8ScrollView.smoothScrollTo(0, 0)
    }

    /**
     * Chosen-day style: rounded background with themeDark text.
     */
    private fun selectDay(view: TextView) {
        view.background(R.drawable.rounded)
        view.textColor(R.color.themeDark)
    }

    /**
     * Unchosen-day style: border background with white text.
     */
    private fun unSelectDay(view: TextView) {
        view.background(R.drawable.border)
        view.textColor(R.color.white)
    }

    /**
     * Opens PreparePlan as a dialog fragment, passing the mode and the plan type from the intent.
     */
    private fun downloadPlan() {
        PreparePlan(mode, planType).show(supportFragmentManager, "PreparePlan")
    }

    /**
     * On each resume the back arrow is turned 180 degrees for Persian, and the user is read again
     * from the database; this requires a stored user with data.
     */
    override fun onResume() {
        super.onResume()
        if (isPersian(this)) rotateView(listOf(binding.back), 180)
        user = Database(this).user !!.data !!
    }
}
