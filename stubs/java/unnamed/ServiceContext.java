/* Stand-in for the HSDP client's callback binder (shrunk name): its registry of listeners by package. */
package unnamed;

import android.os.Binder;

import java.util.concurrent.ConcurrentHashMap;

public final class ServiceContext extends Binder {
    public static final class Registry {
        public final ConcurrentHashMap listeners = new ConcurrentHashMap();
    }

    public final Registry registry = new Registry();
}
