/*
 * Wraps a countries response in a success flag, an optional message and a nullable payload.
 */
package com.app.zestlog.remote.model

data class Countries(
    val success: Boolean,
    val message: String?,
    val data: CountriesData?,
)
