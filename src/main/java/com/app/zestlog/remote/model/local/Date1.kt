/*
 * Holds Persian and English date, week and year strings, plus WeekDays, all as text.
 */
package com.app.zestlog.remote.model.local

data class Date1(
    val DatePersian: String,
    val WeekPersian: String,
    val YearPersian: String,
    val DateEnglish: String,
    val WeekEnglish: String,
    val YearEnglish: String,
    val WeekDays: String
)
