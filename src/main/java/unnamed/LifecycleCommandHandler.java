/*
 * Command handler that adjusts a session's activity tracker according to which control key the
 * command map contains. start increments the active count, stop decrements it, and cancel marks
 * the tracker cancelled and launches a tracker task in its scope. Only the first matching key in
 * that order is acted on, each branch then calls update, and the result is always the unit value.
 */
package unnamed;

import java.util.Map;

public final class LifecycleCommandHandler implements CommandHandler {
    @Override // unnamed.CommandHandler
    public final Object handleCommands(ads_mobile_sdk.AdSession session, Map map, Continuation2 continuation) {
        if (map.keySet().contains("start")) {
            ads_mobile_sdk.ActivityTracker tracker = session.tracker();
            tracker.activeCount.incrementAndGet();
            tracker.update();
        } else if (map.keySet().contains("stop")) {
            ads_mobile_sdk.ActivityTracker tracker = session.tracker();
            tracker.activeCount.decrementAndGet();
            tracker.update();
        } else if (map.keySet().contains("cancel")) {
            ads_mobile_sdk.ActivityTracker tracker = session.tracker();
            tracker.cancelled.set(true);
            CoroutineLauncher.launch(tracker.scope, null, null, new ads_mobile_sdk.TrackerTask(tracker, null, 2), 3);
            tracker.update();
        }
        return UnitValue.INSTANCE;
    }

    @Override // unnamed.CommandHandler
    public final int getPriority() {
        return 8;
    }

    @Override // unnamed.CommandHandler
    public final boolean isBlocking() {
        return true;
    }
}
