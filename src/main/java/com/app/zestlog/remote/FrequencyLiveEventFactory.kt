package com.app.zestlog.remote

import com.app.zestlog.remote.model.TrainingFrequency
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for frequency.
 */
internal object FrequencyLiveEventFactory : () -> SingleLiveEvent<TrainingFrequency> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<TrainingFrequency>()
}
