/*
 * Holds a single nullable plan_payment_type string and nothing else.
 */
package com.app.zestlog.apis.remote.model

data class PaymentCheckData(
    val plan_payment_type: String?
)
