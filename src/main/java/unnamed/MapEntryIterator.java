/*
 * Iterates a SortedArrayMap's entries, lazily opening the overflow map's entry iterator and
 * draining it before walking entryList backwards from its last index; remove is unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public Iterator mapIterator;
    public int remaining;
    public final SortedArrayMap map;

    public MapEntryIterator(SortedArrayMap map) {
        this.map = map;
        // Counts down to zero; next reads index remaining-1, so a three-entry list yields indices
        // 2, 1, then 0.
        this.remaining = map.entryList.size();
    }

    public final Iterator getEntryIterator() {
        if (this.mapIterator == null) {
            this.mapIterator = this.map.overflowEntries.entrySet().iterator();
        }
        return this.mapIterator;
    }

    @Override
    public final boolean hasNext() {
        int i = this.remaining;
        // The upper bound ends list iteration if entryList has shrunk below the remaining count.
        return (i > 0 && i <= this.map.entryList.size()) || getEntryIterator().hasNext();
    }

    @Override
    public final Object next() {
        if (getEntryIterator().hasNext()) {
            return (Map.Entry) getEntryIterator().next();
        }
        int i = this.remaining - 1;
        this.remaining = i;
        return (Map.Entry) this.map.entryList.get(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
