/*
 * Holds one progress picture entry: front, right, back and left views, each with image, ids,
 * privacy, text and type, plus the uploader's name, avatar and creation time.
 */
package com.app.zestlog.remote.model

/**
 * Every field is nullable, so any part may be absent. left_image_id is declared last, after the
 * user fields, not within the left group.
 */
data class ProgressPictureData(
    val front_image: String?,
    val front_unique_id: String?,
    val front_privacy: String?,
    val front_text: String?,
    val front_type: String?,
    val front_image_id: String?,

    val right_image: String?,
    val right_unique_id: String?,
    val right_privacy: String?,
    val right_text: String?,
    val right_type: String?,
    val right_image_id: String?,


    val back_image: String?,
    val back_unique_id: String?,
    val back_privacy: String?,
    val back_text: String?,
    val back_type: String?,
    val back_image_id: String?,


    val left_image: String?,
    val left_unique_id: String?,
    val left_privacy: String?,
    val left_text: String?,
    val left_type: String?,

    val user_first_name: String?,
    val user_last_name: String?,
    val user_image: String?,
    val created_at: String?,
    val left_image_id: String?
)
