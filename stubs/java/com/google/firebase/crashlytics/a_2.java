/*
 * Stand-in for Firebase Crashlytics (a remote crash-reporting service) under the shrunk name the
 * code uses: b() the instance, f(boolean) turns collection on or off, e(Throwable) records a
 * non-fatal error, h(key, value) and g(key, int) set a custom key, log(message) and d(message)
 * add a log line. Each report is
 * logged under the tag "FirebaseCrashlytics"; while collection is off it is kept unsent.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private volatile boolean collectionEnabled;

    public static a_2 b() {
        return INSTANCE;
    }

    public void f(boolean enabled) {
        collectionEnabled = enabled;
        Log.i("FirebaseCrashlytics", "collection " + (enabled ? "enabled" : "disabled"));
    }

    public void e(Throwable error) {
        report("non-fatal " + error);
    }

    public void h(String key, String value) {
        report("key " + key + "=" + value);
    }

    public void g(String key, int value) {
        report("key " + key + "=" + value);
    }

    public void d(String message) {
        log(message);
    }

    public void log(String message) {
        report("log " + message);
    }

    private void report(String what) {
        Log.w("FirebaseCrashlytics", (collectionEnabled ? "sent " : "kept ") + what);
    }
}
