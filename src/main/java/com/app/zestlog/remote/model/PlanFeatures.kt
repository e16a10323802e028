/*
 * Pairs a required success flag with a features payload that may be null.
 */
package com.app.zestlog.remote.model

data class PlanFeatures(
    val success: Boolean,
    val data: PlanFeaturesData?
)
