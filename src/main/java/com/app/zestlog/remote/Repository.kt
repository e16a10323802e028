/*
 * Sends the app's account, plan, workout, measurement, profile and payment requests through the
 * Retrofit service from RetroClass, and passes each answer to a SingleLiveEvent that screens
 * observe. A typical call first checks Tools().isConnected. It then sends the key and a bearer
 * header built from the token and user id that were read from the "user" preferences when the
 * Repository was built, enqueues the request, and sets the matching event in the Retrofit
 * callback. Without a connection, many calls post a result with message "ni" and show the
 * no-internet dialog instead. Most write operations report to the one shared rr event. In offline
 * mode, several workout calls read from or write to Database first; when disconnected they queue
 * the change in PendingRequests and post "db", and when connected they still send the request.
 * Selected week, year, day and date come from Global, and plan-wizard answers come from PlanFlow,
 * so those must be filled in before the calls that read them.
 */
package com.app.zestlog.remote

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.zestlog.R
import com.app.zestlog.apis.remote.model.Currency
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
import com.app.zestlog.remote.model.database.DBWeek
import com.app.zestlog.service.Constants
import com.app.zestlog.service.Global
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.service.countryCode
import com.app.zestlog.service.offline.OfflineCurrentWeek
import com.app.zestlog.service.offline.PendingRequests
import com.app.zestlog.service.offline.RMCalculation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Key passed by the group of functions from user() through about(). The functions above that
 * group, and the plan and payment functions after it, pass their key as an inline string literal,
 * so changing this constant reaches only that group.
 */
private const val API_KEY = "YOUR_API_KEY"

/**
 * Each public function starts its own request and returns at once; the answer arrives later on one
 * of the event fields below. A screen therefore observes the field first and then calls the
 * function. Each call makes a new Tools and RetroClass instance, and Database(context) is
 * constructed wherever local data is needed rather than kept as a field.
 */
class Repository(val context: Context) {

