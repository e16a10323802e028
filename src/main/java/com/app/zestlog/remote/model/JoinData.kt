/*
 * Holds a token and a user ID, both required non-null strings.
 */
package com.app.zestlog.remote.model

data class JoinData(
    val token : String,
    val user_id : String,
)
