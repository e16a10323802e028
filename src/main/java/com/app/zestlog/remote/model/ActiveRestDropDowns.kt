/*
 * Pairs a display name with an activity_id, the key ActiveRestData also carries.
 */
package com.app.zestlog.remote.model

data class ActiveRestDropDowns(val name: String?,val activity_id: Int?)
