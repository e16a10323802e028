package com.app.zestlog.remote

import com.app.zestlog.remote.model.Language
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for language.
 */
internal object LanguageLiveEventFactory : () -> SingleLiveEvent<Language> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<Language>()
}
