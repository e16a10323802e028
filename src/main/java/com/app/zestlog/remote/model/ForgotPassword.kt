/*
 * Pairs a non-null success flag with a nullable message and a nullable ForgotPasswordData payload.
 */
package com.app.zestlog.remote.model

data class ForgotPassword(
    val success: Boolean,
    val message: String?,
    val data: ForgotPasswordData?
)
