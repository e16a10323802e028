/*
 * Holds version and update settings, every field is nullable, and the force and optional update
 * texts each come as separate English and Persian strings.
 */
package com.app.zestlog.remote.model

data class ConfigData(
    val android_version: String?,
    val force_update: Boolean?,
    val show_dialog: Boolean?,
    val android_url: String?,
    val android_force_update_english: String?,
    val android_force_update_persian: String?,
    val android_optional_update_english: String?,
    val android_optional_update_persian: String?,
)
