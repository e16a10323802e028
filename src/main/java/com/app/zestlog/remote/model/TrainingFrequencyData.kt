/*
 * Holds one frequency option: a non-null name, an integer id and a checked flag.
 */
package com.app.zestlog.remote.model

data class TrainingFrequencyData(
    val name: String,
    val id: Int,
    val isChecked: Boolean
)
