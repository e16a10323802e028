/*
 * Holds one subscription plan's pricing as plain strings for three billing terms (monthly,
 * six-month and yearly), each with per-period, total, display and savings-text fields, plus its
 * list of Feature entries.
 */
package com.app.zestlog.remote.model

/**
 * Every field except feature is a non-null String, so amounts must be parsed before any
 * arithmetic.
 */
data class NewPlansItem(
    val subscription_name: String,
    val subscription_id: String,
    val plan_name: String,
    val plan_display: String,
    val mobile_currency: String,
    val monthly_option: String,
    val per_month: String,
    val six_month_option: String,
    val per_month_billed_six_month: String,
    val six_month_total_billed: String,
    val six_month_total_display: String,
    val per_six_month: String,
    val six_month_after_discount: String,
    val save_text_six_month: String,
    val yearly_option: String,
    val per_month_billed_yearly: String,
    val year_total_billed: String,
    val yearly_total_display: String,
    val per_year: String,
    val per_year_after_discount: String,
    val save_text_yearly: String,
    val feature: List<Feature>
)
