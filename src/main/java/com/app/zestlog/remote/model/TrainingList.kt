/*
 * Pairs a non-null success flag with a nullable TrainingListData list and two optional body-part
 * strings.
 */
package com.app.zestlog.remote.model

data class TrainingList(
    val success: Boolean,
    val message: String?,
    val data: List<TrainingListData>?,
    val display_body_part: String?,
    val body_part: String?,
)
