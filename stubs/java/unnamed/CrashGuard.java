/* Stand-in for the Facebook SDK's crash shield (shrunk): an object that threw is disabled from
 * then on, and the throwable is logged instead of reaching the app. */
package unnamed;

import android.util.Log;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashGuard {
    public static final Set<Object> disabled = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static void report(Object object, Throwable throwable) {
        disabled.add(object);
        Log.e("CrashGuard", "disabled " + object, throwable);
    }
}
