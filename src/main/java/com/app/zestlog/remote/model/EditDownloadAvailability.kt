/*
 * Two nullable Booleans, so callers must treat null separately from false.
 */
package com.app.zestlog.remote.model

data class EditDownloadAvailability(
    val is_edit_available: Boolean?,
    val is_download_available: Boolean?
)
