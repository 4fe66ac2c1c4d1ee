/* Stand-in for WorkManager's processor registry (shrunk name): entries by work id under its lock. */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class Registry {
    public final Object lock = new Object();
    public final Map<String, Entry> entries = new HashMap<>();

    public Entry find(String workId) {
        return entries.get(workId);
    }
}
