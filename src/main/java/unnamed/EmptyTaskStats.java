/*
 * Implements UiThreadStats with no data: every getter returns null, so callers must treat null as
 * absent rather than as zero or an empty list.
 */
package unnamed;

import java.util.List;

public final class EmptyTaskStats implements UiThreadStats {
    @Override
    public final Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public final Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public final List getThreadSamples() {
        return null;
    }

    @Override
    public final List getTaskSamples() {
        return null;
    }
}
