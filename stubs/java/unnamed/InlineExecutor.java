/*
 * Stand-in for Guava's direct executor (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

import java.util.concurrent.Executor;

public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
