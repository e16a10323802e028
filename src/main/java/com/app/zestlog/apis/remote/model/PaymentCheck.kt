/*
 * Pairs a required success flag with optional PaymentCheckData, which may be null even when
 * success is true.
 */
package com.app.zestlog.apis.remote.model

data class PaymentCheck(
    val success: Boolean,
    val data: PaymentCheckData?
)
