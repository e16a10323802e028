package com.app.zestlog.remote.model

/**
 * success is never null; data may be null, which differs from an empty list.
 */
data class ExerciseSelect(val success: Boolean, val message: String?, val data: List<ExerciseSelectData>?)
