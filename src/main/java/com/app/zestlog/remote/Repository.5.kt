package com.app.zestlog.remote

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.model.CalculateRM
import com.app.zestlog.remote.model.Exercise
import com.app.zestlog.remote.model.ExerciseSets
import com.app.zestlog.service.Global
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.service.offline.PendingRequests
import com.app.zestlog.service.offline.RMCalculation
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Reads each screen's data from the local database or the API and posts the results to the
 * SingleLiveEvent fields below. The week, day, year and date come from global when each call is
 * made.
 */
class Repository(
    val context: Context,
    private var token: String,
    private var userId: Int,
    private val isNewPlan: Int,
    val global: Global
) {
    /**
     * One shared result stream for every write call. The message "db" marks a local-only save and
     * "ni" marks no connection.
     */
    val rr = SingleLiveEvent<RequestResponse>()
    val getExercise = SingleLiveEvent<Exercise>()
    val getExerciseSets = SingleLiveEvent<ExerciseSets>()
    val calculateRM = SingleLiveEvent<CalculateRM>()
    val refresh = SingleLiveEvent<Boolean>()

    fun getExercise(planSectionId: Int, data: JSONObject) {
        val db = Database(context)
        val offline = db.getExerciseDetails(data, planSectionId)
        // Cached data is used only when offline mode is on and a local copy exists. Otherwise a
        // connected device always goes to the network.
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
                    // Retrofit gives a null body for non-2xx responses, so an error status emits
                    // nothing.
                    if (response.body() != null) {
                        getExercise.value = response.body()
                    }
                }

                // On a network failure no value is emitted, and observers get no signal either
                // way.
                override fun onFailure(call: Call<Exercise>, t: Throwable) {}
            })
        } else {
            // The "ni" result with null data lets observers leave a loading state before the
            // no-internet dialog is shown.
            getExercise.value = Exercise(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    fun getExerciseSets(planSectionId: Int, data: JSONObject) {
        val db = Database(context)
        val offline = db.getExerciseSets(data, planSectionId)
        // As in getExercise, the cache wins only in offline mode and only when it has data.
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

    fun saveExerciseSets(
        planSectionId: Int, data: JSONObject, exerciseId: String, exerciseId2: String
    ) {
        // The date is read as three "/"-separated parts and the first two are swapped, so "a/b/c"
        // is sent as "b/a/c". A date without two slashes throws IndexOutOfBoundsException before
        // any request starts.
        val date =
            global.getDate().split("/")[1] + "/" + global.getDate().split("/")[0] + "/" + global.getDate()
                .split("/")[2]

        val db = Database(context)
        val check = db.getTrainingList(
            global.getSelectedWeek(),
            global.getYear(),
            global.getDayId()
        )
        // This local branch and the network branch below are not exclusive. In offline mode with a
        // local training list and a connection, the sets are written to the database and also
        // sent, so rr can fire twice: first with "db", then with the server's response.
        if (Tools().getOfflineMode() && check != null) {
            db.setExerciseSets(
                data,
                planSectionId,
                exerciseId,
                exerciseId2
            )
            // postValue hands the value to the main thread later, while rr.value is set at once,
            // so observers may see rr before refresh.
            refresh.postValue(true)
            rr.value = RequestResponse(true, "db")
            // The request is queued for later only when there is no connection. When connected,
            // the call below sends it now.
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
                        // The local week is rewritten only after the server accepts the sets.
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
        }
    }

    fun deleteSet(
        data: JSONObject
    ) {
        val retrofit = RetroClass()
        // There is no connectivity check or local fallback here, so without a connection the
        // outcome rests entirely on onFailure, which emits nothing.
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

    fun calculateRM(
        weight: Double,
        weightUnit: String,
        reps: Int,
        exerciseId: String,
        rowNumber: Int,
        previousRmEstimate: String
    ) {
        // Both branches compute the same estimate locally. With no connection and offline mode
        // off, nothing is emitted.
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
        // Same part swap as in saveExerciseSets. The swapped date is sent to the server and also
        // queued offline.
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
                        // this@Repository is needed because a plain this here refers to the
                        // Callback object.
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
            // Without a connection the estimate is stored locally and the request is queued, with
            // rr set to "db".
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
            // The stored estimate is recomputed locally from weight, unit and reps, not taken from
            // estimatedRm. If the calculation yields no data, an empty string is stored.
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
            // When synced is true the caller sets rr from the server response, so this path
            // neither queues the request nor sets rr.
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
                repository.rr.value = RequestResponse(true, "db")
            }
        }
    }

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
                        // rr is set only once the database reports a refresh after writeWeek, not
                        // as soon as the server answers. A context that does not unwrap to a
                        // LifecycleOwner fails this cast with ClassCastException.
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

    fun addExercise(
        planSectionId: String,
        data: JSONObject,
        setType: String,
        bodyPart: String
    ) {
        if (Tools().isConnected(context)) {
            // Same part swap of global's date as in the other write calls.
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
                        // As in deleteExercise, rr waits for the database refresh signal.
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
                        // As in deleteExercise, rr waits for the database refresh signal.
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
}
