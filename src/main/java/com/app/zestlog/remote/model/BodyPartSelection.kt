/*
 * Same fields as BodyPart, except body_part_id is a String rather than Int.
 */
package com.app.zestlog.remote.model

data class BodyPartSelection(val body_part: String?, val condition: String?, val priority: String?, val body_part_id:String?)
