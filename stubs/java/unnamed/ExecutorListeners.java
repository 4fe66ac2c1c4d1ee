/* Stand-in for a shrunk SDK type: registers listeners and runs them on an executor. */
package unnamed;

import java.util.concurrent.Executor;

public interface ExecutorListeners {
    void addStatusListener(Executor executor, StatusListener listener);

    void runOnExecutor(Executor executor, ResultListener runnable);
}
