/*
 * Describes a subscription by its id and name, with its list of plans, and none of these may be
 * null.
 */
package com.app.zestlog.remote.model

data class PlanFeaturesData(
    val user_subscription_id: Int,
    val user_subscription_name: String,
    val plan: List<Plan>
)
