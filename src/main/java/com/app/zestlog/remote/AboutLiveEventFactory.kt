package com.app.zestlog.remote

import com.app.zestlog.remote.model.About
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for about.
 */
internal object AboutLiveEventFactory : () -> SingleLiveEvent<About> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<About>()
}
