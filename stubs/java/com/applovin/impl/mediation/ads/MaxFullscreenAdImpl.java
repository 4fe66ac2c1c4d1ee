/* Stand-in for the AppLovin MAX SDK (an ad network): a full-screen MAX ad and its listener (b).
 * The app shows no MAX ads, so the stand-in only records what it is told. */
package com.applovin.impl.mediation.ads;

import com.applovin.impl.g3;
import com.applovin.mediation.MaxAd;

public class MaxFullscreenAdImpl {
    public Long expirationMillis;

    public static void p(MaxFullscreenAdImpl ad, Long expirationMillis) {
        ad.expirationMillis = expirationMillis;
    }

    public static class b {
        public MaxAd lastAd;
        public g3 lastError;

        public static void d(b listener, MaxAd ad) {
            listener.lastAd = ad;
        }

        public static void e(b listener, g3 error) {
            listener.lastError = error;
        }
    }
}
