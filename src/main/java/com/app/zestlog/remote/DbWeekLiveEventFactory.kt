package com.app.zestlog.remote

import com.app.zestlog.remote.model.database.DBWeek
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for Db week.
 */
internal object DbWeekLiveEventFactory : () -> SingleLiveEvent<DBWeek> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<DBWeek>()
}
