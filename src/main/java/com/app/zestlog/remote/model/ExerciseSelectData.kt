/*
 * Holds one selectable exercise, where a null is_checked is a separate case from false.
 */
package com.app.zestlog.remote.model

data class ExerciseSelectData(
    val male_gif: String?,
    val image: String?,
    val name: String?,
    val exercise_id: String?,
    val is_checked: Boolean?
)
