/*
 * Groups a context and three store providers with the shared state of a storage service: a
 * listener list, a volatile cached instance, a volatile state and a lock object. The constructor
 * only wires these together, starting with state 0 and no cached instance.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceStorage {
    public final Context context;
    /**
     * A CopyOnWriteArrayList lets the listeners be iterated while others are added or removed.
     */
    public final CopyOnWriteArrayList listeners;
    public volatile StorageInstance cachedInstance;
    public volatile int state;
    public final Object lock;
    public final StoreProvider secondaryStore;
    public final StoreProvider tertiaryStore;
    public final StoreProvider primaryStore;

    public ServiceStorage(Context context, StoreProvider primaryStore, StoreProvider secondaryStore, StoreProvider tertiaryStore) {
        this.state = 0;
        this.listeners = new CopyOnWriteArrayList();
        this.lock = new Object();
        this.cachedInstance = null;
        this.context = context;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.tertiaryStore = tertiaryStore;
    }
}
