/*
 * Contract for showing, hiding and reloading a banner ad.
 */
package com.talmedor.game.MSInterface.Ads;

public interface IAdsBanner {

    void showBanner();

    void hideBanner();

    void reloadBanner();
}
