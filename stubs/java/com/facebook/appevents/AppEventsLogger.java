/*
 * Stand-in for the Facebook SDK's AppEventsLogger (analytics): it logs the app's activation and
 * deactivation and keeps whether the app is active.
 */
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public final class AppEventsLogger {
    private static volatile boolean active;

    public static void activateApp(Application application) {
        active = true;
        Log.i("AppEventsLogger", "activateApp " + application.getPackageName());
    }

    public static void deactivateApp(Application application) {
        active = false;
        Log.i("AppEventsLogger", "deactivateApp " + application.getPackageName());
    }

    public static boolean isActive() {
        return active;
    }
}
