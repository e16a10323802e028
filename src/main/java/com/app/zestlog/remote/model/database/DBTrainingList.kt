/*
 * Groups DBSection entries under body_part and display_body_part; training_list_data stays
 * reassignable.
 */
package com.app.zestlog.remote.model.database

data class DBTrainingList(
    val display_body_part: String?,
    val body_part: String?,
    var training_list_data: List<DBSection>?
)
