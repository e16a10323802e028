package com.app.zestlog.remote

import com.app.zestlog.remote.model.Login
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for login.
 */
internal object LoginLiveEventFactory : () -> SingleLiveEvent<Login> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<Login>()

}
