package com.app.zestlog.remote

import com.app.zestlog.remote.model.InvitationStatus
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for invitation status.
 */
internal object InvitationStatusLiveEventFactory : () -> SingleLiveEvent<InvitationStatus> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<InvitationStatus>()
}
