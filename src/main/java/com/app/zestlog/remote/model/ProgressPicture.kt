/*
 * Wraps a success flag and message around a possibly null list of progress pictures.
 */
package com.app.zestlog.remote.model

data class ProgressPicture(
    val success: Boolean,
    val message: String?,
    val data: List<ProgressPictureData>?
)
