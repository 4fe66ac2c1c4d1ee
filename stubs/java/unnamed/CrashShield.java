/*
 * Stand-in for an SDK's crash shield (shrunk name): objects that threw are remembered and skipped.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CrashShield {
    public static final Set<Object> crashedObjects = Collections.newSetFromMap(new WeakHashMap<>());

    private CrashShield() {
    }

    public static void handleThrowable(Object object, Throwable e) {
        crashedObjects.add(object);
        Log.w("CrashShield", "Disabled after a crash", e);
    }
}
