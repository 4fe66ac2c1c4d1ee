/*
 * Holds a WorkDatabase and an mn3 executor, plus a log tag made by WorkLogger.tagWithPrefix.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkProgressUpdater {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkProgressUpdater");
    public final WorkDatabase workDatabase;
    public final mn3 executor;

    public WorkProgressUpdater(WorkDatabase workDatabase, mn3 executor) {
        this.workDatabase = workDatabase;
        this.executor = executor;
    }
}
