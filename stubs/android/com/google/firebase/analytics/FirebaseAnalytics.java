// Stand-in for Firebase Analytics, written from the app's calls: the real one sends events to
// Google's servers through Play services, which this project cannot have. logEvent writes the
// event to the log (tag FirebaseAnalytics) and records nothing else.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    public static final class Event {
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";

        private Event() {
        }
    }

    public static final class Param {
        public static final String METHOD = "method";

        private Param() {
        }
    }

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }
}
