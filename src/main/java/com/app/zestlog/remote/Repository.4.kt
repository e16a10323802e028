package com.app.zestlog.remote

import android.content.Context
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.model.ActiveRest
import com.app.zestlog.remote.model.Chart
import com.app.zestlog.remote.model.EditDownloadAvailability
import com.app.zestlog.remote.model.Measurement
import com.app.zestlog.remote.model.Overview
import com.app.zestlog.remote.model.OverviewInfo
import com.app.zestlog.remote.model.TrainingFrequency
import com.app.zestlog.remote.model.TrainingList
import com.app.zestlog.service.Global
import com.app.zestlog.service.Tools
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All requests here send the stored token as a Bearer header together with userId, and each call
 * builds a fresh RetroClass service.
 */
class Repository(val context: Context, val global: Global) {
    private var token: String = ""
    private var userId: Int = 0


    /**
     * This call has no connectivity check. A null body or a failed call both post an empty
     * Measurement with the flag true, so observers always get exactly one value.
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
     * Offline, this posts a result with success false and the "ni" message and shows the
     * no-internet dialog. A failed call or a null body posts nothing.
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

    fun addMeasurement(section: String, value: String, unit: String, rawDate: String) {
        if (Tools().isConnected(context)) {
            // Swap the first two parts of the date
            val second = rawDate.split("/")[1]
            val first = rawDate.split("/")[0]
            val third = rawDate.split("/")[2]
            // The first two parts trade places and any part after the third is dropped, so "A/B/C"
            // and "A/B/C/D" both become "B/A/C".
            val formattedDate = "$second/$first/$third"
            RetroClass().apiService().addMeasurement("YOUR_API_KEY", "Bearer $token", userId, section, value.toDouble(), unit, Tools().autoEnglish(formattedDate)).enqueue(object : Callback<RequestResponse> {
                override fun onResponse(call: Call<RequestResponse>, response: Response<RequestResponse>) {
                    // All write calls post to rr. An observer sees only the latest result,
                    // whichever call produced it.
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
     * The date handling matches addMeasurement: at least three "/"-separated parts are required,
     * and the first two are swapped before autoEnglish.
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
     * id must parse as an Int and value as a Double. Either parse failure throws before the
     * request is sent. Here the swapped date goes out without autoEnglish.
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
     * id must parse as an Int, or toInt throws before the connectivity result is used.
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
     * This call has no connectivity check. It reads global.date, which needs at least three
     * "/"-separated parts, and global.weekId, which must parse as an Int. Either failure throws to
     * the caller.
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
     * The date comes from global.date rather than a parameter, with the same first-two-parts swap.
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
     * The try also covers the toInt conversions of global.weekOfYear and global.year. A
     * non-numeric value is swallowed, and overview then receives no value at all.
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
     * Unlike overview, this has no try. A non-numeric global.weekOfYear or global.year throws to
     * the caller.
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
     * This uses selectedWeek and selectedYear, not weekOfYear and year, so it follows the user's
     * selection rather than the current overview week.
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
     * weekOfYear and year are passed as strings without conversion, so no parse failure can happen
     * here.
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
     * The local database is read on every call, even when offline mode is off. The whole method
     * sits inside one try, so a toInt failure on any id skips the request and posts nothing.
     */
    fun getTrainingList(week_id: String, day_id: String, week_of_year: String, year: String) {
        try {
            // Offline mode serves the locally stored list when one exists
            val getTrainingListSQL = Database(context).getTrainingList(week_of_year, year, day_id)
            // When offline mode is on but no local list exists, this falls through to the network
            // path below.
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
                    // The no-connection result carries success false, the "ni" message and null
                    // for all three data fields.
                    getTrainingList.value = TrainingList(false, "ni", null, null, null)
                    Tools().noInternetDialog(context)
                }
            }
        } catch (e: Exception) {
        }
    }
}
