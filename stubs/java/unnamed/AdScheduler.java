/* Stand-in for GameAnalytics' event thread (shrunk name): runs a task now or after some seconds;
 * nothing in Java initializes GameAnalytics, so initialized stays false. */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdScheduler {
    public static volatile boolean initialized;
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

    public static void runNow(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runLater(Runnable task, long seconds) {
        EXECUTOR.schedule(task, seconds, TimeUnit.SECONDS);
    }
}
