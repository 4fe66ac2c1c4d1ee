package unnamed;

import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content manager's local file cache. Files whose key is in preferences are pinned and count
 * toward pinnedSize; the others count toward cacheSize and are dropped, oldest first, past
 * cacheLimit (each drop is DispatchRunnable 8).
 */
public final class FileCache extends CacheHandle {
    public final Map<String, FileCacheEntry> entryMap = new HashMap<>();
    public final List<FileCacheEntry> entries = new ArrayList<>();
    public final SharedPreferences preferences;
    public final long cacheLimit;
    public long cacheSize;
    public long pinnedSize;

    public FileCache(String basePath, SharedPreferences preferences, long cacheLimit) {
        super(basePath);
        this.preferences = preferences;
        this.cacheLimit = cacheLimit;
    }

    /** Records a file that has just been downloaded under key, then keeps the cache within its limit. */
    public synchronized void i(String key) {
        FileCacheEntry old = entryMap.get(key);
        if (old != null) {
            new DispatchRunnable(8, old, key, this).run();
        }
        FileCacheEntry entry = new FileCacheEntry(this, new File(basePath, key), key, 0, 0);
        entry.size = entry.file.length();
        entryMap.put(key, entry);
        entries.add(entry);
        if (entry.applied) {
            pinnedSize += entry.size;
        } else {
            cacheSize += entry.size;
        }
        prune(cacheLimit);
    }

    /** Drops unpinned files, oldest first, until the unpinned total is within limit. */
    public synchronized void prune(long limit) {
        for (FileCacheEntry entry : new ArrayList<>(entries)) {
            if (cacheSize <= limit) {
                return;
            }
            if (!entry.applied) {
                new DispatchRunnable(8, entry, entry.key, this).run();
            }
        }
    }
}
