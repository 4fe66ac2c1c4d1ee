package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ParentedReference (a weakly held hash entry) uses.
public abstract class WeakHashEntry extends java.lang.ref.WeakReference implements HashEntry {
    public final int hash;

    protected WeakHashEntry(java.lang.ref.ReferenceQueue queue, Object referent, int hash) {
        super(referent, queue);
        this.hash = hash;
    }
}
