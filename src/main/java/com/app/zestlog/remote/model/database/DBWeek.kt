/*
 * Response wrapper whose message, unlike in DBImages, is non-null; data holds optional DBDay
 * entries.
 */
package com.app.zestlog.remote.model.database

data class DBWeek(
    val success: Boolean,
    val message: String,
    val data: List<DBDay>?,
)
