/*
 * Pairs a body part with a day name and numeric day id, all nullable.
 */
package com.app.zestlog.remote.model

data class SplitTraining(
    val body_part: String?,
    val day_name: String?,
    val day_id: Int?,

    )
