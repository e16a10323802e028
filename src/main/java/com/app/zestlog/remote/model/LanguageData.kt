/*
 * Describes one language entry with an id, name, invitation code and banner settings.
 */
package com.app.zestlog.remote.model

/**
 * Every field is nullable and has no default, so callers must handle null.
 */
data class LanguageData(
    val id : Int?,
    val name : String?,
    val invitation_code : String?,
    val banner_display : Boolean?,
    val banner_expire_time : String?,
    val banner_title : String?,
    val screen_title : String?,
    val display_banner_after_first_download : Boolean?,
    val gold_button_text : String?,
    val banner_expire_time_after_first_download : String?,
    val new_download_count : String?
)
