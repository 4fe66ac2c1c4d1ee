/* Stand-in for Crashlytics' CrashlyticsController (shrunk). */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashController {
    public SessionState2 session = new SessionState2();
    public final CrashWorkers workers = new CrashWorkers();
    public long startTime = System.currentTimeMillis();
    public final List<String> breadcrumbs = new CopyOnWriteArrayList<>();
    public final List<String> crashes = new CopyOnWriteArrayList<>();
}
