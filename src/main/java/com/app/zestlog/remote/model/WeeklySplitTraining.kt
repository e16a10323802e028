/*
 * Pairs a body part label with a day name and day id, all of which may be null.
 */
package com.app.zestlog.remote.model

data class WeeklySplitTraining(
    val body_part: String?,
    val day_name: String?,
    val day_id :Int?
)
