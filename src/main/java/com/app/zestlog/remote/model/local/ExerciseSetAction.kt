/*
 * Bundles an action string and a position index with the ExerciseSetData it refers to.
 */
package com.app.zestlog.remote.model.local

import com.app.zestlog.remote.model.ExerciseSetData

data class ExerciseSetAction(
    val action:String,val position:Int,val exerciseSetData: ExerciseSetData
)
