/* Stand-in for the Google Mobile Ads SDK: the banner view. The stand-in ad network fills each
 * request at once with a blank banner (the view shows nothing); a test may set failLoads to make
 * requests fail. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public static volatile boolean failLoads;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = !failLoads;
        if (adListener == null) {
            return;
        }
        if (loaded) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        }
    }

    public void destroy() {
        adListener = null;
        loaded = false;
    }
}
