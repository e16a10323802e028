/*
 * Describes one image by name, image, male_gif and alternate text, all nullable.
 */
package com.app.zestlog.remote.model.database

data class DBImage(
    val name: String?,
    val image: String?,
    val male_gif: String?,
    val alternate_text: String?
)
