/*
 * Carries a success flag, an optional message and nullable plan data.
 */
package com.app.zestlog.remote.model

data class SilverPlan(
    val success: Boolean,
    val message: String?,
    val data: SilverPlanData?
)
