/*
 * Wraps a response: a success flag, an optional message and a nullable DBImagesData list.
 */
package com.app.zestlog.remote.model.database

data class DBImages(
    val success: Boolean,
    val message: String?,
    val data: List<DBImagesData>?
)
