/*
 * Loads the bundled raw resource dates1 as UTF-8 text and parses it with Gson into a Dates
 * wrapper, returning its data list.
 */
package com.app.zestlog.service

import android.content.Context
import com.app.zestlog.R
import com.app.zestlog.remote.model.local.Date
import com.app.zestlog.remote.model.local.Dates
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter

class JsonDataBaseReader(private val context: Context) {

    fun dates():List<Date>?{
        val source = context.resources.openRawResource(R.raw.dates1)
        var writer = StringWriter()
        // The stream is copied in 1024-char chunks until read returns -1, and use closes it
        // afterwards.
        val buffer = CharArray(1024)
        source.use { `is` ->
            val reader = BufferedReader(InputStreamReader(`is`, "UTF-8"))
            var n: Int
            while (reader.read(buffer).also { n = it } != -1) {
                writer.write(buffer, 0, n)
            }
        }
        val jsonString = writer.toString()
        // Returns null when the JSON has no data field.
        return Gson().fromJson(jsonString, Dates::class.java).data
    }

}
