/* Stand-in for the Facebook SDK's internal event logger (shrunk name): it logs each event. */
package unnamed;

import android.util.Log;

import java.util.List;

public final class AnalyticsLogger {
    public static final AnalyticsLogger instance = new AnalyticsLogger();

    public void logEvent(EventType type, String eventName, List params) {
        Log.i("AnalyticsLogger", type + " " + eventName + " " + params);
    }
}
