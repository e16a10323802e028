package com.app.zestlog.remote

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.app.zestlog.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the APIService client; its calls pass secure_key and Authorization themselves. The base
 * URL is the string resource base_url, read through the application context that BaseActivity and
 * RetroClass1 leave in appContext.
 */
class RetroClass {
    fun apiService(): APIService = Retrofit.Builder()
        .baseUrl(appContext!!.getString(R.string.base_url))
        .addConverterFactory(GsonConverterFactory.create())
        // answers on the main thread, as Retrofit does on a device (the JVM under tests has no such default)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(APIService::class.java)

    companion object {
        var appContext: Context? = null
    }
}
