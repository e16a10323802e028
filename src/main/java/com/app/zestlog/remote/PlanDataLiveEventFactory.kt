package com.app.zestlog.remote

import com.app.zestlog.remote.model.PlanData
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for plan data.
 */
internal object PlanDataLiveEventFactory : () -> SingleLiveEvent<PlanData> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<PlanData>()
}
