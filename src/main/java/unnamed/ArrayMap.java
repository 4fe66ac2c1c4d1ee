/*
 * Implements a full Map on top of the array-backed storage of BaseArrayMap, adding collection
 * views and bulk operations. entrySet, keySet and values each build their view object on first
 * call and cache it in a field, so later calls return the same view. putAll grows the storage once
 * for the combined size before copying entries in through put, and the key-collection helpers loop
 * over their argument and call the inherited single-key containsKey and remove.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends BaseArrayMap implements Map
{
    /**
     * Cached views, null until the matching accessor first runs; the 0 passed to MapIterable
     * selects its entry mode.
     */
    public MapIterable entrySetView;
    public MapKeySet keySetView;
    public MapValues valuesView;

    @Override
    public final Set entrySet() {
        MapIterable entrySetView;
        if ((entrySetView = this.entrySetView) == null) {
            entrySetView = new MapIterable(this, 0);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }
    
    /**
     * Returns false at the first key of c that is absent, and true for an empty c.
     */
    public final boolean containsAllKeys(final Collection c) {
        final Iterator iterator = c.iterator();
        while (iterator.hasNext()) {
            if (!super.containsKey((Object)iterator.next())) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Reports a change by comparing size before and after the removals, so keys that are absent or
     * repeated in c count for nothing.
     */
    public final boolean removeAllKeys(final Collection c) {
        final int size = this.size;
        final Iterator iterator = c.iterator();
        while (iterator.hasNext()) {
            super.remove((Object)iterator.next());
        }
        return size != this.size;
    }
    
    @Override
    public final Set keySet() {
        MapKeySet keySetView;
        if ((keySetView = this.keySetView) == null) {
            keySetView = new MapKeySet(this);
            this.keySetView = keySetView;
        }
        return keySetView;
    }
    
    @Override
    public final void putAll(final Map map) {
        // Worst-case entry count, assuming no key in map is already present; the array grows to
        // twice that because each entry takes two slots.
        final int n = this.size + map.size();
        final int size = this.size;
        final int[] hashes = this.hashes;
        if (hashes.length < n) {
            this.hashes = Arrays.copyOf(hashes, n);
            this.array = Arrays.copyOf(this.array, n << 1);
        }
        // Fails fast if size moved while the storage was being grown, before any entry is copied.
        if (this.size != size) {
            throw new ConcurrentModificationException();
        }
        final Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry entry = (Map.Entry)iterator.next();
            this.put(entry.getKey(), entry.getValue());
        }
    }
    
    @Override
    public final Collection values() {
        MapValues valuesView;
        if ((valuesView = this.valuesView) == null) {
            valuesView = new MapValues(this);
            this.valuesView = valuesView;
        }
        return valuesView;
    }

    public ArrayMap() {
        super(0);
    }
    
    public ArrayMap(final int n) {
        super(n);
    }
}
