/*
 * Wraps each server endpoint the app uses in one method. Most methods check connectivity, enqueue
 * an asynchronous Retrofit call on apiService, and hand any non-null response body either to the
 * caller's gr or to one of the lazily created SingleLiveEvent fields. Without a connection, many
 * methods produce a failure object whose message is "ni" and show the no-internet dialog.
 * onFailure is empty everywhere except login, verifyEmail and verifyEmailOTP, so a failed call
 * usually produces nothing. Training methods such as weeks, weekDays, getTrainingList,
 * saveExerciseSets, completePlan and completeExercise can read the local Database in offline mode,
 * write changes to it, and queue them in PendingRequests while disconnected. Requests are built
 * from shared mutable state: the user id fixed at construction, the selected week, day and date
 * held in global, and the plan answers held in PlanFlow, so that state must be set before the
 * matching call.
 */
package com.app.zestlog.remote

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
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
import com.app.zestlog.remote.model.Logout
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
import com.app.zestlog.remote.model.UserData
import com.app.zestlog.remote.model.WeekDays
import com.app.zestlog.remote.model.Weeks
import com.app.zestlog.remote.model.database.DBWeek
import com.app.zestlog.service.Constants
import com.app.zestlog.service.GR
import com.app.zestlog.service.Global
import com.app.zestlog.service.PlanFlow
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.service.countryCode
import com.app.zestlog.service.offline.OfflineCurrentWeek
import com.app.zestlog.service.offline.PendingRequests
import com.app.zestlog.service.offline.RMCalculation
import com.app.zestlog.service.tryTask
import com.google.firebase.messaging.FirebaseMessaging
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * context is used for connectivity checks, dialogs, SharedPreferences, Database and
 * PendingRequests. Some callbacks also cast Tools().unwrap(context) to AppCompatActivity or
 * LifecycleOwner. On those paths the context must unwrap to such an object, or the cast throws
 * inside the callback.
 */
class Repo(private val context: Context) {
    /**
     * Requests read global's week, day, year, date and plan fields when each call is made, not
     * when Repo is built. Replacing global through setGlobal therefore changes what every later
     * call sends, but not userId.
     */
    var global: Global = Global(context)
    // the Java-style accessor callers use
    @JvmName("globalValue") fun setGlobal(value: Global) { global = value }
    /**
     * Read once during construction from the Global created on the line above, because properties
     * initialise top to bottom. A later setGlobal leaves this value unchanged, so every request
     * from this Repo sends the id read here.
     */
    private val userId = global.userId().toInt()
    /**
     * A single APIService1 instance, built when Repo is constructed and shared by every method
     * below. Each call enqueues on it, so callbacks arrive asynchronously after the calling method
     * has returned.
     */
    private val apiService: APIService1 = RetroClass1(context).apiService()
    /**
     * Sent as the constant 1 by newPlan, editPlan, addExercise, editExercise and
     * exerciseSelectFilter, always in the position APIService1 expects for it.
     */
    private val isNewPlan = 1

