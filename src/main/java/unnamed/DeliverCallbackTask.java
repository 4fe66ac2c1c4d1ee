package unnamed;

import com.talmedor.game.MSInterface.Ads.MSInterstitialSession;

/**
 * Delivers a callback of target on the thread it is posted to; kind 17 tells the engine that the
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
        MSInterstitialSession.notifyOpened((MSInterstitialSession) this.target);
    }
}
