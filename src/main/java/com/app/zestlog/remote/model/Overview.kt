/*
 * Pairs a success flag and optional message with an optional list of OverviewData entries.
 */
package com.app.zestlog.remote.model

data class Overview(
    val success: Boolean,
    val message: String?,
    val data:List<OverviewData>?
)
