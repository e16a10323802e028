/*
 * One exercise entry holding string-typed workout values, an image detail and a row number, all
 * nullable.
 */
package com.app.zestlog.remote.model

import com.google.gson.annotations.SerializedName

data class ExerciseData(

    val image_detail: ExerciseImage?,
    val note: String?,
    val duration :String?,
    val repetition :String?,
    val intensity :String?,
    val set :String?,
    val load :String?,
    val rest  :String?,
    @SerializedName("work-rest") val work_rest :String?,

    var estimated_rm: String?,
    val form : String?,
    val set_type :String?,
    val exercise_id : String?,
    val row_number : Int?

)
