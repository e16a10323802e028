/*
 * Pairs a success flag and optional message with a single optional OverviewInfoData payload.
 */
package com.app.zestlog.remote.model

data class OverviewInfo(
    val success: Boolean,
    val message: String?,
    val data:OverviewInfoData?
)
