package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps the SDK handlers whose code threw. MessageHandler's default kind skips a handler once it
 * is here, so one SDK failure does not take the game down with it.
 */
public final class CrashShield {
    public static final Set<Object> disabledHandlers =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static void handleException(Object handler, Throwable e) {
        disabledHandlers.add(handler);
        Log.w("CrashShield", "disabled after a failure: " + handler, e);
    }
}
