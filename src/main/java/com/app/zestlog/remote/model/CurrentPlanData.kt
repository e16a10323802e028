/*
 * Describes the current plan's payment type, amount, end date and integer is_renew, all nullable.
 */
package com.app.zestlog.remote.model

data class CurrentPlanData(
    val plan_payment_type :String?,
    val paid_amount : Float?,
    val subscription_end_date :String?,
    val is_renew : Int?

)
