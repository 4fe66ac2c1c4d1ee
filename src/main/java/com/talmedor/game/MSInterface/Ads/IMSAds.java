/*
 * Single contract for banner, interstitial and rewarded video control, plus consent checks,
 * consent reset and an inspector view; MSAdsManager implements it.
 */
package com.talmedor.game.MSInterface.Ads;

public interface IMSAds {
    void showBanner();
    void hideBanner();
    void reloadBanner();

    void loadInterstitial(int adType);
    boolean isInterstitialReady();
    void showInterstitial(long requestId);

    int getLoadedVideoCount();
    boolean isVideoReady();
    void playVideo();

    boolean isGDPRRequired();
    void resetUMP();
    void showInspector();
}
