/*
 * Pairs a name and id with a mutable, nullable selected flag that defaults to false.
 */
package com.app.zestlog.remote.model.local

data class DropDown(
    val name: String,
    val id: String,
    var selected: Boolean? = false
)
