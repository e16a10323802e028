/*
 * Holds a plan's currency, period, prices and savings text, all as plain strings.
 */
package com.app.zestlog.remote.model.local

data class PlanType(
    val currency: String,
    val period: String,
    val monthlyPrice: String,
    val totalPrice: String,
    val discountedPrice: String,
    val saveMoneyText: String
)
