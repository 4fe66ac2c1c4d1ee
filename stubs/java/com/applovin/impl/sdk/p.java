/*
 * Stand-in for AppLovin's SDK logger (shrunk name): a(tag, message) logs.
 */
package com.applovin.impl.sdk;

import android.util.Log;

public class p {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
