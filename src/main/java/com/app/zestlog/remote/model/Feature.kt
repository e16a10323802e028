/*
 * Links a feature's name and static_name to a subscription_id; all fields are non-null, and
 * is_include is an Int.
 */
package com.app.zestlog.remote.model

data class Feature(val static_name: String, val subscription_id: Int, val name: String, val is_include: Int)
