/* Stand-in for Facebook Audience Network's AdListener: told when an ad fails. */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);
}
