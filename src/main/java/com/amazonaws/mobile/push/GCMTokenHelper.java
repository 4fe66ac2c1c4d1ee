package com.amazonaws.mobile.push;

import java.util.UUID;

/**
 * Stand-in for the GCM registration (a Google push service that can't be had here): the device
 * gets a locally made registration token once, and keeps it.
 */
public class GCMTokenHelper {
    private static final String LOG_TAG = GCMTokenHelper.class.getSimpleName();
    private volatile String gcmToken;

    public static String a() {
        return LOG_TAG;
    }

    public synchronized void updateGCMToken() {
        if (gcmToken == null) {
            gcmToken = UUID.randomUUID().toString();
        }
    }
}
