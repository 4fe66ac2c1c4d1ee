/*
 * Stand-in for the analytics upload scheduler's metrics (shrunk name of a library internal that RemoteObjectTask names).
 */
package unnamed;

import java.util.Map;

public class UploadScheduler {
    public void recordTiming(long time, String name) {
    }

    public void recordCounts(String name, Map counts) {
    }
}
