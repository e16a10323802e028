/*
 * Holds the option groups for building a plan as immutable values: a start date kept as a raw
 * string, plus option lists.
 */
package com.app.zestlog.remote.model

/**
 * Every property is nullable, so any group may be missing; twelve lists share PlanDataList, while
 * three use their own entry types.
 */
data class PlanDataDetails(
    val plan_start_date: String?,
    val gender: List<PlanDataList>?,
    val training_frequency: List<PlanDataList>?,
    val training_experience: List<PlanDataList>?,
    val age_category: List<AgeList>?,
    val health_condition: List<PlanDataList>?,
    val goals: List<PlanDataList>?,
    val split_training: List<PlanDataList>?,
    val split_training_body_part: List<PlanDataList>?,
    val body_part_selection: List<PlanDataList>?,
    val body_part: List<PlanDataList>?,
    val priority_level: List<PlanDataList>?,
    val current_condition: List<PlanDataList>?,
    val exercise_equipment_selection: List<PlanDataList>?,
    val equipments: List<EquipmentList>?,
    val body_types: List<BodyTypesList>?
)
