/* Stand-in for AppLovin's AdViewSize (shrunk name AppLovinAdSize): banner size. */
package com.applovin.sdk;

public class AppLovinAdSize {
}
