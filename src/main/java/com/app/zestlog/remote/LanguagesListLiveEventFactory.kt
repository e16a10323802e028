package com.app.zestlog.remote

import com.app.zestlog.remote.model.LanguagesList
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for languages list.
 */
internal object LanguagesListLiveEventFactory : () -> SingleLiveEvent<LanguagesList> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<LanguagesList>()

}
