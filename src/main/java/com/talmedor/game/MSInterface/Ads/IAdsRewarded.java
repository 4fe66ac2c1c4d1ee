/*
 * Contract to check whether rewarded ads are loaded, count them and play one.
 */
package com.talmedor.game.MSInterface.Ads;

public interface IAdsRewarded {

    boolean isReady();
    int getLoadedCount();
    void play();
}
