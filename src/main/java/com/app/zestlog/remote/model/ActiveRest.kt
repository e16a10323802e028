/*
 * Pairs a success flag and message with nullable ActiveRestData and ActiveRestDropDowns lists.
 */
package com.app.zestlog.remote.model

data class ActiveRest(val success: Boolean, val message: String?, val data: List<ActiveRestData>?, val dropdowns: List<ActiveRestDropDowns>?)
