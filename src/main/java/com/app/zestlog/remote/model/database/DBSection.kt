/*
 * Names a plan section by text and numeric id, with its nullable DBExercise list.
 */
package com.app.zestlog.remote.model.database

data class DBSection(
    val plan_section: String?,
    val plan_section_id: Int?,
    val section_detail: List<DBExercise>?
)
