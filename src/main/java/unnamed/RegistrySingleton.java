/*
 * Lazily creates a shared instance from yo4.E() with double-checked locking on the class; the
 * volatile field lets the unlocked first read see a fully published instance.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class RegistrySingleton {
    public static volatile RegistrySingleton instance;
    /**
     * Built in the static block, separately from the lazily created instance.
     */
    public static final RegistrySingleton DEFAULT_INSTANCE;

    static {
        RegistrySingleton registry = new RegistrySingleton();
        Map map = Collections.EMPTY_MAP;
        DEFAULT_INSTANCE = registry;
    }

    public static RegistrySingleton getInstance() {
        RegistrySingleton result = instance;
        if (result != null) {
            return result;
        }
        synchronized (RegistrySingleton.class) {
            result = instance;
            if (result == null) {
                int crypto = xn4.a;
                result = yo4.E();
                instance = result;
            }
            return result;
        }
    }
}
