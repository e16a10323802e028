package com.app.zestlog.remote

import android.content.Context
import com.app.zestlog.apis.remote.model.Currency
import com.app.zestlog.apis.remote.model.Payments
import com.app.zestlog.apis.remote.model.Plans
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.model.Countries
import com.app.zestlog.remote.model.CurrentPlan
import com.app.zestlog.remote.model.NewPlans
import com.app.zestlog.remote.model.PlanFeatures
import com.app.zestlog.remote.model.SilverPlan
import com.app.zestlog.service.countryCode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Network calls that load plans, currencies, payments and countries, and that post
// card, payment and plan changes, delivering each result to a live event.
class Repository(val context: Context) {
    /**
     * Both are sent with every request below: userId as a plain parameter, token after the "Bearer
     * " prefix.
     */
    private var userId: Int = 0
    private var token: String? = null


    fun currentPlan() {
        RetroClass().apiService().currentPlan(
            "YOUR_API_KEY",
            "Bearer " + token, userId
        ).enqueue(object : Callback<CurrentPlan> {
            override fun onResponse(call: Call<CurrentPlan>, response: Response<CurrentPlan>) {
                // Retrofit leaves body() null for non-2xx responses, so an error reply leaves
                // currentPlan at its previous value, just as a failed call does.
                if (response.body() != null) {
                    currentPlan.value = response.body()
                }
            }

            override fun onFailure(call: Call<CurrentPlan>, t: Throwable) {
            }
        })
    }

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
     * Unlike the other lookups, this request sends no userId.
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
     * The bearer header comes before the key here, the reverse of the read calls; keep it in step
     * with the service's parameter order.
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
                    // Several calls post to rr, so an observer cannot tell which request a value
                    // answers. With enqueue, the reply that arrives last is the one left in rr.
                    rr.value = response.body()
                }
            }

            override fun onFailure(call: Call<RequestResponse>, t: Throwable) {

            }
        })
    }

    /**
     * status is passed through as an Int, and its meaning is left to the server.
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
     * Card fields are forwarded in a different order from this method's parameters: number, cvc,
     * month, then year. Callers still pass year before month.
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
     * All values go as strings, including isRenew. They are forwarded in the same order as the
     * parameters.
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
     * This is the pay request plus planType and countryCode, which are appended after cvc.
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
     * The saved card is named only by its last four digits, with no full number or cvc sent.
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
     * This is payWithSavedCard plus planType and countryCode, which are appended at the end.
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
     * The country is chosen by the caller here, while countries() and silverPlan() fall back to
     * the device lookup.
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
     * The default is evaluated on each call that omits it, so it follows changes to what
     * countryCode(context) returns.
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
     * Week, year and plan id all go as strings, and any checks on them are left to the server.
     */
    fun dbWeek(weekOfPlan: String, weekOfYear: String, year: String, planId: String) {
        RetroClass().apiService().dbWeek(
            "YOUR_API_KEY",
            "Bearer " + token, userId,
            weekOfPlan, weekOfYear, year, planId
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

}
