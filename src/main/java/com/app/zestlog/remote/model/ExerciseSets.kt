/*
 * Pairs a success flag and an optional message with a nullable list of ExerciseSetData.
 */
package com.app.zestlog.remote.model

data class ExerciseSets(
    val success: Boolean,
    val message: String?,
    val data: List<ExerciseSetData>?
)
