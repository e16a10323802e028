/*
 * Holds one entry of two week labels, two strings and an is_replace integer, all nullable.
 */
package com.app.zestlog.remote.model

data class OverviewData(
    val week_of_year:String?,
    val week_of_plan:String?,
    val overview_m:String?,
    val phase_m:String?,
    val is_replace:Int?
)
