package com.app.zestlog.remote

import android.content.Context
import com.app.zestlog.remote.model.Chart
import com.app.zestlog.remote.model.database.DBImages
import com.app.zestlog.service.Global
import retrofit2.Call
import retrofit2.Response

/**
 * Blocking calls on RetroClass1's client, for callers that already run off the main thread. Each
 * gives null when the request could not be made or its answer not read.
 */
class SynchronousRepository(context: Context) {

    private val apiService: APIService1 = RetroClass1(context).apiService()
    private val userId = Global(context).userId().toInt()

    fun trainingDaysChart(weekOfYear: String, year: String): Response<Chart>? =
        execute(apiService.chart(userId, weekOfYear, year))

    // The ids go as one comma-separated exercise_ids field
    fun dbImages(ids: List<String>): Response<DBImages>? =
        execute(apiService.dbImages(userId, ids.joinToString(",")))

    private fun <T> execute(call: Call<T>): Response<T>? =
        try {
            call.execute()
        } catch (e: Exception) {
            null
        }
}
