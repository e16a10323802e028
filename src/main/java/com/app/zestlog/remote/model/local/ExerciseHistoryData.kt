/*
 * Pairs two strings, a date and its data, without parsing either one.
 */
package com.app.zestlog.remote.model.local

data class ExerciseHistoryData(
    val date: String, val data:String
)
