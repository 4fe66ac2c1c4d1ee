package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ThreadLocalKey (a key of a context element) uses.
public interface ContextKey {
}
