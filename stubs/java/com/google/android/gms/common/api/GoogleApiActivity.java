/* Stand-in for Play services' GoogleApiActivity (play-services-base; b is its shrunk static field). */
package com.google.android.gms.common.api;

import android.app.Activity;

public class GoogleApiActivity extends Activity {
    public static int b;
}
