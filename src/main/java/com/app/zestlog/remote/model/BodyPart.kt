/*
 * A body part with its condition, priority and an integer id.
 */
package com.app.zestlog.remote.model

data class BodyPart(val body_part: String?, val condition: String?, val priority: String?, val body_part_id: Int?)
