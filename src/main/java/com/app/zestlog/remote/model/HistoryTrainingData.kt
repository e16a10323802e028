/*
 * Holds one training history record whose six fields are all nullable strings.
 */
package com.app.zestlog.remote.model

data class HistoryTrainingData(
    val total: String?,
    val weight : String?,
    val date: String?,
    val type: String?,
    val repetition: String?,
    val duration : String?
)
