/* Stand-in for androidx ActivityCompat (shrunk name): the permission request. */
package androidx.core.app;

import android.app.Activity;

public final class b_2 {
    public static void f(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
