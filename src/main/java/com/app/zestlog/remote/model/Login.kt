/*
 * Holds a required success flag, a nullable message and nullable LoginData.
 */
package com.app.zestlog.remote.model

data class Login(
    val success : Boolean,
    val message : String?,
    val data : LoginData?
)
