/*
 * Holds a required success flag with a nullable message and invited code.
 */
package com.app.zestlog.remote.model

data class InvitationCodeCheck(
    val success: Boolean,
    val message: String?,
    val invited_code: String?
) {
    // the Java-style accessors callers use
    @JvmName("successValue") fun getSuccess() = success
    /**
     * JvmName avoids clashing with the property getter Kotlin already generates.
     */
    @JvmName("messageValue") fun getMessage() = message
    @JvmName("invitedCodeValue") fun getInvited_code() = invited_code
}
