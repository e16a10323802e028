package com.app.zestlog.remote

import com.app.zestlog.remote.model.ForgotPassword
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for forgot password.
 */
internal object ForgotPasswordLiveEventFactory : () -> SingleLiveEvent<ForgotPassword> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<ForgotPassword>()
}
