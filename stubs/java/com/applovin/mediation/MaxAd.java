/* Stand-in for the AppLovin MAX SDK (an ad network): a MAX ad. */
package com.applovin.mediation;

public interface MaxAd {
}
