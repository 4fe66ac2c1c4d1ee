package com.yandex.mobile.ads.common;

/**
 * The ad type.
 */
public enum AdType {
    /**
     * Declaration order fixes ordinal() and values(); inserting a constant shifts later ordinals.
     */
    BANNER, INTERSTITIAL, REWARDED, NATIVE, APP_OPEN_AD, RETAIL_MEDIA
}
