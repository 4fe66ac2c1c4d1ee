/*
 * Merges the entries of source into target and returns the map that received them. An empty source
 * returns target as it is.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
	public static ImmutableLinkedMap merge(Object target, Object source) {
		ImmutableLinkedMap merged = (ImmutableLinkedMap) target;
		AbstractMap other = (ImmutableLinkedMap) source;
		if (!other.isEmpty()) {
			if (!merged.isMutable) {
				// An immutable target is left untouched, and a mutable copy receives the entries
				// instead, so callers must use the return value.
				merged = merged.mutableCopy();
			}
			merged.ensureMutable();
			if (!other.isEmpty()) {
				merged.putAll(other);
			}
		}
		return merged;
	}
}
