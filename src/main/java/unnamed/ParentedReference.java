/*
 * Weak hash entry that also holds a strong link to a parent entry, which getParent returns.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class ParentedReference extends WeakHashEntry {
    public final WeakHashEntry parent;

    public ParentedReference(ReferenceQueue referenceQueue, Object obj, int i, WeakHashEntry parent) {
        super(referenceQueue, obj, i);
        this.parent = parent;
    }

    @Override
    public final HashEntry getParent() {
        return this.parent;
    }
}
