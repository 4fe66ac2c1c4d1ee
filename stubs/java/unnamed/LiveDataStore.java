package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what VersionedObserver (a store that counts its versions) uses.
public interface LiveDataStore {
    int getVersion();
}
