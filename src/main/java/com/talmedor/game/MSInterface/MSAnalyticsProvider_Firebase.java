package com.talmedor.game.MSInterface;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Static bridge from game calls to Firebase Analytics events. init must run first.
 */
public class MSAnalyticsProvider_Firebase {

    private static FirebaseAnalytics mFirebaseAnalytics = null;

    public static void init(Activity activity) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Reads keyValue as alternating keys and values; an odd trailing key is dropped.
     */
    public static void logEvent(String event, String[] keyValue) {
        Bundle params = new Bundle();
        if (keyValue != null) {
            for (int i = 0; i + 1 < keyValue.length; i += 2) {
                params.putString(keyValue[i], keyValue[i + 1]);
            }
        }
        mFirebaseAnalytics.logEvent(event, params);
    }

    public static void callLogEvent(String event, String value) {
        logEvent(event, new String[] {"value", value});
    }
}
