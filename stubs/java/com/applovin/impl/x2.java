/* Stand-in for the AppLovin MAX SDK (shrunk name): hands ad events to the app's listeners. */
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

public final class x2 {
    public static void r(boolean onMainThread, MaxAdRevenueListener listener, MaxAd ad) {
        listener.onAdRevenuePaid(ad);
    }

    public static void l(boolean onMainThread, MaxAdRequestListener listener, String adUnitId) {
        listener.onAdRequestStarted(adUnitId);
    }
}
