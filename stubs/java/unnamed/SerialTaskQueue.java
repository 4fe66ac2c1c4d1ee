/* Stand-in for a serial executor (shrunk): runs its queued tasks one after another on an
 * executor. */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialTaskQueue {
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Executor executor;

    public void runNext() {
        Runnable next = tasks.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
