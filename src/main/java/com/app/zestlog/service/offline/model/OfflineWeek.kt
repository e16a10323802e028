/*
 * Wraps one WeeksData value in a data class, so equality follows that week.
 */
package com.app.zestlog.service.offline.model

import com.app.zestlog.remote.model.WeeksData

data class OfflineWeek(val week: WeeksData)
