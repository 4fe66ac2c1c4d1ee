/* Stand-in for a Firebase per-app component registry (shrunk): one registry per app. */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private static final Map<AppHandle, ServiceRegistry> registries = new ConcurrentHashMap<>();

    public static ServiceRegistry forApp(AppHandle app) {
        return registries.computeIfAbsent(app, key -> new ServiceRegistry());
    }
}
