package com.app.zestlog.remote.model

/**
 * The success flag, and the server's message, which a failure shows.
 */
data class Feedback(val success: Boolean, val message: String?)
