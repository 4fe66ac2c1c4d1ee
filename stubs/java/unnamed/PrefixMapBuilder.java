/*
 * Collects primitives into one list per output prefix.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for a shrunk Tink builder: primitives grouped by output prefix.
public final class PrefixMapBuilder {
    private final Map<CollectionSource, List<PrefixedPrimitive>> map = new HashMap<>();

    public PrefixMapBuilder(int unused) {
    }

    public void put(CollectionSource prefix, PrefixedPrimitive primitive) {
        map.computeIfAbsent(prefix, k -> new ArrayList<>()).add(primitive);
    }

    public Map<CollectionSource, List<PrefixedPrimitive>> build() {
        return map;
    }
}
