/*
 * Holds one chart point; only its date and value can be reassigned.
 */
package com.app.zestlog.remote.model.local

data class ChartData(
    val index: Float,
    var date: String,
    var value: Float,
    val id: Int,
    val unit: String
)
