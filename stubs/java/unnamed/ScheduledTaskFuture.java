/*
 * Stand-in for a scheduled future that runs listeners when its task is done (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public class ScheduledTaskFuture {
    public final CallableTask task;
    public final ScheduledFuture future;

    public ScheduledTaskFuture(CallableTask task, ScheduledFuture future) {
        this.task = task;
        this.future = future;
    }

    public void addListener(Runnable listener, Executor executor) {
        if (task.isDone()) {
            executor.execute(listener);
        }
    }
}
