/*
 * Holds one plan day as nullable fields, with that day's training list nested inside.
 */
package com.app.zestlog.remote.model.database

/**
 * All twelve properties are var, so a day can be edited in place after it is built.
 */
data class DBDay(
    var day_name:String?,
    var date:String?,
    var day_id:Int?,
    var week_of_plan:Int?,
    var is_available: Int?,
    var start_point: Int?,
    var is_complete: String?,
    var exercise_image: String?,
    var exercise_id: String?,
    var plan_start_date: String?,
    var plan_type : String?,
    var training_list:DBTrainingList?
)
