/* Stand-in for WorkManager's Logger (shrunk name): debug messages go to the Android log. */
package unnamed;

import android.util.Log;

public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
