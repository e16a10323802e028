/*
 * Pairs an optional name with an optional numeric id for one option.
 */
package com.app.zestlog.remote.model

data class OverviewItem(
    val name: String?,
    val id: Int?,
)
