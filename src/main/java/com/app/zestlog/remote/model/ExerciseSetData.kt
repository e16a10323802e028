/*
 * Holds one exercise set as paired unit, weight, repetition and duration strings; every field but
 * id can be changed in place, and start defaults to true.
 */
package com.app.zestlog.remote.model

data class ExerciseSetData(
    var unit: String?,
    var unit2: String?,
    var weight: String?,
    var weight2: String?,
    var repetition: String?,
    var repetition2: String?,
    var duration: String?,
    var duration2: String?,
    val id: String?,
    var start: Boolean? = true
)
