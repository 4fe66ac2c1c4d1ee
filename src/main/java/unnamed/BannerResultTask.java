package unnamed;

import com.talmedor.game.MSInterface.Ads.MSAdsManager;

/**
 * Tells the engine the banner's load result on the thread it is posted to: code 0 received, 1
 * failed.
 */
public final class BannerResultTask implements Runnable {
    public final Object listener;
    public final int code;

    public BannerResultTask(Object listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public final void run() {
        if (this.code == 0) {
            MSAdsManager.getInstance().onBannerReceived();
        } else {
            MSAdsManager.getInstance().onBannerFailed();
        }
    }
}
