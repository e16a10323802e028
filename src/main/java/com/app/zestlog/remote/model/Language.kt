/*
 * Pairs a required success flag with one optional LanguageData record.
 */
package com.app.zestlog.remote.model

data class Language(
    val success : Boolean,
    val data : LanguageData?


)
