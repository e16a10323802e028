/*
 * Holds the choices shown for an overview: option lists for body parts, splits, days, frequency,
 * experience, age, health, goals, equipment and body types, plus gender and an equipment title.
 */
package com.app.zestlog.remote.model

/**
 * Every property is nullable, and seven of the ten lists also allow null entries, so callers must
 * handle both cases.
 */
data class OverviewInfoData(
    val body_part_selection: List<BodyPartSelection>?,
    val weekly_split_training: List<WeeklySplitTraining>?,
    val available_days: List<String>?,
    val training_frequency: List<OverviewItem?>?,
    val training_experience: List<OverviewItem?>?,
    val age_category: List<OverviewItem?>?,
    val gender: String?,
    val equipment_selection_title: String?,
    val health_condition: List<OverviewItem?>?,
    val goal: List<OverviewItem?>?,
    val equipments: List<OverviewItem?>?,
    val body_type: List<BodyType?>?,
)
