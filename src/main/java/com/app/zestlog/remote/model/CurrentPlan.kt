/*
 * Wraps a success flag, an optional message and optional current plan details.
 */
package com.app.zestlog.remote.model

data class CurrentPlan(
    val success :Boolean,
    val message :String?,
    val data :CurrentPlanData?

)
