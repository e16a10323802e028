/*
 * Carries only a non-null success flag, with no message or payload.
 */
package com.app.zestlog.apis.remote.model

data class CurrencyUpdate(
    val success: Boolean
)
