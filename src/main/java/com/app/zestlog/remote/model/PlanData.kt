/*
 * Pairs a success flag with nullable details, and the type does not require details when success
 * is true.
 */
package com.app.zestlog.remote.model

data class PlanData(
    val success: Boolean,
    val data: PlanDataDetails?,
)
