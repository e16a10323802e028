/*
 * Holds one currency's code, name and integer id, each of which may be null.
 */
package com.app.zestlog.apis.remote.model

data class CurrencyData(
    val currency_code: String?,
    val currency_name: String?,
    val currency_id: Int?
)
