/*
 * Stand-in for Play Core's logger (shrunk name).
 */
package unnamed;

import android.util.Log;

public class PackLogger {
    private final String tag;

    public PackLogger(String tag) {
        this.tag = tag;
    }

    public void logError(String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
