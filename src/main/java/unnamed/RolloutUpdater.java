/*
 * Converts each incoming rollout assignment into a record and replaces the stored rollout list
 * while holding a lock on the rollouts state. When the store reports a change, it queues a
 * snapshot on the disk-write worker. A debug line is logged afterwards when that level is enabled.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class RolloutUpdater {
    public final MetadataHolder store;
    public RolloutUpdater(MetadataHolder store) { this.store = store; }

    public final void updateRollouts(RolloutSet rollouts) {
        MetadataHolder store = this.store;
        Iterable items = rollouts.assignments;
        ArrayList list = new ArrayList(CollectionUtil.sizeOrDefault(items, 10));
        for (Object item : (Iterable<Object>) items) {
            Object copy = item;
            String rolloutId = ((RolloutEntry) copy).rolloutId;
            RolloutEntry rollout = (RolloutEntry) copy;
            String parameterId = rollout.parameterId;
            String parameterValue = rollout.parameterValue;
            String variantId = rollout.variantId;
            long rolloutVersion = rollout.rolloutVersion;
            RolloutConfig handler = RolloutConstants.config;
            // Values longer than 256 characters keep their first 256, so a 300-character value
            // loses its last 44.
            if (parameterValue.length() > 256) {
                parameterValue = parameterValue.substring(0, 256);
            }
            list.add(new RolloutRecord(rolloutId, parameterId, parameterValue, variantId, rolloutVersion));
        }
        RolloutStore lock;
        lock = (RolloutStore) store.rolloutsState;
        synchronized (lock) {
            RolloutStore lock2 = (RolloutStore) store.rolloutsState;
            // The snapshot is taken inside the lock so it matches the list just set; nothing is
            // queued when setRollouts returns false.
            if (lock2.setRollouts(list)) {
                List snapshot = ((RolloutStore) store.rolloutsState).getRollouts();
                ((SerialExecutor) ((WorkerSet) store.taskRunner).diskWriteWorker).submit(new DispatchRunnable3(25, store, snapshot));
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}
