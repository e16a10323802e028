/*
 * Pairs a success flag and an optional message with a nullable FBLoginData payload.
 */
package com.app.zestlog.remote.model

data class FBLogin(val success: Boolean, val message: String?, val data: FBLoginData?)
