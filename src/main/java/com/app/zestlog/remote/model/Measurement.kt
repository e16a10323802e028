/*
 * Wraps a measurement response: a success flag, an optional message and a nullable list of
 * entries.
 */
package com.app.zestlog.remote.model

data class Measurement(
    val success: Boolean,
    val message: String?,
    val data: List<MeasurementData>?
)
