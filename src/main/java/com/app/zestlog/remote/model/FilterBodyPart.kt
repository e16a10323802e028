/*
 * Holds one body part option with a nullable id and a nullable name.
 */
package com.app.zestlog.remote.model

data class FilterBodyPart(
    val body_part_id: Int?,
    val name: String?
)
