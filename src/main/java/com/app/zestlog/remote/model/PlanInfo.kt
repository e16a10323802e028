/*
 * Pairs a required success flag with an optional message and an optional payload.
 */
package com.app.zestlog.remote.model

data class PlanInfo(
    val success: Boolean,
    val message: String?,
    val data: PlanInfoData?
)
