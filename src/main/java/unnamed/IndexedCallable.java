/*
 * Writes a fixed 60-second fetch timeout and the settings' minimum fetch interval in one commit.
 * It holds the metadata lock while writing, so it does not interleave with other code holding that
 * lock.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Kind 3 stores the remote-config settings (first the config, second the settings). */
public final class IndexedCallable implements Callable<Void> {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Void call() {
        ConfigMetadata metadata = ((JsonConfigLoader) first).pendingQueue;
        ConfigSettingsBuilder settings = (ConfigSettingsBuilder) second;
        synchronized (metadata.lock) {
            // commit writes synchronously, so the values are stored when call returns; for
            // example, a minimumFetchInterval of 3600 is stored as 3600 seconds.
            metadata.prefs.edit().putLong("fetch_timeout_in_seconds", 60L)
                    .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        }
        return null;
    }
}
