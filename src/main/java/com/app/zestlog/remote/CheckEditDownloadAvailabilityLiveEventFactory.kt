package com.app.zestlog.remote

import com.app.zestlog.remote.model.EditDownloadAvailability
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for check edit download availability.
 */
internal object CheckEditDownloadAvailabilityLiveEventFactory : () -> SingleLiveEvent<EditDownloadAvailability> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<EditDownloadAvailability>()

}
