/*
 * Holds a login result; the user and the token may each be null, so callers must check both.
 */
package com.app.zestlog.remote.model

data class LoginData(
    val user: UserData?,
    val token: String?
)
