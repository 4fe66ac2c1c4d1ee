/* Stand-in for the measurement service's logger (shrunk name): its error channel. */
package unnamed;

import android.util.Log;

public final class ServiceLogger {
    public static final class Channel {
        public void log(String message, Object a, Object b, Object c) {
            Log.e("FA", message + " " + a + " " + b + " " + c);
        }

        public void logArgs(Object a, Object b, String message) {
            Log.e("FA", message + " " + a + " " + b);
        }
    }

    public final Channel error = new Channel();
}
