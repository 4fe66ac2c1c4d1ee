/* Stand-in for Firebase Crashlytics (shrunk, renamed): writes a breadcrumb to the core's log. */
package unnamed;

public class BreadcrumbTask implements Runnable {
    public final CrashController core;
    public final long timestamp;
    public final String event;

    public BreadcrumbTask(CrashController core, long timestamp, String event) {
        this.core = core;
        this.timestamp = timestamp;
        this.event = event;
    }

    @Override
    public void run() {
        core.breadcrumbs.add(timestamp + " " + event);
    }
}
