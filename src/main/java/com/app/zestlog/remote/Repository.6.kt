package com.app.zestlog.remote

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.body.ProgressPictureBody
import com.app.zestlog.remote.body.ProgressPictureEditBody
import com.app.zestlog.remote.model.ExerciseSelect
import com.app.zestlog.remote.model.FilterOptions
import com.app.zestlog.remote.model.History
import com.app.zestlog.remote.model.ProgressPicture
import com.app.zestlog.service.Global
import com.app.zestlog.service.SingleLiveEvent
import com.app.zestlog.service.Tools
import com.app.zestlog.service.offline.PendingRequests
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Repository
{
    private val context: Context
    private val global: Global
    private var token: String? = null
    private var userId = 0
    private val isNewPlan = 0
    // rr is shared by several operations, so an observer cannot tell which call produced a given
    // response.
    val rr = SingleLiveEvent<RequestResponse>()
    val refresh = SingleLiveEvent<Boolean>()
    val exerciseSelectFilter = SingleLiveEvent<ExerciseSelect?>()
    val exerciseFilterOptions = SingleLiveEvent<FilterOptions?>()

    val getProgressImages = SingleLiveEvent<ProgressPicture?>()
    val history = SingleLiveEvent<History?>()

    // Every filter argument must be non-null, because each is forced with !!. Results come in
    // pages of 50, selected by page.
    fun exerciseSelectFilter(bodyPartId: String?, muscleGroupId: String?, equipmentId: String?, trainingFormId: String?, search: String?, page: Int) {
        if (Tools().isConnected(context)) {
            RetroClass().apiService()
                    .exerciseSelect(
                            "YOUR_API_KEY", "Bearer $token", userId, bodyPartId!!,
                            muscleGroupId!!, equipmentId!!, trainingFormId!!, isNewPlan, search!!, 50, page
                    )
                    .enqueue(object : Callback<ExerciseSelect?> {
                        override fun onResponse(call: Call<ExerciseSelect?>, response: Response<ExerciseSelect?>) {
                            // A null body (for example, a non-2xx response) emits nothing.
                            // Retrofit delivers these callbacks on the main thread, so setting
                            // value directly is allowed.
                            if (response.body() != null) exerciseSelectFilter.value = response.body()
                        }

                        override fun onFailure(call: Call<ExerciseSelect?>, t: Throwable) {}
                    })
        } else {
            // "ni" marks a no-internet result. Emitting it with a null payload still notifies
            // observers that are waiting on the list.
            exerciseSelectFilter.value = ExerciseSelect(false, "ni", null)
            Tools().noInternetDialog(context)
        }
    }

    // There is no connectivity check here, and a failed call emits nothing to
    // exerciseFilterOptions.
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

    fun reorderExercise(planSectionId: String, data: JSONObject) {
        if (Tools().isConnected(context)) {
            // global.year, weekOfYear, dayId and planSectionId must hold integer text, or parseInt
            // throws before the request is sent.
            RetroClass().apiService()
                    .reorderExercise("YOUR_API_KEY", "Bearer $token", userId,
                            Integer.parseInt(global.year),Integer.parseInt(global.weekOfYear),
                            Integer.parseInt(global.dayId),Integer.parseInt(planSectionId), data)
                    .enqueue(object : Callback<RequestResponse?> {
                        override fun onResponse(call: Call<RequestResponse?>, response: Response<RequestResponse?>) {
                            if (response.body() != null) {
                                val database = Database(context)
                                // Re-reads the week after the server accepts the new order, so
                                // local data matches the server.
                                database.writeWeek(global.weekOfPlan,global.selectedWeek, global.selectedYear,
                                    global.planId)
                                // rr is only emitted after the database signals refresh. The
                                // context must unwrap to a LifecycleOwner, or the cast throws.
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

    fun completePlan(isComplete: Int) {
        // Swaps the first two slash-separated parts of global.date, so "a/b/c" is sent as "b/a/c".
        // It needs at least three parts, or the indexing throws.
        val date = global.date.split("/").toTypedArray()
        val df = date[1] + "/" + date[0] + "/" + date[2]
        val db = Database(context)
        //0=incomplete, 1=complete
        val dbDay = db.getRawDay(global.selectedWeek,global.selectedYear,global.dayId)
        // In offline mode with a cached day, the local row is updated first so the screen reflects
        // the change even before the server answers.
        if (Tools().offlineMode && dbDay != null) {
            // 0 marks the day "orange" and any other value marks it "green".
            if (isComplete == 0) {
                dbDay.is_complete = "orange"
                db.setRawDay(global.selectedWeek,global.selectedYear,global.dayId,dbDay)
            } else {
                dbDay.is_complete = "green"
                db.setRawDay(global.selectedWeek,global.selectedYear,global.dayId,dbDay)
            }
            context.getSharedPreferences("refresh", Context.MODE_PRIVATE).edit().putBoolean("homeDb", true).apply()
            // When there is no connection, the change is queued for later sync and reported as a
            // success with the "db" marker. The server call below is skipped.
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
                                Database(context).writeWeek(global.weekOfPlan,global.weekOfYear, global.year, "0")
                                // The "home" refresh flag is only set when the local copy was not
                                // already updated above; that path set "homeDb" instead.
                                if (!Tools().offlineMode || dbDay == null) context.getSharedPreferences("refresh", Context.MODE_PRIVATE).edit().putBoolean("home", true).apply()
                                rr.value = response.body()
                                val homeTd = Intent("TrainingDaysChart")
                                homeTd.putExtra("refresh", true)
                                LocalBroadcastManager.getInstance(context).sendBroadcast(homeTd)
                            }
                        }

                        override fun onFailure(call: Call<RequestResponse?>, t: Throwable) {}
                    })
        } else {
            // The dialog is skipped when the change was already stored and queued locally.
            if (dbDay == null || !Tools().offlineMode) Tools().noInternetDialog(context)
        }
    }

    fun completeExercise(isComplete: Int, planSectionId: String, data: JSONObject, setType: String, exerciseId: String, exerciseId2: String) {
        val db = Database(context)
        val trainingList = db.getTrainingList(global.selectedWeek, global.year,global.dayId)
        // Same local-first flow as completePlan: update the cached exercise, then queue it and
        // emit "db" when offline.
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

                        // Unlike the other calls, a failed request still emits here, with success
                        // false and the "db" marker, so observers are released.
                        override fun onFailure(call: Call<RequestResponse?>, t: Throwable) {
                            refresh.postValue(true)
                            rr.setValue(RequestResponse(false, "db"))
                        }
                    })
        } else if (!Tools().isConnected(context)) {
            Tools()
        }
    }

    fun getExerciseHistory(planSectionId: String, exerciseId: String, rowNumber: String) {
        if (Tools().isConnected(context)) {
            // The date is reordered the same way as in completePlan. rowNumber must be integer
            // text.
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

    fun saveProgressImage(uniqueId: String, privacy: String, frontNote: String, backNote: String, leftNote: String, rightNote: String, frontImage: String, backImage: String, leftImage: String, rightImage: String) {
        if (Tools().isConnected(context)) {
            // The body takes image and note pairs in front, left, right, back order, not the order
            // of this method's parameters.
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

    fun editProgressImage(uniqueId: String, privacy: String, text: String, frontId: String, backId: String, leftId: String, rightId: String, frontImage: String, backImage: String, leftImage: String, rightImage: String) {
        if (Tools().isConnected(context)) {
            // The edit body pairs each image with its existing id, again in front, left, right,
            // back order.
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


}
