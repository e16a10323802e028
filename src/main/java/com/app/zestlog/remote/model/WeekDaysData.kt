/*
 * Describes one day with all-nullable fields: completion is kept as a String, while availability,
 * week and start point are Int values.
 */
package com.app.zestlog.remote.model

data class WeekDaysData(
    val is_complete: String?,
    val is_available: Int?,
    val date: String?,
    val day_id: Int?,
    val week_of_plan: Int?,
    val day_name: String?,
    val start_point: Int?,
    val exercise_image: String?,
    val exercise_id: String?,
    val plan_start_date: String?,
    val plan_type: String?

)
