/*
 * Request body for a new progress picture set: four views (front, left side, right side and back),
 * each with an image string and its own text.
 */
package com.app.zestlog.remote.body

data class ProgressPictureBody(
    val unique_id : String,
    val user_id : Int,
    val privacy : String,
    val image_front : String,
    val image_front_text : String,
    val image_left_side : String,
    val image_left_side_text : String,
    val image_right_side : String,
    val image_right_side_text : String,
    val image_back : String,
    val image_back_text : String,
)
