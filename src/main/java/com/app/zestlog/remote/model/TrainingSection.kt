/*
 * Holds one row of exercise fields, most of them paired as a base field and a field suffixed "2";
 * every field is nullable.
 */
package com.app.zestlog.remote.model

/**
 * Only the two completion fields are var, so they can change after construction; because the data
 * class includes them in equals and hashCode, changing either one changes equality.
 */
data class TrainingSection(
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
    val user_set: Int?,
    val is_checked: Boolean?,
)
