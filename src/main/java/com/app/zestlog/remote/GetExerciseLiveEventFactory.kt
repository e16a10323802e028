package com.app.zestlog.remote

import com.app.zestlog.remote.model.Exercise
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for get exercise.
 */
internal object GetExerciseLiveEventFactory : () -> SingleLiveEvent<Exercise> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<Exercise>()
}
