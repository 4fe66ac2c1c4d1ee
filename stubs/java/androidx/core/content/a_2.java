/* Stand-in for androidx ContextCompat (shrunk name): the permission check. */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class a_2 {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
