/*
 * Holds one training form option with a nullable id and a nullable name.
 */
package com.app.zestlog.remote.model

data class FilterTrainingForm(
    val training_form_id: Int?,
    val name: String?
)
