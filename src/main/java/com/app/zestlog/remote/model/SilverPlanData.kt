/*
 * Describes a plan type and invitation code; all four fields are non-null.
 */
package com.app.zestlog.remote.model

data class SilverPlanData(
    val display_invitation_feature: Boolean,
    val user_plan_type_id: String,
    val user_plan_type: String,
    val invitation_code: String
)
