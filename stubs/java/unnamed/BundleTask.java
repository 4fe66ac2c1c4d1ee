/* Stand-in for Play Core's asset pack update task (shrunk name): whether a state bundle brings an update. */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleTask implements Callable<Object> {
    private final Bundle bundle;

    public BundleTask(int kind, SyncRunner runner, Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public Object call() {
        return bundle != null && !bundle.isEmpty();
    }
}
