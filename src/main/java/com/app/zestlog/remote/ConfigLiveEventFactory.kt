package com.app.zestlog.remote

import com.app.zestlog.remote.model.Config
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for config.
 */
internal object ConfigLiveEventFactory : () -> SingleLiveEvent<Config> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<Config>()
}
