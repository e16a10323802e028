/*
 * Describes one payment record with every field nullable, where date_time and time_zone arrive as
 * separate strings.
 */
package com.app.zestlog.apis.remote.model

data class PaymentsData(
    val amount: Float?,
    val reference_id: String?,
    val plan_payment_type: String?,
    val payment_status: String?,
    val date_time: String?,
    val currency_code: String?,
    val time_zone: String?
)
