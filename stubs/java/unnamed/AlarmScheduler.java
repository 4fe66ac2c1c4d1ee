/* Stand-in for WorkManager's RunnableScheduler (shrunk name) that DelayedWorkTracker keeps. */
package unnamed;

public interface AlarmScheduler {
}
