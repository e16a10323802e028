/*
 * Holds a non-null data list of ReadExerciseJsonData entries.
 */
package com.app.zestlog.remote.model.database

data class ReadExerciseJson(
    val data: List<ReadExerciseJsonData>
)
