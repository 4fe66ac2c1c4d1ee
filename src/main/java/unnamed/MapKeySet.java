/*
 * Presents an ArrayMap's keys as a live Set: every read goes to the map, and clear, remove,
 * removeAll and retainAll change the map itself. add and addAll always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final ArrayMap map;

    public MapKeySet(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        ArrayMap arrayMap = this.map;
        if (this == obj) {
            return true;
        }
        // Equal to any Set of the same size that contains all of these keys; a
        // NullPointerException or ClassCastException during the comparison counts as not equal.
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (arrayMap.size != set.size() || !arrayMap.containsAllKeys(set)) {
                    return false;
                }
                return true;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Sums the key hash codes, counting null as 0, so order does not matter; the keys "a" and
        // null give 97.
        for (int i2 = this.map.size - 1; i2 >= 0; i2--) {
            Object keyAt = this.map.keyAt(i2);
            i += keyAt == null ? 0 : keyAt.hashCode();
        }
        return i;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIndexIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        ArrayMap arrayMap = this.map;
        int indexOf = arrayMap.indexOf(obj);
        // A negative index means the key is absent, so nothing is removed.
        if (indexOf < 0) {
            return false;
        }
        arrayMap.removeAt(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        int i = arrayMap.size;
        // Walks down from the last index so that removeAt shifting later entries never skips an
        // unvisited key. The result is true when the size changed: 3 keys with one of them missing
        // from the collection leaves size 2 and returns true.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(arrayMap.keyAt(i2))) {
                arrayMap.removeAt(i2);
            }
        }
        return i != arrayMap.size;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        ArrayMap arrayMap = this.map;
        int i = arrayMap.size;
        // Allocates a new array of the same component type when the given one is too short.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arrayMap.keyAt(i2);
        }
        // With room left, the slot after the last key becomes null; for 3 keys in a length-5
        // array, index 3 is set to null and index 4 is untouched.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        ArrayMap arrayMap = this.map;
        int i = arrayMap.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arrayMap.keyAt(i2);
        }
        return objArr;
    }
}
