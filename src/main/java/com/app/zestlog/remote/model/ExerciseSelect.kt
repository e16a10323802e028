package com.app.zestlog.remote.model

/**
 * success is never null; data may be null, which differs from an empty list.
 */
data class ExerciseSelect(val success: Boolean, val message: String?, val data: List<ExerciseSelectData>?) {
    // the Java-style accessors callers use (a missing list reads as empty)
    @JvmName("successValue") fun getSuccess() = success
    @JvmName("dataValue") fun getData() = data.orEmpty()
}
