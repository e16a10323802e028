/*
 * Pairs a required success flag with an optional message and carries no data payload.
 */
package com.app.zestlog.apis.remote.model

data class RequestResponse(
    val success: Boolean,
    val message: String?
)
