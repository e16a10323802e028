/*
 * Holds one equipment option whose id, is_machine and name are all nullable Int or String values.
 */
package com.app.zestlog.remote.model

data class FilterEquipment(
    val equipment_id: Int?,
    val is_machine: Int?,
    val name: String?
)
