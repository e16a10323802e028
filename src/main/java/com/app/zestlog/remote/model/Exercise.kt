/*
 * Wraps a success flag, an optional message and a nullable list of exercise entries.
 */
package com.app.zestlog.remote.model

data class Exercise(
    val success :Boolean,
    val message  : String?,
    val data  :  List<ExerciseData>?

)
