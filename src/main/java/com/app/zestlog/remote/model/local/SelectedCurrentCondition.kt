/*
 * Pairs a fixed position with a PlanDataList that can be reassigned, since currentCondition is
 * var.
 */
package com.app.zestlog.remote.model.local

import com.app.zestlog.remote.model.PlanDataList

data class SelectedCurrentCondition(
    val position:Int,
    var currentCondition: PlanDataList
)
