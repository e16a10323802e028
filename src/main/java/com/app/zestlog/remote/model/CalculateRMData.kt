/*
 * Carries both estimates and the weight unit as nullable strings rather than numbers.
 */
package com.app.zestlog.remote.model

data class CalculateRMData(
    val estimate_repetition: String?,
    val estimate_rm: String?,
    val weight_unit: String?,
)
