package com.app.zestlog.remote

import com.app.zestlog.remote.model.ExerciseSets
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for exercise sets.
 */
internal object ExerciseSetsLiveEventFactory : () -> SingleLiveEvent<ExerciseSets> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<ExerciseSets>()
}
