/*
 * Pairs a nullable selected country name with a nullable list of Country entries.
 */
package com.app.zestlog.remote.model

data class CountriesData(
    val selected_country_name: String?,
    val countries: List<Country>?,
)
