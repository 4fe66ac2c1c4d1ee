/*
 * An insertion-ordered map that can be frozen: every mutating override first calls ensureMutable,
 * which acts on the isMutable flag. Equality and hashing compare byte-array values by content
 * rather than identity. EMPTY is frozen at class load, and mutableCopy gives an editable copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {

    public static final ImmutableLinkedMap EMPTY;

    static {
        EMPTY = new ImmutableLinkedMap();
        EMPTY.isMutable = false;
    }

    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] arr = (byte[]) obj;
            int hash = HashUtil.partialHash(arr.length, arr, 0, arr.length);
            // Zero is remapped to 1, so a byte array never hashes to 0.
            return (hash == 0) ? 1 : hash;
        } else if (obj instanceof EnumValue) {
            com.facebook.appevents.l.l();
            return 0;
        } else {
            // A null reaches this branch, because instanceof is false for null, and then hashCode
            // fails on it.
            return obj.hashCode();
        }
    }

    /**
     * The no-argument constructor sets this true. The copying constructor leaves Java's default
     * false, so such maps start frozen.
     */
    public boolean isMutable;

    public ImmutableLinkedMap() {
        isMutable = true;
    }

    public ImmutableLinkedMap(Map<? extends Object, ? extends Object> m) {
        super(m);
    }

    /**
     * An empty source gives a fresh, editable empty map. Otherwise the entries are copied in order
     * and the copy is unfrozen explicitly, since the copying constructor leaves it frozen.
     */
    public ImmutableLinkedMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        } else {
            ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
            copy.isMutable = true;
            return copy;
        }
    }

    public final void ensureMutable() {
        if (!isMutable) {
            com.facebook.appevents.l.l();
        }
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public Set entrySet() {
        if (isEmpty()) {
            return Collections.emptySet();
        } else {
            return super.entrySet();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        Map<Object, Object> other = (Map<Object, Object>) o;
        if (size() != other.size()) {
            return false;
        }
        for (Object entry : entrySet()) {
            final Map.Entry e = (Map.Entry) entry;
            if (!other.containsKey(e.getKey())) {
                return false;
            }
            Object leftVal = e.getValue();
            Object rightVal = other.get(e.getKey());
            // Byte arrays are compared with Arrays.equals, which matches the content hash in
            // hashOf. Any other pair uses the left value's equals.
            if (leftVal instanceof byte[] && rightVal instanceof byte[]) {
                if (!Arrays.equals((byte[]) leftVal, (byte[]) rightVal)) {
                    return false;
                }
            } else {
                if (!leftVal.equals(rightVal)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object entry : entrySet()) {
            final Map.Entry e = (Map.Entry) entry;
            // Summing the per-entry key^value hashes makes the result independent of iteration
            // order. For example, entries giving 3^5=6 and 1^2=3 total 9 in either order.
            hash += hashOf(e.getKey()) ^ hashOf(e.getValue());
        }
        return hash;
    }

    @Override
    public Object put(Object key, Object value) {
        ensureMutable();
        // Null keys and values are refused here, which keeps hashOf and equals from calling
        // methods on null.
        if (key == null)
            throw new NullPointerException();
        if (value == null)
            throw new NullPointerException();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map m) {
        ensureMutable();
        // Every key and value is checked before anything is copied, so a null anywhere leaves the
        // map unchanged.
        for (Object key : m.keySet()) {
            if (key == null) throw new NullPointerException();
            Object tmp = m.get(key);
            if (tmp == null) throw new NullPointerException();
        }
        super.putAll(m);
    }

    @Override
    public Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }
}
