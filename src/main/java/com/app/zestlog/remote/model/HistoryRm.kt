/*
 * Keeps date and estimate_rm as nullable strings, with no parsing into date or number types in
 * this class.
 */
package com.app.zestlog.remote.model

data class HistoryRm(
    val date: String?,
    val estimate_rm: String?
)
