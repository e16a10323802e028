package com.app.zestlog.remote

import com.app.zestlog.apis.remote.model.Currency
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for currencies.
 */
internal object CurrenciesLiveEventFactory : () -> SingleLiveEvent<Currency> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<Currency>()
}
