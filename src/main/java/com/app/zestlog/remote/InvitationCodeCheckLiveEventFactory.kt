package com.app.zestlog.remote

import com.app.zestlog.remote.model.InvitationCodeCheck
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for invitation code check.
 */
internal object InvitationCodeCheckLiveEventFactory : () -> SingleLiveEvent<InvitationCodeCheck> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<InvitationCodeCheck>()
}
