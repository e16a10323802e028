package com.app.zestlog.remote

import com.app.zestlog.remote.model.CurrentWeek
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for current week.
 */
internal object CurrentWeekLiveEventFactory : () -> SingleLiveEvent<CurrentWeek> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<CurrentWeek>()
}
