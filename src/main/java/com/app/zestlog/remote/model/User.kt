/*
 * Carries a non-null success flag and a nullable UserData payload.
 */
package com.app.zestlog.remote.model

data class User(
    val success: Boolean,
    val data: UserData?,
)
