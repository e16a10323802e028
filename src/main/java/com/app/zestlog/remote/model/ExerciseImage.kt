/*
 * Holds an exercise's gif, image, name and alternate text, and any of them may be null.
 */
package com.app.zestlog.remote.model

data class ExerciseImage(
    val male_gif: String?,
    val image: String?,
    val name: String?,
    val alternate_text: String?
)
