/* Stand-in for WorkManager's TaskExecutor (shrunk name) that WorkProgressUpdater keeps. */
package unnamed;

public interface mn3 {
}
