package com.app.zestlog.remote

import com.app.zestlog.remote.model.CalculateRM
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for CalculateRM.
 */
internal object CalculateRMLiveEventFactory : () -> SingleLiveEvent<CalculateRM> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<CalculateRM>()
}
