package com.app.zestlog.remote

import com.app.zestlog.remote.model.CurrentPlan
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for current plan.
 */
internal object CurrentPlanLiveEventFactory : () -> SingleLiveEvent<CurrentPlan> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<CurrentPlan>()
}