    /**
     * Read once when the Repository is built and never reassigned in this class, so a sign-in that
     * stores a new token is only seen by Repositories constructed afterwards. Authenticated calls
     * send it as "Bearer $token".
     */
    private var token = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "")
    /**
     * Parsed to Int at construction. With no stored id the default "0" gives 0. A stored value
     * that is not a whole number makes toInt() throw, so the constructor itself fails. The value
     * is sent as the user id on the authenticated calls.
     */
    private var userId = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("id", "0")!!.toInt()

    /**
     * Each event field is created lazily on first access. The create functions only return a fresh
     * SingleLiveEvent, so the first observer, or the first callback that sets a value, triggers
     * creation.
     */
    val login by lazy { createLogin() }
    private fun createLogin(): SingleLiveEvent<Login> = SingleLiveEvent()

    val fbLogin by lazy { createFbLogin() }
    private fun createFbLogin(): SingleLiveEvent<FBLogin> = SingleLiveEvent()

    /**
     * One shared result stream for every write call. The message "db" marks a local-only save and
     * "ni" marks no connection.
     */
    // rr is shared by several operations, so an observer cannot tell which call produced a given
    // response.
    val rr by lazy { createRr() }
    private fun createRr(): SingleLiveEvent<RequestResponse> = SingleLiveEvent()

    /**
     * Sends the credentials with the platform string "Android" and the device messaging token. A
     * successful HTTP response posts its parsed body. A non-2xx response has a null body in
     * Retrofit and posts nothing, so observers get a failed Login only from a network or parse
     * failure or from the offline branch.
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
                    // Retrofit on Android runs enqueue callbacks on the main thread by default,
                    // which is why the event is set with .value here and in the other callbacks
                    // instead of postValue.
                    override fun onResponse(call: Call<Login>, response: Response<Login>) {
                        // A null body, as for an HTTP error status, falls through without setting
                        // login, so observers receive nothing for that request.
                        if (response.body() != null){
                            login.value = response.body()!!
                        }
                    }

                    // A network or parse failure posts a failed Login so observers receive a value.
                    override fun onFailure(call: Call<Login>, t: Throwable) {
                        login.value = Login(
                            false,
                            t.message ?: "",
                            null)
                    }
                })
        } else {
            // The failed value is set before the dialog is shown, so an active observer reacts to
            // "ni" synchronously inside this call.
            login.value = Login(
                false,
                "ni",
                null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Same flow as login(), with a Facebook access token instead of credentials. Because onFailure
     * is empty, a failed request leaves fbLogin without a new value; only a parsed body or the
     * offline "ni" value reaches observers.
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
            fbLogin.value = FBLogin(
                false,
                "ni",
                null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Logs out the stored user id using the token captured at construction. The server's answer
     * goes to the shared rr event, and a failed request posts nothing.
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
            rr.value = RequestResponse(
                false,
                "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Reports the device's current UTC offset for the stored user. Unlike most calls here, it does
     * nothing when offline: no rr value and no dialog.
     */
    fun timeZone() {

        if (Tools().isConnected(context)) {

            // Pattern "XXX" formats the default time zone's offset for the current instant, for
            // example "+02:00" or "-05:30", which gives "GMT+02:00" or "GMT-05:30". Daylight
            // saving therefore changes the value sent.
            val simpleDateFormat = SimpleDateFormat("XXX", Locale.getDefault())
            val tz = "GMT" + simpleDateFormat.format(Date())
            // "XXX" gives "Z" for a zero offset, so fall back to an explicit one
            val tzCheck = if ("+" in tz || "-" in tz) {
                tz
            } else {
                "GMT+00:00"
            }
            // Logs the offset string actually sent, under the tag "control".
            Log.d("control", tzCheck)
            // The answer goes to rr; a failed request posts nothing.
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

    /**
     * Fixed flag sent as isNewFlow by newPlan() and as isNew by editPlan(). It is also passed as
     * an argument by addExercise(), editExercise() and exerciseSelectFilter().
     */
    private val isNewPlan = 1
    /**
     * Source of the selected week, year, day, week id, plan id and date that many requests read at
     * call time. Those values must be set before calling, because several functions pass them to
     * Integer.parseInt, toInt or split, and those can throw on unexpected content.
     */
    val global = Global(context)

    val join by lazy { createJoin() }
    private fun createJoin(): SingleLiveEvent<Join> = SingleLiveEvent()

    val forgotPassword by lazy { createForgotPassword() }
    private fun createForgotPassword(): SingleLiveEvent<ForgotPassword> = SingleLiveEvent()

    /**
     * Written from two places in weeks(): the plan read from Database in offline mode, and the
     * server answer. Both paths post the same Weeks type.
     */
    val weeks by lazy { createWeeks() }
    private fun createWeeks(): SingleLiveEvent<Weeks> = SingleLiveEvent()

    /**
     * Fed by both currentWeek() and currentWeekCalendar(), so observers receive whichever answer
     * arrives last.
     */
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

    /**
     * Set with postValue by saveExerciseSets() and completeExercise(). Its observers therefore run
     * on a later main-thread pass, after observers of rr, which those functions set directly.
     */
    val refresh by lazy { createRefresh() }
    private fun createRefresh(): SingleLiveEvent<Boolean> = SingleLiveEvent()

    val chart by lazy { createChart() }
    private fun createChart(): SingleLiveEvent<Chart> = SingleLiveEvent()

    // the Java-style accessors callers use on the events above
    @JvmName("rrValue") fun getRr() = rr
    @JvmName("weekDaysValue") fun getWeekDays() = weekDays
    @JvmName("getPlanDataValue") fun getGetPlanData() = getPlanData
    @JvmName("planInfoValue") fun getPlanInfo() = planInfo
    @JvmName("exerciseSelectFilterValue") fun getExerciseSelectFilter() = exerciseSelectFilter
    @JvmName("feedbackValue") fun getFeedback() = feedback
    @JvmName("invitationCodeCheckValue") fun getInvitationCodeCheck() = invitationCodeCheck

    /**
     * Registers a new account. The birthdate goes through Tools().autoEnglish, and the device
     * country code is sent in upper case. gender must be a numeric string, because toInt() runs
     * while the call is built and would throw out of join() before anything is enqueued.
     */
    fun join(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        fcmToken: String,
        gender: String,
        birthdate: String,
        invitationCode: String
    ) {
        // Without braces, the if covers the whole build-and-enqueue expression, and the else below
        // pairs with it.
        if (Tools().isConnected(context))
            RetroClass().apiService().join(
                "YOUR_API_KEY",
                "Android",
                email,
                password,
                firstName,
                lastName,
                Tools().autoEnglish(birthdate),
                gender.toInt(),
                fcmToken,
                invitationCode,
                countryCode(context).uppercase()
            ).enqueue(object : Callback<Join> {
                override fun onResponse(
                    call: Call<Join>,
                    response: Response<Join>
                ) {
                    if (response.body() != null)
                        join.value = response.body()
                }

                override fun onFailure(
                    call: Call<Join>,
                    t: Throwable
                ) {
                }
            })
        else {
            join.value = Join(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Requests a password reset for the email, with the key but no bearer header. Only a parsed
     * body or the offline "ni" value reaches forgotPassword.
     */
    fun forgotPassword(
        email: String
    ) {
        if (Tools().isConnected(context))
            RetroClass().apiService().forgotPassword(
                "YOUR_API_KEY",
                email
            ).enqueue(object : Callback<ForgotPassword> {
                override fun onResponse(call: Call<ForgotPassword>, response: Response<ForgotPassword>) {
                    if (response.body() != null)
                        forgotPassword.value = response.body()
                }

                override fun onFailure(call: Call<ForgotPassword>, t: Throwable) {
                }
            })
        else {
            forgotPassword.value = ForgotPassword(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Sends the current messaging token for the stored user. The token is fetched asynchronously,
     * so the request is made only inside the completion listener and only when that task
     * succeeded. The server's answer is ignored, and nothing happens at all when offline.
     */
    fun updateFCMToken() {
        if (Tools().isConnected(context))
            // Connectivity is checked once, before the token fetch. If the connection drops before
            // the listener runs, the enqueued call ends in the empty onFailure.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful)
                    RetroClass().apiService()
                        .updateFCMToken(
                            "YOUR_API_KEY",
                            "Bearer $token",
                            userId,
                            task.result,
                            "Android"
                        ).enqueue(object : Callback<RequestResponse> {
                            override fun onResponse(
                                call: Call<RequestResponse>,
                                response: Response<RequestResponse>
                            ) {
                            }

                            override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

                            }
                        })
            })
    }

    /**
     * Checks a one-time code for the user id given as a parameter, not the stored userId, and
     * sends no bearer header. userId1 must be numeric, or toInt() throws before the call is made.
     */
    fun verifyOTP(
        userId1: String,
        OTPCode: String
    ) {
        if (Tools().isConnected(context))
            RetroClass().apiService().verifyOTP(
                "YOUR_API_KEY",
                userId1.toInt(),
                OTPCode
            ).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null)
                        rr.value = response.body()
                }

                override fun onFailure(
                    call: Call<RequestResponse>,
                    t: Throwable
                ) {
                }
            })
        else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Sets a new password for the given user id without a bearer header. Both password fields are
     * sent as entered; no comparison between them is done here.
     */
    fun resetPassword(
        userId1: String,
        newPassword: String,
        newPasswordConfirm: String
    ) {
        if (Tools().isConnected(context))
            RetroClass().apiService().resetPassword(
                "YOUR_API_KEY",
                userId1.toInt(),
                newPassword,
                newPasswordConfirm
            ).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null)
                        rr.value = response.body()
                }

                override fun onFailure(
                    call: Call<RequestResponse>,
                    t: Throwable
                ) {
                }
            })
        else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Changes the password of the signed-in user, sending the stored userId and token. Current,
     * new and confirm values are sent unchanged, with no local check that the last two match.
     */
    fun changePassword(
        currentPassword: String,
        newPassword: String,
        newPasswordConfirm: String
    ) {
        if (Tools().isConnected(context))
            RetroClass().apiService().changePassword(
                "YOUR_API_KEY",
                "Bearer $token",
                userId,
                currentPassword,
                newPassword,
                newPasswordConfirm
            ).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null)
                        rr.value = response.body()
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Asks about the email with the bearer token but no user id. The answer arrives on the shared
     * rr event.
     */
    fun checkUniqueEmail(
        email: String
    ) {
        if (Tools().isConnected(context))
            RetroClass().apiService().checkUniqueEmail(
                "YOUR_API_KEY",
                "Bearer $token",
                email
            ).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null)
                        rr.value = response.body()
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Fetches the current week with no connectivity check. Without a connection, the enqueued call
     * ends in the empty onFailure, so currentWeek receives nothing and no dialog appears.
     */
    fun currentWeek() {
        RetroClass().apiService().currentWeek(
            "YOUR_API_KEY",
            "Bearer $token"
        ).enqueue(object : Callback<CurrentWeek> {
            override fun onResponse(
                call: Call<CurrentWeek>,
                response: Response<CurrentWeek>
            ) {
                if (response.body() != null)
                    currentWeek.value = response.body()
            }

            override fun onFailure(
                call: Call<CurrentWeek>,
                t: Throwable
            ) {
            }
        })
    }

    /**
     * Loads the week for the given date string, which is sent unchanged. The result lands on the
     * same currentWeek event that currentWeek() uses.
     */
    fun currentWeekCalendar(
        date: String
    ) {
        if (Tools().isConnected(context))
            RetroClass().apiService().currentWeekCalendar(
                "YOUR_API_KEY",
                "Bearer $token",
                date
            ).enqueue(object : Callback<CurrentWeek> {
                override fun onResponse(
                    call: Call<CurrentWeek>,
                    response: Response<CurrentWeek>
                ) {
                    if (response.body() != null)
                        currentWeek.value = response.body()
                }

                override fun onFailure(
                    call: Call<CurrentWeek>,
                    t: Throwable
                ) {
                }
            })
        else {
            currentWeek.value = CurrentWeek(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Loads one week of the plan. In offline mode, unless isForced, it uses the stored plan when
     * that plan has a matching, non-replaced entry for the week. Otherwise it asks the server. The
     * first successful, non-empty answer for a given plan id also starts a one-time
     * Database.writePlan for that week and year.
     */
    fun weeks(
        week_of_year: String,
        year: String,
        isForced: Boolean
    ) {
        // true when the plan was served from the local database
        var isOffline = false
        if (Tools().offlineMode && !isForced) {
            var isReplace = false

            val weeks = Database(context).readPlan(week_of_year, year)
            // A null data list is treated as empty, which leaves isReplace false.
            for (midNightPlan in weeks.data ?: listOf())
                // Both sides are compared as strings, so week "7" matches a stored week_of_year of
                // 7 but not "07". Only an entry for the same week and year whose is_replace equals
                // 0 sets the flag. In any other case the function falls through to the network
                // request, even in offline mode.
                if (midNightPlan!!.week_of_year.toString() == week_of_year && midNightPlan.year.toString() == year && midNightPlan.is_replace == 0) {
                    isReplace = true
                }

            // Both a successful read and a matching entry are required. The plan is then read from
            // Database a second time, and that second copy is the one posted.
            if (weeks.success && isReplace) {
                this.weeks.value = (Database(context).readPlan(week_of_year, year))
                isOffline = true
            }
        }

        // Reached when offline mode is off, when the refresh is forced, or when no usable stored
        // entry was found.
        if (!isOffline) {
            if (Tools().isConnected(context))
                // The try catches exceptions thrown while the call is built, such as
                // week_of_year.toInt() on a non-numeric string. Such a failure posts nothing and
                // shows no dialog.
                try {
                    RetroClass().apiService().weeks(
                        "YOUR_API_KEY",
                        "Bearer $token",
                        userId,
                        year,
                        week_of_year.toInt()
                    ).enqueue(object : Callback<Weeks> {
                        override fun onResponse(
                            call: Call<Weeks>,
                            response: Response<Weeks>
                        ) {
                            if (response.body() != null) {
                                weeks.value = response.body()
                                // Storing is considered only for a successful answer with at least
                                // one entry; the first entry's plan_id identifies the plan.
                                if (response.body()?.success == true && (response.body()?.data
                                        ?: listOf()).isNotEmpty()
                                ) {
                                    // Constants.downloadingPlans is shared process-wide state. An
                                    // id already in it skips writePlan, so repeated loads of the
                                    // same plan start the write only once for as long as that
                                    // collection holds the id.
                                    if (!Constants.downloadingPlans.contains(
                                            response.body()?.data?.get(0)?.plan_id
                                        )
                                    ) {

                                        Constants.downloadingPlans.add(
                                            response.body()?.data?.get(0)?.plan_id ?: ""
                                        )

                                        Database(context).writePlan(
                                            week_of_year,
                                            year
                                        )
                                    }

                                }
                            }
                        }

                        override fun onFailure(
                            call: Call<Weeks>,
                            t: Throwable
                        ) {
                        }
                    })
                } catch (e: Exception) {
                }
            else {
                // No connection and no usable stored plan, so observers get a failed Weeks with
                // message "ni" and the dialog is shown.
                weeks.value = Weeks(false, "ni", null, null, null, null, null)
                Tools().noInternetDialog(context)
            }
        }
    }

    /**
     * Decides whether to show the rating popup. It reloads from the server the week stored by
     * OfflineCurrentWeek and reads the usage counters from the answer, together with the stored
     * user's feedback_type. The popup with argument "100" is offered at a lower usage level to
     * users at neither feedback stage. The popup with "1000" is offered at a higher usage level to
     * users whose feedback_type is already 100.
     */
    fun callRate() {
        if (Tools().isConnected(context))
            try {
                // The stored week's week_of_year must be non-null and numeric. Otherwise the
                // exception is caught by the outer try and no request is sent.
                val currentWeek = OfflineCurrentWeek(context).get()
                RetroClass().apiService().weeks(
                    "YOUR_API_KEY",
                    "Bearer $token",
                    userId,
                    currentWeek.year.toString(),
                    currentWeek.week_of_year!!.toInt()
                ).enqueue(object : Callback<Weeks> {
                    override fun onResponse(
                        call: Call<Weeks>,
                        response: Response<Weeks>
                    ) {
                        if (response.body() != null) {
                            val r = response.body()!!

                            // Requires a stored user with non-null data; otherwise the !! throws
                            // inside this callback.
                            val userData = Database(context).user?.data!!
                            // First tier: at least 20 data records, or exactly 2 downloaded plans,
                            // or exactly 2 edited plans. The elvis operator binds tighter than !=,
                            // so a null feedback_type counts as 0. Example: 25 records with
                            // feedback_type 0 pass every check and show the "100" popup, while
                            // feedback_type 100 or 1000 skips this tier.
                            if ((r.total_data_record ?: 0) >= 20  || r.total_downloaded_plans == 2 || r.total_edit_plan == 2)
                            if (userData.feedback_type ?: 0 != 100 && userData.feedback_type ?: 0 != 1000)
                            // Constants.isInRatingProcess is set before showing and is not cleared
                            // anywhere in this function. While it stays true, neither tier starts
                            // another popup.
                            if (!Constants.isInRatingProcess) {

                                try {
                                    Constants.isInRatingProcess = true
                                    // Showing requires the unwrapped context to be an
                                    // AppCompatActivity; a failed cast or show is swallowed by the
                                    // catch.
                                    com.app.zestlog.ui.popup.Feedback(
                                        "100"
                                    ).show(
                                        (Tools().unwrap(context) as AppCompatActivity).supportFragmentManager,
                                        "Feedback"
                                    )
                                } catch (e: Exception) {
                                }

                                // Ends the callback, so the second tier is not evaluated for the
                                // same answer.
                                return
                            }


                            // Second tier: more than 1000 records, or exactly 10 downloaded or
                            // edited plans, and only for users whose feedback_type is already 100.
                            // Example: feedback_type 100 with 1500 records fails the first tier's
                            // feedback check and reaches this popup with "1000".
                            if ((r.total_data_record ?: 0) > 1000  || r.total_downloaded_plans == 10 || r.total_edit_plan == 10)
                            if (userData.feedback_type ?: 0 == 100)
                            if (!Constants.isInRatingProcess) {

                                try {
                                    Constants.isInRatingProcess = true

                                    com.app.zestlog.ui.popup.Feedback(
                                        "1000"
                                    ).show(
                                        (Tools().unwrap(context) as AppCompatActivity).supportFragmentManager,
                                        "Feedback"
                                    )
                                } catch (e: Exception) {
                                }

                                return
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<Weeks>,
                        t: Throwable
                    ) {
                    }
                })
            } catch (e: Exception) {
            }
    }

    /**
     * Loads the days of one plan week. The stored week is read from Database on every call, even
     * when it will not be used. The server request parses week of year, week of plan and year with
     * toInt(), which throws for non-numeric strings before anything is sent.
     */
    fun weekDays(weekOfYear: String, weekOfPlan: String, year: String, isForced: Boolean) {

        val db = Database(context)
        val weekDetails = db.readWeek(weekOfYear, year)

        // The stored week is used only in offline mode and when no refresh is forced
        if (weekDetails == null || isForced || !Tools().offlineMode) {

            // Disconnected with no usable stored week, so a failed WeekDays with "ni" is posted
            // and the dialog is shown.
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
                            if (response.body() != null) {
                                // The log line marks that these days came from the server rather
                                // than from Database.
                                Log.d("db", "week details read from --> API")
                                getWeekDays().value = response.body()
                            }
                        }

                        override fun onFailure(call: Call<WeekDays>, t: Throwable) {
                        }
                    })
            }
        } else {

            // Posted synchronously from the stored copy, with no network request.
            getWeekDays().value = weekDetails
        }

    }

    /**
     * Loads plan data for the stored user with no connectivity check; without a connection nothing
     * is posted.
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

    /**
     * The try catches toInt() failures on week_of_year or year while the call is built. The
     * request itself has no connectivity check, and a failed request posts nothing.
     */
    fun planInfo(week_of_year: String, year: String) {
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
     * Builds a new plan from the answers collected in PlanFlow and sends it for the selected week
     * and year; plan_type is passed through unchanged. PlanFlow must be complete first: each id
     * field must parse as an Int, and bodyType with its id and code must be non-null, or the call
     * throws while being built.
     */
    fun newPlan(plan_type: String) {
        if (Tools().isConnected(context)) {

            var days = ""

            // Joins the chosen days with commas: days [1, 3, 5] give "1,3,5", and an empty list
            // gives an empty string.
            PlanFlow.days.forEachIndexed { index, _ ->
                if (index == 0)
                    days = PlanFlow.days[index].toString()
                else
                    days += "," + PlanFlow.days[index].toString()
            }
            val dataToSend = JSONObject()
            // Per-body-part data is sent only when the body-part selection id is "2". bodyParts,
            // currentCondition and priorityLevel are read at the same index, so the latter two
            // need at least as many entries as bodyParts. With any other id, data goes out as an
            // empty JSON object.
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
            // Only a split training id of "2" fills split_training_data, with one object per entry
            // of PlanFlow.splitTraining pairing its split body part id with its day. Otherwise an
            // empty object is sent.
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
            // With noEquipment set, equipments stays empty; otherwise the equipment ids are
            // comma-joined in the same way as the days.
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
            // Indexing needs at least three slash-separated parts in todayDate() and in
            // PlanFlow.startDate, or it throws; a/b/c becomes b/a/c.
            val currentDate =
                today[1] + "/" + today[0] + "/" + today[2]

            val planStartDate =
                PlanFlow.startDate.split("/")[1] + "/" + PlanFlow.startDate.split("/")[0] + "/" + PlanFlow.startDate.split(
                    "/"
                )[2]

            // The swapped start date is also kept in the shared Constants.planStartDate;
            // editPlan() does not set it.
            Constants.planStartDate = planStartDate


            // form only mirrors the request for logging and is passed nowhere else. It takes year
            // and week from global.currentWeek, while the request below uses global.selectedYear
            // and global.selectedWeek.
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
            // The request sends each field as its own named argument, with the PlanFlow ids
            // converted by toInt(). data and splitTrainingData go as JSONObjects, while days and
            // equipments go as comma-joined strings.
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
                            // Logs the full answer as JSON before it is posted to rr.
                            Log.e("api", "new download response -> " + Gson().toJson(response.body()))
                            getRr().value = response.body()
                        }
                    }

                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })


        } else {
            getRr().value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Resubmits the PlanFlow answers for an existing plan id. Days, body-part data, split
     * training, equipment and swapped dates are built exactly as in newPlan(). It differs only in
     * sending planID, isNewFlow 1 with isNew taken from isNewPlan, and the plan type "edit", and
     * it has the same PlanFlow preconditions.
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
            // Same rule as newPlan(): body-part rows only for selection id "2", with
            // currentCondition and priorityLevel read at the bodyParts index.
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


            // Equipment ids are comma-joined unless noEquipment is set, as in newPlan().
            var equipments = ""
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

            // Logged only, like the form in newPlan(); here is_edit is 1 and plan_id is included.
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
                        if (response.body() != null)
                            getRr().value = response.body()
                    }

                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })


        } else {
            getRr().value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Loads the measurements of one section with no connectivity check. A null body and a failed
     * call both post a successful Measurement with an empty list. Each completed call therefore
     * yields a value, and errors show as no rows rather than as a failure.
     */
    fun getMeasurement(section: String) {
        RetroClass().apiService().getMeasurement("YOUR_API_KEY", "Bearer $token", userId, section).enqueue(object : Callback<Measurement> {
            override fun onResponse(call: Call<Measurement>, response: Response<Measurement>) {
                if (response.body() != null) getMeasurement.value = response.body() else getMeasurement.value = Measurement(true, "", emptyList())
            }

            override fun onFailure(call: Call<Measurement>, t: Throwable) {
                getMeasurement.value = Measurement(true, "", emptyList())
            }
        })
    }

    /**
     * Loads training frequency options for the given id, sending the bearer header but no user id.
     * A failed request posts nothing.
     */
    fun getFrequency(id: String) {
        if (Tools().isConnected(context)) {
            RetroClass().apiService().getFrequency("YOUR_API_KEY", "Bearer $token", id).enqueue(object : Callback<TrainingFrequency> {
                override fun onResponse(call: Call<TrainingFrequency>, response: Response<TrainingFrequency>) {
                    if (response.body() != null) getFrequency.value = response.body()
                }

                override fun onFailure(call: Call<TrainingFrequency>, t: Throwable) {

                }
            })
        } else {
            getFrequency.value = TrainingFrequency(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Adds one measurement. value must parse as a Double: "72.5" works, while "72,5" or an empty
     * string throws before the call is built. The swapped date then goes through
     * Tools().autoEnglish, as in addAllMeasurements().
     */
    fun addMeasurement(section: String, value: String, unit: String, rawDate: String) {
        if (Tools().isConnected(context)) {
            // Swap the first two parts of the date
            val second = rawDate.split("/")[1]
            val first = rawDate.split("/")[0]
            val third = rawDate.split("/")[2]
            // With rawDate a/b/c this yields b/a/c; fewer than three slash-separated parts make
            // the indexing above throw.
            val formattedDate = "$second/$first/$third"
            RetroClass().apiService().addMeasurement("YOUR_API_KEY", "Bearer $token", userId, section, value.toDouble(), unit, Tools().autoEnglish(formattedDate)).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) rr.value = response.body()
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Sends several measurements at once as the given JSONObject, unchanged, with one shared
     * swapped date passed through autoEnglish.
     */
    fun addAllMeasurements(data: JSONObject, rawDate: String) {
        if (Tools().isConnected(context)) {
            // Swap the first two parts of the date
            val second = rawDate.split("/")[1]
            val first = rawDate.split("/")[0]
            val third = rawDate.split("/")[2]
            val formattedDate = "$second/$first/$third"
            RetroClass().apiService().addAllMeasurements("YOUR_API_KEY", "Bearer $token", userId, data, Tools().autoEnglish(formattedDate)).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) rr.value = response.body()
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Edits a measurement by id. id must be numeric and value must parse as a Double. Unlike the
     * two add functions, the swapped date is sent without autoEnglish.
     */
    fun editMeasurement(id: String, value: String, unit: String, rawDate: String) {
        if (Tools().isConnected(context)) {
            // Swap the first two parts of the date
            val second = rawDate.split("/")[1]
            val first = rawDate.split("/")[0]
            val third = rawDate.split("/")[2]
            val formattedDate = "$second/$first/$third"
            RetroClass().apiService().editMeasurement("YOUR_API_KEY", "Bearer $token", userId, id.toInt(), value.toDouble(), unit, formattedDate).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) rr.value = response.body()
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Deletes one measurement by numeric id; the answer goes to rr.
     */
    fun deleteMeasurement(id: String) {
        if (Tools().isConnected(context)) {
            RetroClass().apiService().deleteMeasurement("YOUR_API_KEY", "Bearer $token", userId, id.toInt()).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) rr.value = response.body()
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Loads active-rest entries for global.weekId and the swapped global.date, with no
     * connectivity check. weekId must be numeric or toInt() throws, and offline nothing is posted.
     */
    fun activeRest() {
        // Swap the first two parts of the date
        val second = global.date.split("/")[1]
        val first = global.date.split("/")[0]
        val third = global.date.split("/")[2]
        val formattedDate = "$second/$first/$third"
        RetroClass().apiService().activeRest("YOUR_API_KEY", "Bearer $token", userId, global.weekId.toInt(), formattedDate).enqueue(object : Callback<ActiveRest> {
            override fun onResponse(call: Call<ActiveRest>, response: Response<ActiveRest>) {
                if (response.body() != null) activeRest.value = response.body()
            }

            override fun onFailure(call: Call<ActiveRest>, t: Throwable) {

            }
        })
    }

    /**
     * Deletes an active-rest entry by id for the swapped global date. Unlike activeRestSave(), it
     * sends no week id.
     */
    fun activeRestDelete(id: Int) {
        if (Tools().isConnected(context)) {
            // Swap the first two parts of the date
            val second = global.date.split("/")[1]
            val first = global.date.split("/")[0]
            val third = global.date.split("/")[2]
            val formattedDate = "$second/$first/$third"
            RetroClass().apiService().activeRestDelete("YOUR_API_KEY", "Bearer $token", userId, id, formattedDate).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) rr.value = response.body()
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Saves active-rest data, sending the JSONObject unchanged with the numeric global.weekId and
     * the swapped global date.
     */
    fun activeRestSave(data: JSONObject) {
        if (Tools().isConnected(context)) {
            // Swap the first two parts of the date
            val second = global.date.split("/")[1]
            val first = global.date.split("/")[0]
            val third = global.date.split("/")[2]
            val formattedDate = "$second/$first/$third"
            RetroClass().apiService().activeRestSave("YOUR_API_KEY", "Bearer $token", userId, global.weekId.toInt(), formattedDate, data).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) rr.value = response.body()
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Loads the overview for global.weekOfYear and global.year. The try catches toInt() failures
     * while the call is built, so a bad value posts nothing.
     */
    fun overview() {
        if (Tools().isConnected(context)) {
            try {
                RetroClass().apiService().overview("YOUR_API_KEY", "Bearer $token", userId, global.weekOfYear.toInt(), global.year.toInt()).enqueue(object : Callback<Overview> {
                    override fun onResponse(call: Call<Overview>, response: Response<Overview>) {
                        if (response.body() != null) overview.value = response.body()
                    }

                    override fun onFailure(call: Call<Overview>, t: Throwable) {

                    }
                })
            } catch (e: Exception) {

            }
        } else {
            overview.value = Overview(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Same request shape as overview(), but without the try, so a non-numeric week or year throws
     * out of this function.
     */
    fun overviewInfo() {
        if (Tools().isConnected(context)) {
            RetroClass().apiService().overviewInfo("YOUR_API_KEY", "Bearer $token", userId, global.weekOfYear.toInt(), global.year.toInt()).enqueue(object : Callback<OverviewInfo> {
                override fun onResponse(call: Call<OverviewInfo>, response: Response<OverviewInfo>) {
                    if (response.body() != null) overviewInfo.value = response.body()
                }

                override fun onFailure(call: Call<OverviewInfo>, t: Throwable) {

                }
            })
        } else {
            overviewInfo.value = OverviewInfo(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Uses global.selectedWeek and global.selectedYear, not the weekOfYear and year used by
     * overview(). There is no connectivity check, so offline nothing is posted.
     */
    fun checkEditDownloadAvailability() {
        RetroClass().apiService().checkEditDownloadAvailability("YOUR_API_KEY", "Bearer $token", userId, global.selectedWeek.toInt(), global.selectedYear.toInt()).enqueue(object : Callback<EditDownloadAvailability> {
            override fun onResponse(call: Call<EditDownloadAvailability>, response: Response<EditDownloadAvailability>) {
                if (response.body() != null) checkEditDownloadAvailability.value = response.body()
            }

            override fun onFailure(call: Call<EditDownloadAvailability>, t: Throwable) {

            }
        })
    }

    /**
     * Week and year are sent as the strings given, without parsing; there is no connectivity
     * check.
     */
    fun chart(weekOfYear: String, year: String) {
        RetroClass().apiService().chart("YOUR_API_KEY", "Bearer $token", userId, weekOfYear, year).enqueue(object : Callback<Chart> {
            override fun onResponse(call: Call<Chart>, response: Response<Chart>) {
                if (response.body() != null) chart.value = response.body()
            }

            override fun onFailure(call: Call<Chart>, t: Throwable) {

            }
        })
    }

    /**
     * The outer try covers the Database read and the four toInt() conversions, so if any of them
     * fails the call ends with nothing posted.
     */
    fun getTrainingList(week_id: String, day_id: String, week_of_year: String, year: String) {
        try {
            // Offline mode serves the locally stored list when one exists
            val getTrainingListSQL = Database(context).getTrainingList(week_of_year, year, day_id)
            // The stored list is read even when offline mode is off; it is used only when offline
            // mode is on and the list exists.
            if (Tools().offlineMode && getTrainingListSQL != null) getTrainingList.value = getTrainingListSQL
            else {
                if (Tools().isConnected(context)) {
                    RetroClass().apiService().getTrainingList("YOUR_API_KEY", "Bearer $token", userId, week_id.toInt(), day_id.toInt(), week_of_year.toInt(), year.toInt()).enqueue(object : Callback<TrainingList> {
                        override fun onResponse(call: Call<TrainingList>, response: Response<TrainingList>) {
                            if (response.body() != null) getTrainingList.value = response.body()
                        }

                        override fun onFailure(call: Call<TrainingList>, t: Throwable) {

                        }
                    })
                } else {
                    getTrainingList.value = TrainingList(false, "ni", null, null, null)
                    Tools().noInternetDialog(context)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The stored exercise details for this section and data are looked up first and used only in
     * offline mode. Otherwise the server is asked with the week id, day id, week and year taken
     * from global, each of which must parse as an integer.
     */
    fun getExercise(planSectionId: Int, data: JSONObject) {
        val db = Database(context)
        val offline = db.getExerciseDetails(data, planSectionId)
        if (Tools().getOfflineMode() && offline != null) {
            getExercise.value = offline
        } else if (Tools().isConnected(context)) {
            val retrofit = RetroClass()
            retrofit.apiService().getExercise(
                "YOUR_API_KEY",
                "Bearer $token",
                userId,
                Integer.parseInt(global.getWeekId()),
                Integer.parseInt(global.getDayId()),
                Integer.parseInt(global.getWeekOfYear()),
                Integer.parseInt(global.getYear()),
                planSectionId,
                data
            ).enqueue(object : Callback<Exercise> {
                override fun onResponse(
                    call: Call<Exercise>,
                    response: Response<Exercise>
                ) {
                    if (response.body() != null) {
                        getExercise.value = response.body()
                    }
                }

                override fun onFailure(call: Call<Exercise>, t: Throwable) {}
            })
        } else {
            // Disconnected with no usable stored details, so a failed Exercise with "ni" is posted
            // and the dialog is shown.
            getExercise.value = Exercise(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Mirrors getExercise(): stored sets in offline mode, otherwise a request with the swapped
     * global date and the numeric global week id.
     */
    fun getExerciseSets(planSectionId: Int, data: JSONObject) {
        val db = Database(context)
        val offline = db.getExerciseSets(data, planSectionId)
        if (Tools().getOfflineMode() && offline != null) {
            getExerciseSets.value = offline
        } else if (Tools().isConnected(context)) {
            // The API expects the first two parts of the date swapped
            val date =
                global.getDate().split("/")[1] + "/" + global.getDate().split("/")[0] + "/" + global.getDate()
                    .split("/")[2]
            val retrofit = RetroClass()
            retrofit.apiService().getExerciseSets(
                "YOUR_API_KEY",
                "Bearer $token",
                userId,
                Integer.parseInt(global.getWeekId()),
                planSectionId,
                date,
                data
            ).enqueue(object : Callback<ExerciseSets> {
                override fun onResponse(
                    call: Call<ExerciseSets>,
                    response: Response<ExerciseSets>
                ) {
                    if (response.body() != null) {
                        getExerciseSets.value = response.body()
                    }
                }

                override fun onFailure(call: Call<ExerciseSets>, t: Throwable) {}
            })
        } else {
            getExerciseSets.value = ExerciseSets(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Saves sets for one section, in four cases. Offline mode with a stored training list and no
     * connection: write to Database, post refresh and rr "db", and queue the request. Offline mode
     * with a stored list and a connection: write locally, post "db", then also send the request.
     * Offline mode off or no stored list, with a connection: only send. Neither a usable local
     * copy nor a connection: rr gets "ni".
     */
    fun saveExerciseSets(
        planSectionId: Int, data: JSONObject, exerciseId: String, exerciseId2: String
    ) {
        // Computed first, so a malformed global date throws even on the local-only path.
        val date =
            global.getDate().split("/")[1] + "/" + global.getDate().split("/")[0] + "/" + global.getDate()
                .split("/")[2]

        val db = Database(context)
        // The stored training list for the selected week, global year and global day decides
        // whether the local path applies.
        val check = db.getTrainingList(
            global.getSelectedWeek(),
            global.getYear(),
            global.getDayId()
        )
        if (Tools().getOfflineMode() && check != null) {
            db.setExerciseSets(
                data,
                planSectionId,
                exerciseId,
                exerciseId2
            )
            // refresh is posted to the main thread for later delivery, while rr is set at once, so
            // rr observers see "db" first.
            refresh.postValue(true)
            rr.value = RequestResponse(true, "db")
            // The request is queued only when disconnected; when connected, the request below
            // carries the same change.
            if (!Tools().isConnected(context)) {
                val pr = PendingRequests(context)
                pr.setSets(
                    global.getWeekId(),
                    planSectionId.toString(),
                    global.getWeekOfYear(),
                    global.getYear(),
                    date,
                    data.toString()
                )
            }
        }
        if (Tools().isConnected(context)) {
            val retrofit = RetroClass()
            retrofit.apiService().saveExerciseSets(
                "YOUR_API_KEY",
                "Bearer $token",
                userId,
                Integer.parseInt(global.getWeekId()),
                planSectionId,
                Integer.parseInt(global.getWeekOfYear()),
                Integer.parseInt(global.getYear()),
                date,
                data.toString()
            ).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        // After the server accepts the sets, writeWeek is called with the plan
                        // week, selected week, selected year and plan id, before rr receives the
                        // answer.
                        db.writeWeek(
                            global.getWeekOfPlan(),
                            global.getSelectedWeek(),
                            global.getSelectedYear(),
                            global.getPlanId()
                        )
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {}
            })
        } else if (!Tools().getOfflineMode() || check == null) {
            // Reached only when disconnected and the local path above was not taken, so an offline
            // save never also posts "ni".
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Deletes a set described by the JSONObject, with no connectivity check and no offline path;
     * only a parsed answer reaches rr.
     */
    fun deleteSet(
        data: JSONObject
    ) {
        val retrofit = RetroClass()
        retrofit.apiService().deleteSet("YOUR_API_KEY", "Bearer $token", userId, data)
            .enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {}
            })
    }

    /**
     * Computes the rep-max estimate locally with RMCalculation in both branches, so no request is
     * sent. Nothing is posted when there is no connection and offline mode is off.
     * previousRmEstimate must be an integer string: "80" works, while "" or "80.5" throws.
     */
    fun calculateRM(
        weight: Double,
        weightUnit: String,
        reps: Int,
        exerciseId: String,
        rowNumber: Int,
        previousRmEstimate: String
    ) {
        if (Tools().isConnected(context)) {
            calculateRM.value = RMCalculation(
                weight,
                weightUnit,
                reps,
                Integer.parseInt(previousRmEstimate)
            ).get()
        } else if (Tools().getOfflineMode()) {
            calculateRM.value = RMCalculation(
                weight,
                weightUnit,
                reps,
                Integer.parseInt(previousRmEstimate)
            ).get()
        }
    }

    /**
     * Saves a rep-max entry. When connected, it sends the request; after a parsed answer it
     * updates the stored exercise through setOfflineRm with synced true, then posts the answer to
     * rr. When disconnected, it updates locally, queues the request and posts "db", with no
     * offline-mode check.
     */
    fun saveRM(
        weight: Double,
        weightUnit: String,
        reps: Int,
        exerciseId: String,
        rowNumber: Int,
        estimatedRm: String,
        estimatedReps: String,
        planSelectionId: Int,
        previousRmEstimate: String
    ) {
        // Swaps a/b/c to b/a/c before the branch, so the server request and the queued request get
        // the same form.
        val date =
            global.getDate().split("/")[1] + "/" + global.getDate().split("/")[0] + "/" +
                    global.getDate().split("/")[2]
        if (Tools().isConnected(context)) {
            val retrofit = RetroClass()
            retrofit.apiService().saveRM(
                "YOUR_API_KEY",
                "Bearer $token",
                userId,
                exerciseId,
                weight,
                weightUnit,
                reps,
                estimatedRm,
                estimatedReps,
                planSelectionId,
                date,
                rowNumber,
                Integer.parseInt(global.getWeekOfYear()),
                Integer.parseInt(global.getYear())
            ).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        setOfflineRm(
                            weight,
                            weightUnit,
                            reps,
                            previousRmEstimate,
                            this@Repository,
                            exerciseId,
                            rowNumber,
                            estimatedRm,
                            estimatedReps,
                            planSelectionId,
                            date,
                            true
                        )
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {}
            })
        } else {
            // Offline path: stores locally, queues the request and posts "db" through
            // setOfflineRm.
            setOfflineRm(
                weight,
                weightUnit,
                reps,
                previousRmEstimate,
                this,
                exerciseId,
                rowNumber,
                estimatedRm,
                estimatedReps,
                planSelectionId,
                date,
                false
            )
        }
    }

    /**
     * setOfflineRm lives in the companion and takes the repository explicitly; the callback above
     * passes this@Repository.
     */
    companion object {
        // Stores the estimate locally; queues the request when it was not sent to the server
        private fun setOfflineRm(
            weight: Double,
            weightUnit: String,
            reps: Int,
            previousRmEstimate: String,
            repository: Repository,
            exerciseId: String,
            rowNumber: Int,
            estimatedRm: String,
            estimatedReps: String,
            planSelectionId: Int,
            date: String,
            synced: Boolean
        ) {
            // The stored estimate is recomputed from weight, unit, reps and the previous estimate,
            // not taken from the estimatedRm argument. A missing estimate in the result falls back
            // to an empty string.
            val rm =
                RMCalculation(weight, weightUnit, reps, Integer.parseInt(previousRmEstimate)).get()
            val db = Database(repository.context)
            db.setExerciseRm(
                rm.data?.estimate_rm ?: "",
                exerciseId,
                weight,
                weightUnit,
                reps
            )
            // The queued entry keeps the caller's estimatedRm, estimatedReps, row number, section
            // and swapped date.
            if (!synced) {
                val pr = PendingRequests(repository.context)
                pr.setRm(
                    weight,
                    weightUnit,
                    reps,
                    exerciseId,
                    rowNumber,
                    estimatedRm,
                    estimatedReps,
                    planSelectionId,
                    date
                )
                // rr gets "db" only in the local-only case; in the synced case, saveRM()'s
                // callback posts the server answer instead.
                repository.rr.value = RequestResponse(true, "db")
            }
        }
    }

    /**
     * Removes an exercise from the section. After a parsed answer, it calls writeWeek for the
     * selected plan week and then observes Database.getRefresh() with the unwrapped context as
     * lifecycle owner. rr therefore receives the answer only when that refresh event emits. The
     * context must unwrap to a LifecycleOwner, or the cast throws inside the callback.
     */
    fun deleteExercise(planSectionId: String, data: JSONObject) {
        if (Tools().isConnected(context)) {
            val retrofit = RetroClass()
            retrofit.apiService().deleteExercise(
                "YOUR_API_KEY",
                "Bearer $token",
                userId,
                Integer.parseInt(global.getWeekId()),
                Integer.parseInt(global.getDayId()),
                Integer.parseInt(planSectionId),
                Integer.parseInt(global.getWeekOfYear()),
                Integer.parseInt(global.getYear()),
                data
            ).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        val db = Database(context)
                        db.writeWeek(
                            global.getWeekOfPlan(),
                            global.getSelectedWeek(),
                            global.getSelectedYear(),
                            global.getPlanId()
                        )
                        // A new observer is registered on each successful call, and it sets rr
                        // every time the refresh event emits while the owner is active.
                        db.getRefresh().observe(Tools().unwrap(context) as LifecycleOwner, {
                            rr.value = response.body()
                        })
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {}
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Adds an exercise to the section with its set type, body part, the swapped global date and
     * isNewPlan. The answer reaches rr through the same writeWeek-then-refresh wait as in
     * deleteExercise().
     */
    fun addExercise(
        planSectionId: String,
        data: JSONObject,
        setType: String,
        bodyPart: String
    ) {
        if (Tools().isConnected(context)) {
            val date =
                global.getDate().split("/")[1] + "/" + global.getDate().split("/")[0] + "/" +
                        global.getDate().split("/")[2]
            val retrofit = RetroClass()
            retrofit.apiService().addExercise(
                "YOUR_API_KEY",
                "Bearer $token",
                userId,
                Integer.parseInt(global.getWeekId()),
                date,
                Integer.parseInt(global.getDayId()),
                Integer.parseInt(planSectionId),
                setType,
                Integer.parseInt(global.getWeekOfYear()),
                bodyPart,
                isNewPlan,
                Integer.parseInt(global.getYear()),
                data
            ).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        val db = Database(context)
                        db.writeWeek(
                            global.getWeekOfPlan(),
                            global.getSelectedWeek(),
                            global.getSelectedYear(),
                            global.getPlanId()
                        )
                        db.getRefresh().observe(Tools().unwrap(context) as LifecycleOwner, {
                            rr.value = response.body()
                        })
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {}
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Edits the section's exercise data with isNewPlan. rr waits for the same writeWeek and
     * refresh event as in deleteExercise().
     */
    fun editExercise(
        planSectionId: String,
        data: JSONObject
    ) {
        if (Tools().isConnected(context)) {
            val retrofit = RetroClass()
            retrofit.apiService().editExercise(
                "YOUR_API_KEY",
                "Bearer $token",
                userId,
                Integer.parseInt(global.getWeekId()),
                Integer.parseInt(global.getDayId()),
                Integer.parseInt(planSectionId),
                Integer.parseInt(global.getWeekOfYear()),
                isNewPlan,
                Integer.parseInt(global.getYear()),
                data
            ).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        val db = Database(context)
                        db.writeWeek(
                            global.getWeekOfPlan(),
                            global.getSelectedWeek(),
                            global.getSelectedYear(),
                            global.getPlanId()
                        )
                        db.getRefresh().observe(Tools().unwrap(context) as LifecycleOwner, {
                            rr.value = response.body()
                        })
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {}
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Searches exercises by body part, muscle group, equipment, training form and search text, 50
     * per page. All five filters are nullable in the signature but must be non-null here, or !!
     * throws before the call is built.
     */
    fun exerciseSelectFilter(bodyPartId: String?, muscleGroupId: String?, equipmentId: String?, trainingFormId: String?, search: String?, page: Int) {
        if (Tools().isConnected(context)) {
            RetroClass().apiService()
                    .exerciseSelect(
                            "YOUR_API_KEY", "Bearer $token", userId, bodyPartId!!,
                            muscleGroupId!!, equipmentId!!, trainingFormId!!, isNewPlan, search!!, 50, page
                    )
                    .enqueue(object : Callback<ExerciseSelect?> {
                        override fun onResponse(call: Call<ExerciseSelect?>, response: Response<ExerciseSelect?>) {
                            if (response.body() != null) exerciseSelectFilter.value = response.body()
                        }

                        override fun onFailure(call: Call<ExerciseSelect?>, t: Throwable) {}
                    })
        } else {
            exerciseSelectFilter.value = ExerciseSelect(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Loads the filter choices with no connectivity check and no user id.
     */
    fun exerciseFilterOptions() {
        RetroClass().apiService()
                .exerciseFilterOptions("YOUR_API_KEY", "Bearer $token")
                .enqueue(object : Callback<FilterOptions?> {
                    override fun onResponse(call: Call<FilterOptions?>, response: Response<FilterOptions?>) {
                        if (response.body() != null) exerciseFilterOptions.value = response.body()
                    }

                    override fun onFailure(call: Call<FilterOptions?>, t: Throwable) {}
                })
    }

    /**
     * Sends year, week, day and section in that order, unlike the week-first order of the other
     * exercise calls. It then waits on Database.refresh before posting to rr, as deleteExercise()
     * does.
     */
    fun reorderExercise(planSectionId: String, data: JSONObject) {
        if (Tools().isConnected(context)) {
            RetroClass().apiService()
                    .reorderExercise("YOUR_API_KEY", "Bearer $token", userId,
                            Integer.parseInt(global.year),Integer.parseInt(global.weekOfYear),
                            Integer.parseInt(global.dayId),Integer.parseInt(planSectionId), data)
                    .enqueue(object : Callback<RequestResponse?> {
                        override fun onResponse(call: Call<RequestResponse?>, response: Response<RequestResponse?>) {
                            if (response.body() != null) {
                                val database = Database(context)
                                database.writeWeek(global.weekOfPlan,global.selectedWeek, global.selectedYear,
                                    global.planId)
                                database.refresh.observe(Tools().unwrap(context) as LifecycleOwner) { rr.value = response.body() }
                            }
                        }

                        override fun onFailure(call: Call<RequestResponse?>, t: Throwable) {}
                    })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Marks the selected day complete or incomplete. In offline mode with a stored day, it updates
     * the stored day, sets the "homeDb" refresh flag, and when disconnected queues the change and
     * posts "db". When connected, it also sends the request. A parsed answer then rewrites the
     * week, sets the "home" flag only if the local path was not taken, posts to rr and broadcasts
     * "TrainingDaysChart".
     */
    fun completePlan(isComplete: Int) {
        val date = global.date.split("/").toTypedArray()
        val df = date[1] + "/" + date[0] + "/" + date[2]
        val db = Database(context)
        //0=incomplete, 1=complete
        val dbDay = db.getRawDay(global.selectedWeek,global.selectedYear,global.dayId)
        if (Tools().offlineMode && dbDay != null) {
            // isComplete 0 stores "orange"; any other value, such as 1, stores "green".
            if (isComplete == 0) {
                dbDay.is_complete = "orange"
                db.setRawDay(global.selectedWeek,global.selectedYear,global.dayId,dbDay)
            } else {
                dbDay.is_complete = "green"
                db.setRawDay(global.selectedWeek,global.selectedYear,global.dayId,dbDay)
            }
            // Flag written in the "refresh" preferences after a local change; the server path
            // writes "home" instead.
            context.getSharedPreferences("refresh", Context.MODE_PRIVATE).edit().putBoolean("homeDb", true).apply()
            if (!Tools().isConnected(context)) {
                val requests = PendingRequests(context)
                requests.completeDay(global.weekOfYear, global.weekOfPlan, global.dayId, df, isComplete.toString(), global.year)
                rr.value = RequestResponse(true, "db")
            }
        }
        if (Tools().isConnected(context)) {
            RetroClass().apiService()
                    .completePlan("YOUR_API_KEY", "Bearer $token", userId,
                        Integer.parseInt(global.weekOfYear), Integer.parseInt(global.weekOfPlan),
                        Integer.parseInt(global.dayId),df,isComplete,Integer.parseInt(global.year))
                    .enqueue(object : Callback<RequestResponse?> {
                        override fun onResponse(call: Call<RequestResponse?>, response: Response<RequestResponse?>) {
                            if (response.body() != null) {
                                // writeWeek receives weekOfPlan, weekOfYear, year and plan id "0"
                                // here. The other callers pass the selected week, selected year
                                // and the global plan id.
                                Database(context).writeWeek(global.weekOfPlan,global.weekOfYear, global.year, "0")
                                if (!Tools().offlineMode || dbDay == null) context.getSharedPreferences("refresh", Context.MODE_PRIVATE).edit().putBoolean("home", true).apply()
                                rr.value = response.body()
                                // Notifies any local receiver registered for "TrainingDaysChart",
                                // with the extra refresh set to true.
                                val homeTd = Intent("TrainingDaysChart")
                                homeTd.putExtra("refresh", true)
                                LocalBroadcastManager.getInstance(context).sendBroadcast(homeTd)
                            }
                        }

                        override fun onFailure(call: Call<RequestResponse?>, t: Throwable) {}
                    })
        } else {
            // Disconnected: the dialog appears only when no local update was possible, and in that
            // case rr receives nothing.
            if (dbDay == null || !Tools().offlineMode) Tools().noInternetDialog(context)
        }
    }

    /**
     * Marks an exercise in the section complete or not. In offline mode with a stored training
     * list, the stored exercise is updated first. When disconnected, that update plus refresh, rr
     * "db" and a queued request is the whole effect. When connected, the request is sent as well,
     * and both its answer and its failure post refresh.
     */
    fun completeExercise(isComplete: Int, planSectionId: String, data: JSONObject, setType: String, exerciseId: String, exerciseId2: String) {
        val db = Database(context)
        // Looks up the list with global.selectedWeek and global.year, the same pairing
        // saveExerciseSets() uses.
        val trainingList = db.getTrainingList(global.selectedWeek, global.year,global.dayId)
        if (Tools().offlineMode && trainingList != null) {
            db.setExerciseComplete(isComplete, planSectionId.toInt(), exerciseId, exerciseId2)
            if (!Tools().isConnected(context)) {
                refresh.postValue(true)
                rr.value = RequestResponse(true, "db")
                PendingRequests(context).completeExercise(global.weekId, global.dayId, planSectionId, setType, data.toString(), isComplete.toString(),global.weekOfYear, global.year)
            }
        }
        if (Tools().isConnected(context)) {
            RetroClass().apiService()
                    .completeExercise("YOUR_API_KEY", "Bearer $token", userId,
                        Integer.parseInt(global.weekId),Integer.parseInt(global.dayId),
                        Integer.parseInt(planSectionId),setType,data.toString(),isComplete,
                        Integer.parseInt(global.weekOfYear),Integer.parseInt(global.year))
                    .enqueue(object : Callback<RequestResponse?> {
                        override fun onResponse(call: Call<RequestResponse?>, response: Response<RequestResponse?>) {
                            if (response.body() != null) {
                                rr.setValue(response.body())
                                refresh.postValue(true)
                            }
                        }

                        // A failed request still posts refresh and a false result with message
                        // "db", so rr observers hear back even when the network call fails.
                        override fun onFailure(call: Call<RequestResponse?>, t: Throwable) {
                            refresh.postValue(true)
                            rr.setValue(RequestResponse(false, "db"))
                        }
                    })
        } else if (!Tools().isConnected(context)) {
            // Only when no local update happened: rr gets "ni" and the dialog is shown.
            if (!Tools().offlineMode || trainingList == null) {
                rr.value = RequestResponse(false, "ni")
                Tools().noInternetDialog(context)
            }
        }
    }

    /**
     * Loads the history for one exercise row in the section, using the swapped global date;
     * rowNumber and the global ids must be numeric.
     */
    fun getExerciseHistory(planSectionId: String, exerciseId: String, rowNumber: String) {
        if (Tools().isConnected(context)) {
            val date = global.date.split("/").toTypedArray()
            val df = date[1] + "/" + date[0] + "/" + date[2]
            RetroClass().apiService()
                    .getExerciseHistory("YOUR_API_KEY", "Bearer $token", userId,
                        Integer.parseInt(global.year), Integer.parseInt(global.weekOfYear),
                        Integer.parseInt(global.dayId), Integer.parseInt(planSectionId),
                        df, exerciseId, rowNumber.toInt())
                    .enqueue(object : Callback<History?> {
                        override fun onResponse(call: Call<History?>, response: Response<History?>) {
                            if (response.body() != null) history.value = response.body()
                        }

                        override fun onFailure(call: Call<History?>, t: Throwable) {}
                    })
        } else {
            history.value = History(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Offline, it posts a failed ProgressPicture with "ni" and an empty list but, unlike the other
     * progress-image calls, shows no dialog.
     */
    fun getProgressImages() {
        if (Tools().isConnected(context)) {
            RetroClass().apiService()
                    .getProgressImages("YOUR_API_KEY", "Bearer $token", userId)
                    .enqueue(object : Callback<ProgressPicture?> {
                        override fun onResponse(call: Call<ProgressPicture?>, response: Response<ProgressPicture?>) {
                            if (response.body() != null) getProgressImages.value = response.body()
                        }

                        override fun onFailure(call: Call<ProgressPicture?>, t: Throwable) {}
                    })
        } else getProgressImages.value = ProgressPicture(false, "ni",emptyList())
    }

    /**
     * ProgressPictureBody takes images and notes interleaved in front, left, right, back order,
     * which differs from this function's parameter order. Keep the mapping in step when editing
     * either side.
     */
    fun saveProgressImage(uniqueId: String, privacy: String, frontNote: String, backNote: String, leftNote: String, rightNote: String, frontImage: String, backImage: String, leftImage: String, rightImage: String) {
        if (Tools().isConnected(context)) {
            val data = ProgressPictureBody(uniqueId,userId,privacy,frontImage,frontNote,
                leftImage,leftNote,rightImage,rightNote,backImage,backNote)
            RetroClass().apiService()
                    .saveProgressImage("YOUR_API_KEY", "Bearer $token", data)
                    .enqueue(object : Callback<RequestResponse?> {
                        override fun onResponse(call: Call<RequestResponse?>, response: Response<RequestResponse?>) {
                            if (response.body() != null) rr.value = response.body()
                        }

                        override fun onFailure(call: Call<RequestResponse?>, t: Throwable) {}
                    })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * The edit body pairs each image with its existing id, again in front, left, right, back
     * order, plus one shared text.
     */
    fun editProgressImage(uniqueId: String, privacy: String, text: String, frontId: String, backId: String, leftId: String, rightId: String, frontImage: String, backImage: String, leftImage: String, rightImage: String) {
        if (Tools().isConnected(context)) {
            val data = ProgressPictureEditBody(uniqueId,userId,privacy,text,frontImage,
                frontId,leftImage,leftId,rightImage,rightId,backImage,backId)
            RetroClass().apiService()
                    .editProgressImage("YOUR_API_KEY", "Bearer $token", data)
                    .enqueue(object : Callback<RequestResponse?> {
                        override fun onResponse(call: Call<RequestResponse?>, response: Response<RequestResponse?>) {
                            if (response.body() != null) rr.value = response.body()
                        }

                        override fun onFailure(call: Call<RequestResponse?>, t: Throwable) {}
                    })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Deletes the progress entry with this unique id; the trailing 0 is passed as a fixed
     * argument.
     */
    fun deleteProgressImage(uniqueId: String) {
        if (Tools().isConnected(context)) {
            RetroClass().apiService()
                    .deleteProgressImage("YOUR_API_KEY", "Bearer $token", userId,uniqueId,0)
                    .enqueue(object : Callback<RequestResponse?> {
                        override fun onResponse(call: Call<RequestResponse?>, response: Response<RequestResponse?>) {
                            if (response.body() != null) {
                                rr.value = response.body()
                            }
                        }

                        override fun onFailure(call: Call<RequestResponse?>, t: Throwable) {}
                    })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    // Holds the functions that send user, feedback, invitation, reservation, settings and
    // profile requests to the API and pass the answers, or a no-connection fallback, to the
    // live events.
    fun user() {

        // Connected: loads the profile for the device country code, stores its data in Database,
        // then posts it; a body without data makes the !! throw in the callback. Offline: posts
        // the stored user from Database with no dialog, and that value may be null.
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.user(
                API_KEY,
                "Bearer $token",
                userId,
                context.countryCode().uppercase()
            )
            call.enqueue(object : Callback<User> {
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (response.body() != null) {
                        Database(context).setUser(response.body()?.data!!)
                        user.value = response.body()
                    }
                }

                override fun onFailure(call: Call<User>, t: Throwable) {
                }
            })
        } else
            user.value = Database(context).user
    }

    /**
     * Sends the feedback text, rate and type as strings. Offline shows the dialog but posts
     * nothing to feedback.
     */
    fun feedback(text: String, rate: String, type: String) {

        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.feedback(
                API_KEY, "Bearer $token",
                this@Repository.userId,
                text, rate, type
            )
            call.enqueue(object : Callback<Feedback> {
                override fun onResponse(call: Call<Feedback>, response: Response<Feedback>) {
                    if (response.body() != null)
                        this@Repository.feedback.value = response.body()

                }

                override fun onFailure(call: Call<Feedback>, t: Throwable) {
                }
            })
        } else
            Tools().noInternetDialog(context)

    }

    /**
     * Loads the invitation status using only the key, with no token or user id. Offline shows the
     * dialog and posts nothing.
     */
    fun invitationStatus() {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.invitationStatus(API_KEY)
            call.enqueue(object : Callback<InvitationStatus> {
                override fun onResponse(
                    call: Call<InvitationStatus>,
                    response: Response<InvitationStatus>
                ) {
                    if (response.body() != null)
                        invitationStatus.value = response.body()
                }

                override fun onFailure(call: Call<InvitationStatus>, t: Throwable) {
                }
            })
        } else
            Tools().noInternetDialog(context)
    }

    /**
     * Checks an invitation code with the key alone, without a token or user id; offline shows the
     * dialog and posts nothing.
     */
    fun invitationCodeCheck(code: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.invitationCodeCheck(API_KEY, code)
            call.enqueue(object : Callback<InvitationCodeCheck> {
                override fun onResponse(
                    call: Call<InvitationCodeCheck>,
                    response: Response<InvitationCodeCheck>
                ) {
                    if (response.body() != null)
                        invitationCodeCheck.value = response.body()
                }

                override fun onFailure(call: Call<InvitationCodeCheck>, t: Throwable) {
                }
            })
        } else
            Tools().noInternetDialog(context)
    }

    /**
     * Sends the email with the platform string and messaging token and no bearer header. The
     * answer goes to rr, and offline only shows the dialog.
     */
    fun reserveSpot(email: String, fcmToken: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.reserveSpot(API_KEY, email, "Android", fcmToken)
            call.enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null)
                        rr.value = response.body()
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        } else
            Tools().noInternetDialog(context)
    }

    /**
     * Both toggles are sent as the strings given; the server's answer goes to rr.
     */
    fun editNotifications(toggle: String, afterNoonToggle: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.editNotifications(
                API_KEY, "Bearer $token", userId,
                toggle, afterNoonToggle
            )
            call.enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Updates the stored user's weight unit; the unit string is sent unchanged.
     */
    fun editWeightUnit(unit: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call =
                apiService.editWeightUnit(
                    API_KEY, "Bearer $token",
                    userId,
                    unit
                )
            call.enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Updates the length unit in the same way as editWeightUnit().
     */
    fun editLengthUnit(unit: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call =
                apiService.editLengthUnit(
                    API_KEY, "Bearer $token",
                    userId,
                    unit
                )
            call.enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * The service takes the fields in a different order from this function: first, last, city,
     * middle, country, username, gender, then the birthdate after Tools().autoEnglish. Keep the
     * two orders in step when editing.
     */
    fun editUser(
        firstName: String,
        middleName: String,
        lastName: String,
        username: String,
        birthdate: String,
        gender: String,
        country: String,
        city: String
    ) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.editUser(
                API_KEY, "Bearer $token",
                userId,
                firstName, lastName, city,
                middleName, country, username, gender, Tools().autoEnglish(birthdate)
            )
            call.enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Wraps the user id and the image string in ProfileImageBody and sends it as the request body.
     */
    fun profileImage(image: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val body = ProfileImageBody(userId, image)
            val call =
                apiService.profileImage(
                    API_KEY, "Bearer $token",
                    body
                )
            call.enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Requests email verification. A non-2xx answer (null body) and a failed request both post the
     * emailExists message, so any server or network error reaches the screen as that message.
     */
    fun verifyEmail(email: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.verifyEmail(
                API_KEY, "Bearer $token", userId,
                email
            )
            call.enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        rr.value = response.body()
                    } else {
                        rr.value = RequestResponse(false, context.getString(R.string.emailExists))
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    rr.value = RequestResponse(false, context.getString(R.string.emailExists))
                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Same fallback pattern as verifyEmail(), with the emailTaken message.
     */
    fun verifyEmailOTP(code: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call =
                apiService.verifyEmailOTP(
                    API_KEY,
                    "Bearer $token",
                    userId,
                    code
                )
            call.enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        rr.value = response.body()
                    } else {
                        rr.value = RequestResponse(false, context.getString(R.string.emailTaken))
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    rr.value = RequestResponse(false, context.getString(R.string.emailTaken))
                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Loads the language list with no connectivity check; offline, nothing is posted.
     */
    fun getLanguagesList() {
        val apiService = RetroClass().apiService()
        val call = apiService.getLanguagesList(
            API_KEY, "Bearer $token",
            this@Repository.userId
        )
        call.enqueue(object : Callback<LanguagesList> {
            override fun onResponse(
                call: Call<LanguagesList>,
                response: Response<LanguagesList>
            ) {
                if (response.body() != null) {
                    getLanguagesList.value = response.body()
                }
            }

            override fun onFailure(call: Call<LanguagesList>, t: Throwable) {
            }
        })
    }

    /**
     * Loads the user's current language with no connectivity check.
     */
    fun getLanguage() {
        val apiService = RetroClass().apiService()
        val call = apiService.getLanguage(
            API_KEY, "Bearer $token",
            this@Repository.userId
        )
        call.enqueue(object : Callback<Language> {
            override fun onResponse(
                call: Call<Language>,
                response: Response<Language>
            ) {
                if (response.body() != null) {
                    this@Repository.getLanguage.value = response.body()
                }
            }

            override fun onFailure(call: Call<Language>, t: Throwable) {
            }
        })
    }

    /**
     * Sets the user's language to languageId; the answer goes to rr.
     */
    fun editLanguage(languageId: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.editLanguage(
                API_KEY, "Bearer $token",
                this@Repository.userId, languageId
            )
            call.enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null)
                        rr.value = response.body()

                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Loads the app configuration with no connectivity check and no user id.
     */
    fun config() {
        val apiService = RetroClass().apiService()
        val call = apiService.config(
            API_KEY, "Bearer $token"
        )
        call.enqueue(object : Callback<Config> {
            override fun onResponse(call: Call<Config>, response: Response<Config>) {
                if (response.body() != null)
                    config.value = response.body()
            }

            override fun onFailure(call: Call<Config>, t: Throwable) {
            }
        })
    }

    /**
     * Loads the about content; offline posts a failed About with "ni" and shows the dialog.
     */
    fun about() {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.about(
                API_KEY, "Bearer $token"
            )
            call.enqueue(object : Callback<About> {
                override fun onResponse(call: Call<About>, response: Response<About>) {
                    if (response.body() != null)
                        about.value = response.body()
                }

                override fun onFailure(call: Call<About>, t: Throwable) {
                }
            })
        } else {
            about.value = About(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    // Network calls that load plans, currencies, payments and countries, and that post
    // card, payment and plan changes, delivering each result to a live event.
    fun currentPlan() {
        // Like the other plan and payment calls through silverPlan(), this one has no connectivity
        // check and an empty onFailure, so without a connection nothing is posted and no dialog
        // appears.
        RetroClass().apiService().currentPlan(
            "YOUR_API_KEY",
            "Bearer " + token, userId
        ).enqueue(object : Callback<CurrentPlan> {
            override fun onResponse(call: Call<CurrentPlan>, response: Response<CurrentPlan>) {
                if (response.body() != null) {
                    currentPlan.value = response.body()
                }
            }

            override fun onFailure(call: Call<CurrentPlan>, t: Throwable) {
            }
        })
    }

    /**
     * Loads the plans for the stored user into plans.
     */
    fun plans() {
        RetroClass().apiService().plans(
            "YOUR_API_KEY",
            "Bearer " + token, userId
        ).enqueue(object : Callback<Plans> {
            override fun onResponse(call: Call<Plans>, response: Response<Plans>) {
                if (response.body() != null) {
                    plans.value = response.body()
                }
            }

            override fun onFailure(call: Call<Plans>, t: Throwable) {

            }
        })
    }

    fun plansFeatures() {
        RetroClass().apiService().plansFeatures(
            "YOUR_API_KEY",
            "Bearer " + token, userId
        ).enqueue(object : Callback<PlanFeatures> {
            override fun onResponse(call: Call<PlanFeatures>, response: Response<PlanFeatures>) {
                if (response.body() != null) {
                    plansFeatures.value = response.body()
                }
            }

            override fun onFailure(call: Call<PlanFeatures>, t: Throwable) {

            }
        })
    }

    /**
     * Loads the currencies with the token but no user id.
     */
    fun currencies() {
        RetroClass().apiService().currencies(
            "YOUR_API_KEY",
            "Bearer " + token
        ).enqueue(object : Callback<Currency> {
            override fun onResponse(call: Call<Currency>, response: Response<Currency>) {
                if (response.body() != null) {
                    currencies.value = response.body()
                }
            }

            override fun onFailure(call: Call<Currency>, t: Throwable) {

            }
        })
    }

    /**
     * Passes the bearer string first and the key second, the reverse of most calls here. pay(),
     * newPay() and both saved-card payments do the same, so the service's parameter order decides
     * where each value goes.
     */
    fun updateCurrency(currencyId: String) {
        RetroClass().apiService().updateCurrency(
            "Bearer " + token, "YOUR_API_KEY",
            userId, currencyId
        ).enqueue(object : Callback<RequestResponse> {
            override fun onResponse(
                call: Call<RequestResponse>,
                response: Response<RequestResponse>
            ) {
                if (response.body() != null) {
                    rr.value = response.body()
                }
            }

            override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

            }
        })
    }

    /**
     * status is sent unchanged as an Int; the answer goes to rr.
     */
    fun autoRenewToggle(status: Int) {
        RetroClass().apiService().autoRenewToggle(
            "YOUR_API_KEY",
            "Bearer " + token, userId, status
        ).enqueue(object : Callback<RequestResponse> {
            override fun onResponse(
                call: Call<RequestResponse>,
                response: Response<RequestResponse>
            ) {
                if (response.body() != null) {
                    rr.value = response.body()
                }
            }

            override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

            }
        })
    }

    //payment part
    fun payments() {
        // Loads the payment records of the stored user into payments.
        RetroClass().apiService().payments(
            "YOUR_API_KEY",
            "Bearer " + token, userId
        ).enqueue(object : Callback<Payments> {
            override fun onResponse(call: Call<Payments>, response: Response<Payments>) {
                if (response.body() != null) {
                    payments.value = response.body()
                }
            }

            override fun onFailure(call: Call<Payments>, t: Throwable) {
            }
        })
    }

    /**
     * Removes the saved card of the stored user; the answer goes to rr.
     */
    fun removeCard() {
        RetroClass().apiService().removeCard(
            "YOUR_API_KEY",
            "Bearer " + token, userId
        ).enqueue(object : Callback<RequestResponse> {
            override fun onResponse(
                call: Call<RequestResponse>,
                response: Response<RequestResponse>
            ) {
                if (response.body() != null) {
                    rr.value = response.body()
                }
            }

            override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Card fields go to the service as number, cvc, month, year, not in this function's
     * year-then-month order.
     */
    fun addCard(cardNumber: String, expYear: String, expMonth: String, cvc: String) {
        RetroClass().apiService().addCard(
            "YOUR_API_KEY",
            "Bearer " + token, userId,
            cardNumber, cvc, expMonth, expYear
        ).enqueue(object : Callback<RequestResponse> {
            override fun onResponse(
                call: Call<RequestResponse>,
                response: Response<RequestResponse>
            ) {
                if (response.body() != null) {
                    rr.value = response.body()
                }
            }

            override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Pays a subscription with full card details; isRenew is sent as a string.
     */
    fun pay(
        subscriptionId: String, cardNumber: String, expYear: String,
        expMonth: String, isRenew: String, cvc: String
    ) {
        RetroClass().apiService().pay(
            "Bearer " + token, "YOUR_API_KEY",
            userId,
            subscriptionId, cardNumber, expYear, expMonth, isRenew, cvc
        )
            .enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }

    /**
     * Adds plan type and country code to pay()'s fields. The countryCode parameter shadows the
     * top-level countryCode() function inside this body.
     */
    fun newPay(
        subscriptionId: String, cardNumber: String, expYear: String,
        expMonth: String, isRenew: String, cvc: String, planType: String, countryCode: String
    ) {
        RetroClass().apiService().newPay(
            "Bearer " + token, "YOUR_API_KEY",
            userId,
            subscriptionId, cardNumber, expYear, expMonth, isRenew, cvc,
            planType, countryCode
        )
            .enqueue(object : Callback<RequestResponse> {
                override fun onResponse(
                    call: Call<RequestResponse>,
                    response: Response<RequestResponse>
                ) {
                    if (response.body() != null) {
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }

    /**
     * Pays with a saved card identified by its last four digits; the answer goes to rr.
     */
    fun payWithSavedCard(lastFourDigits: String, subscriptionId: String, isRenew: String) {
        RetroClass().apiService().payWithSavedCard(
            "Bearer " + token, "YOUR_API_KEY",
            userId,
            lastFourDigits, subscriptionId, isRenew
        ).enqueue(object : Callback<RequestResponse> {
            override fun onResponse(
                call: Call<RequestResponse>,
                response: Response<RequestResponse>
            ) {
                if (response.body() != null) {
                    rr.value = response.body()
                }
            }

            override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Saved-card payment with plan type and country code added.
     */
    fun newPayWithSavedCard(
        lastFourDigits: String, subscriptionId: String,
        isRenew: String, planType: String, countryCode: String
    ) {
        RetroClass().apiService().newPayWithSavedCard(
            "Bearer " + token, "YOUR_API_KEY",
            userId,
            lastFourDigits, subscriptionId, isRenew, planType, countryCode
        ).enqueue(object : Callback<RequestResponse> {
            override fun onResponse(
                call: Call<RequestResponse>,
                response: Response<RequestResponse>
            ) {
                if (response.body() != null) {
                    rr.value = response.body()
                }
            }

            override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Loads the plans for the given country code into newPlans.
     */
    fun newPlans(countryCode: String) {
        RetroClass().apiService().newPlans(
            "YOUR_API_KEY",
            "Bearer " + token, userId,
            countryCode
        ).enqueue(object : Callback<NewPlans> {
            override fun onResponse(call: Call<NewPlans>, response: Response<NewPlans>) {
                if (response.body() != null) {
                    newPlans.value = response.body()
                }
            }

            override fun onFailure(call: Call<NewPlans>, t: Throwable) {
            }
        })
    }

    /**
     * The default argument is evaluated from the current context on each call that omits it.
     */
    fun countries(countryCode: String = countryCode(context)) {
        RetroClass().apiService().countries(
            "YOUR_API_KEY",
            "Bearer " + token, userId, countryCode
        ).enqueue(object : Callback<Countries> {
            override fun onResponse(
                call: Call<Countries>,
                response: Response<Countries>
            ) {
                if (response.body() != null) {
                    countries.value = response.body()
                }
            }

            override fun onFailure(call: Call<Countries>, t: Throwable) {
            }
        })
    }

    fun silverPlan(countryCode: String = countryCode(context)) {
        RetroClass().apiService().silverPlan(
            "YOUR_API_KEY",
            "Bearer " + token, userId
        ).enqueue(object : Callback<SilverPlan> {
            override fun onResponse(
                call: Call<SilverPlan>,
                response: Response<SilverPlan>
            ) {
                if (response.body() != null) {
                    silverPlan.value = response.body()
                }
            }

            override fun onFailure(call: Call<SilverPlan>, t: Throwable) {
            }
        })
    }

    /**
     * Handling of the answer is delegated to DbWeekCallback, which receives the week, the year and
     * this repository. The request sends plan week, week of year, year and plan id as strings.
     */
    fun dbWeek(weekOfPlan: String, weekOfYear: String, year: String, planId: String) {
        RetroClass().apiService().dbWeek(
            "YOUR_API_KEY",
            "Bearer " + token, userId,
            weekOfPlan, weekOfYear, year, planId
        ).enqueue(DbWeekCallback(weekOfYear, year, this))
    }
}
