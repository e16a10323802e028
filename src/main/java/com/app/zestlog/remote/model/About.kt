/*
 * Wraps a success flag and optional message around an optional AboutData payload.
 */
package com.app.zestlog.remote.model

data class About(val success: Boolean, val message: String?, val data: AboutData?)
