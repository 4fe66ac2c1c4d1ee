/* Stand-in for the GameAnalytics SDK (shrunk, renamed): its logger. */
package unnamed;

import android.util.Log;

public final class GaLog {
    public static void warning(String message) {
        Log.w("GameAnalytics", message);
    }
}
