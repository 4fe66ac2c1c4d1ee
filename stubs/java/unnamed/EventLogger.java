/* Stand-in for the Facebook SDK's app-events session logging (shrunk, renamed): SessionLogger,
 * which logs the activation and deactivation of the app. */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class EventLogger {
    public static final EventLogger INSTANCE = new EventLogger();

    public static void logActivate(Context context, String activityName, String appId) {
        Log.d("EventLogger", "activate " + activityName + " app=" + appId);
    }

    public static void logDeactivate(String activityName, ThrottleState state, String appId) {
        Log.d("EventLogger", "deactivate " + activityName + " app=" + appId + " interruptions=" + (state == null ? 0 : state.interruptionCount));
    }
}
