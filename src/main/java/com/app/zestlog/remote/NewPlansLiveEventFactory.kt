package com.app.zestlog.remote

import com.app.zestlog.remote.model.NewPlans
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for new plans.
 */
internal object NewPlansLiveEventFactory : () -> SingleLiveEvent<NewPlans> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<NewPlans>()
}
