package com.app.zestlog.remote

import android.content.Context
import android.util.Log
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.model.PlanData
import com.app.zestlog.remote.model.PlanInfo
import com.app.zestlog.remote.model.WeekDays
import com.app.zestlog.service.Constants
import com.app.zestlog.service.Global
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.Tools
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Issues each request with the stored token and userId, and publishes results through the getters
 * the callbacks assign to. On Android, Retrofit runs the callbacks on the main thread by default,
 * which is where these `.value` assignments happen.
 */
class Repository {

    private val context: Context
    private var token: String
    private var userId: Int = 0

    private val isNewPlan: Int

    private val global: Global

    /**
     * All three strings must parse as Int. On the network path, toInt throws NumberFormatException
     * before any request is sent.
     */
    fun weekDays(weekOfYear: String, weekOfPlan: String, year: String, isForced: Boolean) {

        val db = Database(context)
        val weekDetails = db.readWeek(weekOfYear, year)

        // The stored week is used only in offline mode and when no refresh is forced
        if (weekDetails == null || isForced || !Tools().offlineMode) {

            // Without a connection, a WeekDays(false, "ni", null) result is published first, so
            // observers get an answer even though the dialog is shown.
            if (Tools().isConnected(context).not()) {
                // not connected
                getWeekDays().value = WeekDays(false, "ni", null)
                Tools().noInternetDialog(context)
            } else {
                RetroClass()
                    .apiService()
                    .weekDays(
                        "YOUR_AUTHORIZATION_KEY",
                        "Bearer $token",
                        userId,
                        weekOfYear.toInt(),
                        weekOfPlan.toInt(),
                        year.toInt()

                    )
                    .enqueue(object : Callback<WeekDays> {
                        override fun onResponse(
                            call: Call<WeekDays>,
                            response: Response<WeekDays>
                        ) {
                            // Retrofit leaves body() null for unsuccessful responses, so an error
                            // status publishes nothing and observers keep the previous value.
                            if (response.body() != null) {
                                Log.d("db", "week details read from --> API")
                                getWeekDays().value = response.body()
                            }
                        }

                        override fun onFailure(call: Call<WeekDays>, t: Throwable) {
                        }
                    })
            }
        } else {

            getWeekDays().value = weekDetails
        }

    }

    /**
     * Needs no arguments; the request carries only the token and userId.
     */
    fun getPlanData() {

        RetroClass()
            .apiService()
            .getPlanData("YOUR_AUTHORIZATION_KEY", "Bearer $token", userId)
            .enqueue(object : Callback<PlanData> {
                override fun onResponse(call: Call<PlanData>, response: Response<PlanData>) {
                    if (response.body() != null)
                        getGetPlanData().value = response.body()
                }

                override fun onFailure(call: Call<PlanData>, t: Throwable) {
                }
            })
    }

    fun planInfo(week_of_year: String, year: String) {
        // The try also covers the toInt calls. A non-numeric week_of_year or year is caught here,
        // and no request is made.
        try {
            RetroClass()
                .apiService()
                .planInfo(
                    "YOUR_AUTHORIZATION_KEY",
                    "Bearer $token",
                    userId,
                    week_of_year.toInt(),
                    year.toInt()
                )
                .enqueue(object : Callback<PlanInfo> {
                    override fun onResponse(call: Call<PlanInfo>, response: Response<PlanInfo>) {
                        if (response.body() != null)
                            getPlanInfo().value = response.body()
                    }

                    override fun onFailure(call: Call<PlanInfo>, t: Throwable) {
                    }
                })
        } catch (e: Exception) {
        }
    }

