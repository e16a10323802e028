package com.app.zestlog.remote

import android.content.Context
import android.util.Log
import com.app.zestlog.apis.remote.model.Currency
import com.app.zestlog.apis.remote.model.Payments
import com.app.zestlog.apis.remote.model.Plans
import com.app.zestlog.apis.remote.model.RequestResponse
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
import com.app.zestlog.remote.model.database.DBWeek
import com.app.zestlog.service.Global
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps the remote API calls. Each call posts its parsed result to the matching event field, and
 * observers read results from those fields rather than from return values. Every request carries
 * the same API key, and authenticated calls add a "Bearer" header built from the stored token.
 */
class Repository(private val context: Context) {

    /**
     * Read once when the repository is built, so a token saved afterwards is not seen by this
     * instance until a new Repository is created.
     */
    private var token = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "")
    /**
     * Read once at construction. The stored id must be a decimal integer string, because toInt()
     * throws NumberFormatException otherwise. A missing id falls back to "0", which parses to 0.
     */
    private var userId = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("id", "0")!!.toInt()

    /**
     * Each event is created on first access through lazy. Its type matches the response model
     * posted to it.
     */
    val login by lazy { createLogin() }
    private fun createLogin(): SingleLiveEvent<Login> = SingleLiveEvent()

    val fbLogin by lazy { createFbLogin() }
    private fun createFbLogin(): SingleLiveEvent<FBLogin> = SingleLiveEvent()

    val rr by lazy { createRr() }
    private fun createRr(): SingleLiveEvent<RequestResponse> = SingleLiveEvent()

    /**
     * Posts the server's Login result to login when online. When offline, it posts a local failure
     * Login and shows the no-internet dialog without making a request.
     */
    fun login(email: String,
              password: String,
              fcmToken: String) {

        if (Tools().isConnected(context)) {
            RetroClass().apiService()
                .login(
                    "API_KEY_PLACEHOLDER",
                    "Android",
                    email,
                    password,
                    fcmToken)
                .enqueue(object : Callback<Login> {
                    override fun onResponse(call: Call<Login>, response: Response<Login>) {
                        // Retrofit gives a null body for non-2xx responses, so error statuses post
                        // nothing and observers keep their previous value.
                        if (response.body() != null){
                            login.value = response.body()!!
                        }
                    }

                    // A network or parse failure posts nothing and observers receive no value.
                    override fun onFailure(call: Call<Login>, t: Throwable) {}
                })
        } else {
            // The offline result is posted before the dialog is shown, so observers can react to
            // the "ni" message and the false flag without waiting on the dialog.
            login.value = Login(
                false,
                "ni",
                null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Exchanges an access token for an FBLogin, which is posted to fbLogin when online.
     */
    fun facebookLogin(
        access_token: String,
        fcmToken: String) {

        if (Tools().isConnected(context)) {
            RetroClass().apiService()
                .facebookLogin(
                    "API_KEY_PLACEHOLDER",
                    "Android",
                    access_token,
                    fcmToken)
                .enqueue(object : Callback<FBLogin> {
                    override fun onResponse(call: Call<FBLogin>, response: Response<FBLogin>) {
                        if (response.body() != null){
                            fbLogin.value = response.body()!!
                        }
                    }

                    override fun onFailure(call: Call<FBLogin>, t: Throwable) {}
                })
        } else {
            login.value = Login(
                false,
                "ni",
                null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Authenticated with the token and user id read at construction. The id is sent as its decimal
     * string.
     */
    fun logout() {

        if (Tools().isConnected(context)) {
            RetroClass().apiService()
                .logout(
                    "API_KEY_PLACEHOLDER",
                    "Bearer $token",
                    userId.toString())
                .enqueue(object : Callback<RequestResponse> {
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null){
                            rr.value = response.body()!!
                        }
                    }

                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {}
                })
        } else {
            // rr is shared by logout and timeZone, so whichever of these results arrives last is
            // the one observers see.
            rr.value = RequestResponse(
                false,
                "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Sends the device's current UTC offset for this user. Unlike the other calls it has no
     * offline branch, so without a connection nothing is posted and no dialog is shown.
     */
    fun timeZone() {

        if (Tools().isConnected(context)) {

            // "XXX" formats the offset as a sign, hours and minutes with a colon, such as
            // "-03:00", which matches the "GMT±hh:mm" form sent to the server.
            val simpleDateFormat = SimpleDateFormat("XXX", Locale.getDefault())
            // The offset is taken for the current instant, so it follows daylight saving at call
            // time: an offset of +05:30 gives "GMT+05:30", and a zero offset gives "GMTZ", which
            // the check below replaces with "GMT+00:00".
            val tz = "GMT" + simpleDateFormat.format(Date())
            // "XXX" gives "Z" for a zero offset, so fall back to an explicit one
            val tzCheck = if ("+" in tz || "-" in tz) {
                tz
            } else {
                "GMT+00:00"
            }
            Log.d("control", tzCheck)
            RetroClass().apiService()
                .timeZone(
                    "API_KEY_PLACEHOLDER",
                    "Bearer $token",
                    userId.toString(),
                    tzCheck)
                .enqueue(object : Callback<RequestResponse> {
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null){
                            rr.value = response.body()!!
                        }
                    }

                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {}
                })
        }
    }

    private val isNewPlan = 1
    val global = Global(context)

    val join by lazy { createJoin() }
    private fun createJoin(): SingleLiveEvent<Join> = SingleLiveEvent()

    val forgotPassword by lazy { createForgotPassword() }
    private fun createForgotPassword(): SingleLiveEvent<ForgotPassword> = SingleLiveEvent()

    val weeks by lazy { createWeeks() }
    private fun createWeeks(): SingleLiveEvent<Weeks> = SingleLiveEvent()

    val currentWeek by lazy { createCurrentWeek() }
    private fun createCurrentWeek(): SingleLiveEvent<CurrentWeek> = SingleLiveEvent()

    val weekDays by lazy { createWeekDays() }
    private fun createWeekDays(): SingleLiveEvent<WeekDays> = SingleLiveEvent()

    val user by lazy { createUser() }
    private fun createUser(): SingleLiveEvent<User> = SingleLiveEvent()

    val feedback by lazy { createFeedback() }
    private fun createFeedback(): SingleLiveEvent<Feedback> = SingleLiveEvent()

    val getTrainingList by lazy { createGetTrainingList() }
    private fun createGetTrainingList(): SingleLiveEvent<TrainingList> = SingleLiveEvent()

    val getExercise by lazy { createGetExercise() }
    private fun createGetExercise(): SingleLiveEvent<Exercise> = SingleLiveEvent()

    val getExerciseSets by lazy { createGetExerciseSets() }
    private fun createGetExerciseSets(): SingleLiveEvent<ExerciseSets> = SingleLiveEvent()

    val calculateRM by lazy { createCalculateRM() }
    private fun createCalculateRM(): SingleLiveEvent<CalculateRM> = SingleLiveEvent()

    val getProgressImages by lazy { createGetProgressImages() }
    private fun createGetProgressImages(): SingleLiveEvent<ProgressPicture> = SingleLiveEvent()

    val getMeasurement by lazy { createGetMeasurement() }
    private fun createGetMeasurement(): SingleLiveEvent<Measurement> = SingleLiveEvent()

    val exerciseSelectFilter by lazy { createExerciseSelectFilter() }
    private fun createExerciseSelectFilter(): SingleLiveEvent<ExerciseSelect> = SingleLiveEvent()

    val exerciseFilterOptions by lazy { createExerciseFilterOptions() }
    private fun createExerciseFilterOptions(): SingleLiveEvent<FilterOptions> = SingleLiveEvent()

    val history by lazy { createHistory() }
    private fun createHistory(): SingleLiveEvent<History> = SingleLiveEvent()

    val activeRest by lazy { createActiveRest() }
    private fun createActiveRest(): SingleLiveEvent<ActiveRest> = SingleLiveEvent()

    val overview by lazy { createOverview() }
    private fun createOverview(): SingleLiveEvent<Overview> = SingleLiveEvent()

    val overviewInfo by lazy { createOverviewInfo() }
    private fun createOverviewInfo(): SingleLiveEvent<OverviewInfo> = SingleLiveEvent()

    val getLanguagesList by lazy { createGetLanguagesList() }
    private fun createGetLanguagesList(): SingleLiveEvent<LanguagesList> = SingleLiveEvent()

    val getLanguage by lazy { createGetLanguage() }
    private fun createGetLanguage(): SingleLiveEvent<Language> = SingleLiveEvent()

    val config by lazy { createConfig() }
    private fun createConfig(): SingleLiveEvent<Config> = SingleLiveEvent()

    val about by lazy { createAbout() }
    private fun createAbout(): SingleLiveEvent<About> = SingleLiveEvent()

    val getFrequency by lazy { createGetFrequency() }
    private fun createGetFrequency(): SingleLiveEvent<TrainingFrequency> = SingleLiveEvent()

    val currentPlan by lazy { createCurrentPlan() }
    private fun createCurrentPlan(): SingleLiveEvent<CurrentPlan> = SingleLiveEvent()

    val plans by lazy { createPlans() }
    private fun createPlans(): SingleLiveEvent<Plans> = SingleLiveEvent()

    val plansFeatures by lazy { createPlansFeatures() }
    private fun createPlansFeatures(): SingleLiveEvent<PlanFeatures> = SingleLiveEvent()

    val currencies by lazy { createCurrencies() }
    private fun createCurrencies(): SingleLiveEvent<Currency> = SingleLiveEvent()

    val payments by lazy { createPayments() }
    private fun createPayments(): SingleLiveEvent<Payments> = SingleLiveEvent()

    val planInfo by lazy { createPlanInfo() }
    private fun createPlanInfo(): SingleLiveEvent<PlanInfo> = SingleLiveEvent()

    val getPlanData by lazy { createGetPlanData() }
    private fun createGetPlanData(): SingleLiveEvent<PlanData> = SingleLiveEvent()

    val invitationStatus by lazy { createInvitationStatus() }
    private fun createInvitationStatus(): SingleLiveEvent<InvitationStatus> = SingleLiveEvent()

    val invitationCodeCheck by lazy { createInvitationCodeCheck() }
    private fun createInvitationCodeCheck(): SingleLiveEvent<InvitationCodeCheck> = SingleLiveEvent()

    val newPlans by lazy { createNewPlans() }
    private fun createNewPlans(): SingleLiveEvent<NewPlans> = SingleLiveEvent()

    val countries by lazy { createCountries() }
    private fun createCountries(): SingleLiveEvent<Countries> = SingleLiveEvent()

    val silverPlan by lazy { createSilverPlan() }
    private fun createSilverPlan(): SingleLiveEvent<SilverPlan> = SingleLiveEvent()

    val dbWeek by lazy { createDbWeek() }
    private fun createDbWeek(): SingleLiveEvent<DBWeek> = SingleLiveEvent()

    val checkEditDownloadAvailability by lazy { createCheckEditDownloadAvailability() }
    private fun createCheckEditDownloadAvailability(): SingleLiveEvent<EditDownloadAvailability> = SingleLiveEvent()

    val refresh by lazy { createRefresh() }
    private fun createRefresh(): SingleLiveEvent<Boolean> = SingleLiveEvent()

    val chart by lazy { createChart() }
    private fun createChart(): SingleLiveEvent<Chart> = SingleLiveEvent()
}
