/*
 * Stand-in for AndroidX's ActivityCompat under its shrunk name, as RSCActivity calls it: f asks
 * for permissions through the real ActivityCompat.requestPermissions of androidx.core.
 */
package androidx.core.app;

import android.app.Activity;

public class b_2 {
    public static void f(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
