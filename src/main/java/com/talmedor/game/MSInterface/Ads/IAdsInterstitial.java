/*
 * Contract to load an interstitial, optionally by type, check readiness and play it.
 */
package com.talmedor.game.MSInterface.Ads;

public interface IAdsInterstitial {

    void loadAd();
    void loadAd(int adType);

    boolean isReady();

    void play(long requestId);
}
