/*
 * Declares the Retrofit contract that the app uses to talk to its backend for accounts, languages,
 * body measurements, training plans and exercises, progress pictures and payments. Each method
 * returns an unexecuted retrofit2 Call, so nothing reaches the network until a caller runs execute
 * or enqueue on it, and a given Call object can be run only once (clone it to retry). Every method
 * sends a secure_key header, and calls made after sign-in also send an Authorization header, with
 * user_id usually passed as a form field. Most requests are form-encoded POSTs; a few use URL
 * query parameters or a serialized body object instead. Several method pairs share one endpoint
 * path while sending different field sets or parsing into different result types.
 */
package com.app.zestlog.remote

import com.app.zestlog.apis.remote.model.Currency
import com.app.zestlog.apis.remote.model.PaymentCheck
import com.app.zestlog.apis.remote.model.Payments
import com.app.zestlog.apis.remote.model.Plans
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.body.ProfileImageBody
import com.app.zestlog.remote.body.ProgressPictureBody
import com.app.zestlog.remote.body.ProgressPictureEditBody
import com.app.zestlog.remote.model.About
import com.app.zestlog.remote.model.ActiveRest
import com.app.zestlog.remote.model.CalculateRM
import com.app.zestlog.remote.model.Chart
import com.app.zestlog.remote.model.Config
import com.app.zestlog.remote.model.Countries
import com.app.zestlog.remote.model.CurrentPlan
import com.app.zestlog.remote.model.CurrentWeek
import com.app.zestlog.remote.model.EditDownloadAvailability
import com.app.zestlog.remote.model.Exercise
import com.app.zestlog.remote.model.ExerciseSelect
import com.app.zestlog.remote.model.ExerciseSets
import com.app.zestlog.remote.model.FBLogin
import com.app.zestlog.remote.model.Feedback
import com.app.zestlog.remote.model.FilterOptions
import com.app.zestlog.remote.model.ForgotPassword
import com.app.zestlog.remote.model.History
import com.app.zestlog.remote.model.InvitationCodeCheck
import com.app.zestlog.remote.model.InvitationStatus
import com.app.zestlog.remote.model.Join
import com.app.zestlog.remote.model.Language
import com.app.zestlog.remote.model.LanguagesList
import com.app.zestlog.remote.model.Login
import com.app.zestlog.remote.model.Measurement
import com.app.zestlog.remote.model.NewPlans
import com.app.zestlog.remote.model.Overview
import com.app.zestlog.remote.model.OverviewInfo
import com.app.zestlog.remote.model.PlanData
import com.app.zestlog.remote.model.PlanFeatures
import com.app.zestlog.remote.model.PlanInfo
import com.app.zestlog.remote.model.ProgressPicture
import com.app.zestlog.remote.model.SilverPlan
import com.app.zestlog.remote.model.TrainingFrequency
import com.app.zestlog.remote.model.TrainingList
import com.app.zestlog.remote.model.User
import com.app.zestlog.remote.model.WeekDays
import com.app.zestlog.remote.model.Weeks
import com.app.zestlog.remote.model.database.DBImages
import com.app.zestlog.remote.model.database.DBWeek
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface APIService {

    /**
     * There is no form body here, so only the two headers identify the caller. The response is
     * parsed into Config by whatever converter the Retrofit instance has registered.
     */
    @POST("config")
    fun config(@Header("secure_key") secure_key: String,@Header("Authorization") token: String): Call<Config>

    /**
     * user_id is an Int that is written into the form body as decimal text, so 42 is sent as
     * user_id=42.
     */
    @POST("get/languages")
    @FormUrlEncoded
    fun getLanguagesList(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<LanguagesList>
    /**
     * This has the same single-field shape as getLanguagesList but uses a different path and
     * parses into Language instead of LanguagesList.
     */
    @POST("get/user/language")
    @FormUrlEncoded
    fun getLanguage(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<Language>

    /**
     * This variant sends no Authorization header, so it can run before the user holds a token. It
     * shares its path with checkUniqueEmail.
     */
    @POST("check/unique/email")
    @FormUrlEncoded
    fun checkEmail(@Header("secure_key") secure_key: String, @Field("email") email: String): Call<RequestResponse>

    /**
     * This posts to the same check/unique/email path as checkEmail but adds the Authorization
     * header. If the endpoint path changes, both methods must be updated together.
     */
    @POST("check/unique/email")
    @FormUrlEncoded
    fun checkUniqueEmail(@Header("secure_key") secure_key: String,@Header("Authorization") token: String,@Field("email") email: String): Call<RequestResponse>

    /**
     * This is a header-only POST with no fields; the result type Currency comes from the
     * apis.remote.model package.
     */
    @POST("get/currency")
    fun currencies(@Header("secure_key") secure_key: String,@Header("Authorization") token: String): Call<Currency>

    /**
     * country_code travels as a plain string next to user_id. No format is enforced here.
     */
    @POST("countries/list")
    @FormUrlEncoded
    fun countries(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("country_code") country_code: String): Call<Countries>

    /**
     * week and year are Strings here, while other calls send them as Int. Both end up as text in
     * the form body, so "7" and 7 encode the same way.
     */
    @POST("training/day/chart/detail")
    @FormUrlEncoded
    fun chart(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: String, @Field("year") year: String): Call<Chart>

    /**
     * These fields together address one exercise row: year, week_of_year, day_id, plan_section_id,
     * date, exercise_id and row_number. exercise_id is a String here but an Int in calculateRM.
     */
    @POST("get/exercise/history")
    @FormUrlEncoded
    fun getExerciseHistory(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("year") year: Int, @Field("week_of_year") week_of_year: Int, @Field("day_id") day_id: Int, @Field("plan_section_id") plan_section_id: Int, @Field("date") date: String, @Field("exercise_id") exercise_id: String, @Field("row_number") row_number: Int): Call<History>

    /**
     * measurement_section chooses which measurement series the server returns for the user.
     */
    @POST("get/progress/measurement")
    @FormUrlEncoded
    fun getMeasurement(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("measurement_section") measurement_section: String): Call<Measurement>

    /**
     * measurement_value is a Double sent through its string form, so 72.5 goes out as "72.5" and
     * 80.0 as "80.0". unit and date are passed exactly as the caller formats them.
     */
    @POST("save/user/measurement")
    @FormUrlEncoded
    fun addMeasurement(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("measurement_section") measurement_section: String, @Field("measurement_value") measurement_value: Double, @Field("unit") unit: String, @Field("date") date: String): Call<RequestResponse>

    /**
     * All measurements go out in one field. A JSONObject is not a type Retrofit handles specially,
     * so it is turned into text by a string converter; by default that is toString, which yields
     * compact JSON.
     */
    @POST("save/user/all/measurement")
    @FormUrlEncoded
    fun addAllMeasurements(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("measurement_data") measurement_data: JSONObject, @Field("date") date: String): Call<RequestResponse>

    /**
     * An edit names the entry by measurement_id, not by section. The value, unit and date replace
     * whatever the caller supplies.
     */
    @POST("edit/user/measurement")
    @FormUrlEncoded
    fun editMeasurement(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("measurement_id") measurement_id: Int, @Field("measurement_value") measurement_value: Double, @Field("unit") unit: String, @Field("date") date: String): Call<RequestResponse>

    /**
     * Only user_id and measurement_id are sent, so the id alone selects which entry to remove.
     */
    @POST("delete/user/measurement")
    @FormUrlEncoded
    fun deleteMeasurement(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("measurement_id") measurement_id: Int): Call<RequestResponse>

    /**
     * This sends the address to be verified. verifyEmailOTP later submits the code for the same
     * user.
     */
    @POST("verify/email/address")
    @FormUrlEncoded
    fun verifyEmail(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("email") email: String): Call<RequestResponse>

    /**
     * No Authorization header is sent because the session starts here. device_token is the same
     * field that updateFCMToken refreshes later.
     */
    @POST("login/facebook")
    @FormUrlEncoded
    fun facebookLogin(@Header("secure_key") secure_key: String, @Field("device_type") device_type: String, @Field("access_token") access_token: String, @Field("device_token") device_token: String): Call<FBLogin>

    /**
     * All parameters are non-null Kotlin types, so every field, including invited_code and
     * sim_card_country_code, is always sent. gender is an Int here but a String in editUser.
     */
    @POST("signup")
    @FormUrlEncoded
    fun join(@Header("secure_key") secure_key: String, @Field("device_type") device_type: String, @Field("email") email: String, @Field("password") password: String, @Field("first_name") first_name: String, @Field("last_name") last_name: String, @Field("date_of_birth") date_of_birth: String, @Field("gender") gender: Int,  @Field("device_token") device_token: String, @Field("invited_code") invited_code: String, @Field("sim_card_country_code") sim_card_country_code: String): Call<Join>

    /**
     * Both notification flags are Strings, so the exact values the server accepts are set entirely
     * by the caller.
     */
    @POST("update/notification/setting")
    @FormUrlEncoded
    fun editNotifications(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("is_notification") is_notification: String, @Field("is_afternoon_notification") is_afternoon_notification: String): Call<RequestResponse>

    /**
     * This call carries no Authorization header, and the user is identified only by user_id
     * alongside the code.
     */
    @POST("verify-otp")
    @FormUrlEncoded
    fun verifyOTP(@Header("secure_key") secure_key: String, @Field("user_id") user_id: Int, @Field("otp_code") otp_code: String): Call<RequestResponse>

    @POST("logout")
    fun logout(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Query("user_id") user_id: String): Call<RequestResponse>

    /**
     * Only the secure_key header is sent, with no user or token.
     */
    @POST("invitation/status")
    fun invitationStatus(@Header("secure_key") secure_key: String): Call<InvitationStatus>

    /**
     * This fetches the user's profile. sim_card_country_code is also sent at signup through join.
     */
    @POST("user-info")
    @FormUrlEncoded
    fun user(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("sim_card_country_code") sim_card_country_code: String): Call<User>

    /**
     * This is unauthenticated and carries only the code being checked.
     */
    @POST("verify/invitation/code")
    @FormUrlEncoded
    fun invitationCodeCheck(@Header("secure_key") secure_key: String, @Field("invitation_code") invitation_code: String): Call<InvitationCodeCheck>

    /**
     * identifier is sent as typed, so it is not restricted to email here. The password travels as
     * an ordinary form field in the request body.
     */
    @POST("login")
    @FormUrlEncoded
    fun login(@Header("secure_key") secure_key: String, @Field("device_type") device_type: String, @Field("identifier") identifier: String, @Field("password") password: String, @Field("device_token") device_token: String): Call<Login>

    /**
     * Only the identifier is sent. The response type ForgotPassword is separate from the generic
     * RequestResponse.
     */
    @POST("forgot-password")
    @FormUrlEncoded
    fun forgotPassword(@Header("secure_key") secure_key: String, @Field("identifier") identifier: String): Call<ForgotPassword>

    /**
     * No Authorization header is sent; the user is named by user_id. The two password fields are
     * passed as given, and nothing here checks that they match.
     */
    @POST("change/login/password")
    @FormUrlEncoded
    fun resetPassword(@Header("secure_key") secure_key: String, @Field("user_id") user_id: Int, @Field("new_password") new_password: String, @Field("repeat_new_password") repeat_new_password: String): Call<RequestResponse>

    /**
     * This is one of the few calls without user_id. It is keyed by email plus device type and
     * token.
     */
    @POST("save/reserve/spot")
    @FormUrlEncoded
    fun reserveSpot(@Header("secure_key") secure_key: String, @Field("email") email: String, @Field("device_type") device_type: String, @Field("device_token") device_token: String): Call<RequestResponse>

    /**
     * The device token and type are re-sent for an already signed-in user, replacing what login or
     * signup supplied.
     */
    @POST("update/device/token")
    @FormUrlEncoded
    fun updateFCMToken(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("device_token") device_token: String, @Field("device_type") device_type: String): Call<RequestResponse>

    /**
     * This is a header-only POST to get/terms/policy that parses into About.
     */
    @POST("get/terms/policy")
    fun about(@Header("secure_key") secure_key: String,@Header("Authorization") token: String): Call<About>

    /**
     * These are the eight profile fields plus user_id. gender is a String here, unlike the Int
     * used in join.
     */
    @POST("update/user/info")
    @FormUrlEncoded
    fun editUser(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("first_name") first_name: String, @Field("last_name") last_name: String, @Field("city") city: String, @Field("middle_name") middle_name: String, @Field("country") country: String, @Field("user_name") user_name: String, @Field("gender") gender: String, @Field("birthday") birthday: String): Call<RequestResponse>

    /**
     * This differs from resetPassword by requiring the Authorization header and current_password.
     */
    @POST("update-new-password")
    @FormUrlEncoded
    fun changePassword(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("current_password") current_password: String, @Field("new_password") new_password: String, @Field("repeat_new_password") repeat_new_password: String): Call<RequestResponse>

    /**
     * Only the weight unit string is sent. editLengthUnit below does the same for the length unit.
     */
    @POST("save/measurement/unit/weight")
    @FormUrlEncoded
    fun editWeightUnit(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("weight_unit") weight_unit: String): Call<RequestResponse>

    /**
     * This mirrors editWeightUnit, posting length_unit to its own path.
     */
    @POST("save/measurement/unit/length")
    @FormUrlEncoded
    fun editLengthUnit(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("length_unit") length_unit: String): Call<RequestResponse>

    /**
     * This shares save/rest/day/detail with saveRest. Here date is a String, and data is a
     * JSONObject sent as its string form.
     */
    @POST("save/rest/day/detail")
    @FormUrlEncoded
    fun activeRestSave(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: Int, @Field("date") date: String, @Field("data") data: JSONObject): Call<RequestResponse>

    /**
     * The lookup is keyed by week and date. The result is parsed into ActiveRest.
     */
    @POST("get/rest/day/detail")
    @FormUrlEncoded
    fun activeRest(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: Int, @Field("date") date: String): Call<ActiveRest>

    /**
     * An entry is removed by its id together with date.
     */
    @POST("delete/rest/day/detail")
    @FormUrlEncoded
    fun activeRestDelete(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("id") id: Int, @Field("date") date: String): Call<RequestResponse>

    /**
     * This uses the same path as activeRestSave, but date is an Int, so it is sent as bare digits
     * rather than a caller-formatted string.
     */
    @POST("save/rest/day/detail")
    @FormUrlEncoded
    fun saveRest(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: Int, @Field("date") date: Int, @Field("data") data: JSONObject): Call<RequestResponse>

    /**
     * data is already a String, so the caller serializes it. saveTrainingExercise posts to this
     * same path with data as a JSONObject and with week_of_year and year as Strings.
     */
    @POST("save/training/day/exercise/detail")
    @FormUrlEncoded
    fun saveExerciseSets(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: Int, @Field("plan_section_id") plan_section_id: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int, @Field("date") date: String, @Field("data") data: String): Call<RequestResponse>

    /**
     * Even though it reads data, this is a form POST whose data JSONObject narrows what is
     * returned.
     */
    @POST("get/training/day/exercise/detail")
    @FormUrlEncoded
    fun getExerciseSets(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: Int, @Field("plan_section_id") plan_section_id: Int, @Field("date") date: String, @Field("data") data: JSONObject): Call<ExerciseSets>

    /**
     * Apart from user_id, every detail of the set to delete travels inside the data object.
     */
    @POST("delete/training/day/exercise/detail")
    @FormUrlEncoded
    fun deleteSet(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("data") data: JSONObject): Call<RequestResponse>

    /**
     * The plan section is addressed by week_id, day_id, week_of_year and year.
     */
    @POST("get/plan/selection/detail")
    @FormUrlEncoded
    fun getTrainingList(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week_id") week_id: Int, @Field("day_id") day_id: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int): Call<TrainingList>

    /**
     * Only user_id is sent; the payment state comes back in PaymentCheck.
     */
    @POST("check/user/payment")
    @FormUrlEncoded
    fun paymentCheck(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<PaymentCheck>

    /**
     * Because this is a GET, there can be no form body, so user_id is sent as a query parameter.
     */
    @GET("get/drop/downs")
    fun getPlanData(@Header("secure_key") secure_key: String,@Header("Authorization") token: String,@Query("user_id") user_id: Int): Call<PlanData>

    /**
     * training_experience_id is a String here, while newPlan sends the same key as an Int.
     */
    @POST("training/frequency/drop/down")
    @FormUrlEncoded
    fun getFrequency(@Header("secure_key") secure_key: String,@Header("Authorization") token: String,@Field("training_experience_id") training_experience_id: String): Call<TrainingFrequency>

    /**
     * Parameter names do not decide the headers: authorizationKey fills secure_key and key fills
     * Authorization. Many adjacent Int parameters mean a swapped argument still compiles, so named
     * arguments at call sites guard against that. data and split_training_data are sent as JSON
     * text.
     */
    @POST("create/user/plan")
    @FormUrlEncoded
    fun newPlan(@Header("secure_key") authorizationKey: String, @Header("Authorization") key: String, @Field("user_id") userId: Int, @Field("goal_id") goalId: Int, @Field("health_condition_id") healthConditionId: Int, @Field("gender_id") genderId: Int, @Field("age_category_id") ageId: Int, @Field("age_category_value") ageCategoryValue: Int, @Field("training_experience_id") trainingExperienceId: Int, @Field("training_frequency_id") trainingFrequencyId: Int, @Field("available_days") availableDays: String, @Field("year") year: String, @Field("week_of_year") weekOfYear: String, @Field("data") data: JSONObject, @Field("split_training_data") splitTrainingData: JSONObject, @Field("split_training_id") splitTrainingId: Int, @Field("exercise_equipment_selection_id") exerciseEquipmentSelectionId: Int, @Field("equipments") EquipmentSelection: String, @Field("body_part_selection_id") body_part_selection: Int, @Field("body_type_id") bodyTypeId: Int, @Field("body_type_code") bodyTypeCode: Int, @Field("is_new_flow") isNewFlow: Int, @Field("current_date") currentDate: String, @Field("plan_start_date") planStartDate: String, @Field("plan_type") planType: String): Call<RequestResponse>

    @POST("create/user/plan")
    @FormUrlEncoded
    fun editPlan(@Header("secure_key") authorizationKey: String, @Header("Authorization") key: String, @Field("user_id") userId: Int, @Field("plan_id") planID: String, @Field("goal_id") goalId: Int, @Field("health_condition_id") healthConditionId: Int, @Field("gender_id") genderId: Int, @Field("age_category_id") ageId: Int, @Field("age_category_value") ageCategoryValue: Int, @Field("training_experience_id") trainingExperienceId: Int, @Field("training_frequency_id") trainingFrequencyId: Int, @Field("available_days") availableDays: String, @Field("year") year: String, @Field("week_of_year") weekOfYear: String, @Field("data") data: JSONObject, @Field("split_training_data") splitTrainingData: JSONObject, @Field("split_training_id") splitTrainingId: Int, @Field("exercise_equipment_selection_id") exerciseEquipmentSelectionId: Int, @Field("equipments") EquipmentSelection: String, @Field("body_part_selection_id") body_part_selection: Int, @Field("body_type_id") bodyTypeId: Int, @Field("body_type_code") bodyTypeCode: Int, @Field("is_edit") isNew: Int, @Field("is_new_flow") isNewFlow: Int, @Field("current_date") currentDate: String, @Field("plan_start_date") planStartDate: String, @Field("plan_type") planType: String): Call<RequestResponse>

    /**
     * The exercise list is addressed like getTrainingList plus plan_section_id, with extra
     * criteria inside data.
     */
    @POST("get/plan/selection/exercise/detail")
    @FormUrlEncoded
    fun getExercise(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week_id") week_id: Int, @Field("day_id") day_id: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int, @Field("plan_section_id") plan_section_id: Int, @Field("data") data: JSONObject): Call<Exercise>

    /**
     * This is a GET with headers only, returning the options used by exerciseSelect filters.
     */
    @GET("exercise/filter/drop/down")
    fun exerciseFilterOptions(@Header("secure_key") secure_key: String, @Header("Authorization") token: String): Call<FilterOptions>

    /**
     * All four filter ids are Strings. per_page and page are sent unchanged for paging, and search
     * carries the free-text query.
     */
    @POST("search/filter/exercises")
    @FormUrlEncoded
    fun exerciseSelect(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("body_part_id") body_part_id: String, @Field("muscle_group_id") muscle_group_id: String, @Field("equipment_id") equipment_id: String, @Field("training_form_id") training_form_id: String, @Field("is_new_flow") is_new_flow: Int, @Field("search") search: String, @Field("per_page") per_page: Int, @Field("page") page: Int): Call<ExerciseSelect>

    /**
     * The new exercise order is carried inside data. The section is addressed by year,
     * week_of_year, day_id and plan_section_id.
     */
    @POST("reorder/exercises")
    @FormUrlEncoded
    fun reorderExercise(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("year") year: Int, @Field("week_of_year") week_of_year: Int, @Field("day_id") day_id: Int, @Field("plan_section_id") plan_section_id: Int, @Field("data") data: JSONObject): Call<RequestResponse>

    /**
     * This is addressed like deleteExercise plus is_new_flow. The changed values sit in data.
     */
    @POST("edit/plan/section/exercise")
    @FormUrlEncoded
    fun editExercise(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: Int, @Field("day_id") day_id: Int, @Field("plan_section_id") plan_section_id: Int, @Field("week_of_year") week_of_year: Int, @Field("is_new_flow") is_new_flow: Int, @Field("year") year: Int, @Field("data") data: JSONObject): Call<RequestResponse>

    /**
     * set_type and body_part are sent as plain strings next to the section address and date.
     */
    @POST("save/new/exercise")
    @FormUrlEncoded
    fun addExercise(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: Int, @Field("date") date: String, @Field("day_id") day_id: Int, @Field("plan_section_id") plan_section_id: Int, @Field("set_type") set_type: String, @Field("week_of_year") week_of_year: Int, @Field("body_part") body_part: String, @Field("is_new_flow") is_new_flow: Int, @Field("year") year: Int, @Field("data") data: JSONObject): Call<RequestResponse>

    /**
     * This is addressed by week, day_id, plan_section_id, week_of_year and year. The exercises to
     * remove are listed in data.
     */
    @POST("delete/plan/section/exercise")
    @FormUrlEncoded
    fun deleteExercise(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: Int, @Field("day_id") day_id: Int, @Field("plan_section_id") plan_section_id: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int, @Field("data") data: JSONObject): Call<RequestResponse>

    /**
     * This shares its path with saveExerciseSets but sends data as a JSONObject and week_of_year
     * and year as Strings.
     */
    @POST("save/training/day/exercise/detail")
    @FormUrlEncoded
    fun saveTrainingExercise(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: Int, @Field("date") date: String, @Field("plan_section_id") plan_section_id: Int, @Field("data") data: JSONObject, @Field("week_of_year") week_of_year: String, @Field("year") year: String): Call<RequestResponse>

    /**
     * language_id is a String while user_id is an Int. Both become form text.
     */
    @POST("update/language")
    @FormUrlEncoded
    fun editLanguage(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("language_id") language_id: String): Call<RequestResponse>

    /**
     * The key is plan_selection_id exactly as written. weight is a Double encoded via its string
     * form, and estimate_rm and estimate_repetition are passed as Strings.
     */
    @POST("save/user/rm")
    @FormUrlEncoded
    fun saveRM(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("exercise_id") exercise_id: String, @Field("weight") weight: Double, @Field("weight_unit") weight_unit: String, @Field("rep") rep: Int, @Field("estimate_rm") estimate_rm: String, @Field("estimate_repetition") estimate_repetition: String, @Field("plan_selection_id") plan_selection_id: Int, @Field("date") date: String, @Field("row_number") row_number: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int): Call<RequestResponse>

    /**
     * weight, rep and exercise_id (an Int here) are sent with the row's week and year. The result
     * parses into CalculateRM.
     */
    @POST("calculate/user/rm")
    @FormUrlEncoded
    fun calculateRM(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("weight") weight: Double, @Field("weight_unit") weight_unit: String, @Field("rep") rep: Int, @Field("exercise_id") exercise_id: Int, @Field("week_id") week_id: Int, @Field("row_number") row_number: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int): Call<CalculateRM>

    /**
     * The card number, CVC and expiry all travel as String form fields in the body.
     */
    @POST("add/payment/method")
    @FormUrlEncoded
    fun addCard(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("card_number") card_number: String, @Field("cvc") cvc: String, @Field("exp_month") exp_month: String, @Field("exp_year") exp_year: String): Call<RequestResponse>

    /**
     * Only user_id is sent, so no specific card is named in the request.
     */
    @POST("remove/payment/method")
    @FormUrlEncoded
    fun removeCard(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<RequestResponse>

    /**
     * is_complete is an Int flag sent together with the day's address and date.
     */
    @POST("complete/day/plan")
    @FormUrlEncoded
    fun completePlan(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week_of_year") week_of_year: Int, @Field("week_of_plan") week_of_plan: Int, @Field("day_id") day_id: Int, @Field("date") date: String, @Field("is_complete") is_complete: Int, @Field("year") year: Int): Call<RequestResponse>

    /**
     * This marks an exercise; data is a String serialized by the caller, and is_complete is an
     * Int.
     */
    @POST("complete/day/plan/exercise")
    @FormUrlEncoded
    fun completeExercise(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week") week: Int, @Field("day_id") day_id: Int, @Field("plan_section_id") plan_section_id: Int, @Field("set_type") set_type: String, @Field("data") data: String, @Field("is_complete") is_complete: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int): Call<RequestResponse>

    /**
     * The result parses into Feedback rather than the generic RequestResponse.
     */
    @POST("save/user/feedback")
    @FormUrlEncoded
    fun feedback(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("feedback_text") feedback_text: String, @Field("feedback_rating_text") feedback_rating_text: String, @Field("feedback_type") feedback_type: String): Call<Feedback>

    /**
     * This is header-only. currentWeekCalendar hits the same path and adds a date field.
     */
    @POST("get/current/week")
    fun currentWeek(@Header("secure_key") secure_key: String, @Header("Authorization") token: String): Call<CurrentWeek>

    /**
     * This uses the same endpoint and result type as currentWeek, with a date field added to the
     * form body.
     */
    @POST("get/current/week")
    @FormUrlEncoded
    fun currentWeekCalendar(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("date") date: String): Call<CurrentWeek>

    /**
     * Only user_id is sent, and the images come back in ProgressPicture.
     */
    @POST("get/progress/images")
    @FormUrlEncoded
    fun getProgressImages(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<ProgressPicture>

    /**
     * Both unique_id and image_id are sent to identify the picture.
     */
    @POST("delete/user/progress/image")
    @FormUrlEncoded
    fun deleteProgressImage(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("unique_id") unique_id: String, @Field("image_id") image_id: Int): Call<RequestResponse>

    /**
     * Only user_id is sent, and the result parses into CurrentPlan.
     */
    @POST("get/current/plan/detail")
    @FormUrlEncoded
    fun currentPlan(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<CurrentPlan>

    /**
     * The week is addressed by week_id, week_of_plan and year.
     */
    @POST("user/week/details")
    @FormUrlEncoded
    fun weekDays(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week_id") week_id: Int, @Field("week_of_plan") week_of_plan: Int, @Field("year") year: Int): Call<WeekDays>

    /**
     * year is a String here but week_of_year is an Int. Both are form text on the wire.
     */
    @POST("sixteen/week/details")
    @FormUrlEncoded
    fun weeks(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("year") year: String, @Field("week_of_year") week_of_year: Int): Call<Weeks>

    /**
     * This shares its path with planInfo. Retrofit parses the same kind of response into whichever
     * class the method declares, here OverviewInfo.
     */
    @POST("sixteen/week/plan/info")
    @FormUrlEncoded
    fun overviewInfo(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int): Call<OverviewInfo>

    /**
     * This takes the same fields as overviewInfo but uses a different path and parses into
     * Overview.
     */
    @POST("sixteen/week/overview")
    @FormUrlEncoded
    fun overview(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int): Call<Overview>

    /**
     * Like logout, this has no form encoding, so user_id and time_zone go in the URL query string
     * as Strings.
     */
    @POST("update/time/zone")
    fun timeZone(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Query("user_id") user_id: String, @Query("time_zone") time_zone: String): Call<RequestResponse>

    @POST("save/user/progress/image")
    fun saveProgressImage(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Body body: ProgressPictureBody): Call<RequestResponse>

    /**
     * This sends a serialized ProgressPictureEditBody in the same way as saveProgressImage.
     */
    @POST("edit/user/progress/image")
    fun editProgressImage(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Body body: ProgressPictureEditBody): Call<RequestResponse>

    /**
     * The image data travels inside ProfileImageBody, serialized by the converter, and not as form
     * fields.
     */
    @POST("image-upload")
    fun profileImage(@Header("secure_key") secure_key: String,@Header("Authorization") token: String,@Body body: ProfileImageBody): Call<RequestResponse>

    /**
     * Only user_id is sent, and the result parses into SilverPlan.
     */
    @POST("silver/invitation/status")
    @FormUrlEncoded
    fun silverPlan(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<SilverPlan>

    /**
     * exercise_ids is a single String, so the caller joins multiple ids before calling.
     */
    @POST("get/images/base64/string")
    @FormUrlEncoded
    fun dbImages(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("exercise_ids") exercise_ids: String): Call<DBImages>

    /**
     * Every week selector here, including plan_id, is a String.
     */
    @POST("get/complete/week/data")
    @FormUrlEncoded
    fun dbWeek(@Header("secure_key") secure_key: String, @Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week_of_plan") week_of_plan: String, @Field("week_of_year") week_of_year: String, @Field("year") year: String, @Field("plan_id") plan_id: String): Call<DBWeek>

    /**
     * country_code is sent with user_id, and the prices come back as NewPlans.
     */
    @POST("get/new/prices")
    @FormUrlEncoded
    fun newPlans(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("country_code") country_code: String): Call<NewPlans>

    /**
     * payments and transactions post identical fields to the same path with the same result type.
     */
    @POST("user/payment/detail")
    @FormUrlEncoded
    fun payments(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<Payments>

    /**
     * This is identical to payments in path, fields and result.
     */
    @POST("user/payment/detail")
    @FormUrlEncoded
    fun transactions(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<Payments>

    /**
     * The card details go out as String form fields. is_renew is a String here but an Int in
     * autoRenewToggle.
     */
    @POST("stripe/payment")
    @FormUrlEncoded
    fun pay(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("subscription_id") subscription_id: String, @Field("card_number") card_number: String, @Field("exp_year") exp_year: String, @Field("exp_month") exp_month: String, @Field("is_renew") is_renew: String, @Field("cvc") cvc: String): Call<RequestResponse>

    @POST("update/user/currency")
    @FormUrlEncoded
    fun updateCurrency(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("currency_id") currency_id: String): Call<RequestResponse>

    /**
     * This uses the same path as pay and adds payment_plan_selection_type and country_code.
     */
    @POST("stripe/payment")
    @FormUrlEncoded
    fun newPay(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("subscription_id") subscription_id: String, @Field("card_number") card_number: String, @Field("exp_year") exp_year: String, @Field("exp_month") exp_month: String, @Field("is_renew") is_renew: String, @Field("cvc") cvc: String, @Field("payment_plan_selection_type") payment_plan_selection_type: String, @Field("country_code") country_code: String): Call<RequestResponse>

    /**
     * The Authorization header is the first parameter and secure_key the second, the reverse of
     * every other method. Positional callers must pass the token first or the two header values
     * swap. The card is named only by card_last_four.
     */
    @POST("previous/card/payment")
    @FormUrlEncoded
    fun newPayWithSavedCard(@Header("Authorization") token: String,@Header("secure_key") secure_key: String, @Field("user_id") user_id: Int, @Field("card_last_four") card_last_four: String, @Field("subscription_id") subscription_id: String, @Field("is_renew") is_renew: String, @Field("payment_plan_selection_type") payment_plan_selection_type: String, @Field("country_code") country_code: String): Call<RequestResponse>

    /**
     * The header order is reversed here as in newPayWithSavedCard. This version lacks the plan
     * type and country fields.
     */
    @POST("previous/card/payment")
    @FormUrlEncoded
    fun payWithSavedCard(@Header("Authorization") token: String,@Header("secure_key") secure_key: String, @Field("user_id") user_id: Int, @Field("card_last_four") card_last_four: String, @Field("subscription_id") subscription_id: String, @Field("is_renew") is_renew: String): Call<RequestResponse>

    /**
     * This sends subscription_id and payment_token for the user to user/payment/update.
     */
    @POST("user/payment/update")
    @FormUrlEncoded
    fun googlePayment(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("subscription_id") subscription_id: String, @Field("payment_token") payment_token: String): Call<RequestResponse>

    /**
     * is_renew is an Int here, while pay and newPay send it as a String.
     */
    @POST("renew/payment")
    @FormUrlEncoded
    fun autoRenewToggle(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("is_renew") is_renew: Int): Call<RequestResponse>

    /**
     * The week is named by week_of_year and year, and the result parses into
     * EditDownloadAvailability.
     */
    @POST("check/edit/download/available")
    @FormUrlEncoded
    fun checkEditDownloadAvailability(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int): Call<EditDownloadAvailability>

    /**
     * This submits the code for the address sent earlier through verifyEmail.
     */
    @POST("email/address/verified")
    @FormUrlEncoded
    fun verifyEmailOTP(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("otp_code") otp_code: String): Call<RequestResponse>

    /**
     * Only user_id is sent, and the result parses into PlanFeatures.
     */
    @POST("get/app/features")
    @FormUrlEncoded
    fun plansFeatures(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<PlanFeatures>

    /**
     * Plans comes from the apis.remote.model package, like Currency and Payments.
     */
    @POST("get/plan/prices")
    @FormUrlEncoded
    fun plans(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int): Call<Plans>

    /**
     * This shares sixteen/week/plan/info with overviewInfo but parses the response into PlanInfo.
     */
    @POST("sixteen/week/plan/info")
    @FormUrlEncoded
    fun planInfo(@Header("secure_key") secure_key: String,@Header("Authorization") token: String, @Field("user_id") user_id: Int, @Field("week_of_year") week_of_year: Int, @Field("year") year: Int): Call<PlanInfo>

}
