/*
 * Wraps an instance provider so that its first successful result is cached and returned on every
 * later call, using double-checked locking on volatile fields.
 */
package unnamed;

public final class ScopedProvider implements LazyProvider {
    /**
     * Sentinel for "not yet created"; a fresh private object, so no provider result can be
     * identical to it.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile InstanceProvider provider;

    public static ScopedProvider of(InstanceProvider instanceProvider) {
        // Prevents double wrapping: an argument that is already a scoped provider is returned as
        // is.
        if ((Object) instanceProvider instanceof ScopedProvider) {
            return (ScopedProvider) (Object) instanceProvider;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.instance = UNINITIALIZED;
        scopedProvider.provider = instanceProvider;
        return scopedProvider;
    }

    @Override // unnamed.LazyProvider
    public final Object get() {
        Object current = this.instance;
        Object obj = UNINITIALIZED;
        if (current == obj) {
            Object created;
            synchronized (this) {
                Object latest = this.instance;
                // Another thread may have finished creation while this one waited for the lock.
                if (latest != obj) {
                    return latest;
                }
                created = this.provider.get();
                Object afterCreate = this.instance;
                // The provider may call get() again and store a result; an identical result is
                // accepted, a different one signals a dependency cycle.
                if (afterCreate != obj && afterCreate != created) {
                    throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + afterCreate + " & " + created + ". This is likely due to a circular dependency.");
                }
                this.instance = created;
                // Releasing the provider lets it be collected, and the volatile write makes the
                // instance visible to other threads.
                this.provider = null;
            }
            return created;
        }
        return current;
    }
}
