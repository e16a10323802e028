/*
 * Holds the option lists and single picks used to set up a training plan, grouped in one immutable
 * record.
 */
package com.app.zestlog.remote.model

/**
 * Every property is nullable, so callers must handle absent lists and values.
 */
data class PlanInfoData(
    val body_part_selection: List<BodyPart>?,
    val weekly_split_training: List<SplitTraining>?,
    val available_days: List<String>?,
    val training_frequency: List<PlanDataList>?,
    val training_experience: List<PlanDataList>?,
    val age_category: List<PlanDataList>?,
    val gender: String?,
    val equipment_selection_title: String?,
    val equipment_selection_id: Int?,
    val health_condition: List<PlanDataList>?,
    val goal: List<PlanDataList>?,
    val equipments: List<EquipmentList>?,
    val body_type: List<BodyTypesList>?,
)
