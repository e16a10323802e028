/*
 * One equipment entry: name, id and an integer is_machine value, all nullable.
 */
package com.app.zestlog.remote.model

data class EquipmentList (
    val name :String?,
    val id:Int?,
    val is_machine:Int?
)
