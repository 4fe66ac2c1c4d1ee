/* Stand-in for Crashlytics' sequential executor (shrunk): runs tasks one at a time. */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SerialExecutor implements Executor {
    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
