/*
 * Stand-in for the Firebase Remote Config fetch service (a remote service). It serves the values
 * put in "served" (a run or test puts them there): a fetch that finds some stores them all as
 * the fetched config; with none served there is nothing new. A fetch sooner than the minimum
 * interval after the last one is skipped.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigFetcher {
    public static final Map<String, String> served = new ConcurrentHashMap<>();

    public final ConfigMetadata metadata;
    public final Map<String, String> customHeaders = new HashMap<>();
    public final ConfigStorage configStore;
    public final Executor executor;

    public ConfigFetcher(ConfigMetadata metadata, ConfigStorage configStore, Executor executor) {
        this.metadata = metadata;
        this.configStore = configStore;
        this.executor = executor;
    }

    Task<ConfigContainer> fetch(long minimumFetchIntervalSeconds, Map<String, String> headers) {
        long now = System.currentTimeMillis();
        long last = metadata.prefs.getLong("last_fetch_time_in_millis", 0L);
        if (last > 0 && now - last < minimumFetchIntervalSeconds * 1000L) {
            Log.d("FirebaseRemoteConfig", "Fetch throttled, last fetch " + (now - last) + " ms ago");
            return configStore.loadAsync();
        }
        metadata.prefs.edit().putLong("last_fetch_time_in_millis", now).commit();
        Log.d("FirebaseRemoteConfig", "Fetch " + headers + ": " + served.keySet());
        if (served.isEmpty()) {
            return configStore.loadAsync();
        }
        ConfigContainerBuilder builder = ConfigContainer.newBuilder();
        builder.configs = new JSONObject(new HashMap<>(served));
        try {
            return configStore.put(builder.build());
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
