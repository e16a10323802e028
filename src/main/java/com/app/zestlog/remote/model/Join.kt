/*
 * Holds a required success flag, a nullable message and nullable JoinData.
 */
package com.app.zestlog.remote.model

data class Join(
    val success: Boolean,
    val message: String?,
    val data: JoinData?
)
