/*
 * Holds one date as strings: parsian and english date, week and year, plus day name.
 */
package com.app.zestlog.remote.model.local

data class Date(
    val id: String,
    val parsian_date: String,
    val parsian_week: String,
    val parsian_year: String,
    val english_date: String,
    val english_week: String,
    val english_year: String,
    val day_name: String
)
