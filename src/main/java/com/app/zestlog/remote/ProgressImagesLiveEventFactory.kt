package com.app.zestlog.remote

import com.app.zestlog.remote.model.ProgressPicture
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for progress images.
 */
internal object ProgressImagesLiveEventFactory : () -> SingleLiveEvent<ProgressPicture> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<ProgressPicture>()
}
