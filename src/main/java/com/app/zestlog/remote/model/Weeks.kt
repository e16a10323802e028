/*
 * Unlike WeekDays, the message here is non-null, while the four counters and the week list may be
 * null.
 */
package com.app.zestlog.remote.model

data class Weeks(
    val success: Boolean,
    val message: String,
    val total_downloaded_plans: Int?,
    val total_edit_plan: Int?,
    val total_data_record: Int?,
    val total_log: Int?,
    val data: List<WeeksData>?
)
