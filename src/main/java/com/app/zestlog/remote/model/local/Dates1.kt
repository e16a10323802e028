/*
 * Holds a list of Date1 values, in the same shape as Dates.
 */
package com.app.zestlog.remote.model.local

data class Dates1(
    val data: List<Date1>
)
