/*
 * Pairs a non-null success flag with a FilterOptionsData payload that may be null.
 */
package com.app.zestlog.remote.model

data class FilterOptions(
    val success: Boolean,
    val data: FilterOptionsData?
)
