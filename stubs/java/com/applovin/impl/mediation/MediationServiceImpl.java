/* Stand-in for the AppLovin MAX SDK (an ad network): the mediation service and its ad listener
 * (b). The app shows no MAX ads, so the stand-in only records what it is told. */
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;

public class MediationServiceImpl {
    public static class b {
        public MaxAd lastAd;

        public static void a(b listener, MaxAd ad) {
            listener.lastAd = ad;
        }
    }
}
