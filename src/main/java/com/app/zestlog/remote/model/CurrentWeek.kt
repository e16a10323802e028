/*
 * Pairs a success flag with week of year and year, both as strings.
 */
package com.app.zestlog.remote.model

data class CurrentWeek (

    val success :Boolean,
    val week_of_year :String?,
    val year :String?

)
