/*
 * Stand-in for AndroidX's ContextCompat under its shrunk name, as RSCActivity calls it: hands on to
 * the real ContextCompat of androidx.core.
 */
package androidx.core.content;

import android.content.Context;

public class a_2 {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
