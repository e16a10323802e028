/*
 * Holds a nullable country code and country name pair.
 */
package com.app.zestlog.remote.model

data class Country(
    val country_code: String?,
    val country: String?
)
