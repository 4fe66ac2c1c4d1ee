package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what ScopedProvider uses.
public interface InstanceProvider {
    Object get();
}
