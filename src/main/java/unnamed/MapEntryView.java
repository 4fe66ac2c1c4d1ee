/*
 * A live entry view over one slot of a HashArrayMap, reading the key and value straight from the
 * map's arrays. It records the map's modCount when made and throws ConcurrentModificationException
 * on any read or write after the map has changed.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class MapEntryView implements Map.Entry, MutableEntryMarker {
    public final HashArrayMap map;
    public final int index;
    public final int modCount;

    public MapEntryView(HashArrayMap map, int index) {
        map.getClass();
        this.map = map;
        this.index = index;
        // Snapshot compared in checkForComodification; once the map's count moves, every getter
        // and setValue on this entry throws.
        this.modCount = map.modCount;
    }

    public final void checkForComodification() {
        if (this.map.modCount != this.modCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // Matches any Map.Entry with equal key and value, so it equals entries of other map
            // types too; the getters also run the modification check.
            if (ObjectsUtil.areEqual(entry.getKey(), getKey()) && ObjectsUtil.areEqual(entry.getValue(), getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        checkForComodification();
        return this.map.keys[this.index];
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        checkForComodification();
        Object[] values = this.map.values;
        values.getClass();
        return values[this.index];
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        Object key = getKey();
        int i = 0;
        int hashCode = key == null ? 0 : key.hashCode();
        Object value = getValue();
        if (value != null) {
            i = value.hashCode();
        }
        // Follows the Map.Entry contract of key hash XOR value hash with null counting as 0, so a
        // null key and a value hashing to 7 give 7.
        return hashCode ^ i;
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        checkForComodification();
        HashArrayMap map = this.map;
        map.checkMutable();
        Object[] values = map.values;
        // The values array may be absent; it is created on first write, sized like the keys array
        // so the same index fits.
        if (values == null) {
            int length = map.keys.length;
            if (length < 0) {
                Failures.illegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[length];
            map.values = values;
        }
        int i = this.index;
        Object previous = values[i];
        values[i] = obj;
        return previous;
    }

    public final String toString() {
        return ((Object) getKey()) + "=" + ((Object) getValue());
    }
}
