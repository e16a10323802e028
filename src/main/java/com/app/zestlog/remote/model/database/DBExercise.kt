/*
 * Holds an exercise row whose fields mostly come in pairs, a plain one and one ending in 2, plus a
 * list of exercise details.
 */
package com.app.zestlog.remote.model.database

/**
 * Only the two completion flags and user_set are var; every other field is fixed once the row is
 * built.
 */
data class DBExercise(
    val male_gif: String?,
    val male_gif2: String?,
    val image: String?,
    val image2: String?,
    var is_complete_exercise: Int?,
    var is_complete_exercise2: Int?,
    val row_of_set: String?,
    val row_of_set2: String?,
    val row_number: Int?,
    val row_number2: Int?,
    val exercise_id: String?,
    val exercise_id2: String?,
    val name: String?,
    val name2: String?,
    val set_type: String?,
    val display_set_type: String?,
    val total_set: String?,
    var user_set: Int?,
    val is_checked: Boolean?,
    val exercise: List<DBExerciseDetails>?
)
