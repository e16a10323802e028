/*
 * Holds a success flag and nullable config data, and unlike the other wrappers it has no message
 * field.
 */
package com.app.zestlog.remote.model

data class Config(
    val success: Boolean,
    val data: ConfigData?,
)
