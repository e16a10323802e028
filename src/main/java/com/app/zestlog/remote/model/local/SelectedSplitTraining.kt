/*
 * Pairs a fixed day number with a PlanDataList that stays reassignable.
 */
package com.app.zestlog.remote.model.local

import com.app.zestlog.remote.model.PlanDataList

data class SelectedSplitTraining(
    val day:Int,
    var splitTraining: PlanDataList
)
