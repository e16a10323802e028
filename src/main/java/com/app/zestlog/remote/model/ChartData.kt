/*
 * One chart entry in which week and complete days are strings while training_days is an Int.
 */
package com.app.zestlog.remote.model

data class ChartData(
    val week_of_year: String,
    val training_days: Int,
    val complete_days: String,
)
