/*
 * Pairs a required success flag with a nullable list of LanguageData entries.
 */
package com.app.zestlog.remote.model

data class LanguagesList(
    val success : Boolean,
    val data : List<LanguageData>?
)
