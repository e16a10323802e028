/*
 * Describes a subscription plan, where id, name and features are required and price and currency
 * fields are optional.
 */
package com.app.zestlog.remote.model

data class Plan(
    val subscription_id: Int,
    val subscription_name: String,
    val price: String?,
    val currency_name: String?,
    val currency_id: Int?,
    val features: List<Feature>,
)
