package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what VersionedObserver uses.
public interface DataObserver {
    void onChanged(Object value);
}
