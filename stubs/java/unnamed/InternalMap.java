/* Stand-in for Guava's MapMakerInternalMap (shrunk): the interner's map, one segment. */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class InternalMap extends ConcurrentHashMap<Object, Object> {
    public static final EntryPlaceholder PLACEHOLDER = new EntryPlaceholder();
    private final ConcurrentHashMap<Object, Object> keys = new ConcurrentHashMap<>();

    public InternalMap(MapSettings settings, Object entryHelper) {
    }

    public int hash(Object key) {
        return key.hashCode();
    }

    /**
     * Unlike Guava's map, there is one segment, and hash skips Guava's rehash of hashCode.
     */
    public InternalMap segmentFor(int hash) {
        return this;
    }

    public MapEntry getEntry(int hash, Object key) {
        Object stored = keys.get(key);
        return stored == null ? null : () -> stored;
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        keys.putIfAbsent(key, key);
        return super.putIfAbsent(key, value);
    }
}
