/* Stand-in for GameAnalytics' ad-event task (shrunk name): logs the ad event. */
package unnamed;

import android.util.Log;

public final class AdEventTask implements Runnable {
    private final Object action;
    private final String placement;

    public AdEventTask(Object action, int adType, String placement, int kind) {
        this.action = action;
        this.placement = placement;
    }

    @Override
    public void run() {
        Log.i("GameAnalytics", "ad event " + action + " " + placement);
    }
}
