/*
 * Logs one Firebase Analytics event as soon as the object is constructed, choosing the event from
 * the given AnalyticsType. LOGIN sends the standard login event and JOIN the standard sign-up
 * event, each with a fixed method parameter. The instance keeps no state afterwards.
 */
package com.app.zestlog.service

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsHandler (context:Context, analyticsType: AnalyticsType){

    init {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        val bundle = Bundle()

        // The when covers both enum values, so a new AnalyticsType value would need its own branch
        // here.
        when(analyticsType){
            AnalyticsType.LOGIN ->{
                bundle.putString(FirebaseAnalytics.Param.METHOD, "login")
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
            }

            AnalyticsType.JOIN ->{
                bundle.putString(FirebaseAnalytics.Param.METHOD, "signup")
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
            }
        }
    }
}
