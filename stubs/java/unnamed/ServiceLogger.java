/* Stand-in for the measurement service's logger (shrunk name): its error and warning channels. */
package unnamed;

import android.util.Log;

public final class ServiceLogger {
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object a, Object b, Object c) {
            Log.println(priority, "FA", message + " " + a + " " + b + " " + c);
        }

        public void logArgs(Object a, Object b, String message) {
            Log.println(priority, "FA", message + " " + a + " " + b);
        }

        public void log(Object a, String message) {
            Log.println(priority, "FA", message + " " + a);
        }
    }

    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
}
