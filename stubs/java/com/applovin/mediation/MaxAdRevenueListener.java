/* Stand-in for the AppLovin MAX SDK (an ad network): told of an ad's paid revenue. */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
