/* Stand-in for GameAnalytics' event store (shrunk): logs each design event. */
package unnamed;

import android.util.Log;
import java.util.Map;

public final class EventRecorder {
    public static void addDesignEvent(String eventId, double value, boolean sendValue, Map fields) {
        Log.d("GameAnalytics", "design event " + eventId + " " + fields);
    }
}
