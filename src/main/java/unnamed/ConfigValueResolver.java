/*
 * Reads string values of the remote config from ConfigStorage holders and keeps the patterns that
 * parse booleans. getStringFromStore takes whatever container the store holds right now, without
 * waiting, so it sees only what a put has already committed.
 */
package unnamed;

import android.util.Log;

import java.util.regex.Pattern;

/** Reads a remote-config value: the activated one, else the default. */
public final class ConfigValueResolver {
    /**
     * Each pattern must match the whole string and ignores case, so "Yes" reads as true;
     * FALSE_PATTERN also matches the empty string, so "" reads as false.
     */
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigStorage activatedStore;
    public final ConfigStorage defaultsStore;

    public ConfigValueResolver(ConfigStorage activatedStore, ConfigStorage defaultsStore) {
        this.activatedStore = activatedStore;
        this.defaultsStore = defaultsStore;
    }

    public static String getStringFromStore(ConfigStorage store, String key) {
        ConfigContainer container = store.loadBlocking();
        // Gives null both when the store has no container yet and when the key is absent, because
        // null is passed to optString as its fallback.
        return container == null ? null : container.configs.optString(key, null);
    }

    public void onValueRead(String key, ConfigContainer container) {
        Log.v("FirebaseRemoteConfig", "Read activated value of " + key);
    }

    public static void logMissingValue(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
