package com.app.zestlog.remote

import com.app.zestlog.remote.model.ActiveRest
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for active rest.
 */
internal object ActiveRestLiveEventFactory : () -> SingleLiveEvent<ActiveRest> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<ActiveRest>()
}
