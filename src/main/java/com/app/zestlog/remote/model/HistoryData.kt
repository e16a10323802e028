/*
 * Holds two nullable lists for History, one of HistoryTrainingData entries and one of HistoryRm
 * entries.
 */
package com.app.zestlog.remote.model

data class HistoryData(
    val training_data: List<HistoryTrainingData>?,
    val user_rm: List<HistoryRm>?
)
