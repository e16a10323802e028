/*
 * Groups an optional section label and id with a nullable list of TrainingSection entries.
 */
package com.app.zestlog.remote.model

data class TrainingListData(
    val plan_section: String?,
    val plan_section_id: Int?,
    val section_detail: List<TrainingSection>?
)
