/*
 * Stand-in for AppLovin MAX's ad listener type (an ad network's SDK); only named here.
 */
package com.applovin.mediation;

public interface MaxAdListener {
}
