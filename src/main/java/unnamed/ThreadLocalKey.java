/*
 * Wraps a ThreadLocal as a key compared through its wrapped object. equals checks the class, then
 * calls Equality.areEqual on both ThreadLocals. hashCode delegates to the ThreadLocal, so a key
 * holding null throws there.
 */
package unnamed;

public final class ThreadLocalKey implements ContextKey {
    public final ThreadLocal threadLocal;
    public ThreadLocalKey(ThreadLocal threadLocal) { this.threadLocal = threadLocal; }
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ThreadLocalKey)) return false;
        ThreadLocalKey other = (ThreadLocalKey) object;
        if (!Equality.areEqual(threadLocal, other.threadLocal)) return false;
        return true;
    }
    @Override
    public final int hashCode() { return threadLocal.hashCode(); }
    @Override
    public final String toString() { return "ThreadLocalKey(threadLocal=" + threadLocal + ")"; }
}
