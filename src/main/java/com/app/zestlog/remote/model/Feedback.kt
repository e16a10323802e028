package com.app.zestlog.remote.model

/**
 * Only the success flag is read; there is no message or data field.
 */
data class Feedback(val success: Boolean)
