/*
 * Holds one measurement entry; every field is nullable, and the value is kept as text rather than
 * a number.
 */
package com.app.zestlog.remote.model

data class MeasurementData(
    val date: String?,
    val measurement_id: Int?,
    val unit: String?,
    val measurement_value: String?
)
