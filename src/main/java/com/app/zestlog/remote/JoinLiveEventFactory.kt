package com.app.zestlog.remote

import com.app.zestlog.remote.model.Join
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for join.
 */
internal object JoinLiveEventFactory : () -> SingleLiveEvent<Join> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<Join>()
}
