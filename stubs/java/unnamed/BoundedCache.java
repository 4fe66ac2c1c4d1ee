/* Stand-in for a shrunk SDK cache that keeps at most its capacity, dropping the eldest entry. */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedCache extends LinkedHashMap {
    public final int capacity;

    public BoundedCache(int capacity) {
        super(capacity, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > capacity;
    }
}
