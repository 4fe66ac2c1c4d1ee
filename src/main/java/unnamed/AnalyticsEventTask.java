/*
 * Runnable that, when run, forwards one event name and value to the analytics path chosen by type:
 * 0 logs to Firebase, 1 logs a GameAnalytics event, 2 sets a GameAnalytics parameter, and any
 * other value goes to EventTracker.
 */
package unnamed;

import com.talmedor.game.MSInterface.MSAnalyticsProvider_Firebase;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import java.util.HashSet;

public final class AnalyticsEventTask implements Runnable {
    public final String eventName;
    public final String eventValue;
    public final int type;

    public AnalyticsEventTask(String eventName, String eventValue, int type) {
        this.type = type;
        this.eventName = eventName;
        this.eventValue = eventValue;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                MSAnalyticsProvider_Firebase.callLogEvent(eventName, eventValue);
                return;
            }
            case 1: {
                MSAnalyticsProvider_GameAnalytics.callLogEvent(eventName, eventValue);
                return;
            }
            case 2: {
                MSAnalyticsProvider_GameAnalytics.callLogParameter(eventName, eventValue);
                return;
            }
            default: {
                // Throws NullPointerException here if eventValue is null, before anything is
                // tracked.
                eventValue.getClass();
                HashSet names = EventRegistry.names;
                // Passes an empty float array as the extra values.
                EventTracker.track(eventName, eventValue, new float[0]);
                return;
            }
        }
    }
}
