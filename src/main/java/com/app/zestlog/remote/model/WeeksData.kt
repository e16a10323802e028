/*
 * Describes one week entry with nullable fields; the checked state is held as a String rather than
 * a Boolean.
 */
package com.app.zestlog.remote.model

data class WeeksData(
    val year: Int?,
    val week_of_plan: Int?,
    val text: String?,
    val plan_id: String?,
    val week_of_year: Int?,
    val is_replace: Int?,
    val isChecked: String?
)
