package com.app.zestlog.remote

import com.app.zestlog.remote.model.Measurement
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for measurement.
 */
internal object MeasurementLiveEventFactory : () -> SingleLiveEvent<Measurement> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<Measurement>()
}
