/*
 * Wraps a nullable list of exercise set entries in one field.
 */
package com.app.zestlog.remote.model.database

data class WriteExerciseSetJson(
    val data: List<WriteExerciseSetJsonData>?
)
