/*
 * Pairs an optional id with an optional image_base64 string.
 */
package com.app.zestlog.remote.model.database

data class DBImagesData(
    val id: String?,
    val image_base64: String?
)
