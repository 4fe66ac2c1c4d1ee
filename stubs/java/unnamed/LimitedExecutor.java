/* Stand-in for Kotlin coroutines' LimitedDispatcher (shrunk): a task queue run by a limited
 * number of workers on another dispatcher. */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class LimitedExecutor {
    public static final AtomicIntegerFieldUpdater<LimitedExecutor> runningWorkers =
            AtomicIntegerFieldUpdater.newUpdater(LimitedExecutor.class, "runningWorkerCount");
    public volatile int runningWorkerCount;
    public final Object workerLock = new Object();
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public Executor dispatcher;

    public Runnable nextTask() {
        return queue.poll();
    }
}
