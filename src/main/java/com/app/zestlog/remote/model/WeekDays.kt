/*
 * Holds a success flag and an optional message with a nullable list whose day entries may
 * themselves be null.
 */
package com.app.zestlog.remote.model

data class WeekDays(
    val success: Boolean,
    val message: String?,
    val data: List<WeekDaysData?>?
)
