/*
 * Request body that pairs a numeric user id with an image string.
 */
package com.app.zestlog.remote.body

data class ProfileImageBody(
    val user_id : Int,
    val image : String
)
