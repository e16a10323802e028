/*
 * A body type with id, two names and an integer code, all nullable.
 */
package com.app.zestlog.remote.model

data class BodyType(val body_type_id: Int?, val name: String?, val second_name: String?, val body_type_code: Int?)