    // AUTH
    val login: SingleLiveEvent<Login> by lazy { SingleLiveEvent() }
    /**
     * facebookLogin has no gr parameter, so observing this field is the only way to learn its
     * outcome. It receives a parsed server body or the offline failure.
     */
    val fbLogin: SingleLiveEvent<FBLogin> by lazy { SingleLiveEvent() }
    /**
     * Only a non-null body reaches gr. Error responses with no body call nothing. A network
     * failure gives gr a failed Login, and offline gr gets the failure "ni".
     */
    fun login(email: String, password: String, fcmToken: String, gr: GR<Login>) {
        // When offline, gr is called synchronously, during this call and on the caller's thread,
        // before the dialog appears. Online, gr runs later from the Retrofit callback.
        if (Tools().isConnected(context)){
            apiService.login("Android", email, password, fcmToken)
                .enqueue(object: Callback<Login> {
                    // The SimpleDateFormat lint suppression on this and the other callbacks only
                    // silences a lint check; this callback formats no dates.
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<Login>, response: Response<Login>) {
                        // Retrofit leaves body() null for non-2xx responses. A server rejection
                        // therefore reaches gr only if the server reports it inside a 2xx body;
                        // otherwise nothing is delivered.
                        if (response.body() != null) {
                            // The answered rating prompt, so the weeks asked before the user comes back skip it
                            response.body()!!.data?.user?.let { keepFeedbackType(it) }
                            // gr runs after the feedback type has been written to preferences, so
                            // anything gr starts that reads feedbackType already sees the value
                            // from this login.
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<Login>, t: Throwable) {
                        // A throwable without a message becomes a Login with an empty message.
                        // login is the only auth method here whose network failure still reaches
                        // its caller.
                        gr.result(Login(false, t.message ?: "", null))
                    }
                })
        } else {
            gr.result(Login(false, "ni", null))
            Tools().noInternetDialog(context)
        }
    }
    /**
     * Success and the offline failure go to fbLogin.
     */
    fun facebookLogin(access_token: String, fcmToken: String) {
        // fbLogin is posted nothing on a network failure or a body-less response. Its observers
        // see only parsed server bodies and the offline failure set below.
        if (Tools().isConnected(context)){
            apiService.facebookLogin("Android", access_token, fcmToken)
                .enqueue(object: Callback<FBLogin> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<FBLogin>, response: Response<FBLogin>) {
                        if (response.body() != null) {
                            fbLogin.value = response.body()
                        }
                    }
                    override fun onFailure(call: Call<FBLogin>, t: Throwable) {
                    }
                })
        } else {
            fbLogin.value = FBLogin(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }
    /**
     * The Logout body is never inspected. Any non-null body becomes RequestResponse(true, ""), so
     * gr reports success whatever the server put inside it.
     */
    fun logout(gr: GR<RequestResponse>) {
        if (Tools().isConnected(context)){
        @Suppress("BlockingMethodInCoroutine")
        apiService.logout(userId.toString())
            .enqueue(object: Callback<Logout> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Logout>, response: Response<Logout>) {
                    if (response.body() != null) {
                        gr.result(RequestResponse(true, ""))
                    }
                }
                override fun onFailure(call: Call<Logout>, t: Throwable) {
                }
            })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    /**
     * Reports the device's current UTC offset and ignores both callbacks, so nothing is returned
     * to any caller. When offline the method does nothing, not even the dialog.
     */
    fun timeZone() {
        if (Tools().isConnected(context)){
            // The pattern XXX produces an ISO 8601 offset such as +05:30 or -04:00, giving
            // GMT+05:30 or GMT-04:00. At a zero offset it produces Z, which gives GMTZ.
            val tz = "GMT"+SimpleDateFormat("XXX", Locale.getDefault()).format(Date())
            // GMTZ contains neither + nor -, so it is replaced by GMT+00:00. Any offset that
            // carries a sign is sent exactly as built above.
            @Suppress("BlockingMethodInCoroutine")
            apiService.timeZone(userId.toString(), if (tz.contains("+") || tz.contains("-")) tz else "GMT+00:00")
                .enqueue(object: Callback<Logout> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<Logout>, response: Response<Logout>) {
                    }
                    override fun onFailure(call: Call<Logout>, t: Throwable) {
                    }
                })
        }
    }
    /**
     * Written only on the offline path of join. A successful join is delivered to gr instead, so
     * observers of this field never see server results.
     */
    val join: SingleLiveEvent<Join> by lazy { SingleLiveEvent() }
    /**
     * gender goes through toInt(), so a non-numeric value throws while the call is being built,
     * before anything is enqueued. The birthdate passes through Tools().autoEnglish unchanged in
     * field order, unlike the date swaps used elsewhere.
     */
    fun join(email: String, password: String, firstName: String, lastName: String, fcmToken: String, gender: String, birthdate: String, invitationCode: String,  gr: GR<Join>) {
        if (Tools().isConnected(context)){
        // The country code is upper-cased with Locale.ROOT, so the result does not depend on the
        // device locale; for example, the Turkish dotless i cannot appear.
        @Suppress("BlockingMethodInCoroutine")
        apiService.join(
            "Android",
            email,
            password,
            firstName,
            lastName,
            Tools().autoEnglish(birthdate),
            gender.toInt(),
            fcmToken,
            invitationCode,
            countryCode(context).uppercase(Locale.ROOT)
        )
            .enqueue(object: Callback<Join> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Join>, response: Response<Join>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<Join>, t: Throwable) {
                }
            })
        } else {
            // When offline, gr is not called; the failure goes to the join field, and then the
            // dialog is shown.
            join.value = Join(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }
    val forgotPassword: SingleLiveEvent<ForgotPassword> by lazy { SingleLiveEvent() }
    /**
     * Sends only the email, with no stored user id. A parsed body goes to gr, and the offline
     * failure goes to the forgotPassword field instead.
     */
    fun forgotPassword( email: String, gr: GR<ForgotPassword>) {
        if (Tools().isConnected(context)){
        @Suppress("BlockingMethodInCoroutine")
        apiService.forgotPassword(email)
            .enqueue(object: Callback<ForgotPassword> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<ForgotPassword>, response: Response<ForgotPassword>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<ForgotPassword>, t: Throwable) {
                }
            })
        } else {
            forgotPassword.value = ForgotPassword(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }
    /**
     * Fetches the current FCM registration token and sends it to the server only when the fetch
     * succeeded. The server's answer is ignored, and nothing happens while disconnected.
     */
    fun updateFCMToken() {
        if (Tools().isConnected(context)){
            // The listener runs later on the Firebase task, so the connectivity check made just
            // before may no longer hold when the request is enqueued.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful){
                    // task.result is read only inside the isSuccessful branch, because reading the
                    // result of a failed Task throws.
                    @Suppress("BlockingMethodInCoroutine")
                    apiService.updateFCMToken(userId, task.result, "Android")
                        .enqueue(object: Callback<RequestResponse> {
                            @SuppressLint("SimpleDateFormat")
                            override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                            }
                            override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                            }
                        })
                }
            }
        }
    }
    /**
     * Shared result slot for many mutating calls: measurements, active rest, plan creation and
     * editing, exercise changes, progress-image deletion and reserveSpot. It also receives the
     * offline failure of several gr-based methods. A value here does not say which call produced
     * it.
     */
    val rr: SingleLiveEvent<RequestResponse> by lazy { SingleLiveEvent() }
    /**
     * Uses the caller-supplied userId1 rather than the stored userId, converted with toInt(). A
     * non-integer string throws before the request is built.
     */
    fun verifyOTP(userId1: String, OTPCode: String, gr: GR<RequestResponse>) {
        if (Tools().isConnected(context)){
        @Suppress("BlockingMethodInCoroutine")
        apiService.verifyOTP(userId1.toInt(), OTPCode)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        } else {
            // When offline, gr is not called; the failure goes to rr, as it also does in
            // resetPassword, changePassword and checkUniqueEmail.
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }
    /**
     * Routes results the same way as verifyOTP: a server body to gr, the offline failure to rr,
     * and userId1 converted with toInt().
     */
    fun resetPassword(userId1: String, newPassword: String, newPasswordConfirm: String, gr: GR<RequestResponse>) {
        if (Tools().isConnected(context)){
        @Suppress("BlockingMethodInCoroutine")
        apiService.resetPassword(userId1.toInt(), newPassword, newPasswordConfirm)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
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
     * Unlike verifyOTP and resetPassword, this sends the userId captured when Repo was
     * constructed.
     */
    fun changePassword(currentPassword: String, newPassword: String, newPasswordConfirm: String, gr: GR<RequestResponse>) {
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.changePassword(userId, currentPassword, newPassword, newPasswordConfirm)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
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
     * Sends only the email, with no user id, and passes a parsed body to gr.
     */
    fun checkUniqueEmail(email: String, gr: GR<RequestResponse>) {
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.checkUniqueEmail(email).enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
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
    // CURRENT WEEK
    val currentWeek: SingleLiveEvent<CurrentWeek> by lazy { SingleLiveEvent() }
    /**
     * No connectivity check. When offline the call fails, onFailure is empty, and the currentWeek
     * field is never set.
     */
    fun currentWeek() {
        @Suppress("BlockingMethodInCoroutine")
        apiService.currentWeek()
            .enqueue(object: Callback<CurrentWeek> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<CurrentWeek>, response: Response<CurrentWeek>) {
                    if (response.body() != null) {
                        currentWeek.value = response.body()
                    }
                }
                override fun onFailure(call: Call<CurrentWeek>, t: Throwable) {
                }
            })
    }
    /**
     * date is sent exactly as given, without the swap of the first two fields that other methods
     * apply to global.date.
     */
    fun currentWeekCalendar(date: String, gr: GR<CurrentWeek>) {
        if (Tools().isConnected(context)){
        @Suppress("BlockingMethodInCoroutine")
        apiService.currentWeekCalendar(date)
            .enqueue(object: Callback<CurrentWeek> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<CurrentWeek>, response: Response<CurrentWeek>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<CurrentWeek>, t: Throwable) {
                }
            })
        } else {
            // The offline failure reaches gr before the dialog, the same order used wherever both
            // happen in this class.
            gr.result(CurrentWeek(false, "ni", null))
            Tools().noInternetDialog(context)
        }
    }
    // WEEKS
    val weeks: SingleLiveEvent<Weeks> by lazy { SingleLiveEvent() }
    fun weeks(week_of_year: String, year: String, isForced: Boolean, gr: GR<Weeks>) {
        // b records whether the cached plan already answered, so that the network request below is
        // skipped.
        var b = false
        // The cache is consulted only in offline mode and when isForced is false. A forced call
        // always goes to the network when connected, and gives the failure when not.
        if (Tools().offlineMode && !isForced){
            Database(context).readPlan(week_of_year, year).let {
                // The stored plan is only used when this week is not marked as replaced
                var diff = false
                // A null data list counts as empty, which leaves diff false and sends the call to
                // the network. Fields are compared as strings: a record with week_of_year 7
                // matches the argument "7" but not "07".
                for (i in it.data ?: emptyList()){
                    if (i.week_of_year.toString() == week_of_year && i.year.toString() == year){
                        if (i.is_replace == 0){
                            diff = true
                        }
                    }
                }
                // readPlan is called a second time here, so gr receives a fresh read rather than
                // the object checked in the loop.
                if (it.success && diff) {
                    gr.result(Database(context).readPlan(week_of_year, year))
                    b = true
                }
            }
        }
        if (!b){

        // This connectivity check pairs with the else further down. When offline and the cache did
        // not answer, gr receives a Weeks failure and the dialog appears.
        if (Tools().isConnected(context)) {
        tryTask {
        // year is sent as a string, but week_of_year goes through toInt(). A non-numeric week
        // therefore throws while the call is being built, inside tryTask.
        @Suppress("BlockingMethodInCoroutine")
        apiService.weeks(userId, year, week_of_year.toInt())
            .enqueue(object : Callback<Weeks> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Weeks>, response: Response<Weeks>) {
                    if (response.body() != null) {
                        try {
                            // gr is called, and the body cached with Database.setPlan, only when
                            // Tools().isTaskRoot(context) or Constants.isFlashy is true. Otherwise
                            // the body still goes through checkWeek and the rating checks, but gr
                            // never hears about this request.
                            if (Tools().isTaskRoot(context) || Constants.isFlashy) {
                                // The body is cached by week and year before gr runs. The offline
                                // branch at the top can then answer the next non-forced call for
                                // the same week.
                                Database(context).setPlan(response.body()!!, week_of_year, year)
                                gr.result(response.body()!!)
                            }
                            // checkWeek runs on global for every non-null body, whichever way the
                            // branch above went.
                            global.checkWeek(response.body()!!)
                            // The first prompt is considered when fewer than 20 records exist, or
                            // exactly 2 plans were downloaded or exactly 2 edited. For example, 15
                            // records qualify, and so do 300 records with total_downloaded_plans
                            // 2. A null total_data_record throws here, and the outer catch skips
                            // both prompts.
                            if (response.body()!!.total_data_record!! < 20 || (response.body()!!.total_downloaded_plans != null && response.body()!!.total_downloaded_plans == 2)
                                || (response.body()!!.total_edit_plan != null && response.body()!!.total_edit_plan == 2)) {
                                // feedbackType is the preference that keepFeedbackType writes
                                // after login and user(). Prompt "100" is skipped once that value
                                // is 100 or 1000, or while another prompt is in progress.
                                if ((Tools().unwrap(context)!!.getSharedPreferences("user", Context.MODE_PRIVATE)
                                        .getInt("feedbackType", 0) != 100) && (Tools().unwrap(
                                        context
                                    )!!.getSharedPreferences("user", Context.MODE_PRIVATE)
                                        .getInt("feedbackType", 0) != 1000) && !Constants.isInRatingProcess
                                ) {
                                    try {
                                        // The flag is raised before show(), so a second response
                                        // arriving while the dialog is open cannot open another
                                        // popup. This class only ever sets it to true.
                                        Constants.isInRatingProcess = true
                                        val feedback =
                                            com.app.zestlog.ui.popup.Feedback("100")
                                        // The cast needs the unwrapped context to be an
                                        // AppCompatActivity. Any exception from the cast or from
                                        // show() is caught, so the prompt is skipped quietly, but
                                        // isInRatingProcess has already been set.
                                        feedback.show(
                                            (Tools().unwrap(context) as AppCompatActivity).supportFragmentManager,
                                            "Feedback"
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                            // The second prompt covers heavier use: more than 1000 records, or
                            // exactly 10 plans downloaded or edited. For example, 1500 records
                            // qualify. The first block needs feedbackType other than 100 and this
                            // block needs exactly 100, so at most one prompt opens per response.
                            if (response.body()!!.total_data_record!! > 1000 || (response.body()!!.total_downloaded_plans != null && response.body()!!.total_downloaded_plans == 10)
                                || (response.body()!!.total_edit_plan != null && response.body()!!.total_edit_plan == 10)) {
                                if (Tools().unwrap(context)!!.getSharedPreferences("user", Context.MODE_PRIVATE).getInt("feedbackType", 0) == 100 && !Constants.isInRatingProcess
                                ) {
                                    try {
                                        Constants.isInRatingProcess = true
                                        val feedback =
                                            com.app.zestlog.ui.popup.Feedback("1000")
                                        feedback.show(
                                            (Tools().unwrap(context) as AppCompatActivity).supportFragmentManager,
                                            "Feedback"
                                        )
                                    } catch (_: Exception) {
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                }

                override fun onFailure(call: Call<Weeks>, t: Throwable) {
                }
            })
        }
    } else {
            // The offline failure carries nulls for every field after the message.
            gr.result(Weeks(false, "ni", null, null, null, null, null))
            Tools().noInternetDialog(context)
        }
    }
    }

    /**
     * Fetches the week held by OfflineCurrentWeek only to decide whether to open a rating prompt.
     * Nothing is returned to a caller, and nothing happens while disconnected.
     */
    fun callRate(){
        if (Tools().isConnected(context)){
            try {
                // week_of_year!! and toInt() can throw synchronously. The surrounding try catches
                // those, and the request is then never sent.
                val current = OfflineCurrentWeek(context).get()
                @Suppress("BlockingMethodInCoroutine")
                apiService.weeks(userId, current.year.toString(), current.week_of_year!!.toInt())
                    .enqueue(object: Callback<Weeks> {
                        @SuppressLint("SimpleDateFormat")
                        override fun onResponse(call: Call<Weeks>, response: Response<Weeks>) {
                            if (response.body() != null) {
                                // Home calls this once Repo.user has cached the user; without one
                                // this throws, in the callback, outside the surrounding try.
                                val user = Database(context).user?.data!!
                                // Unlike weeks, a null total_data_record counts as 0 here. It then
                                // satisfies the under-20 condition instead of throwing, so a
                                // missing count can still open prompt "100".
                                if ((response.body()!!.total_data_record ?: 0) < 20 || (response.body()!!.total_downloaded_plans != null && response.body()!!.total_downloaded_plans == 2)
                                    || (response.body()!!.total_edit_plan != null && response.body()!!.total_edit_plan == 2)){
                                    // The feedback type comes from the user cached in Database,
                                    // not from the feedbackType preference that weeks reads. A
                                    // null feedback_type counts as 0, which allows the first
                                    // prompt.
                                    if ((user.feedback_type ?: 0) != 100 && (user.feedback_type ?: 0) != 1000 && !Constants.isInRatingProcess) {
                                        try {
                                            Constants.isInRatingProcess = true
                                            val feedback = com.app.zestlog.ui.popup.Feedback("100")
                                            feedback.show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager, "Feedback")
                                        } catch (e: Exception){
                                        }
                                    }
                                }
                                if ((response.body()!!.total_data_record ?: 0) > 1000 || (response.body()!!.total_downloaded_plans != null && response.body()!!.total_downloaded_plans == 10)
                                    || (response.body()!!.total_edit_plan != null && response.body()!!.total_edit_plan == 10)){
                                    // Prompt "1000" opens only when the cached user's
                                    // feedback_type is exactly 100 and no prompt is in progress.
                                    if ((user.feedback_type ?: 0) == 100 && !Constants.isInRatingProcess) {
                                        try {
                                            Constants.isInRatingProcess = true
                                            val feedback = com.app.zestlog.ui.popup.Feedback("1000")
                                            feedback.show((Tools().unwrap(context) as AppCompatActivity).supportFragmentManager, "Feedback")
                                        } catch (e: Exception){
                                        }
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<Weeks>, t: Throwable) {
                        }
                    })
            } catch (_: Exception){}
        }
    }

    // WEEK DAYS
    fun weekDays(weekOfYear: String, weekOfPlan: String, year: String, isForced: Boolean, gr: GR<WeekDays>) {
        // readWeek runs on every call, even when the answer will come from the network.
        val db = Database(context).readWeek(weekOfYear, year)
        // The cached week is used only when it exists, isForced is false and offline mode is on.
        // With isForced true, or offline mode off, a disconnected call falls through to the
        // failure below even when a cached week exists.
        if (db != null && !isForced && Tools().offlineMode) gr.result(db)
        else if (Tools().isConnected(context)){
        // weekOfYear, weekOfPlan and year all go through toInt(), so each must be a plain integer
        // string.
        @Suppress("BlockingMethodInCoroutine")
        apiService.weekDays(userId, weekOfYear.toInt(), weekOfPlan.toInt(), year.toInt())
            .enqueue(object: Callback<WeekDays> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<WeekDays>, response: Response<WeekDays>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<WeekDays>, t: Throwable) {
                }
            })
        } else {
            gr.result(WeekDays(false, "ni", null))
            Tools().noInternetDialog(context)
        }
    }
    /**
     * No connectivity check. When offline the call fails and gr is not called.
     */
    fun getPlanData(gr: GR<PlanData>) {
        @Suppress("BlockingMethodInCoroutine")
        apiService.getPlanData(userId)
            .enqueue(object: Callback<PlanData> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<PlanData>, response: Response<PlanData>) {
                    if (response.body() != null) {
                        // PlanFlow.days is reset to an empty list before gr runs, dropping any
                        // days chosen earlier. newPlan and editPlan later read this list, so days
                        // must be chosen again after this returns.
                        PlanFlow.days = ArrayList()
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<PlanData>, t: Throwable) {
                }
            })
    }
    /**
     * Runs inside tryTask and resets PlanFlow.days before handing over the result, like
     * getPlanData. week_of_year and year must be integer strings because of toInt().
     */
    fun planInfo(week_of_year: String, year: String, gr: GR<PlanInfo>) {
        tryTask {
            @Suppress("BlockingMethodInCoroutine")
            apiService.planInfo(this.userId, week_of_year.toInt(), year.toInt())
                .enqueue(object : Callback<PlanInfo> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<PlanInfo>, response: Response<PlanInfo>) {
                        if (response.body() != null) {
                            PlanFlow.days = ArrayList()
                            gr.result(response.body()!!)
                        }
                    }

                    override fun onFailure(call: Call<PlanInfo>, t: Throwable) {
                    }
                })
        }
    }

    @Throws(JSONException::class)
    fun newPlan(plan_type: String) {
            if (Tools().isConnected(context)) {
                // The days are joined with commas: the first entry goes through toInt(), and the
                // rest are appended as they are. An empty list gives an empty string.
                val days = PlanFlow.days
                var availableDays = ""
                // For three entries d0, d1 and d2, the loop produces "d0", then "d0,d1", then
                // "d0,d1,d2".
                for (i in 0 until days.size) {
                    availableDays = if (i == 0) {
                        "${days[i].toInt()}"
                    } else {
                        "$availableDays,${days[i]}"
                    }
                }
                val dataObject = JSONObject()
                // The per-body-part array is built only when bodyPartId is "2"; otherwise an empty
                // object is sent. The three lists are walked by bodyParts' index, so
                // currentCondition and priorityLevel need at least as many entries, or an
                // IndexOutOfBoundsException is thrown.
                if (PlanFlow.bodyPartId == "2") {
                    val data = JSONArray()
                    for (i in PlanFlow.bodyParts.indices) {
                        val jsonData = JSONObject()
                        jsonData.put("body_part_id", PlanFlow.bodyParts[i].id)
                        jsonData.put(
                            "current_condition_id",
                            PlanFlow.currentCondition[i].currentCondition.id
                        )
                        jsonData.put(
                            "priority_level_id",
                            PlanFlow.priorityLevel[i].priorityLevel.id
                        )
                        data.put(jsonData)
                    }
                    dataObject.put("data", data)
                }
                val splitTrainingData = JSONObject()
                // Split entries are included only when splitTrainingId is "2", each pairing a
                // split body-part id with a day. Any other value sends an empty object.
                if (PlanFlow.splitTrainingId == "2") {
                    val splitData = JSONArray()
                    for (i in PlanFlow.splitTraining.indices) {
                        val jsonData = JSONObject()
                        jsonData.put("split_body_part_id", PlanFlow.splitTraining[i].splitTraining.id)
                        jsonData.put("day_id", PlanFlow.splitTraining[i].day)
                        splitData.put(jsonData)
                    }
                    splitTrainingData.put("data", splitData)
                }
                // Equipment ids are joined with commas unless noEquipment is set. In that case an
                // empty string is sent even if equipments still holds entries. For example, ids 4
                // and 9 become "4,9".
                var equipments = ""
                if (!PlanFlow.noEquipment) {
                    for (i in PlanFlow.equipments.indices) {
                        equipments = if (i == 0) {
                            "${PlanFlow.equipments[i].id}"
                        } else {
                            "$equipments,${PlanFlow.equipments[i].id}"
                        }
                    }
                }
                // todayDate() is split on "/" and its first two fields swapped, so A/B/C is sent
                // as B/A/C. A value with fewer than three fields throws IndexOutOfBoundsException.
                val todayDate = Tools().todayDate().split("/")
                val currentDate = "${todayDate[1]}/${todayDate[0]}/${todayDate[2]}"
                val jsonObject = JSONObject()
                jsonObject.put("user_id", userId)
                jsonObject.put("goal_id", PlanFlow.goalId)
                jsonObject.put("health_condition_id", PlanFlow.healthConditionId)
                jsonObject.put("gender_id", PlanFlow.genderId)
                jsonObject.put("age_category_id", PlanFlow.ageId)
                jsonObject.put("age_category_value", PlanFlow.ageValue)
                jsonObject.put("training_experience_id", PlanFlow.trainingExperienceId)
                jsonObject.put("training_frequency_id", PlanFlow.trainingFrequencyId)
                jsonObject.put("available_days", availableDays)
                jsonObject.put("year", global.currentWeek.year)
                jsonObject.put("week_of_year", global.currentWeek.week_of_year)
                jsonObject.put("data", dataObject)
                jsonObject.put("split_training_data", splitTrainingData)
                jsonObject.put("split_training_id", PlanFlow.splitTrainingId)
                jsonObject.put("exercise_equipment_selection_id", PlanFlow.workoutTypeId)
                jsonObject.put("equipments", equipments)
                jsonObject.put("body_part_selection_id", PlanFlow.bodyPartId)
                jsonObject.put("body_type_id", PlanFlow.bodyType?.body_type_id)
                jsonObject.put("body_type_code", PlanFlow.bodyType?.body_type_code)
                jsonObject.put("is_edit", 1)
                jsonObject.put("is_new_flow", 1)
                jsonObject.put("current_date", currentDate)
                Log.d(
                    "ddd",
                    "week of year= ${global.selectedWeek} , year= ${global.year}"
                )
                // PlanFlow.startDate gets the same swap of its first two fields. It needs at least
                // two slashes, or indexing throws.
                val planStartDate = "${PlanFlow.startDate.split("/")[1]}/${
                    PlanFlow.startDate.split("/")[0]
                }/${PlanFlow.startDate.split("/")[2]}"
                // The converted start date is also kept in Constants.planStartDate, shared state
                // that outlives this call.
                Constants.planStartDate = planStartDate
                // The arguments are positional and must match APIService1.newPlan's parameter
                // order. Each wizard id goes through toInt(), and bodyType is asserted non-null,
                // so missing or non-numeric answers throw here, before enqueue. The week sent is
                // global.selectedWeek with selectedYear.
                @Suppress("BlockingMethodInCoroutine")
                apiService.newPlan(
                    userId,
                    PlanFlow.goalId.toInt(),
                    PlanFlow.healthConditionId.toInt(),
                    PlanFlow.genderId.toInt(),
                    PlanFlow.ageId.toInt(),
                    PlanFlow.ageValue.toInt(),
                    PlanFlow.trainingExperienceId.toInt(),
                    PlanFlow.trainingFrequencyId.toInt(),
                    availableDays,
                    global.selectedYear,
                    global.selectedWeek,
                    dataObject,
                    splitTrainingData,
                    PlanFlow.splitTrainingId.toInt(),
                    PlanFlow.workoutTypeId.toInt(),
                    equipments,
                    PlanFlow.bodyPartId.toInt(),
                    PlanFlow.bodyType!!.body_type_id!!,
                    PlanFlow.bodyType!!.body_type_code!!,
                    isNewPlan,
                    currentDate,
                    planStartDate,
                    plan_type
                )
                    .enqueue(object : Callback<RequestResponse> {
                        @SuppressLint("SimpleDateFormat")
                        override fun onResponse(
                            call: Call<RequestResponse>,
                            response: Response<RequestResponse>
                        ) {
                            if (response.body() != null) {
                                // Only a parsed body reaches rr; a network failure posts nothing.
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
    @Throws(JSONException::class)
    fun editPlan(planId: String) {
        if (Tools().isConnected(context)) {
            val days = PlanFlow.days
            var availableDays = ""
            for (i in 0 until days.size) {
                availableDays = if (i == 0) {
                    "${days[i].toInt()}"
                } else {
                    "$availableDays,${days[i]}"
                }
            }
            val dataObject = JSONObject()
            if (PlanFlow.bodyPartId == "2") {
                val data = JSONArray()
                for (i in PlanFlow.bodyParts.indices) {
                    val jsonData = JSONObject()
                    jsonData.put("body_part_id", PlanFlow.bodyParts[i].id)
                    jsonData.put(
                        "current_condition_id",
                        PlanFlow.currentCondition[i].currentCondition.id
                    )
                    jsonData.put("priority_level_id", PlanFlow.priorityLevel[i].priorityLevel.id)
                    data.put(jsonData)
                }
                dataObject.put("data", data)
            }
            val splitTrainingData = JSONObject()
            if (PlanFlow.splitTrainingId == "2") {
                val splitData = JSONArray()
                for (i in PlanFlow.splitTraining.indices) {
                    val jsonData = JSONObject()
                    jsonData.put("split_body_part_id", PlanFlow.splitTraining[i].splitTraining.id)
                    jsonData.put("day_id", PlanFlow.splitTraining[i].day)
                    splitData.put(jsonData)
                }
                splitTrainingData.put("data", splitData)
            }
            var equipments = ""
            if (!PlanFlow.noEquipment) {
                for (i in PlanFlow.equipments.indices) {
                    equipments = if (i == 0) {
                        "${PlanFlow.equipments[i].id}"
                    } else {
                        "$equipments,${PlanFlow.equipments[i].id}"
                    }
                }
            }
            val todayDate = Tools().todayDate().split("/")
            val currentDate = "${todayDate[1]}/${todayDate[0]}/${todayDate[2]}"
            val jsonObject = JSONObject()
            jsonObject.put("user_id", userId)
            jsonObject.put("plan_id", planId)
            jsonObject.put("goal_id", PlanFlow.goalId)
            jsonObject.put("health_condition_id", PlanFlow.healthConditionId)
            jsonObject.put("gender_id", PlanFlow.genderId)
            jsonObject.put("age_category_id", PlanFlow.ageId)
            jsonObject.put("age_category_value", PlanFlow.ageValue)
            jsonObject.put("training_experience_id", PlanFlow.trainingExperienceId)
            jsonObject.put("training_frequency_id", PlanFlow.trainingFrequencyId)
            jsonObject.put("available_days", availableDays)
            jsonObject.put("year", global.currentWeek.year)
            jsonObject.put("week_of_year", global.currentWeek.week_of_year)
            jsonObject.put("data", dataObject)
            jsonObject.put("split_training_data", splitTrainingData)
            jsonObject.put("split_training_id", PlanFlow.splitTrainingId)
            jsonObject.put("exercise_equipment_selection_id", PlanFlow.workoutTypeId)
            jsonObject.put("equipments", equipments)
            jsonObject.put("body_part_selection_id", PlanFlow.bodyPartId)
            jsonObject.put("body_type_id", PlanFlow.bodyType?.body_type_id)
            jsonObject.put("body_type_code", PlanFlow.bodyType?.body_type_code)
            jsonObject.put("is_edit", 1)
            jsonObject.put("is_new_flow", 1)
            jsonObject.put("current_date", currentDate)
            // Unlike newPlan, the converted start date is not written to Constants.planStartDate.
            val planStartDate =
                "${PlanFlow.startDate.split("/")[1]}/${PlanFlow.startDate.split("/")[0]}/${
                    PlanFlow.startDate.split("/")[2]
                }"
            // planId follows userId, and a literal 1 precedes isNewPlan in this list. Keep the
            // order aligned with APIService1.editPlan's parameters, since nothing is named.
            @Suppress("BlockingMethodInCoroutine")
            apiService.editPlan(
                userId,
                planId,
                PlanFlow.goalId.toInt(),
                PlanFlow.healthConditionId.toInt(),
                PlanFlow.genderId.toInt(),
                PlanFlow.ageId.toInt(),
                PlanFlow.ageValue.toInt(),
                PlanFlow.trainingExperienceId.toInt(),
                PlanFlow.trainingFrequencyId.toInt(),
                availableDays,
                global.selectedYear,
                global.selectedWeek,
                dataObject,
                splitTrainingData,
                PlanFlow.splitTrainingId.toInt(),
                PlanFlow.workoutTypeId.toInt(),
                equipments,
                PlanFlow.bodyPartId.toInt(),
                PlanFlow.bodyType!!.body_type_id!!,
                PlanFlow.bodyType!!.body_type_code!!,
                1,
                isNewPlan,
                currentDate,
                planStartDate,
                "edit"
            )
                .enqueue(object : Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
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
    // MEASUREMENT
    val getMeasurement: SingleLiveEvent<Measurement> by lazy { SingleLiveEvent() }
    /**
     * Section "0" goes through global.measurementLength and "1" through measurementWeight before
     * reaching gr. Any other section is posted to getMeasurement and handed to gr.
     */
    fun getMeasurement(section: String, gr: GR<Measurement>) {
        // No connectivity check. When offline the call fails and gr is never called.
        @Suppress("BlockingMethodInCoroutine")
        apiService.getMeasurement(userId, section)
            .enqueue(object: Callback<Measurement> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Measurement>, response: Response<Measurement>) {
                    if (response.body() != null) {
                        when (section) {
                            "0" -> {
                                gr.result(global.measurementLength(response.body()!!))
                            }
                            "1" -> {
                                gr.result(global.measurementWeight(response.body()!!))
                            }
                            else -> {
                                getMeasurement.value = response.body()
                                gr.result(response.body()!!)
                            }
                        }
                    }
                }
                override fun onFailure(call: Call<Measurement>, t: Throwable) {
                }
            })
    }
    // FREQUENCY
    val getFrequency: SingleLiveEvent<TrainingFrequency> by lazy { SingleLiveEvent() }
    /**
     * id is sent unchanged as a string. The result goes only to the getFrequency field, including
     * the offline failure.
     */
    fun getFrequency(id: String) {
        if (Tools().isConnected(context)) {
            @Suppress("BlockingMethodInCoroutine")
            apiService.getFrequency(id)
                .enqueue(object : Callback<TrainingFrequency> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(
                        call: Call<TrainingFrequency>,
                        response: Response<TrainingFrequency>
                    ) {
                        if (response.body() != null) {
                            getFrequency.value = response.body()
                        }
                    }

                    override fun onFailure(call: Call<TrainingFrequency>, t: Throwable) {
                    }
                })
        } else {
            getFrequency.value = TrainingFrequency(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }
    // ADD MEASUREMENT

    fun addMeasurement(section: String,  value: String, unit: String, rawDate: String) {
        // Both the server body and the offline failure go to rr; this method has no callback
        // parameter.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.addMeasurement(userId, section, value.toDouble(), unit, Tools().autoEnglish("${rawDate.split("/")[1]}/${rawDate.split("/")[0]}/${rawDate.split("/")[2]}"))
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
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
     * Sends a whole JSON object of measurements under one date, prepared with the same swap and
     * autoEnglish as addMeasurement. Unlike addMeasurement, both the server body and the offline
     * failure reach gr.
     */
    fun addAllMeasurements(data: JSONObject, rawDate: String, gr: GR<RequestResponse>) {
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.addAllMeasurements(userId, data, Tools().autoEnglish("${rawDate.split("/")[1]}/${rawDate.split("/")[0]}/${rawDate.split("/")[2]}"))
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // EDIT MEASUREMENT
    fun editMeasurement(id: String,  value: String, unit: String, rawDate: String) {
        if (Tools().isConnected(context)){
            // id must be an integer string and value a number. The date gets the same field swap
            // but, unlike the two add methods, no autoEnglish pass.
            @Suppress("BlockingMethodInCoroutine")
            apiService.editMeasurement(userId, id.toInt(), value.toDouble(), unit, "${rawDate.split("/")[1]}/${rawDate.split("/")[0]}/${rawDate.split("/")[2]}")
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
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
    // DELETE MEASUREMENT
    fun deleteMeasurement(id: String) {
        if (Tools().isConnected(context)){
            // id must be an integer string; the result and the offline failure go to rr.
            @Suppress("BlockingMethodInCoroutine")
            apiService.deleteMeasurement(userId, id.toInt())
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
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
    // ACTIVE REST
    val activeRest: SingleLiveEvent<ActiveRest> by lazy { SingleLiveEvent() }
    /**
     * No connectivity check. global.date has its first two fields swapped before sending, and
     * global.weekId must be an integer string.
     */
    fun activeRest(gr: GR<ActiveRest>) {
        val date = "${global.date.split("/")[1]}/${global.date.split("/")[0]}/${global.date.split("/")[2]}"
        @Suppress("BlockingMethodInCoroutine")
        apiService.activeRest(userId, global.weekId.toInt(), date)
            .enqueue(object: Callback<ActiveRest> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<ActiveRest>, response: Response<ActiveRest>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<ActiveRest>, t: Throwable) {
                }
            })
    }
    // ACTIVE REST DELETE
    fun activeRestDelete(id: Int) {
        if (Tools().isConnected(context)){
            // The suppression annotation applies to the date declaration that follows, not to the
            // request.
            @Suppress("BlockingMethodInCoroutine")
            val date = "${global.date.split("/")[1]}/${global.date.split("/")[0]}/${global.date.split("/")[2]}"
            // Sends the entry id with the swapped global.date; the result goes to rr.
            apiService.activeRestDelete(userId, id, date)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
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
    // ACTIVE REST SAVE
    fun activeRestSave(data: JSONObject, gr: GR<RequestResponse>) {
        // A server body goes to gr, but the offline failure goes to rr, so a caller relying only
        // on gr sees just the dialog.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            val date = "${global.date.split("/")[1]}/${global.date.split("/")[0]}/${global.date.split("/")[2]}"
            apiService.activeRestSave(userId, global.weekId.toInt(), date, data)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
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
    // OVERVIEW
    val overview: SingleLiveEvent<Overview> by lazy { SingleLiveEvent() }
    /**
     * Reads global.weekOfYear and global.year. These are a different pair from the selectedWeek
     * and selectedYear that checkEditDownloadAvailability and the plan calls read.
     */
    fun overview(gr: GR<Overview>) {
        if (Tools().isConnected(context)){
            tryTask {
                @Suppress("BlockingMethodInCoroutine")
                apiService.overview(userId, global.weekOfYear.toInt(), global.year.toInt())
                    .enqueue(object : Callback<Overview> {
                        @SuppressLint("SimpleDateFormat")
                        override fun onResponse(call: Call<Overview>, response: Response<Overview>) {
                            if (response.body() != null) {
                                gr.result(response.body()!!)
                            }
                        }

                        override fun onFailure(call: Call<Overview>, t: Throwable) {
                        }
                    })
            }
        } else {
            gr.result(Overview(false, "ni", null))
            Tools().noInternetDialog(context)
        }
    }

    /**
     * Same inputs and routing as overview, but without the tryTask wrapper.
     */
    fun overviewInfo(gr: GR<OverviewInfo>){
        if (Tools().isConnected(context)){
            apiService.overviewInfo(userId, global.weekOfYear.toInt(), global.year.toInt())
                .enqueue(object : Callback<OverviewInfo> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<OverviewInfo>, response: Response<OverviewInfo>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }

                    override fun onFailure(call: Call<OverviewInfo>, t: Throwable) {
                    }
                })
        } else {
            gr.result(OverviewInfo(false, "ni", null))
            Tools().noInternetDialog(context)
        }
    }

    /**
     * No connectivity check. Reads global.selectedWeek and selectedYear, each converted with
     * toInt().
     */
    fun checkEditDownloadAvailability(gr: GR<EditDownloadAvailability>) {
            apiService.checkEditDownloadAvailability(userId, global.selectedWeek.toInt(), global.selectedYear.toInt())
                .enqueue(object: Callback<EditDownloadAvailability>{
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<EditDownloadAvailability>, response: Response<EditDownloadAvailability>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<EditDownloadAvailability>, t: Throwable) {
                    }
                })
    }
    // CHART
    val chart: SingleLiveEvent<Chart> by lazy { SingleLiveEvent() }
    /**
     * weekOfYear and year are passed as strings without conversion. The result goes only to the
     * chart field, and nothing is posted when offline.
     */
    fun chart(weekOfYear: String, year: String) {
        @Suppress("BlockingMethodInCoroutine")
        apiService.chart(userId, weekOfYear, year)
            .enqueue(object: Callback<Chart> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Chart>, response: Response<Chart>) {
                    if (response.body() != null) {
                        chart.value = response.body()
                    }
                }
                override fun onFailure(call: Call<Chart>, t: Throwable) {
                }
            })
    }
    // TRAINING LIST
    val getTrainingList: SingleLiveEvent<TrainingList> by lazy { SingleLiveEvent() }
    fun getTrainingList(week_id: String, day_id: String, week_of_year: String, year: String, gr: GR<TrainingList>) {
        // Everything, including the Database lookup, runs inside tryTask.
        tryTask {
        val db = Database(context).getTrainingList(week_of_year, year, day_id)
        // The cache answers only in offline mode. With offline mode off, a cached list is ignored
        // even when the device is disconnected, and the failure below is used.
        if (Tools().offlineMode && db != null) gr.result(db)
        else if (Tools().isConnected(context)) {
            @Suppress("BlockingMethodInCoroutine")
            apiService.getTrainingList(userId, week_id.toInt(), day_id.toInt(),
                    week_of_year.toInt(), year.toInt()
                )
                .enqueue(object : Callback<TrainingList> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(
                        call: Call<TrainingList>,
                        response: Response<TrainingList>
                    ) {
                        if (response.body() != null) {
                                gr.result(response.body()!!)
                        }
                    }

                    override fun onFailure(call: Call<TrainingList>, t: Throwable) {
                    }
                })
        } else {
            // The offline failure goes to the getTrainingList field, not to gr.
            getTrainingList.value = TrainingList(false, "ni", null, null, null)
            Tools().noInternetDialog(context)
        }
        }
    }
    // EXERCISE
    val getExercise: SingleLiveEvent<Exercise> by lazy { SingleLiveEvent() }
    /**
     * Cached exercise details are keyed by the data object and planSectionId. The cached copy is
     * used only in offline mode; otherwise the network is used when connected.
     */
    fun getExercise(planSectionId: Int, data: JSONObject, gr: GR<Exercise>) {
        val db = Database(context).getExerciseDetails(data, planSectionId)
        if (Tools().offlineMode && db != null){
            gr.result(db)
        } else if (Tools().isConnected(context)){
            // Sends global's weekId, dayId, weekOfYear and year, each converted with toInt(),
            // together with planSectionId and data.
            @Suppress("BlockingMethodInCoroutine")
            apiService.getExercise(userId, global.weekId.toInt(), global.dayId.toInt(), global.weekOfYear.toInt()
                , global.year.toInt(), planSectionId, data)
                .enqueue(object: Callback<Exercise> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<Exercise>, response: Response<Exercise>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<Exercise>, t: Throwable) {
                    }
                })
        } else {
            gr.result(Exercise(false, "ni", null))
            Tools().noInternetDialog(context)
        }
    }
    // EXERCISE SETS
    val getExerciseSets: SingleLiveEvent<ExerciseSets> by lazy { SingleLiveEvent() }
    fun getExerciseSets(planSectionId: Int, data: JSONObject, gr: GR<ExerciseSets>) {
        // Same decision as getExercise: a cached set list answers in offline mode, then the
        // network, then a failure that reaches gr.
        val db = Database(context).getExerciseSets(data, planSectionId)
        if (Tools().offlineMode && db != null){
            gr.result(db)
        } else if (Tools().isConnected(context)){
        // The date is built only on the network path, from global.date with its first two fields
        // swapped.
        val date = "${global.date.split("/")[1]}/${global.date.split("/")[0]}/${global.date.split("/")[2]}"
        @Suppress("BlockingMethodInCoroutine")
        apiService.getExerciseSets(userId, global.weekId.toInt(), planSectionId, date, data)
            .enqueue(object: Callback<ExerciseSets> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<ExerciseSets>, response: Response<ExerciseSets>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<ExerciseSets>, t: Throwable) {
                }
            })
    } else {
            gr.result(ExerciseSets(false, "ni", null))
            Tools().noInternetDialog(context)
        }
    }
    // SAVE SETS
    val refresh: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    /**
     * When offline mode is on and the day's training list is cached, the sets are written locally
     * first. They are then also sent to the server when connected. In that case gr is called
     * twice: first with (true, "db"), then with the server body. With no connection and no local
     * save, the no-internet dialog is shown and gr gets (false, "ni").
     */
    fun saveExerciseSets(planSectionId: Int, data: JSONObject, exerciseId: String, exerciseId2: String, gr: GR<RequestResponse>) {
        // Built before the branches because both the queued request and the server call send it.
        // global.date needs at least two slashes.
        val date = "${global.date.split("/")[1]}/${global.date.split("/")[0]}/${global.date.split("/")[2]}"
        val db = Database(context)
        // dayId holds the cached training list for the selected week, year and day. Its presence
        // decides whether the sets can be written locally.
        val dayId =
            db.getTrainingList(global.selectedWeek, global.year, global.dayId)
        if (Tools().offlineMode && dayId != null) {
            // The sets are written into the cached data under planSectionId and both exercise ids,
            // and true is posted to refresh before gr hears (true, "db").
            db.setExerciseSets(data, planSectionId, exerciseId, exerciseId2)
            refresh.postValue(true)
            gr.result(RequestResponse(true, "db"))
            // The request is queued only when disconnected. When connected, the server call below
            // carries the same data, so it is not queued as well.
            if (!Tools().isConnected(context)) {
                PendingRequests(context).setSets(
                    global.weekId,
                    planSectionId.toString(),
                    global.weekOfYear,
                    global.year,
                    date,
                    data.toString()
                )
            }
        }
        // Connected, the sets go to the server whether or not the local write happened. With a
        // local write, gr is called a second time with the server body.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.saveExerciseSets(userId, global.weekId.toInt(), planSectionId, global.weekOfYear.toInt(),
                global.year.toInt(), date, data.toString())
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else if (!Tools().offlineMode || dayId == null) {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // DELETE SET
    fun deleteSet(data: JSONObject, gr: GR<RequestResponse>) {
        // No connectivity or offline handling. A failed or body-less call never reaches gr.
        @Suppress("BlockingMethodInCoroutine")
        apiService.deleteSet(userId, data)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    response.body()?.let { gr.result(it) }
                }
                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }
    // CALCULATE RM
    val calculateRM: SingleLiveEvent<CalculateRM> by lazy { SingleLiveEvent() }
    fun calculateRM(weight: Double, weightUnit: String, reps: Int, exerciseId: String, rowNumber: Int, previousRmEstimate: String, gr: GR<CalculateRM>) {
        // The estimate is always computed on the device by RMCalculation; the connectivity test
        // only decides whether gr is called. Connected, or disconnected with offline mode on, gr
        // gets the local result. Disconnected with offline mode off, nothing happens and no dialog
        // is shown. previousRmEstimate must be an integer string.
        if (Tools().isConnected(context)) gr.result(RMCalculation(weight, weightUnit, reps, previousRmEstimate.toInt()).get())
        else if (Tools().offlineMode) gr.result(RMCalculation(weight, weightUnit, reps, previousRmEstimate.toInt()).get())
    }
    // SAVE RM
    fun saveRM(
        weight: Double,
        weightUnit: String,
        reps: Int,
        exerciseId: String,
        rowNumber: Int,
        estimatedRm: String,
        estimatedReps: String,
        planSelectionId: Int,
        previousRmEstimate: String,
        gr: GR<RequestResponse>
    ) {
        // Needed by both the server call and the queued request, and built from global.date with
        // its first two fields swapped.
        val date = "${global.date.split("/")[1]}/${global.date.split("/")[0]}/${global.date.split("/")[2]}"

        // Recomputes the estimate on the device and stores it for exerciseId with the weight, unit
        // and reps. The stored value is this recomputed one, not estimatedRm, and is an empty
        // string when the result has no data. When offline, it also queues the full request and
        // reports (true, "db") to gr.
        fun setOfflineRm(isOnline: Boolean) {
            val rm = RMCalculation(weight, weightUnit, reps, previousRmEstimate.toInt()).get()
            Database(context).setExerciseRm(rm.data?.estimate_rm ?: "", exerciseId, weight, weightUnit, reps)
            if (!isOnline) {
                PendingRequests(context).setRm(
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
                gr.result(RequestResponse(true, "db"))
            }
        }

        // Online, gr hears the server body first and the local copy is updated afterwards; a
        // failed or body-less request leaves the local copy unchanged. Offline, the local save and
        // queueing run whether or not offline mode is on.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.saveRM(userId, exerciseId, weight, weightUnit, reps, estimatedRm, estimatedReps, planSelectionId,
                date, rowNumber, global.weekOfYear.toInt(), global.year.toInt())
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                            // Set Offline RM
                            setOfflineRm(true)
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else {
            // Set Offline RM
            setOfflineRm(false)
        }
    }

    // DELETE EXERCISE
    fun deleteExercise(planSectionId: String, data: JSONObject) {
        // No local write and no queueing: the server must confirm the deletion before anything
        // changes locally.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.deleteExercise(userId, global.weekId.toInt(), global.dayId.toInt(), planSectionId.toInt(), global.weekOfYear.toInt()
                , global.year.toInt(), data)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            // On success, the cached week for the selected week, year and plan is
                            // rebuilt. rr is set only when db.refresh emits, so rr observers see
                            // the change after the cache is rebuilt.
                            val db = Database(context)
                            db.writeWeek(global.weekOfPlan, global.selectedWeek, global.selectedYear, global.planId)
                            // The unwrapped context must be a LifecycleOwner, or the cast throws
                            // inside the callback. The observer is tied to that owner and sets rr
                            // each time refresh emits while it is active.
                            db.refresh.observe(Tools().unwrap(context) as LifecycleOwner) {
                                rr.value = response.body()
                            }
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
    // ADD EXERCISE
    fun addExercise(planSectionId: String, data: JSONObject, setType: String, bodyPart: String) {
        // Sends global.date with its first two fields swapped, plus setType and bodyPart as given.
        // On success it follows the same cache rebuild and delayed rr as deleteExercise.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.addExercise(userId, global.weekId.toInt(), "${global.date.split("/")[1]}/${global.date.split("/")[0]}/${global.date.split("/")[2]}",
                global.dayId.toInt(), planSectionId.toInt(), setType, global.weekOfYear.toInt(), bodyPart, isNewPlan, global.year.toInt(), data
            )
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            val db = Database(context)
                            db.writeWeek(global.weekOfPlan, global.selectedWeek, global.selectedYear, global.planId)
                            db.refresh.observe(Tools().unwrap(context) as LifecycleOwner) {
                                rr.value = response.body()
                            }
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
    // EDIT EXERCISE
    fun editExercise(planSectionId: String, data: JSONObject) {
        // Sends no date. On success it rebuilds the cached week and sets rr when refresh emits,
        // like deleteExercise.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.editExercise(userId, global.weekId.toInt(), global.dayId.toInt(), planSectionId.toInt(),
                global.weekOfYear.toInt(), isNewPlan, global.year.toInt(), data
            )
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            val db = Database(context)
                            db.writeWeek(global.weekOfPlan, global.selectedWeek, global.selectedYear, global.planId)
                            db.refresh.observe(Tools().unwrap(context) as LifecycleOwner) {
                                rr.value = response.body()
                            }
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
    // EXERCISE SELECT FILTER
    val exerciseSelectFilter: SingleLiveEvent<ExerciseSelect> by lazy { SingleLiveEvent() }
    /**
     * The filters default to empty strings but are asserted non-null, so passing null explicitly
     * throws NullPointerException. Results come 50 per page, and page is passed through unchanged.
     */
    fun exerciseSelectFilter(bodyPartId: String? = "", muscleGroupId: String? = "", equipmentId: String? = "", trainingFormId: String? = "",
                             search: String? = "", page: Int) {
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.exerciseSelect(userId, bodyPartId!!, muscleGroupId!!, equipmentId!!, trainingFormId!!, isNewPlan, search!!, 50, page)
                .enqueue(object: Callback<ExerciseSelect> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<ExerciseSelect>, response: Response<ExerciseSelect>) {
                        if (response.body() != null) {
                            exerciseSelectFilter.value = response.body()
                        }
                    }
                    override fun onFailure(call: Call<ExerciseSelect>, t: Throwable) {
                    }
                })
        } else {
            exerciseSelectFilter.value = ExerciseSelect(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }
    // EXERCISE FILTER OPTIONS
    val exerciseFilterOptions: SingleLiveEvent<FilterOptions> by lazy { SingleLiveEvent() }
    /**
     * No connectivity check, and no user id is sent. The result goes only to the
     * exerciseFilterOptions field.
     */
    fun exerciseFilterOptions() {
        @Suppress("BlockingMethodInCoroutine")
        apiService.exerciseFilterOptions()
            .enqueue(object: Callback<FilterOptions> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<FilterOptions>, response: Response<FilterOptions>) {
                    if (response.body() != null) {
                        exerciseFilterOptions.value = response.body()
                    }
                }
                override fun onFailure(call: Call<FilterOptions>, t: Throwable) {
                }
            })
    }
    // RE-ORDER EXERCISE LIST
    fun reorderExercise(planSectionId: String, data: JSONObject) {
        // Here year comes before weekOfYear and dayId, unlike the other exercise calls; keep the
        // order aligned with APIService1.reorderExercise. Success rebuilds the cached week before
        // rr is set.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.reorderExercise(
                userId, global.year.toInt(), global.weekOfYear.toInt(),
                global.dayId.toInt(), planSectionId.toInt(), data
            )
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            val db = Database(context)
                            db.writeWeek(global.weekOfPlan, global.selectedWeek, global.selectedYear, global.planId)
                            db.refresh.observe(Tools().unwrap(context) as LifecycleOwner) {
                                rr.value = response.body()
                            }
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
    // COMPLETE PLAN
    fun completePlan(isComplete: Int, gr: GR<RequestResponse>) {
        // The date is swapped before the branches because both the queued request and the server
        // call use it.
        val date = "${global.date.split("/")[1]}/${global.date.split("/")[0]}/${global.date.split("/")[2]}"
        // getRawDay returns the cached day for the selected week, year and day. When present in
        // offline mode, it is updated before any network work.
        val db = Database(context).getRawDay(global.selectedWeek, global.selectedYear, global.dayId)
        if (Tools().offlineMode && db != null) {
            // isComplete 0 marks the day "orange"; any other value, such as 1, marks it "green".
            if (isComplete == 0) {
                db.is_complete = "orange"
                Database(context).setRawDay(global.selectedWeek, global.selectedYear, global.dayId, db)
            } else {
                db.is_complete = "green"
                Database(context).setRawDay(global.selectedWeek, global.selectedYear, global.dayId, db)
            }
            // Sets homeDb in the refresh preferences whenever the day was updated locally.
            context.getSharedPreferences("refresh", Context.MODE_PRIVATE).edit().putBoolean("homeDb", true).apply()
            // Disconnected, the completion is queued and gr gets (true, "db"). Connected with a
            // local copy, gr waits for the server body instead.
            if (!Tools().isConnected(context)) {
                PendingRequests(context).completeDay(global.weekOfYear, global.weekOfPlan, global.dayId, date, isComplete.toString(), global.year)
                gr.result(RequestResponse(true, "db"))
            }
        }
        // Connected, the request is sent whether or not the local update ran. Disconnected without
        // a local copy, only the dialog is shown and gr is not called.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.completePlan(
                userId,
                global.weekOfYear.toInt(),
                global.weekOfPlan.toInt(),
                global.dayId.toInt(),
                date,
                isComplete,
                global.year.toInt()
            )
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            // After the server confirms, the week is rebuilt with plan id "0" from
                            // weekOfYear and year, rather than the selectedWeek and selectedYear
                            // used for the local update.
                            Database(context).writeWeek(global.weekOfPlan, global.weekOfYear, global.year, "0")
                            // The home flag is set only when no local update was made; otherwise
                            // homeDb was already set above.
                            if (!Tools().offlineMode || db == null) context.getSharedPreferences("refresh", Context.MODE_PRIVATE).edit().putBoolean("home", true).apply()
                            gr.result(response.body()!!)
                            // A local broadcast named TrainingDaysChart with refresh set to true
                            // follows gr, and reaches any receiver registered with
                            // LocalBroadcastManager.
                            val i = Intent("TrainingDaysChart")
                            i.putExtra("refresh", true)
                            LocalBroadcastManager.getInstance(context).sendBroadcast(i)
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else if (db != null && Tools().offlineMode) {
        } else Tools().noInternetDialog(context)
    }
    // COMPLETE EXERCISE
    fun completeExercise(isComplete: Int, planSectionId: String, data: JSONObject, setType: String, exerciseId: String, exerciseId2: String, gr: GR<RequestResponse>) {
        // Follows saveExerciseSets. With the day cached in offline mode, the change is written
        // locally and gr gets (true, "db"). It is queued only when disconnected, and sent to the
        // server whenever connected, so gr can be called twice.
        val db = Database(context)
        val dayId1 =
            db.getTrainingList(global.selectedWeek, global.year, global.dayId)
        if (Tools().offlineMode && dayId1 != null) {
            // planSectionId must be an integer string here and in the server call. The change is
            // keyed by both exercise ids.
            db.setExerciseComplete(isComplete, planSectionId.toInt(), exerciseId, exerciseId2)
            refresh.postValue(true)
            gr.result(RequestResponse(true, "db"))
            if (!Tools().isConnected(context)) {
                PendingRequests(context).completeExercise(global.weekId, global.dayId, planSectionId, setType, data.toString(), isComplete.toString(), global.weekOfYear, global.year)
            }
        }
        // When disconnected with nothing written locally, gr gets (false, "ni") and the dialog is
        // shown.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.completeExercise(userId, global.weekId.toInt(), global.dayId.toInt(), planSectionId.toInt()
                , setType, data.toString(), isComplete, global.weekOfYear.toInt(), global.year.toInt())
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else if (!Tools().offlineMode || dayId1 == null) {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // EXERCISE HISTORY
    val history: SingleLiveEvent<History> by lazy { SingleLiveEvent() }
    fun getExerciseHistory(planSectionId: String, exerciseId: String, rowNumber: String) {
        // rowNumber must be an integer string. The result and the offline failure go only to the
        // history field.
        if (Tools().isConnected(context)) {
            @Suppress("BlockingMethodInCoroutine")
            apiService.getExerciseHistory(
                userId, global.year.toInt(), global.weekOfYear.toInt(), global.dayId.toInt(),
                planSectionId.toInt(),
                "${global.date.split("/")[1]}/${global.date.split("/")[0]}/${global.date.split("/")[2]}",
                exerciseId, rowNumber.toInt()
            )
                .enqueue(object : Callback<History> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<History>, response: Response<History>) {
                        if (response.body() != null) {
                            history.value = response.body()
                        }
                    }

                    override fun onFailure(call: Call<History>, t: Throwable) {
                    }
                })
        } else {
            history.value = History(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }
    // PROGRESS IMAGES
    fun getProgressImages(gr: GR<ProgressPicture>) {
        // Disconnected, gr gets a failed ProgressPicture with an empty list, and no dialog is
        // shown.
        if(Tools().isConnected(context)) {
            @Suppress("BlockingMethodInCoroutine")
            apiService.getProgressImages(userId)
                .enqueue(object : Callback<ProgressPicture> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(
                        call: Call<ProgressPicture>,
                        response: Response<ProgressPicture>
                    ) {
                        // gr is reached only for a 2xx response, and the body is asserted
                        // non-null.
                        if (response.isSuccessful) {
                            gr.result(response.body()!!)
                        }
                    }

                    override fun onFailure(call: Call<ProgressPicture>, t: Throwable) {
                    }
                })
        } else {
            gr.result(ProgressPicture(false, "ni", emptyList()))
        }
    }
    // SAVE PROGRESS IMAGE
    fun saveProgressImage(uniqueId: String, privacy: String, frontNote: String,
                          backNote: String, leftNote: String, rightNote : String,
                          frontImage: String, backImage: String, leftImage: String, rightImage : String,
                          gr: GR<RequestResponse>) {
        // ProgressPictureBody takes each side's image followed by its note, in the order front,
        // left, right, back. This differs from this method's parameter order, so keep them matched
        // when adding fields.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.saveProgressImage(ProgressPictureBody(uniqueId, userId, privacy, frontImage, frontNote, leftImage, leftNote
                , rightImage, rightNote, backImage, backNote))
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

                    }
                })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }

    fun editProgressImage(
        uniqueId: String,
        privacy: String,
        text: String,
        frontId: String,
        backId: String,
        leftId: String,
        rightId: String,
        frontImage: String,
        backImage: String,
        leftImage: String,
        rightImage: String,
        gr: GR<RequestResponse>
    ) {
        // ProgressPictureEditBody gets one shared text, then each side's image followed by its id,
        // again in front, left, right, back order.
        if (Tools().isConnected(context)) {
            @Suppress("BlockingMethodInCoroutine")
            apiService.editProgressImage(
                ProgressPictureEditBody(
                    uniqueId, userId, privacy, text, frontImage, frontId, leftImage,
                    leftId, rightImage, rightId, backImage, backId
                )
            )
                .enqueue(object : Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(
                        call: Call<RequestResponse>,
                        response: Response<RequestResponse>
                    ) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }

                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

                    }
                })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // DELETE PROGRESS IMAGE
    fun deleteProgressImage(uniqueId: String) {
        // Sends uniqueId with a literal 0 as the third argument. The result goes to rr.
        if (Tools().isConnected(context)){
            @Suppress("BlockingMethodInCoroutine")
            apiService.deleteProgressImage(userId, uniqueId, 0)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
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
    // USER
    /** Keeps the last rating prompt the user answered, which weeks skips by (the rating popups fetch the user again after each answer). */
    private fun keepFeedbackType(user: UserData) =
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("feedbackType", user.feedback_type ?: 0).apply()
    val user: SingleLiveEvent<User> by lazy { SingleLiveEvent() }
    /**
     * Connected, the body's data is stored in Database and its feedback_type in preferences before
     * gr runs, so later rating checks in weeks and callRate see current values. Disconnected, gr
     * gets whatever user Database holds, possibly null, and no dialog is shown.
     */
    fun user(gr: GR<User?>) {
        if (Tools().isConnected(context)){
            apiService.user(userId, countryCode(context).uppercase(Locale.ROOT))
                .enqueue(object: Callback<User> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<User>, response: Response<User>) {
                        if (response.body() != null) {
                            // data!! throws inside the callback when the body has no data. Neither
                            // cache is then updated, and gr is not called.
                            Database(context).setUser(response.body()?.data!!)
                            keepFeedbackType(response.body()!!.data!!)
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<User>, t: Throwable) {
                    }
                })
        } else {
            gr.result(Database(context).user)
        }
    }
    // feedback
    val feedback: SingleLiveEvent<Feedback> by lazy { SingleLiveEvent() }
    fun feedback(text: String, rate: String, type: String) {
        // text, rate and type are sent as given. Disconnected, only the dialog appears and the
        // feedback field is not set.
        if (Tools().isConnected(context)){
            apiService.feedback(userId, text, rate, type)
                .enqueue(object: Callback<Feedback> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<Feedback>, response: Response<Feedback>) {
                        if (response.body() != null) {
                            feedback.value = response.body()
                        }
                    }
                    override fun onFailure(call: Call<Feedback>, t: Throwable) {
                    }
                })
        } else {
            Tools().noInternetDialog(context)
        }
    }
    // invitationStatus
    fun invitationStatus(gr: GR<InvitationStatus>) {
        // Sends no user id. Disconnected, gr is not called; only the dialog is shown.
        if (Tools().isConnected(context)) {
            apiService.invitationStatus()
                .enqueue(object : Callback<InvitationStatus> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(
                        call: Call<InvitationStatus>,
                        response: Response<InvitationStatus>
                    ) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }

                    override fun onFailure(call: Call<InvitationStatus>, t: Throwable) {
                    }
                })
        } else {
            Tools().noInternetDialog(context)
        }
    }
    // invitationCodeCheck
    val invitationCodeCheck: SingleLiveEvent<InvitationCodeCheck> by lazy { SingleLiveEvent() }
    fun invitationCodeCheck(code: String) {
        // The code is sent alone. The result goes to the invitationCodeCheck field, and nothing is
        // posted while disconnected.
        if (Tools().isConnected(context)){
            apiService.invitationCodeCheck(code)
                .enqueue(object: Callback<InvitationCodeCheck> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<InvitationCodeCheck>, response: Response<InvitationCodeCheck>) {
                        if (response.body() != null) {
                            invitationCodeCheck.value = response.body()
                        }
                    }
                    override fun onFailure(call: Call<InvitationCodeCheck>, t: Throwable) {
                    }
                })
        } else {
            Tools().noInternetDialog(context)
        }
    }
    // reserveSpot
    fun reserveSpot(email: String, fcmToken: String) {
        // Sends the email with the platform string and FCM token. The result goes to rr, and
        // nothing is posted while disconnected.
        if (Tools().isConnected(context)){
            apiService.reserveSpot(email, "Android", fcmToken)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            rr.value = response.body()
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else {
            Tools().noInternetDialog(context)
        }
    }
    // editNotifications
    fun editNotifications(toggle: String, afterNoonToggle: String, gr: GR<RequestResponse>) {
        // Both toggles are strings passed through unchanged. The server body and the offline
        // failure both reach gr.
        if (Tools().isConnected(context)) {
            apiService.editNotifications(userId, toggle, afterNoonToggle)
                .enqueue(object : Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(
                        call: Call<RequestResponse>,
                        response: Response<RequestResponse>
                    ) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }

                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // editWeightUnit
    fun editWeightUnit(unit: String, gr: GR<RequestResponse>) {
        // unit is sent as given with the stored userId. The server body and the offline failure
        // both reach gr.
        if (Tools().isConnected(context)){
            apiService.editWeightUnit(userId, unit)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // editLengthUnit
    fun editLengthUnit(unit: String, gr: GR<RequestResponse>) {
        // Same routing as editWeightUnit, for the length unit.
        if (Tools().isConnected(context)){
            apiService.editLengthUnit(userId, unit)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // editUser
    fun editUser(firstName: String, middleName: String, lastName: String, username: String, birthdate: String, gender: String,
                 country: String, city: String, gr: GR<RequestResponse>) {
        if (Tools().isConnected(context)){
            // Arguments are reordered for the API: lastName comes before city, middleName,
            // country, username and gender. Only the birthdate passes through Tools().autoEnglish.
            // Keep the order aligned with APIService1.editUser.
            apiService.editUser(userId, firstName, lastName, city, middleName, country, username, gender, Tools().autoEnglish(birthdate))
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // profileImage
    fun profileImage(image: String, gr: GR<RequestResponse>) {
        if (Tools().isConnected(context)){
            // The image string is wrapped in ProfileImageBody with the stored userId.
            apiService.profileImage(ProfileImageBody(userId, image))
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    }
                })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // verifyEmail
    fun verifyEmail(email: String, gr: GR<RequestResponse>) {
        if (Tools().isConnected(context)){
            // Every path calls gr exactly once. A 2xx body gives its own success and message, with
            // false and "No message" filling in for a missing body or fields. A non-2xx response
            // or a network failure gives (false, "Failed"), and offline gives (false, "ni").
            apiService.verifyEmail(userId, email)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.isSuccessful) {
                            val response1 = response.body()
                            gr.result(RequestResponse(response1?.success?:false, response1?.message?:"No message"))
                        } else {
                            gr.result(RequestResponse(false, "Failed"))
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                        gr.result(RequestResponse(false, "Failed"))
                    }
                })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // verifyEmailOTP
    fun verifyEmailOTP(code: String, gr: GR<RequestResponse>) {
        if (Tools().isConnected(context)){
            // Same handling as verifyEmail: the code is sent with the stored userId, and every
            // path reaches gr exactly once.
            apiService.verifyEmailOTP(userId, code)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.isSuccessful) {
                            val response1 = response.body()
                            gr.result(RequestResponse(response1?.success?:false, response1?.message?:"No message"))
                        } else {
                            gr.result(RequestResponse(false, "Failed"))
                        }
                    }
                    override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                        gr.result(RequestResponse(false, "Failed"))
                    }
                })
        } else {
            gr.result(RequestResponse(false, "ni"))
            Tools().noInternetDialog(context)
        }
    }
    // getLanguagesList
    val getLanguagesList: SingleLiveEvent<LanguagesList> by lazy { SingleLiveEvent() }
    fun getLanguagesList() {
        // No connectivity check. The result goes only to the getLanguagesList field.
        @Suppress("BlockingMethodInCoroutine")
        apiService.getLanguagesList(userId)
            .enqueue(object: Callback<LanguagesList> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<LanguagesList>, response: Response<LanguagesList>) {
                    if (response.body() != null) {
                        getLanguagesList.value = response.body()
                    }
                }
                override fun onFailure(call: Call<LanguagesList>, t: Throwable) {
                }
            })
    }
    // getLanguage
    fun getLanguage(gr: GR<Language>) {
        // No connectivity check. When offline the call fails and gr is not called.
        @Suppress("BlockingMethodInCoroutine")
        apiService.getLanguage(userId)
            .enqueue(object: Callback<Language> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Language>, response: Response<Language>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<Language>, t: Throwable) {
                }
            })
    }
    // editLanguage
    fun editLanguage(languageId: String, gr: GR<RequestResponse>) {
        // A server body goes to gr, but the offline failure goes to rr.
        if (Tools().isConnected(context)){
            apiService.editLanguage(userId, languageId)
                .enqueue(object: Callback<RequestResponse> {
                    @SuppressLint("SimpleDateFormat")
                    override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                        if (response.body() != null) {
                            gr.result(response.body()!!)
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
    // config
    fun config(gr: GR<Config>) {
        // Sends no user id and makes no connectivity check. gr hears only a parsed server body.
        @Suppress("BlockingMethodInCoroutine")
        apiService.config()
            .enqueue(object : Callback<Config> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Config>, response: Response<Config>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<Config>, t: Throwable) {
                }
            })
    }
    // about
    val about: SingleLiveEvent<About> by lazy { SingleLiveEvent() }
    fun about(gr: GR<About>) {
        // The offline failure goes to the about field; gr hears only from the server.
        if (Tools().isConnected(context)) {
        apiService.about()
            .enqueue(object: Callback<About> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<About>, response: Response<About>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<About>, t: Throwable) {
                }
            })
        } else {
            about.value = About(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }
    // currentPlan
    fun currentPlan(gr: GR<CurrentPlan>) {
        // No connectivity check. gr hears only a parsed body.
        @Suppress("BlockingMethodInCoroutine")
        apiService.currentPlan(userId)
            .enqueue(object: Callback<CurrentPlan> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<CurrentPlan>, response: Response<CurrentPlan>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<CurrentPlan>, t: Throwable) {
                }
            })
    }
    // plans
    val plans: SingleLiveEvent<Plans> by lazy { SingleLiveEvent() }
    fun plans(gr: GR<Plans>) {
        // No connectivity check. The result goes to gr, not to the plans field.
        @Suppress("BlockingMethodInCoroutine")
        apiService.plans(userId)
            .enqueue(object: Callback<Plans> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Plans>, response: Response<Plans>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<Plans>, t: Throwable) {
                }
            })
    }
    // plansFeatures
    fun plansFeatures(gr: GR<PlanFeatures>) {
        // No connectivity check; the stored userId is the only argument.
        @Suppress("BlockingMethodInCoroutine")
        apiService.plansFeatures(userId)
            .enqueue(object: Callback<PlanFeatures> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<PlanFeatures>, response: Response<PlanFeatures>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<PlanFeatures>, t: Throwable) {
                }
            })
    }
    // currencies
    fun currencies(gr: GR<Currency>) {
        // No connectivity check and no user id. When offline nothing reaches gr.
        @Suppress("BlockingMethodInCoroutine")
        apiService.currencies()
            .enqueue(object : Callback<Currency> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Currency>, response: Response<Currency>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<Currency>, t: Throwable) {
                }
            })
    }
    // updateCurrency
    fun updateCurrency(currencyId: String, gr: GR<RequestResponse>) {
        // currencyId is sent as given. No connectivity check, so offline gr is not called.
        @Suppress("BlockingMethodInCoroutine")
        apiService.updateCurrency(userId, currencyId)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }
    // autoRenewToggle
    fun autoRenewToggle(status: Int, gr: GR<RequestResponse>) {
        // status is sent unchanged as an Int. No connectivity check.
        @Suppress("BlockingMethodInCoroutine")
        apiService.autoRenewToggle(userId, status)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }
    // payments
    fun payments(gr: GR<Payments>) {
        // No connectivity check. gr hears only a parsed body.
        @Suppress("BlockingMethodInCoroutine")
        apiService.payments(userId)
            .enqueue(object: Callback<Payments> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Payments>, response: Response<Payments>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<Payments>, t: Throwable) {
                }
            })
    }
    // removeCard
    fun removeCard(gr: GR<RequestResponse>) {
        // Sends only the stored userId. No connectivity check.
        @Suppress("BlockingMethodInCoroutine")
        apiService.removeCard(userId)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }
    // addCard
    fun addCard(cardNumber: String, expYear: String, expMonth: String, cvc: String, name: String, gr: GR<RequestResponse>) {
        // The API call takes cvc before expMonth and expYear, which differs from this method's
        // parameter order; keep the two lists aligned.
        @Suppress("BlockingMethodInCoroutine")
        apiService.addCard(userId, cardNumber, cvc, expMonth, expYear, name)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }
    // pay
    fun pay(subscriptionId: String, cardNumber: String, expYear: String, expMonth: String, isRenew: String, cvc: String, gr: GR<RequestResponse>) {
        // Arguments are forwarded in parameter order after userId. No connectivity check, so gr is
        // not called when offline.
        @Suppress("BlockingMethodInCoroutine")
        apiService.pay(userId, subscriptionId, cardNumber, expYear, expMonth, isRenew, cvc)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }
    /**
     * The saved card is identified by lastFourDigits. isRenew is a string passed through
     * unchanged.
     */
    fun payWithSavedCard(lastFourDigits: String, subscriptionId: String, isRenew: String, gr: GR<RequestResponse>) {
        @Suppress("BlockingMethodInCoroutine")
        apiService.payWithSavedCard(userId, lastFourDigits, subscriptionId, isRenew)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }
    /**
     * Fetches a whole week for local storage. On success it is written with setWeek (last argument
     * true), and true is then posted to weekRefresh. A failure leaves both untouched, and there is
     * no connectivity check.
     */
    fun dbWeek(weekOfPlan: String, weekOfYear: String, year: String, planId: String) {
        @Suppress("BlockingMethodInCoroutine")
        apiService.dbWeek(userId, weekOfPlan, weekOfYear, year, planId)
            .enqueue(object: Callback<DBWeek> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<DBWeek>, response: Response<DBWeek>) {
                    if (response.body() != null) {
                        val db = Database(context)
                        db.setWeek(response.body()!!, weekOfYear, year, true)
                        db.weekRefresh.postValue(true)
                    }
                }
                override fun onFailure(call: Call<DBWeek>, t: Throwable) {
                }
            })
    }
    // newPayWithSavedCard
    fun newPayWithSavedCard(lastFourDigits: String, subscriptionId: String, isRenew: String, planType: String, countryCode: String, gr: GR<RequestResponse>) {
        // countryCode here is a parameter sent as given. Unlike the code join and user() build, it
        // is not upper-cased.
        @Suppress("BlockingMethodInCoroutine")
        apiService.newPayWithSavedCard(userId, lastFourDigits, subscriptionId, isRenew, planType, countryCode)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }
    // newPay
    fun newPay(subscriptionId: String, cardNumber: String, expYear: String, expMonth: String, isRenew: String, cvc: String, planType: String,
        countryCode: String, cardName: String, gr: GR<RequestResponse>) {
        // Arguments are forwarded in parameter order after userId, with cardName last. No
        // connectivity check.
        @Suppress("BlockingMethodInCoroutine")
        apiService.newPay(userId, subscriptionId, cardNumber, expYear, expMonth, isRenew, cvc, planType, countryCode, cardName)
            .enqueue(object: Callback<RequestResponse> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
    }
    // newPlans
    fun newPlans(countryCode: String, gr: GR<NewPlans>) {
        // countryCode is sent as given with the stored userId. gr hears only a parsed body.
        @Suppress("BlockingMethodInCoroutine")
        apiService.newPlans(userId, countryCode)
            .enqueue(object: Callback<NewPlans> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<NewPlans>, response: Response<NewPlans>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }
                override fun onFailure(call: Call<NewPlans>, t: Throwable) {
                }
            })
    }
    // countries
    fun countries(countryCode: String = com.app.zestlog.service.countryCode(context), gr: GR<Countries>) {
        // The default country code is computed from context when each call is made. The
        // package-qualified name targets the service function, not the parameter of the same name.
        // The code is not upper-cased here.
        apiService.countries(userId, countryCode)
            .enqueue(object : Callback<Countries> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<Countries>, response: Response<Countries>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<Countries>, t: Throwable) {
                }
            })
    }
    // silverPlan
    fun silverPlan(gr: GR<SilverPlan>) {
        // Sends only the stored userId. No connectivity check, so gr is not called when offline.
        apiService.silverPlan(userId)
            .enqueue(object : Callback<SilverPlan> {
                @SuppressLint("SimpleDateFormat")
                override fun onResponse(call: Call<SilverPlan>, response: Response<SilverPlan>) {
                    if (response.body() != null) {
                        gr.result(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<SilverPlan>, t: Throwable) {
                }
            })
    }
}
