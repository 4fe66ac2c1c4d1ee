/*
 * Records a cached file with its key and version range, and sets the applied flag from whether the
 * key is already present in the cache's preferences.
 */
package unnamed;

import java.io.File;

public final class FileCacheEntry {
    public final File file;
    public final String key;
    public final long minVersion;
    public final long maxVersion;
    public volatile boolean applied;
    public long size;

    public FileCacheEntry(FileCache fileCache, File file, String key, long minVersion, long maxVersion) {
        this.file = file;
        this.key = key;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.applied = fileCache.preferences.contains(key);
        // A key that exists but holds false is rewritten to true asynchronously, so the key being
        // present is enough to count the entry as applied.
        if (this.applied && !fileCache.preferences.getBoolean(key, false)) {
            fileCache.preferences.edit().putBoolean(key, true).apply();
        }
    }
}
