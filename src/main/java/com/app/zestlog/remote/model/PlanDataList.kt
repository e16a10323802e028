/*
 * Describes one option entry with a name, an id and a checked flag.
 */
package com.app.zestlog.remote.model

/**
 * All three fields are nullable, and data class equality compares all three.
 */
data class PlanDataList(
    val name: String?,
    val id: Int?,
    val isChecked: Boolean?
)
