/*
 * Declares a Retrofit contract in which each method maps one relative path to a request and
 * returns an unexecuted Call that the caller must execute or enqueue, and a Call can run once, so
 * a retry needs clone() or a fresh method call. Methods marked @FormUrlEncoded send their
 * arguments as name=value pairs named by the @Field annotations, not by the Kotlin parameter
 * names. A few methods use @Query strings or a serialized @Body instead. The interface holds no
 * state: the user is identified by a user_id argument passed on each call that needs it. Several
 * paths are reached by more than one method with different arguments or response types.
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
import retrofit2.http.POST
import retrofit2.http.Query

interface APIService1 {

    /**
     * This POST has no parameters, so it cannot be form-encoded, and Retrofit sends it with an
     * empty request body.
     */
    @POST("config")
    fun config(): Call<Config>

    /**
     * This is one of only two GET requests here. It carries no parameters, and the response is
     * parsed into FilterOptions by the converter registered on the Retrofit instance.
     */
    @GET("exercise/filter/drop/down")
    fun exerciseFilterOptions(): Call<FilterOptions>

    /**
     * An Int field is sent as its decimal text, so a userID of 42 becomes user_id=42 in the form
     * body.
     */
    @FormUrlEncoded
    @POST("get/languages")
    fun getLanguagesList(@Field("user_id") userID: Int): Call<LanguagesList>

    @FormUrlEncoded
    @POST("check/unique/email")
    fun checkUniqueEmail(@Field("email") email: String): Call<RequestResponse>

    /**
     * Sends ten fields. invitationCode goes out under invited_code, and gender is an Int here,
     * whereas editUser sends gender as a String.
     */
    @FormUrlEncoded
    @POST("signup")
    fun join(
        @Field("device_type") deviceType: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("date_of_birth") dateOfBirth: String,
        @Field("gender") gender: Int,
        @Field("device_token") deviceToken: String,
        @Field("invited_code") invitationCode: String,
        @Field("sim_card_country_code") simCardCountryCode: String
    ): Call<Join>

    /**
     * identifier is sent unchanged under the same field name that forgotPassword uses, so both
     * calls accept the same kind of value.
     */
    @FormUrlEncoded
    @POST("login")
    fun login(
        @Field("device_type") deviceType: String,
        @Field("identifier") identifier: String,
        @Field("password") password: String,
        @Field("device_token") deviceToken: String
    ): Call<Login>

    /**
     * The device_type and device_token fields match those that login sends. The difference is that
     * an access_token replaces the identifier and password pair, and the response type is FBLogin
     * instead of Login.
     */
    @FormUrlEncoded
    @POST("login/facebook")
    fun facebookLogin(
        @Field("device_type") deviceType: String,
        @Field("access_token") accessToken: String,
        @Field("device_token") deviceToken: String
    ): Call<FBLogin>

    /**
     * The parameter order is email, deviceType, deviceToken. Both device values are Strings, so
     * swapping them at a call site still compiles.
     */
    @FormUrlEncoded
    @POST("save/reserve/spot")
    fun reserveSpot(
        @Field("email") email: String,
        @Field("device_type") deviceType: String,
        @Field("device_token") deviceToken: String
    ): Call<RequestResponse>

    /**
     * This has the same path, field and response type as checkUniqueEmail, so both methods produce
     * identical requests.
     */
    @FormUrlEncoded
    @POST("check/unique/email")
    fun checkEmail(@Field("email") email: String): Call<RequestResponse>

    /**
     * otp is a String, so leading zeros in a code such as 0427 are kept, which an Int field would
     * drop.
     */
    @FormUrlEncoded
    @POST("verify-otp")
    fun verifyOTP(@Field("user_id") userID: Int, @Field("otp_code") otp: String): Call<RequestResponse>

    /**
     * The Double value goes out as its text form, for example 72.5 becomes measurement_value=72.5.
     * unit and date are free Strings, and no format is checked here.
     */
    @FormUrlEncoded
    @POST("save/user/measurement")
    fun addMeasurement(
        @Field("user_id") userID: Int,
        @Field("measurement_section") section: String,
        @Field("measurement_value") value: Double,
        @Field("unit") unitType: String,
        @Field("date") date: String
    ): Call<RequestResponse>

    /**
     * The row is targeted by measurement_id and no measurement_section is sent, so this call
     * cannot move a value to another section.
     */
    @FormUrlEncoded
    @POST("edit/user/measurement")
    fun editMeasurement(
        @Field("user_id") userID: Int,
        @Field("measurement_id") measurementID: Int,
        @Field("measurement_value") value: Double,
        @Field("unit") unitType: String,
        @Field("date") date: String
    ): Call<RequestResponse>

    /**
     * The JSONObject is turned into form text through Retrofit's string conversion, which by
     * default is its toString JSON, and then URL-encoded. For example, {"weight":70} becomes
     * measurement_data=%7B%22weight%22%3A70%7D.
     */
    @FormUrlEncoded
    @POST("save/user/all/measurement")
    fun addAllMeasurements(
        @Field("user_id") userID: Int,
        @Field("measurement_data") measurementData: JSONObject,
        @Field("date") date: String
    ): Call<RequestResponse>

    /**
     * The SIM country code is sent here as it is in join, next to the user id.
     */
    @FormUrlEncoded
    @POST("user-info")
    fun user(
        @Field("user_id") userID: Int,
        @Field("sim_card_country_code") simCardCountryCode: String
    ): Call<User>

    @FormUrlEncoded
    @POST("countries/list")
    fun countries(
        @Field("user_id") userID: Int,
        @Field("country_code") countryCode: String
    ): Call<Countries>

    @POST("get/terms/policy")
    fun about(): Call<About>

    /**
     * weekID is sent under the field name week, not week_id, in this call and in the other
     * rest-day calls.
     */
    @FormUrlEncoded
    @POST("get/rest/day/detail")
    fun activeRest(
        @Field("user_id") userID: Int,
        @Field("week") weekID: Int,
        @Field("date") date: String
    ): Call<ActiveRest>

    /**
     * This shares its path with saveRest. Here date is a String, while saveRest sends an Int, so
     * the two methods can put different text in the same field.
     */
    @FormUrlEncoded
    @POST("save/rest/day/detail")
    fun activeRestSave(
        @Field("user_id") userID: Int,
        @Field("week") weekID: Int,
        @Field("date") date: String,
        @Field("data") data: JSONObject
    ): Call<RequestResponse>

    /**
     * The rest-day entry is addressed by the generic field id, with date sent alongside it.
     */
    @FormUrlEncoded
    @POST("delete/rest/day/detail")
    fun activeRestDelete(
        @Field("user_id") userID: Int,
        @Field("id") activeRestID: Int,
        @Field("date") date: String
    ): Call<RequestResponse>

    /**
     * exercise_id is an Int here, while saveRM takes a String. Both go out as text, so they match
     * only when that String holds the same digits. weight_unit travels with weight, so the number
     * is read in that unit.
     */
    @FormUrlEncoded
    @POST("calculate/user/rm")
    fun calculateRM(
        @Field("user_id") userID: Int,
        @Field("weight") weight: Double,
        @Field("weight_unit") unit: String,
        @Field("rep") repetition: Int,
        @Field("exercise_id") exerciseID: Int,
        @Field("week_id") weekID: Int,
        @Field("row_number") rowNumber: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("year") year: Int
    ): Call<CalculateRM>

    /**
     * current_password, new_password and repeat_new_password are sent together. Nothing in this
     * interface compares the new password with its repeat.
     */
    @FormUrlEncoded
    @POST("update-new-password")
    fun changePassword(
        @Field("user_id") userID: Int,
        @Field("current_password") currentPassword: String,
        @Field("new_password") newPassword: String,
        @Field("repeat_new_password") confirmNewPassword: String
    ): Call<RequestResponse>

    @FormUrlEncoded
    @POST("get/current/plan/detail")
    fun currentPlan(@Field("user_id") userID: Int): Call<CurrentPlan>

    /**
     * This takes no arguments and shares its path with currentWeekCalendar, which adds a date
     * field to the same request.
     */
    @POST("get/current/week")
    fun currentWeek(): Call<CurrentWeek>

    /**
     * The date is sent as a plain String, and its format is not checked here.
     */
    @FormUrlEncoded
    @POST("get/current/week")
    fun currentWeekCalendar(@Field("date") date: String): Call<CurrentWeek>

    /**
     * Week, year and plan identifiers are Strings here, while the other week-based calls in this
     * interface use Int for the same kind of values.
     */
    @FormUrlEncoded
    @POST("get/complete/week/data")
    fun dbWeek(
        @Field("user_id") userID: Int,
        @Field("week_of_plan") weekOfPlan: String,
        @Field("week_of_year") weekOfYear: String,
        @Field("year") year: String,
        @Field("plan_id") planID: String
    ): Call<DBWeek>

    /**
     * Several exercise ids travel in the single exercise_ids value, so the caller must build that
     * string before the call.
     */
    @FormUrlEncoded
    @POST("get/images/base64/string")
    fun dbImages(
        @Field("user_id") userID: Int,
        @Field("exercise_ids") exerciseIDs: String
    ): Call<DBImages>

    /**
     * Paging is driven by per_page and page. To fetch the next page, the caller makes a new call
     * with page increased, because a Call cannot run twice. The filter ids are Strings and are
     * passed through unchanged.
     */
    @FormUrlEncoded
    @POST("search/filter/exercises")
    fun exerciseSelect(
        @Field("user_id") userID: Int,
        @Field("body_part_id") bodyPartID: String,
        @Field("muscle_group_id") muscleGroup: String,
        @Field("equipment_id") equipment: String,
        @Field("training_form_id") trainingForm: String,
        @Field("is_new_flow") isNewFlow: Int,
        @Field("search") search: String,
        @Field("per_page") perPage: Int,
        @Field("page") page: Int
    ): Call<ExerciseSelect>

    @FormUrlEncoded
    @POST("forgot-password")
    fun forgotPassword(@Field("identifier") identifier: String): Call<ForgotPassword>

    /**
     * Three separate text fields are sent: the free feedback text, a rating label and a type, with
     * no structure imposed here.
     */
    @FormUrlEncoded
    @POST("save/user/feedback")
    fun feedback(
        @Field("user_id") userID: Int,
        @Field("feedback_text") feedbackText: String,
        @Field("feedback_rating_text") feedbackRatingText: String,
        @Field("feedback_type") feedbackType: String
    ): Call<Feedback>

    /**
     * week and year are Strings here, even though year is an Int in most other training calls.
     */
    @FormUrlEncoded
    @POST("training/day/chart/detail")
    fun chart(
        @Field("user_id") userID: Int,
        @Field("week") weekID: String,
        @Field("year") year: String
    ): Call<Chart>

    /**
     * This shares its path with saveExerciseSets. This variant passes data as a JSONObject and
     * week_of_year and year as Strings, while saveExerciseSets takes a pre-built String and Int
     * values.
     */
    @FormUrlEncoded
    @POST("save/training/day/exercise/detail")
    fun saveTrainingExercise(
        @Field("user_id") userID: Int,
        @Field("week") weekID: Int,
        @Field("date") date: String,
        @Field("plan_section_id") planSectionID: Int,
        @Field("data") data: JSONObject,
        @Field("week_of_year") weekOfYear: String,
        @Field("year") year: String
    ): Call<RequestResponse>

    /**
     * Although this is a read, it still posts a JSONObject data field, which is serialized the
     * same way as in the save calls.
     */
    @FormUrlEncoded
    @POST("get/training/day/exercise/detail")
    fun getExerciseSets(
        @Field("user_id") userID: Int,
        @Field("week") weekID: Int,
        @Field("plan_section_id") planSectionID: Int,
        @Field("date") date: String,
        @Field("data") data: JSONObject
    ): Call<ExerciseSets>

    /**
     * data is a String, so any JSON it carries must already be serialized by the caller before the
     * call.
     */
    @FormUrlEncoded
    @POST("save/training/day/exercise/detail")
    fun saveExerciseSets(
        @Field("user_id") userID: Int,
        @Field("week") weekID: Int,
        @Field("plan_section_id") planSectionID: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("year") year: Int,
        @Field("date") date: String,
        @Field("data") data: String
    ): Call<RequestResponse>

    /**
     * date is an Int here, sent as its decimal text, while activeRestSave posts a String date to
     * the same path.
     */
    @FormUrlEncoded
    @POST("save/rest/day/detail")
    fun saveRest(
        @Field("user_id") userID: Int,
        @Field("week") weekID: Int,
        @Field("date") date: Int,
        @Field("data") data: JSONObject
    ): Call<RequestResponse>

    /**
     * Only user_id and data are sent, so anything that identifies the sets to delete must be
     * inside the data JSON.
     */
    @FormUrlEncoded
    @POST("delete/training/day/exercise/detail")
    fun deleteSet(
        @Field("user_id") userID: Int,
        @Field("data") data: JSONObject
    ): Call<RequestResponse>

    /**
     * The new order is carried in data, and the day and section are addressed by year,
     * week_of_year, day_id and plan_section_id.
     */
    @FormUrlEncoded
    @POST("reorder/exercises")
    fun reorderExercise(
        @Field("user_id") userID: Int,
        @Field("year") year: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("day_id") dayID: Int,
        @Field("plan_section_id") planSectionID: Int,
        @Field("data") data: JSONObject
    ): Call<RequestResponse>

    /**
     * exercise_id is a String here. row_number picks the row, matching the row_number sent by
     * calculateRM and saveRM.
     */
    @FormUrlEncoded
    @POST("get/exercise/history")
    fun getExerciseHistory(
        @Field("user_id") userID: Int,
        @Field("year") year: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("day_id") dayID: Int,
        @Field("plan_section_id") planSectionID: Int,
        @Field("date") date: String,
        @Field("exercise_id") exerciseID: String,
        @Field("row_number") rowNumber: Int
    ): Call<History>

    /**
     * The week goes out under week_id here, while editExercise and deleteExercise send it under
     * week.
     */
    @FormUrlEncoded
    @POST("get/plan/selection/exercise/detail")
    fun getExercise(
        @Field("user_id") userID: Int,
        @Field("week_id") weekID: Int,
        @Field("day_id") dayID: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("year") year: Int,
        @Field("plan_section_id") planSectionID: Int,
        @Field("data") data: JSONObject
    ): Call<Exercise>

    /**
     * This sends the same day and section address as deleteExercise plus is_new_flow. Changes
     * travel in the data JSON.
     */
    @FormUrlEncoded
    @POST("edit/plan/section/exercise")
    fun editExercise(
        @Field("user_id") userID: Int,
        @Field("week") weekID: Int,
        @Field("day_id") dayID: Int,
        @Field("plan_section_id") planSectionID: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("is_new_flow") isNewFlow: Int,
        @Field("year") year: Int,
        @Field("data") data: JSONObject
    ): Call<RequestResponse>

    @FormUrlEncoded
    @POST("delete/plan/section/exercise")
    fun deleteExercise(
        @Field("user_id") userID: Int,
        @Field("week") weekID: Int,
        @Field("day_id") dayID: Int,
        @Field("plan_section_id") planSectionID: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("year") year: Int,
        @Field("data") data: JSONObject
    ): Call<RequestResponse>

    /**
     * This takes the widest argument set of the exercise calls. Both date and day_id are sent,
     * along with set_type, body_part and is_new_flow.
     */
    @FormUrlEncoded
    @POST("save/new/exercise")
    fun addExercise(
        @Field("user_id") userID: Int,
        @Field("week") weekID: Int,
        @Field("date") date: String,
        @Field("day_id") dayID: Int,
        @Field("plan_section_id") planSectionID: Int,
        @Field("set_type") setType: String,
        @Field("week_of_year") weekOfYear: Int,
        @Field("body_part") bodyPart: String,
        @Field("is_new_flow") isNewFlow: Int,
        @Field("year") year: Int,
        @Field("data") data: JSONObject
    ): Call<RequestResponse>

    /**
     * This returns the user's current Language, while getLanguagesList returns the list to choose
     * from.
     */
    @FormUrlEncoded
    @POST("get/user/language")
    fun getLanguage(
        @Field("user_id") userID: Int
    ): Call<Language>

    @FormUrlEncoded
    @POST("get/progress/images")
    fun getProgressImages(
        @Field("user_id") userID: Int
    ): Call<ProgressPicture>

    /**
     * Both the unique_id String and the numeric image_id are sent for the image being deleted.
     */
    @FormUrlEncoded
    @POST("delete/user/progress/image")
    fun deleteProgressImage(
        @Field("user_id") userID: Int,
        @Field("unique_id") uniqueID: String,
        @Field("image_id") imageID: Int
    ): Call<RequestResponse>

    @POST("edit/user/progress/image")
    fun editProgressImage(
        @Body progressPictureEdit: ProgressPictureEditBody
    ): Call<RequestResponse>

    /**
     * The measurement is addressed by id alone. Unlike addMeasurement, no section or date is sent.
     */
    @FormUrlEncoded
    @POST("delete/user/measurement")
    fun deleteMeasurement(
        @Field("user_id") userID: Int,
        @Field("measurement_id") measurementID: Int
    ): Call<RequestResponse>

    @FormUrlEncoded
    @POST("get/progress/measurement")
    fun getMeasurement(
        @Field("user_id") userID: Int,
        @Field("measurement_section") section: String
    ): Call<Measurement>

    /**
     * Only the week and year are sent with the user id, and the result comes back as
     * EditDownloadAvailability.
     */
    @FormUrlEncoded
    @POST("check/edit/download/available")
    fun checkEditDownloadAvailability(
        @Field("user_id") userID: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("year") year: Int
    ): Call<EditDownloadAvailability>

    /**
     * The order here is deviceToken then deviceType, the reverse of reserveSpot. Both are Strings,
     * so a swap at a call site still compiles.
     */
    @FormUrlEncoded
    @POST("update/device/token")
    fun updateFCMToken(
        @Field("user_id") userID: Int,
        @Field("device_token") deviceToken: String,
        @Field("device_type") deviceType: String
    ): Call<RequestResponse>

    /**
     * Unlike changePassword, no current_password is sent, only the new value and its repeat.
     */
    @FormUrlEncoded
    @POST("change/login/password")
    fun resetPassword(
        @Field("user_id") userID: Int,
        @Field("new_password") password: String,
        @Field("repeat_new_password") confirmPassword: String
    ): Call<RequestResponse>

    /**
     * user_id is a String sent as a query parameter, so a value of "15" produces logout?user_id=15
     * on the URL with an empty POST body.
     */
    @POST("logout")
    fun logout(
        @Query("user_id") userID: String
    ): Call<RequestResponse>

    /**
     * This is the second GET here. Its Int user_id is appended as a query parameter rather than
     * sent in a body.
     */
    @GET("get/drop/downs")
    fun getPlanData(
        @Query("user_id") userID: Int
    ): Call<PlanData>

    /**
     * This shares its path with newPlan and adds plan_id and is_edit. The weekID argument is sent
     * under week_of_year. The two JSONObject fields are serialized to JSON text like the other
     * data fields.
     */
    @FormUrlEncoded
    @POST("create/user/plan")
    fun editPlan(
        @Field("user_id") userID: Int,
        @Field("plan_id") planID: String,
        @Field("goal_id") goalID: Int,
        @Field("health_condition_id") healthConditionID: Int,
        @Field("gender_id") genderID: Int,
        @Field("age_category_id") ageCategoryID: Int,
        @Field("age_category_value") ageCategoryValue: Int,
        @Field("training_experience_id") trainingExperienceID: Int,
        @Field("training_frequency_id") trainingFrequencyID: Int,
        @Field("available_days") availableDays: String,
        @Field("year") year: String,
        @Field("week_of_year") weekID: String,
        @Field("data") data: JSONObject,
        @Field("split_training_data") splitTrainingData: JSONObject,
        @Field("split_training_id") splitTrainingID: Int,
        @Field("exercise_equipment_selection_id")  exerciseEquipmentSelectionID: Int,
        @Field("equipments")  equipments: String,
        @Field("body_part_selection_id")  bodyPartSelectionID: Int,
        @Field("body_type_id") bodyTypeID: Int,
        @Field("body_type_code") bodyTypeCode: Int,
        @Field("is_edit") isEdit: Int,
        @Field("is_new_flow") isNewFlow: Int,
        @Field("current_date") currentDate: String,
        @Field("plan_start_date") planStartDate: String,
        @Field("plan_type") planType: String
    ): Call<RequestResponse>

    /**
     * newPlan has the same fields as editPlan except plan_id and is_edit, so the server sees the
     * same path without those two values.
     */
    @FormUrlEncoded
    @POST("create/user/plan")
    fun newPlan(
        @Field("user_id") userID: Int,
        @Field("goal_id") goalID: Int,
        @Field("health_condition_id") healthConditionID: Int,
        @Field("gender_id") genderID: Int,
        @Field("age_category_id") ageCategoryID: Int,
        @Field("age_category_value") ageCategoryValue: Int,
        @Field("training_experience_id") trainingExperienceID: Int,
        @Field("training_frequency_id") trainingFrequencyID: Int,
        @Field("available_days") availableDays: String,
        @Field("year") year: String,
        @Field("week_of_year") weekID: String,
        @Field("data") data: JSONObject,
        @Field("split_training_data") splitTrainingData: JSONObject,
        @Field("split_training_id") splitTrainingID: Int,
        @Field("exercise_equipment_selection_id")  exerciseEquipmentSelectionID: Int,
        @Field("equipments")  equipments: String,
        @Field("body_part_selection_id")  bodyPartSelectionID: Int,
        @Field("body_type_id") bodyTypeID: Int,
        @Field("body_type_code") bodyTypeCode: Int,
        @Field("is_new_flow") isNewFlow: Int,
        @Field("current_date") currentDate: String,
        @Field("plan_start_date") planStartDate: String,
        @Field("plan_type") planType: String
    ): Call<RequestResponse>

    @FormUrlEncoded
    @POST("get/plan/selection/detail")
    fun getTrainingList(
        @Field("user_id") userID: Int,
        @Field("week_id") weekID: Int,
        @Field("day_id") dayID: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("year") year: Int
    ): Call<TrainingList>

    /**
     * Both notification flags are Strings and are sent exactly as given, with no conversion from
     * Boolean here.
     */
    @FormUrlEncoded
    @POST("update/notification/setting")
    fun editNotifications(
        @Field("user_id") userID: Int,
        @Field("is_notification") isNotification: String,
        @Field("is_afternoon_notification") isAfternoonNotification: String
    ): Call<RequestResponse>

    /**
     * countryCode is sent under the field name country, and gender is a String here, whereas join
     * sends gender as an Int.
     */
    @FormUrlEncoded
    @POST("update/user/info")
    fun editUser(
        @Field("user_id") userID: Int,
        @Field("first_name") firstName: String,
        @Field("last_name") lastName: String,
        @Field("city") city: String,
        @Field("middle_name") middleName: String,
        @Field("country") countryCode: String,
        @Field("user_name") userName: String,
        @Field("gender") gender: String,
        @Field("birthday") birthday: String
    ): Call<RequestResponse>

    /**
     * languageID is passed as a String, although language ids elsewhere are not typed here.
     */
    @FormUrlEncoded
    @POST("update/language")
    fun editLanguage(
        @Field("user_id") userID: Int,
        @Field("language_id") languageID: String
    ): Call<RequestResponse>

    @POST("update/time/zone")
    fun timeZone(
        @Query("user_id") userID: String,
        @Query("time_zone") timeZone: String
    ): Call<RequestResponse>

    /**
     * The invitation code is sent with no user_id, which lets it be checked before any account
     * exists.
     */
    @FormUrlEncoded
    @POST("verify/invitation/code")
    fun invitationCodeCheck(
        @Field("invitation_code") invitationCode: String
    ): Call<InvitationCodeCheck>

    /**
     * The argument named weekOfYear is sent under week_id, and weekOfPlan under week_of_plan.
     */
    @FormUrlEncoded
    @POST("user/week/details")
    fun weekDays(
        @Field("user_id") userID: Int,
        @Field("week_id") weekOfYear: Int,
        @Field("week_of_plan") weekOfPlan: Int,
        @Field("year") year: Int
    ): Call<WeekDays>

    /**
     * year is a String here, while weekOfYear is an Int.
     */
    @FormUrlEncoded
    @POST("sixteen/week/details")
    fun weeks(
        @Field("user_id") userID: Int,
        @Field("year") year: String,
        @Field("week_of_year") weekOfYear: Int
    ): Call<Weeks>

    /**
     * The argument named weekOfPlan is sent under week_of_year.
     */
    @FormUrlEncoded
    @POST("sixteen/week/overview")
    fun overview(
        @Field("user_id") userID: Int,
        @Field("week_of_year") weekOfPlan: Int,
        @Field("year") year: Int
    ): Call<Overview>

    /**
     * This has the same path and fields as planInfo. The two differ only in whether the response
     * is parsed as OverviewInfo or PlanInfo.
     */
    @FormUrlEncoded
    @POST("sixteen/week/plan/info")
    fun overviewInfo(
        @Field("user_id") userID: Int,
        @Field("week_of_year") weekOfPlan: Int,
        @Field("year") year: Int
    ): Call<OverviewInfo>

    @FormUrlEncoded
    @POST("sixteen/week/plan/info")
    fun planInfo(
        @Field("user_id") userID: Int,
        @Field("week_of_year") weekOfPlan: Int,
        @Field("year") year: Int
    ): Call<PlanInfo>

    /**
     * The ProfileImageBody is serialized by the registered converter and posted with no form
     * encoding.
     */
    @POST("image-upload")
    fun profileImage(
        @Body profileImage: ProfileImageBody
    ): Call<RequestResponse>

    @POST("save/user/progress/image")
    fun saveProgressImage(
        @Body progressImage: ProgressPictureBody
    ): Call<RequestResponse>

    /**
     * estimate_rm and estimate_repetition are sent as Strings, while weight is a Double and rep is
     * an Int. exercise_id is a String here, unlike calculateRM.
     */
    @FormUrlEncoded
    @POST("save/user/rm")
    fun saveRM(
        @Field("user_id") userID: Int,
        @Field("exercise_id") exerciseID: String,
        @Field("weight") weight: Double,
        @Field("weight_unit") weightUnit: String,
        @Field("rep") repetition: Int,
        @Field("estimate_rm") estimateRM: String,
        @Field("estimate_repetition") estimateRepetition: String,
        @Field("plan_selection_id") planSelectionID: Int,
        @Field("date") date: String,
        @Field("row_number") rowNumber: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("year") year: Int
    ): Call<RequestResponse>

    /**
     * is_complete is an Int sent as its decimal text. data is a pre-built String rather than a
     * JSONObject.
     */
    @FormUrlEncoded
    @POST("complete/day/plan/exercise")
    fun completeExercise(
        @Field("user_id") userID: Int,
        @Field("week") weekID: Int,
        @Field("day_id") dayID: Int,
        @Field("plan_section_id") planSectionID: Int,
        @Field("set_type") setType: String,
        @Field("data") data: String,
        @Field("is_complete") isComplete: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("year") year: Int,
    ): Call<RequestResponse>

    /**
     * This addresses the day by week_of_year, week_of_plan, day_id and date together, and sends
     * is_complete as an Int.
     */
    @FormUrlEncoded
    @POST("complete/day/plan")
    fun completePlan(
        @Field("user_id") userID: Int,
        @Field("week_of_year") weekOfYear: Int,
        @Field("week_of_plan") weekOfPlan: Int,
        @Field("day_id") dayID: Int,
        @Field("date") date: String,
        @Field("is_complete") isComplete: Int,
        @Field("year") year: Int,
    ): Call<RequestResponse>

    /**
     * The frequency list is requested for one training_experience_id, so the caller fetches it
     * again after that choice changes.
     */
    @FormUrlEncoded
    @POST("training/frequency/drop/down")
    fun getFrequency(
        @Field("training_experience_id") trainingExperienceID: String
    ): Call<TrainingFrequency>

    /**
     * This starts verification for the given email. verifyEmailOTP then sends the received code
     * for the same user_id.
     */
    @FormUrlEncoded
    @POST("verify/email/address")
    fun verifyEmail(
        @Field("user_id") userID: Int,
        @Field("email") email: String
    ): Call<RequestResponse>

    @FormUrlEncoded
    @POST("email/address/verified")
    fun verifyEmailOTP(
        @Field("user_id") userID: Int,
        @Field("otp_code") otp: String
    ): Call<RequestResponse>

    /**
     * The length unit String is stored separately from the weight unit, which editWeightUnit
     * sends.
     */
    @FormUrlEncoded
    @POST("save/measurement/unit/length")
    fun editLengthUnit(
        @Field("user_id") userID: Int,
        @Field("length_unit") unit: String
    ): Call<RequestResponse>

    @FormUrlEncoded
    @POST("save/measurement/unit/weight")
    fun editWeightUnit(
        @Field("user_id") userID: Int,
        @Field("weight_unit") unit: String
    ): Call<RequestResponse>

    @POST("get/currency")
    fun currencies(): Call<Currency>

    @FormUrlEncoded
    @POST("get/plan/prices")
    fun plans(
        @Field("user_id") userID: Int
    ): Call<Plans>

    /**
     * Unlike plans, this sends a country_code along with the user id and parses the response into
     * NewPlans.
     */
    @FormUrlEncoded
    @POST("get/new/prices")
    fun newPlans(
        @Field("user_id") userID: Int,
        @Field("country_code") countryCode: String
    ): Call<NewPlans>

    /**
     * The card number, expiry and cvc are sent as plain form values in the request body. is_renew
     * is a String here, while autoRenewToggle sends it as an Int.
     */
    @FormUrlEncoded
    @POST("stripe/payment")
    fun pay(
        @Field("user_id") userID: Int,
        @Field("subscription_id") subscriptionID: String,
        @Field("card_number") cardNumber: String,
        @Field("exp_year") expYear: String,
        @Field("exp_month") expMonth: String,
        @Field("is_renew") isRenew: String,
        @Field("cvc") cvc: String
    ): Call<RequestResponse>

    /**
     * This posts to the same path as pay and adds payment_plan_selection_type, country_code and
     * card_holder_name.
     */
    @FormUrlEncoded
    @POST("stripe/payment")
    fun newPay(
        @Field("user_id") userID: Int,
        @Field("subscription_id") subscriptionID: String,
        @Field("card_number") cardNumber: String,
        @Field("exp_year") expYear: String,
        @Field("exp_month") expMonth: String,
        @Field("is_renew") isRenew: String,
        @Field("cvc") cvc: String,
        @Field("payment_plan_selection_type") paymentPlanSelectionType: String,
        @Field("country_code") countryCode: String,
        @Field("card_holder_name") cardHolderName: String
    ): Call<RequestResponse>

    /**
     * The saved card is selected by its last four digits, sent under card_last_four, together with
     * the subscription id.
     */
    @FormUrlEncoded
    @POST("previous/card/payment")
    fun payWithSavedCard(
        @Field("user_id") userID: Int,
        @Field("card_last_four") cardDigits: String,
        @Field("subscription_id") subscriptionID: String,
        @Field("is_renew") isRenew: String
    ): Call<RequestResponse>

    /**
     * This posts to the same path as payWithSavedCard and adds payment_plan_selection_type and
     * country_code.
     */
    @FormUrlEncoded
    @POST("previous/card/payment")
    fun newPayWithSavedCard(
        @Field("user_id") userID: Int,
        @Field("card_last_four") cardDigits: String,
        @Field("subscription_id") subscriptionID: String,
        @Field("is_renew") isRenew: String,
        @Field("payment_plan_selection_type") paymentPlanSelectionType: String,
        @Field("country_code") countryCode: String
    ): Call<RequestResponse>

    /**
     * is_renew is an Int here, so the value reaches the server as decimal text.
     */
    @FormUrlEncoded
    @POST("renew/payment")
    fun autoRenewToggle(
        @Field("user_id") userID: Int,
        @Field("is_renew") isRenew: Int
    ): Call<RequestResponse>

    /**
     * This has the same path, field and response type as transactions, so the two produce
     * identical requests.
     */
    @FormUrlEncoded
    @POST("user/payment/detail")
    fun payments(
        @Field("user_id") userID: Int
    ): Call<Payments>

    @FormUrlEncoded
    @POST("user/payment/detail")
    fun transactions(
        @Field("user_id") userID: Int
    ): Call<Payments>

    @FormUrlEncoded
    @POST("check/user/payment")
    fun paymentCheck(
        @Field("user_id") userID: Int
    ): Call<PaymentCheck>

    @FormUrlEncoded
    @POST("get/app/features")
    fun plansFeatures(
        @Field("user_id") userID: Int
    ): Call<PlanFeatures>

    @FormUrlEncoded
    @POST("update/user/currency")
    fun updateCurrency(
        @Field("user_id") userID: Int,
        @Field("currency_id") currencyID: String
    ): Call<RequestResponse>

    /**
     * The card fields are sent as form values. The expiry month and year are Strings, so their
     * text is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("add/payment/method")
    fun addCard(
        @Field("user_id") userID: Int,
        @Field("card_number") cardNumber: String,
        @Field("cvc") cvc: String,
        @Field("exp_month") expMonth: String,
        @Field("exp_year") expYear: String,
        @Field("card_holder_name") cardHolderName: String
    ): Call<RequestResponse>

    /**
     * Only user_id is sent, so no particular card is named in this request.
     */
    @FormUrlEncoded
    @POST("remove/payment/method")
    fun removeCard(
        @Field("user_id") userID: Int
    ): Call<RequestResponse>

    /**
     * The payment token and the subscription id are posted together under the user id.
     */
    @FormUrlEncoded
    @POST("user/payment/update")
    fun googlePayment(
        @Field("user_id") userID: Int,
        @Field("subscription_id") subscriptionID: String,
        @Field("payment_token") paymentToken: String
    ): Call<RequestResponse>

    @FormUrlEncoded
    @POST("silver/invitation/status")
    fun silverPlan(
        @Field("user_id") userID: Int
    ): Call<SilverPlan>

    /**
     * This takes no arguments, so it is not form-encoded and no user_id is sent with it.
     */
    @POST("invitation/status")
    fun invitationStatus(): Call<InvitationStatus>
}
