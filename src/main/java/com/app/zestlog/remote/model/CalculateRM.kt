/*
 * Wraps a calculation response in a success flag, an optional message and a nullable data payload.
 */
package com.app.zestlog.remote.model

data class CalculateRM(
    val success: Boolean,
    val message: String?,
    val data: CalculateRMData?,
)
