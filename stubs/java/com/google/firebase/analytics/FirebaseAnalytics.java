/*
 * Stand-in for Firebase Analytics (a remote service): one instance per process; each event is
 * accepted and logged under the tag "FirebaseAnalytics".
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import unnamed.AnalyticsComponent;
import unnamed.BoundedExecutor;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final AnalyticsComponent a = new AnalyticsComponent();
    public BoundedExecutor b;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }

    /** logEvent under its shrunk name. */
    public void a(String name, Bundle params) {
        logEvent(name, params);
    }
}
