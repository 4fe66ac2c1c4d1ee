package unnamed;

import com.talmedor.game.MSInterface.Ads.MSAdsManager;

/**
 * Hands a value from an ad callback to the engine on the thread it is posted to; kind 2 delivers
 * a rewarded ad's reward amount.
 */
public final class PendingRunnable implements Runnable {
    public final Object source;
    public final int value;
    public final int kind;

    public PendingRunnable(Object source, int value, int kind) {
        this.source = source;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MSAdsManager.getInstance().onVideoReward(this.value);
    }
}
