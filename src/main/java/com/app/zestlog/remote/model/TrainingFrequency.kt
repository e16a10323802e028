/*
 * Wraps a nullable success flag, an optional message and a nullable list of frequency entries.
 */
package com.app.zestlog.remote.model

data class TrainingFrequency(
    val success: Boolean?,
    val message: String?,
    val data: List<TrainingFrequencyData>?,
)
