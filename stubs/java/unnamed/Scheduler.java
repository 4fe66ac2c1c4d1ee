/* Stand-in for WorkManager's Scheduler (shrunk name): schedules a work. */
package unnamed;

public interface Scheduler {
    void schedule(WorkSpec workSpec);
}
