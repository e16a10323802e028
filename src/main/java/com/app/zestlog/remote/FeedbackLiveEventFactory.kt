package com.app.zestlog.remote

import com.app.zestlog.remote.model.Feedback
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for feedback.
 */
internal object FeedbackLiveEventFactory : () -> SingleLiveEvent<Feedback> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<Feedback>()
}
