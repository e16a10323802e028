/*
 * Duration, activity, activity_id and unit are var and can change after construction; id cannot.
 */
package com.app.zestlog.remote.model

data class ActiveRestData(val id: Int?, var duration: String?, var activity: String?, var activity_id: Int?,var unit: String?)
