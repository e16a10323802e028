package com.app.zestlog.remote

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.app.zestlog.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the APIService1 client. APIService1 declares no headers, so every request gets secure_key
 * and Authorization ("Bearer " + the stored token, read when the request is sent) here.
 */
class RetroClass1(private val context: Context) {
    init {
        RetroClass.appContext = context.applicationContext
    }

    fun apiService(): APIService1 = Retrofit.Builder()
        .baseUrl(context.getString(R.string.base_url))
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("token", "")
            chain.proceed(chain.request().newBuilder()
                .header("secure_key", "YOUR_API_KEY")
                .header("Authorization", "Bearer $token")
                .build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create())
        // answers on the main thread, as Retrofit does on a device (the JVM under tests has no such default)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(APIService1::class.java)
}
