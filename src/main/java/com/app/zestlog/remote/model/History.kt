/*
 * Pairs a non-null success flag with a nullable message and a nullable HistoryData payload.
 */
package com.app.zestlog.remote.model

data class History(
    val success: Boolean,
    val message: String?,
    val data: HistoryData?
)
