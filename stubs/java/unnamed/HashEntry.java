package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ParentedReference (an entry of a hash chain) uses.
public interface HashEntry {
    HashEntry getParent();
}
