package com.app.zestlog.remote

import com.app.zestlog.remote.model.History
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for history.
 */
internal object HistoryLiveEventFactory : () -> SingleLiveEvent<History> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<History>()
}
