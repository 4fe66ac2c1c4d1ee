/* Stand-in for a shrunk per-class cache (ClassValue): one SoftEntry per class. */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassCache {
    private final ConcurrentHashMap<Class, SoftEntry> entries = new ConcurrentHashMap<>();

    public Object get(Class type) {
        return entries.computeIfAbsent(type, key -> new SoftEntry());
    }
}
