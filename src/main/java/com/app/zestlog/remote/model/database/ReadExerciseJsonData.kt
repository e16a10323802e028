/*
 * Holds an exercise id paired with a row number, both plain integers.
 */
package com.app.zestlog.remote.model.database

data class ReadExerciseJsonData(
    val exercise_id: Int,
    val row_number: Int,
)
