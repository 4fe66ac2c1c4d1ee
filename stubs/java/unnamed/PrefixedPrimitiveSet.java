package unnamed;

import java.util.List;
import java.util.Map;

// Stand-in for a shrunk Tink type: the wrapped primitive, its primitives by output prefix.
public final class PrefixedPrimitiveSet {
    public final Map<CollectionSource, List<PrefixedPrimitive>> byPrefix;

    public PrefixedPrimitiveSet(Map<CollectionSource, List<PrefixedPrimitive>> byPrefix) {
        this.byPrefix = byPrefix;
    }
}
