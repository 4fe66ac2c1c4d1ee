package unnamed;

import com.talmedor.game.MSInterface.Ads.Admob.MSAds_Rewarded;
import com.talmedor.game.MSInterface.Ads.MSInterstitialSession;

/**
 * Delivers a callback of target on the thread it is posted to; kind 13 retries a rewarded ad unit
 * whose load failed (target the load callback), kind 17 tells the engine that the
 * interstitial of a session opened.
 */
public final class DeliverCallbackTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeliverCallbackTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 13) {
            TaggedHolder holder = (TaggedHolder) this.target;
            MSAds_Rewarded.retryLoad((MSAds_Rewarded) holder.second, (String) holder.first);
            return;
        }
        MSInterstitialSession.notifyOpened((MSInterstitialSession) this.target);
    }
}
