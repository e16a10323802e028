/*
 * Handles the reply to a request for one week's data. A non-null body is cached as JSON, and
 * exercise ids whose images are neither stored nor already requested are saved for download. A
 * RequestResponse is then posted. On success and on failure alike, the shared download progress
 * counter goes up by one and a "home" broadcast is sent, so a listener can count finished weeks.
 */
package com.app.zestlog.remote

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.app.zestlog.apis.remote.model.RequestResponse
import com.app.zestlog.remote.model.database.DBWeek
import com.app.zestlog.service.Constants
import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/*
in this class, creating a db week callback, onResponse, onFailure.
 */
internal class DbWeekCallback(
    private val weekOfYear: String,
    private val year: String,
    private val repository: Repository
) : Callback<DBWeek> {
    override fun onResponse(call: Call<DBWeek>, response: Response<DBWeek>) {
        if (response.body() != null) {
            // The key joins week and year with a comma, so a later reply for the same pair
            // overwrites the cached JSON.
            val key = "$weekOfYear,$year"
            Database(repository.context).getWeeksSP()
                .edit().putString(key, Gson().toJson(response.body())).apply()
            val ids = ArrayList<String>()
            for (day in response.body()?.data ?: emptyList()) {
                for (training in day.training_list?.training_list_data ?: emptyList()) {
                    for (section in training.section_detail ?: emptyList()) {
                        for (exercise in section.exercise ?: emptyList()) {
                            // The local ids list stops one reply from adding an id twice.
                            // Constants.requestedImagesForDownload is shared across callbacks, so
                            // an id already queued by another week is skipped.
                            if (!ids.contains(exercise.exercise_id.toString()) && !Database(
                                    repository.context
                                ).isExerciseImageExist(
                                    exercise.exercise_id ?: ""
                                )
                            ) {
                                if (!Constants.requestedImagesForDownload.contains(exercise.exercise_id)) {
                                    ids.add(exercise.exercise_id.toString())
                                    Constants.requestedImagesForDownload.add(
                                        exercise.exercise_id.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // This runs even when ids is empty.
            Database(repository.context).saveExercisesImage(ids)
            repository.rr.value = RequestResponse(true, "db")
        }
        // Progress also advances when the body is null.
        repository.global.downloadProgress= repository.global.downloadProgress +1

        val intent = Intent("home")
        intent.putExtra("download",true)
        LocalBroadcastManager.getInstance(repository.context).sendBroadcast(intent)
    }

    /**
     * Failure skips caching and image lookup but still counts toward progress and notifies home.
     */
    override fun onFailure(call: Call<DBWeek>, t: Throwable) {

        repository.global.downloadProgress= repository.global.downloadProgress +1

        val intent = Intent("home")
        intent.putExtra("download",true)
        LocalBroadcastManager.getInstance(repository.context).sendBroadcast(intent)
    }
}
