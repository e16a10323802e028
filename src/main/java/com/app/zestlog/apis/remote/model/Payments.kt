/*
 * Combines a required success flag, an optional message and an optional list of PaymentsData
 * records.
 */
package com.app.zestlog.apis.remote.model

data class Payments(
    val success: Boolean,
    val message:String?,
    val data: List<PaymentsData>?
)
