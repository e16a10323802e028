/*
 * Carries a single nullable user_id as the payload inside ForgotPassword.
 */
package com.app.zestlog.remote.model

data class ForgotPasswordData(
    val user_id: Int?
)
