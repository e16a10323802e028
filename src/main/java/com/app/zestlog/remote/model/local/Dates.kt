/*
 * Holds a list of Date values in a single wrapper object.
 */
package com.app.zestlog.remote.model.local

data class Dates(
    val data: List<Date>
)
