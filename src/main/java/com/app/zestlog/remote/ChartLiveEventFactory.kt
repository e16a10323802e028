package com.app.zestlog.remote

import com.app.zestlog.remote.model.Chart
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for chart.
 */
internal object ChartLiveEventFactory : () -> SingleLiveEvent<Chart> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<Chart>()
}
