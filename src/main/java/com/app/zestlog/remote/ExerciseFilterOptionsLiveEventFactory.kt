package com.app.zestlog.remote

import com.app.zestlog.remote.model.FilterOptions
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for exercise filter options.
 */
internal object ExerciseFilterOptionsLiveEventFactory : () -> SingleLiveEvent<FilterOptions> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<FilterOptions>()

}
