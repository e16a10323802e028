/*
 * Wraps a nullable Feature list, so null and empty are distinct states.
 */
package com.app.zestlog.remote.model

data class Permissions(
    val data: List<Feature>?,
)
