package com.app.zestlog.remote

import android.content.Context
import com.app.zestlog.R
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.body.ProfileImageBody
import com.app.zestlog.remote.model.About
import com.app.zestlog.remote.model.Config
import com.app.zestlog.remote.model.Feedback
import com.app.zestlog.remote.model.InvitationCodeCheck
import com.app.zestlog.remote.model.InvitationStatus
import com.app.zestlog.remote.model.Language
import com.app.zestlog.remote.model.LanguagesList
import com.app.zestlog.remote.model.User
import com.app.zestlog.service.Tools
import com.app.zestlog.service.countryCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This key is the first argument of every request.
 */
private const val API_KEY = "YOUR_API_KEY"

// Holds the functions that send user, feedback, invitation, reservation, settings and
// profile requests to the API and pass the answers, or a no-connection fallback, to the
// live events.
class Repository(private val context: Context) {

    /**
     * token and userId are sent with every authorized call, whatever value they hold at that
     * moment.
     */
    private var token: String? = null
    private var userId: Int = 0

    fun user() {

        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            val call = apiService.user(
                API_KEY,
                "Bearer $token",
                userId,
                context.countryCode().uppercase()
            )
            call.enqueue(object : Callback<User> {
                // Retrofit runs this callback on the Android main thread, so the value can be set
                // directly.
                override fun onResponse(call: Call<User>, response: Response<User>) {
                    // Retrofit leaves body() null for unsuccessful HTTP codes, so error responses
                    // change nothing here. The same holds in every callback below that checks only
                    // for null.
                    if (response.body() != null) {
                        // The user data is stored before it is published, so the offline branch
                        // below later returns the last user fetched here. It shows no dialog.
                        Database(context).setUser(response.body()?.data!!)
                        user.value = response.body()
                    }
                }

                // Failures are ignored, so observers keep their previous value.
                override fun onFailure(call: Call<User>, t: Throwable) {
                }
            })
        } else
            user.value = Database(context).user
    }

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

    fun invitationStatus() {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            // Invitation calls send only the API key, so they work before a user has a token.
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

    fun reserveSpot(email: String, fcmToken: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            // Reserving a spot sends no bearer token or user id, only the email, a fixed platform
            // name and the messaging token.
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
                        // rr is shared by every edit and verify call, so an observer sees
                        // whichever answer arrives last, with nothing to show which request it
                        // belongs to.
                        rr.value = response.body()
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                }
            })
        } else {
            // The "ni" marker is published before the dialog so observers of rr can tell "no
            // connection" apart from a server answer. Every edit call below does the same. The
            // invitation, reservation and feedback calls publish nothing offline and only show the
            // dialog.
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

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
            // The arguments go in the order the apiService.editUser signature expects, not the
            // order of this function's parameters: first name, last name, city, middle name,
            // country, username, gender and birthdate. Reordering either list without the other
            // sends fields under the wrong names with no compile error, since all are strings.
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

    fun profileImage(image: String) {
        if (Tools().isConnected(context)) {
            val apiService = RetroClass().apiService()
            // The user id travels inside the request body here rather than as a separate argument.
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
                        // Any non-2xx answer has a null body, and it is reported as the
                        // emailExists message. The real server reason is dropped.
                        rr.value = RequestResponse(false, context.getString(R.string.emailExists))
                    }
                }

                override fun onFailure(call: Call<RequestResponse>, t: Throwable) {
                    // A network failure also shows the emailExists message, so observers cannot
                    // tell it from a rejected address.
                    rr.value = RequestResponse(false, context.getString(R.string.emailExists))
                }
            })
        } else {
            rr.value = RequestResponse(false, "ni")
            Tools().noInternetDialog(context)
        }
    }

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
                        // As in verifyEmail, a null body or a failure is reported with one fixed
                        // message, here emailTaken.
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
     * Unlike most calls, this one skips the connectivity check. Offline it goes straight to
     * onFailure, which does nothing.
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
     * There is no connectivity check here either, so offline this call silently publishes nothing.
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
            // Unlike the edit calls, this fallback goes into the about value itself, with "ni" as
            // the marker and no content.
            about.value = About(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

}
