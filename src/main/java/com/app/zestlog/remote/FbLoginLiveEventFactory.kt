package com.app.zestlog.remote

import com.app.zestlog.remote.model.FBLogin
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for fb login.
 */
internal object FbLoginLiveEventFactory : () -> SingleLiveEvent<FBLogin> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<FBLogin>()
}
