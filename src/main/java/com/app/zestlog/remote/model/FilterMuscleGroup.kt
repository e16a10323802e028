/*
 * Holds one muscle group option with a nullable id and a nullable name.
 */
package com.app.zestlog.remote.model

data class FilterMuscleGroup(
    val muscle_group_id: Int?,
    val name: String?
)
