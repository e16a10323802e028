package com.app.zestlog.remote

import com.app.zestlog.remote.model.Countries
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for countries.
 */
internal object CountriesLiveEventFactory : () -> SingleLiveEvent<Countries> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<Countries>()
}
