/*
 * Stand-in for a task scheduler (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class TaskScheduler {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
}
