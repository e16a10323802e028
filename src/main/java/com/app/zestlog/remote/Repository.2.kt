package com.app.zestlog.remote

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.model.CurrentWeek
import com.app.zestlog.remote.model.ForgotPassword
import com.app.zestlog.remote.model.Join
import com.app.zestlog.remote.model.Weeks
import com.app.zestlog.service.Constants
import com.app.zestlog.service.Tools
import com.app.zestlog.service.countryCode
import com.app.zestlog.service.offline.OfflineCurrentWeek
import com.app.zestlog.ui.popup.Feedback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Repository(private val context: Context) {

    private var userId: Int = 0
    private var token: String? = null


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
                    // Retrofit leaves body() null for non-2xx replies. Those, and onFailure,
                    // publish nothing, so observers keep their previous value.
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
            // Every offline branch publishes a result with success false and message "ni" before
            // showing the no-internet dialog.
            join.value = Join(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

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

    fun updateFCMToken() {
        if (Tools().isConnected(context))
            // The FCM token is fetched asynchronously. An unsuccessful task, no connection, or any
            // server reply leaves no trace here.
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

    fun currentWeek() {
        // Unlike the other calls, this one is enqueued without a connectivity check and publishes
        // no "ni" result when offline.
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

    fun weeks(
        week_of_year: String,
        year: String,
        isForced: Boolean
    ) {
        // true when the plan was served from the local database
        var isOffline = false
        // isForced skips the local copy and always goes to the network when connected.
        if (Tools().offlineMode && !isForced) {
            var isReplace = false

            val weeks = Database(context).readPlan(week_of_year, year)
            for (midNightPlan in weeks.data ?: listOf())
                // A stored entry only counts when it matches both week and year and has is_replace
                // 0. Otherwise the plan is fetched from the network even in offline mode. A null
                // element throws here.
                if (midNightPlan!!.week_of_year.toString() == week_of_year && midNightPlan.year.toString() == year && midNightPlan.is_replace == 0) {
                    isReplace = true
                }

            if (weeks.success && isReplace) {
                // The local val weeks shadows the property, hence this.weeks. Inside the callback
                // below, weeks is the property, because the local is out of scope there.
                this.weeks.value = (Database(context).readPlan(week_of_year, year))
                isOffline = true
            }
        }

        if (!isOffline) {
            if (Tools().isConnected(context))
                // The try catches a non-numeric week_of_year from toInt(). In that case nothing is
                // published.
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
                                if (response.body()?.success == true && (response.body()?.data
                                        ?: listOf()).isNotEmpty()
                                ) {
                                    // Only the first entry's plan_id is checked. Adding it before
                                    // writePlan makes a repeat response for the same plan skip the
                                    // write.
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
                weeks.value = Weeks(false, "ni", null, null, null, null, null)
                Tools().noInternetDialog(context)
            }
        }
    }

    fun callRate() {
        if (Tools().isConnected(context))
            try {
                // The request uses the stored current week. A null week_of_year throws at !! and
                // is caught below, so no request is made.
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

                            // This requires a stored user. A missing one throws here, inside the
                            // callback, where the outer try around enqueue does not reach.
                            val userData = Database(context).user?.data!!
                            // The first prompt needs at least 20 records, or exactly 2 downloaded
                            // or edited plans. The counts are compared with ==, so a count that is
                            // already past 2 never triggers through those two terms. For example,
                            // total_data_record 25 with feedback_type null (read as 0) shows the
                            // "100" dialog.
                            if ((r.total_data_record ?: 0) >= 20  || r.total_downloaded_plans == 2 || r.total_edit_plan == 2)
                            // Elvis binds tighter than !=, so a missing feedback_type counts as 0
                            // and still qualifies for the first prompt.
                            if (userData.feedback_type ?: 0 != 100 && userData.feedback_type ?: 0 != 1000)
                            if (!Constants.isInRatingProcess) {

                                try {
                                    // The flag is set before show(), so a later response seen
                                    // while it is set opens no second dialog.
                                    Constants.isInRatingProcess = true
                                    // If the unwrapped context is not an AppCompatActivity, the
                                    // cast throws, the exception is swallowed, and no dialog
                                    // appears.
                                    Feedback(
                                        "100"
                                    ).show(
                                        (Tools().unwrap(context) as AppCompatActivity).supportFragmentManager,
                                        "Feedback"
                                    )
                                } catch (e: Exception) {
                                }

                                // This returns from onResponse, so one response never reaches the
                                // second-stage check after starting the first.
                                return
                            }


                            // The second prompt applies only after the "100" stage, that is when
                            // feedback_type is 100. It needs more than 1000 records, or exactly 10
                            // downloads or edits. For example, total_data_record 1500 with
                            // feedback_type 100 shows the "1000" dialog.
                            if ((r.total_data_record ?: 0) > 1000  || r.total_downloaded_plans == 10 || r.total_edit_plan == 10)
                            if (userData.feedback_type ?: 0 == 100)
                            if (!Constants.isInRatingProcess) {

                                try {
                                    Constants.isInRatingProcess = true

                                    Feedback(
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

}
