/*
 * Holds one exercise's prescription, mostly as nullable strings, plus its image, set list and row
 * number.
 */
package com.app.zestlog.remote.model.database

import com.app.zestlog.remote.model.ExerciseImage
import com.app.zestlog.remote.model.ExerciseSetData
import com.google.gson.annotations.SerializedName

/**
 * JSON key work-rest maps to work_rest by annotation; estimated_rm and sets stay reassignable.
 */
data class DBExerciseDetails(
    val image_detail: ExerciseImage?,
    val note: String?,
    val duration: String?,
    val repetition: String?,
    val intensity: String?,
    val set: String?,
    val load: String?,
    val rest: String?,
    @SerializedName("work-rest")
    val work_rest: String?,
    var estimated_rm: String?,
    val form: String?,
    val set_type: String?,
    val exercise_id: String?,
    val row_number: Int?,
    var sets: List<ExerciseSetData>?
)
