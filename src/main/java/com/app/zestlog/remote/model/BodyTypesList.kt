/*
 * Holds one body type record, and every field is nullable, so callers must handle missing values.
 */
package com.app.zestlog.remote.model

data class BodyTypesList(
    val body_type_id: Int?,
    val name: String?,
    val second_name: String?,
    val body_type_code: Int?,
)
