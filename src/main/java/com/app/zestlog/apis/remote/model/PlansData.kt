/*
 * Holds one plan's Float price, currency and subscription details, all of them nullable.
 */
package com.app.zestlog.apis.remote.model

data class PlansData(
    val price: Float?,
    val currency_name: String?,
    val currency_id: Int?,
    val subscription_id: Int?,
    val subscription_name: String?
)
