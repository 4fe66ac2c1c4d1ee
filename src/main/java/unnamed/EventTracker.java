package unnamed;

import com.gameanalytics.sdk.GameAnalytics;

/** Tracks the design event "name:value" and keeps its name. */
public final class EventTracker {
    public static void track(String eventName, String eventValue, float[] amounts) {
        EventRegistry.names.add(eventName);
        GameAnalytics.addDesignEvent(eventName + ":" + eventValue);
    }
}
