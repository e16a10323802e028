/*
 * Request body for editing a progress picture set: one shared text and privacy value, plus an
 * image string paired with an id for each of the four views.
 */
package com.app.zestlog.remote.body

data class ProgressPictureEditBody(
    val unique_id : String,
    val user_id : Int,
    val privacy : String,
    val text : String,
    val image_front : String,
    val image_front_id : String,
    val image_left_side : String,
    val image_left_side_id : String,
    val image_right_side : String,
    val image_right_side_id : String,
    val image_back : String,
    val image_back_id : String,
)
