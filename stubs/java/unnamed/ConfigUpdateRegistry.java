/*
 * Stand-in for the Firebase Remote Config real-time update stream (a remote service). The stream
 * is open while listeners are registered and the app is not in the background; pushUpdate plays
 * the server announcing a new config: it fetches what the fetch stand-in serves and tells each
 * listener the keys served.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ConfigUpdateRegistry {
    public final CopyOnWriteArraySet<ConfigUpdateListener> listeners = new CopyOnWriteArraySet<>();
    public final SignInFlow value = new SignInFlow();
    private final ConfigFetcher fetcher;
    private boolean open;

    public ConfigUpdateRegistry(ConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    public synchronized void onListenersChanged() {
        open = !listeners.isEmpty() && !value.background;
    }

    public synchronized void pushUpdate() {
        if (!open || value.background) {
            return;
        }
        HashSet<String> keys = new HashSet<>(ConfigFetcher.served.keySet());
        fetcher.fetch(0L, fetcher.customHeaders).addOnSuccessListener(fetcher.executor, fetched -> {
            for (ConfigUpdateListener listener : listeners) {
                listener.onUpdate(new ConfigUpdate(keys));
            }
        });
    }
}
