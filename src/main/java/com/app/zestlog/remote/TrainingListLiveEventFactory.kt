package com.app.zestlog.remote

import com.app.zestlog.remote.model.TrainingList
import com.app.zestlog.service.SingleLiveEvent

/*
in this class, creating a live event for training list.
 */
internal object TrainingListLiveEventFactory : () -> SingleLiveEvent<TrainingList> {
    /**
     * Returns a new event on every call, so callers never share an instance.
     */
    override fun invoke() = SingleLiveEvent<TrainingList>()

}
