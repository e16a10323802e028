/*
 * Wraps an optional list of CurrencyData entries, and the list itself may be null.
 */
package com.app.zestlog.apis.remote.model

data class Currency(
    val data: List<CurrencyData>?
)
