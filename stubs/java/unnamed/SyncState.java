/* Stand-in for WorkManager's greedy scheduler state (shrunk name): pending works and their handles. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SyncState {
    public static final class Owner {
        public final Registry registry = new Registry();
    }

    public final Owner owner = new Owner();
    public final Object monitor = new Object();
    public final Map<Object, WorkSpec> pending = new HashMap<>();
    public final Map<Object, Handle> handles = new HashMap<>();
    public final Object constraintsTracker = new Object();
    public final Object config;

    public SyncState(Config config) {
        this.config = config;
    }
}
