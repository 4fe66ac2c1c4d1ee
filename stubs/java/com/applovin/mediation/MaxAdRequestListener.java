/* Stand-in for the AppLovin MAX SDK (an ad network): told when an ad request starts. */
package com.applovin.mediation;

public interface MaxAdRequestListener {
    void onAdRequestStarted(String adUnitId);
}
