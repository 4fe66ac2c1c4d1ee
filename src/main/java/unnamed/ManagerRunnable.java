package unnamed;

import com.talmedor.game.MSInterface.Ads.MSAdsManager;

/**
 * Reports one ad result to the engine through the manager's natives, chosen by code: 0 banner
 * received, 1 banner failed, 2 interstitial loaded, 4 video loaded, 5 video opened, 6 video
 * dismissed, 7 video failed. Posted to the GL thread by the ad callbacks.
 */
public final class ManagerRunnable implements Runnable {
    public final MSAdsManager manager;
    public final int code;

    public ManagerRunnable(MSAdsManager manager, int code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                this.manager.onBannerReceived();
                return;
            case 1:
                this.manager.onBannerFailed();
                return;
            case 2:
                this.manager.onInterstitialLoaded();
                return;
            case 4:
                this.manager.onVideoLoaded();
                return;
            case 5:
                this.manager.onVideoOpen();
                return;
            case 6:
                this.manager.onVideoDismissed();
                return;
            default:
                this.manager.onVideoFailed();
                return;
        }
    }
}
