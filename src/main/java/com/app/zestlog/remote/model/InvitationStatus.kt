/*
 * Holds two non-null booleans: a success flag and the invitation-feature display flag.
 */
package com.app.zestlog.remote.model

data class InvitationStatus(
    val success: Boolean,
    val display_invitation_feature: Boolean
)
