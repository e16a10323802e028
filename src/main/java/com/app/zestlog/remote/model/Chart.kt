/*
 * Wraps chart results, and unlike the other payloads here, its data is a non-null list.
 */
package com.app.zestlog.remote.model

data class Chart(
    val success: Boolean,
    val message: String?,
    val data: List<ChartData>,
)
