/*
 * Carries one exercise set entry entirely as nullable strings, numbers included, with each field
 * paired with an _2 counterpart.
 */
package com.app.zestlog.remote.model.database

data class WriteExerciseSetJsonData(
    val exercise_id: String?,
    val exercise_id_2: String?,
    val row_number: String?,
    val row_number_2: String?,
    val unit: String?,
    val unit_2: String?,
    val weight: String?,
    val weight_2: String?,
    val repetition: String?,
    val repetition_2: String?,
    val duration: String?,
    val duration_2: String?
)
