package com.app.zestlog.remote

import com.app.zestlog.remote.model.ExerciseSelect
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for exercise select filter.
 */
internal object ExerciseSelectFilterLiveEventFactory : () -> SingleLiveEvent<ExerciseSelect> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<ExerciseSelect>()
}
