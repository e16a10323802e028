/*
 * An age entry with name, id and category value, all nullable.
 */
package com.app.zestlog.remote.model

data class AgeList(val name: String?, val id: Int?,val age_category_value: Int?)
