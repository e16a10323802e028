package com.app.zestlog.apis.remote.model

/**
 * Wraps an optional list of PlansData entries, and the list may be null.
 */
data class Plans(
    val data: List<PlansData>?
)
