/*
 * Wraps a plans response: a success flag, an optional message and a nullable list of NewPlansItem
 * entries.
 */
package com.app.zestlog.remote.model

data class NewPlans(
    val success: Boolean,
    val message: String?,
    val data: List<NewPlansItem>?
)
