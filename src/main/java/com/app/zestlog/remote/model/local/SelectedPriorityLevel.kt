/*
 * Pairs a fixed position with a PlanDataList that can be reassigned later.
 */
package com.app.zestlog.remote.model.local

import com.app.zestlog.remote.model.PlanDataList

data class SelectedPriorityLevel(
    val position:Int,
    var priorityLevel: PlanDataList
)
