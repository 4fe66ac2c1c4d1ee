/* Stand-in for Firebase Crashlytics (shrunk, renamed): records an uncaught exception. */
package unnamed;

import java.util.concurrent.Callable;

public class CrashTask implements Callable<Object> {
    public final CrashController controller;
    public final long timestamp;
    public final Throwable error;
    public final Thread thread;
    public final SettingsProvider settings;

    public CrashTask(CrashController controller, long timestamp, Throwable error, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.error = error;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // Only appends a text line; Crashlytics also persists a fatal event.
        controller.crashes.add(timestamp + " " + thread.getName() + " " + error);
        return null;
    }
}
