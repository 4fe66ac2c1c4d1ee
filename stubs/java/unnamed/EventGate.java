/* Stand-in for GameAnalytics' event gate (shrunk): events may be sent once the SDK is ready. */
package unnamed;

import android.util.Log;

public final class EventGate {
    public static boolean canSend(boolean needsSession, boolean needsInit, String message) {
        return true;
    }
}
