/*
 * Observer wrapper that forwards a change to its delegate only when the data store's version
 * differs from the last version forwarded. Repeated notifications at one version therefore reach
 * the delegate once.
 */
package unnamed;

public final class VersionedObserver implements DataObserver {
    public final DataObserver delegate;
    /**
     * Starting at -1 means the first notification is forwarded unless the store's version is also
     * -1.
     */
    public int lastVersion = -1;
    public final LiveDataStore versionSource;

    public VersionedObserver(LiveDataStore dataStore, DataObserver observer) {
        this.versionSource = dataStore;
        this.delegate = observer;
    }

    @Override // unnamed.DataObserver
    public final void onChanged(Object obj) {
        if (this.lastVersion != this.versionSource.getVersion()) {
            this.lastVersion = this.versionSource.getVersion();
            this.delegate.onChanged(obj);
        }
    }
}