    /**
     * Reads all plan choices from PlanFlow. Every id it converts with toInt must be numeric, and
     * PlanFlow.bodyType with both its fields must be set, because they are unwrapped with !!.
     */
    fun newPlan(plan_type: String) {
        if (Tools().isConnected(context)) {

            var days = ""

            // Builds a comma-separated list: days 1, 3, 5 give "1,3,5", and no days give "".
            PlanFlow.days.forEachIndexed { index, _ ->
                if (index == 0)
                    days = PlanFlow.days[index].toString()
                else
                    days += "," + PlanFlow.days[index].toString()
            }
            val dataToSend = JSONObject()
            // Per-part rows are sent only when bodyPartId is "2"; otherwise "data" stays an empty
            // object. currentCondition and priorityLevel are read at the same index as bodyParts,
            // so they must hold at least as many entries and line up with it.
            if (PlanFlow.bodyPartId == "2") {
                val data = JSONArray()
                PlanFlow.bodyParts.forEachIndexed { index, _ ->
                    val obj = JSONObject()
                    obj.put("body_part_id", PlanFlow.bodyParts[index].id)
                    obj.put(
                        "current_condition_id",
                        PlanFlow.currentCondition[index].currentCondition.id
                    )
                    obj.put(
                        "priority_level_id",
                        PlanFlow.priorityLevel[index].priorityLevel.id
                    )
                    data.put(obj)
                }
                dataToSend.put("data", data)
            }

            val splitTrainingData = JSONObject()
            // Split rows are added only when splitTrainingId is "2"; otherwise an empty object is
            // sent.
            if (PlanFlow.splitTrainingId == "2") {
                val data = JSONArray()
                PlanFlow.splitTraining.forEachIndexed { index, _ ->
                    val obj = JSONObject()
                    obj.put(
                        "split_body_part_id",
                        PlanFlow.splitTraining[index].splitTraining.id
                    )
                    obj.put("day_id", PlanFlow.splitTraining[index].day)
                    data.put(obj)
                }
                splitTrainingData.put("data", data)
            }

            var equipments = ""
            // When noEquipment is set, the list stays "" even if equipments holds entries. Ids 4
            // and 7 give "4,7".
            if (PlanFlow.noEquipment.not()) {
                PlanFlow.equipments.forEachIndexed { index, _ ->
                    if (index == 0)
                        equipments = PlanFlow.equipments[index].id.toString()
                    else
                        equipments += "," + PlanFlow.equipments[index].id
                }
            }


            // Both dates are sent with their first two parts swapped
            val today = Tools().todayDate().split("/")
            // Each date needs at least three "/"-separated parts, or the index access throws. For
            // example, "a/b/c" becomes "b/a/c".
            val currentDate =
                today[1] + "/" + today[0] + "/" + today[2]

            val planStartDate =
                PlanFlow.startDate.split("/")[1] + "/" + PlanFlow.startDate.split("/")[0] + "/" + PlanFlow.startDate.split(
                    "/"
                )[2]

            // Stores the swapped form, so later readers of Constants.planStartDate get the same
            // order that was sent.
            Constants.planStartDate = planStartDate


            // This object is only logged; the request passes its fields one by one. Here year and
            // week come from currentWeek and is_new_flow is 1, while the request sends
            // selectedYear, selectedWeek and isNewPlan.
            val form = JSONObject()
            form.put("user_id", userId)
            form.put("goal_id", PlanFlow.goalId)
            form.put("health_condition_id", PlanFlow.healthConditionId)
            form.put("gender_id", PlanFlow.genderId)
            form.put("age_category_id", PlanFlow.ageId)
            form.put("age_category_value", PlanFlow.ageValue)
            form.put("training_experience_id", PlanFlow.trainingExperienceId)
            form.put("training_frequency_id", PlanFlow.trainingFrequencyId)
            form.put("available_days", days)
            form.put("year", global.currentWeek.year)
            form.put("week_of_year", global.currentWeek.week_of_year)
            form.put("data", dataToSend)
            form.put("split_training_data", splitTrainingData)
            form.put("split_training_id", PlanFlow.splitTrainingId)
            form.put("exercise_equipment_selection_id", PlanFlow.workoutTypeId)
            form.put("equipments", equipments)
            form.put("body_part_selection_id", PlanFlow.bodyPartId)
            form.put("body_type_id", PlanFlow.bodyType?.body_type_id)
            form.put("body_type_code", PlanFlow.bodyType?.body_type_code)
            form.put("is_edit", 0)
            form.put("is_new_flow", 1)
            form.put("current_date", currentDate)
            form.put("plan_start_date", planStartDate)
            form.put("plan_type", plan_type)
            Log.d(
                "ddd",
                "week of year= " + global.selectedWeek + " , year= " + global.year
            )
            Log.e("api", "new download body -> $form")
            // The same swapped dates and comma lists built above are what the request carries.
            RetroClass()
                .apiService()
                .newPlan(
                    authorizationKey = "YOUR_AUTHORIZATION_KEY",
                    key = "Bearer $token",
                    userId = userId,
                    goalId = PlanFlow.goalId.toInt(),
                    healthConditionId = PlanFlow.healthConditionId.toInt(),
                    genderId = PlanFlow.genderId.toInt(),
                    ageId = PlanFlow.ageId.toInt(),
                    ageCategoryValue = PlanFlow.ageValue.toInt(),
                    trainingExperienceId = PlanFlow.trainingExperienceId.toInt(),
                    trainingFrequencyId = PlanFlow.trainingFrequencyId.toInt(),
                    availableDays = days,
                    year = global.selectedYear,
                    weekOfYear = global.selectedWeek,
                    data = dataToSend,
                    splitTrainingData = splitTrainingData,
                    splitTrainingId = PlanFlow.splitTrainingId.toInt(),
                    exerciseEquipmentSelectionId = PlanFlow.workoutTypeId.toInt(),
                    EquipmentSelection = equipments,
                    body_part_selection = PlanFlow.bodyPartId.toInt(),
                    bodyTypeId = PlanFlow.bodyType?.body_type_id!!,
                    bodyTypeCode = PlanFlow.bodyType?.body_type_code!!,
                    isNewFlow = isNewPlan,
                    currentDate = currentDate,
                    planStartDate = planStartDate,
                    planType = plan_type

                )
                .enqueue(object : Callback<RequestResponse> {
                    override fun onResponse(
                        call: Call<RequestResponse>,
                        response: Response<RequestResponse>
                    ) {
                        if (response.body() != null) {
                            Log.e("api", "new download response -> " + Gson().toJson(response.body()))
                            getRr().value = response.body()
                        }
                    }

                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })


        } else {
            // Offline, a RequestResponse(false, "ni") is published before the dialog, so the
            // observer of getRr() always receives a result.
            getRr().value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Follows the same steps as newPlan, with these differences: planId is sent, plan_type is
     * fixed to "edit", isNewFlow is fixed to 1 and isNewPlan goes in isNew.
     * Constants.planStartDate is not updated here.
     */
    fun editPlan(planId: String) {
        if (Tools().isConnected(context)) {

            var days = ""

            PlanFlow.days.forEachIndexed { index, _ ->
                if (index == 0)
                    days = PlanFlow.days[index].toString()
                else
                    days += "," + PlanFlow.days[index].toString()
            }
            val dataToSend = JSONObject()
            if (PlanFlow.bodyPartId == "2") {
                val data = JSONArray()
                PlanFlow.bodyParts.forEachIndexed { index, _ ->
                    val obj = JSONObject()
                    obj.put("body_part_id", PlanFlow.bodyParts[index].id)
                    obj.put(
                        "current_condition_id",
                        PlanFlow.currentCondition[index].currentCondition.id
                    )
                    obj.put(
                        "priority_level_id",
                        PlanFlow.priorityLevel[index].priorityLevel.id
                    )
                    data.put(obj)
                }
                dataToSend.put("data", data)
            }

            val splitTrainingData = JSONObject()
            // When splitTrainingId is not "2", an empty object is sent.
            if (PlanFlow.splitTrainingId == "2") {
                val data = JSONArray()
                PlanFlow.splitTraining.forEachIndexed { index, _ ->
                    val obj = JSONObject()
                    obj.put(
                        "split_body_part_id",
                        PlanFlow.splitTraining[index].splitTraining.id
                    )
                    obj.put("day_id", PlanFlow.splitTraining[index].day)
                    data.put(obj)
                }
                splitTrainingData.put("data", data)
            }


            var equipments = ""
            // A noEquipment selection sends "", whatever equipments holds.
            if (PlanFlow.noEquipment.not()) {
                PlanFlow.equipments.forEachIndexed { index, _ ->
                    if (index == 0)
                        equipments = PlanFlow.equipments[index].id.toString()
                    else
                        equipments += "," + PlanFlow.equipments[index].id
                }
            }


            // Both dates are sent with their first two parts swapped
            val today = Tools().todayDate().split("/")
            val currentDate =
                today[1] + "/" + today[0] + "/" + today[2]

            val planStartDate =
                PlanFlow.startDate.split("/")[1] + "/" + PlanFlow.startDate.split("/")[0] + "/" + PlanFlow.startDate.split(
                    "/"
                )[2]

            // Logged only. It marks is_edit as 1 and uses currentWeek, whereas the request uses
            // selectedYear and selectedWeek.
            val form = JSONObject()
            form.put("user_id", userId)
            form.put("plan_id", planId)
            form.put("goal_id", PlanFlow.goalId)
            form.put("health_condition_id", PlanFlow.healthConditionId)
            form.put("gender_id", PlanFlow.genderId)
            form.put("age_category_id", PlanFlow.ageId)
            form.put("age_category_value", PlanFlow.ageValue)
            form.put("training_experience_id", PlanFlow.trainingExperienceId)
            form.put("training_frequency_id", PlanFlow.trainingFrequencyId)
            form.put("available_days", days)
            form.put("year", global.currentWeek.year)
            form.put("week_of_year", global.currentWeek.week_of_year)
            form.put("data", dataToSend)
            form.put("split_training_data", splitTrainingData)
            form.put("split_training_id", PlanFlow.splitTrainingId)
            form.put("exercise_equipment_selection_id", PlanFlow.workoutTypeId)
            form.put("equipments", equipments)
            form.put("body_part_selection_id", PlanFlow.bodyPartId)
            form.put("body_type_id", PlanFlow.bodyType?.body_type_id)
            form.put("body_type_code", PlanFlow.bodyType?.body_type_code)
            form.put("is_edit", 1)
            form.put("is_new_flow", 1)
            form.put("current_date", currentDate)
            form.put("plan_start_date", planStartDate)
            form.put("plan_type", "edit")
            Log.e("api", "new download body -> $form")
            RetroClass()
                .apiService()
                .editPlan(
                    authorizationKey = "YOUR_AUTHORIZATION_KEY",
                    key = "Bearer $token",
                        userId = userId,
                        planID = planId,
                        goalId = PlanFlow.goalId.toInt(),
                        healthConditionId = PlanFlow.healthConditionId.toInt(),
                        genderId = PlanFlow.genderId.toInt(),
                        ageId = PlanFlow.ageId.toInt(),
                        ageCategoryValue = PlanFlow.ageValue.toInt(),
                        trainingExperienceId = PlanFlow.trainingExperienceId.toInt(),
                        trainingFrequencyId = PlanFlow.trainingFrequencyId.toInt(),
                        availableDays = days,
                        year = global.selectedYear,
                        weekOfYear = global.selectedWeek,
                        data = dataToSend,
                        splitTrainingData = splitTrainingData,
                        splitTrainingId = PlanFlow.splitTrainingId.toInt(),
                        exerciseEquipmentSelectionId = PlanFlow.workoutTypeId.toInt(),
                        EquipmentSelection = equipments,
                        body_part_selection = PlanFlow.bodyPartId.toInt(),
                        bodyTypeId = PlanFlow.bodyType?.body_type_id!!,
                        bodyTypeCode = PlanFlow.bodyType?.body_type_code!!,
                        isNewFlow = 1,
                        isNew = isNewPlan,
                        currentDate = currentDate,
                        planStartDate = planStartDate,
                        planType = "edit"
                )
                .enqueue(object : Callback<RequestResponse> {
                    override fun onResponse(
                        call: Call<RequestResponse>,
                        response: Response<RequestResponse>
                    ) {
                        // A null body, as on an error status, leaves getRr() unchanged.
                        if (response.body() != null)
                            getRr().value = response.body()
                    }

                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })


        } else {
            // Same offline result as newPlan, so observers handle both calls alike.
            getRr().value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }
}
