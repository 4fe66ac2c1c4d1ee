/* Stand-in for Play Core's asset pack state sync (shrunk name): runs a task in turn with the others. */
package unnamed;

import java.util.concurrent.Callable;

public final class SyncRunner {
    public synchronized Object runSync(Callable task) {
        try {
            return task.call();
        } catch (Exception e) {
            return Boolean.FALSE;
        }
    }
}
