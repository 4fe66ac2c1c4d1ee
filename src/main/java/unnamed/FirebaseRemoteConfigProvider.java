/*
 * Builds one JsonConfigLoader per provider on first use. It wires fetched, activated and defaults
 * storage, metadata in the frc_settings preferences, a fetcher, a value resolver and an update
 * registry, all on one single-thread executor. getDefault is synchronized, so concurrent first
 * calls build it once, and later calls return the same object.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The app's remote-config component: it makes the default remote config on first use. */
public final class FirebaseRemoteConfigProvider {
    private final FirebaseApp app;
    private JsonConfigLoader defaultConfig;

    public FirebaseRemoteConfigProvider(FirebaseApp app) {
        this.app = app;
    }

    public synchronized JsonConfigLoader getDefault() {
        if (defaultConfig == null) {
            Context context = app.getApplicationContext();
            // One single-thread executor is shared by all three stores, so their puts run one
            // after another.
            Executor executor = Executors.newSingleThreadExecutor();
            ConfigStorage fetched = new ConfigStorage(executor);
            ConfigStorage activated = new ConfigStorage(executor);
            ConfigStorage defaults = new ConfigStorage(executor);
            ConfigMetadata metadata = new ConfigMetadata(context);
            ConfigFetcher fetcher = new ConfigFetcher(metadata, fetched, executor);
            defaultConfig = new JsonConfigLoader(context, app, executor, fetched, activated, defaults, fetcher,
                    new ConfigValueResolver(activated, defaults), metadata, new ConfigUpdateRegistry(fetcher), null);
        }
        return defaultConfig;
    }
}
