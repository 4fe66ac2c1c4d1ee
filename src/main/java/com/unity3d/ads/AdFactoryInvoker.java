/*
 * Defers creating an ad-related object until invoke is called. invoke picks a factory by kind and
 * casts target to that factory's ad type.
 */
package com.unity3d.ads;

import unnamed.Invokable;

public final class AdFactoryInvoker implements Invokable {
    public final int kind;
    public final Object target;

    public AdFactoryInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // 0 selects BannerAd, 1 InterstitialAd and 2 RewardedAd. Every other value, negatives
        // included, goes to RewardedOffersAd, and a target of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return BannerAd$1$1$2.create((BannerAd) target);
            case 1:
                return InterstitialAd$1$1$2.create((InterstitialAd) target);
            case 2:
                return RewardedAd$1$1$2.create((RewardedAd) target);
            default:
                return RewardedOffersAd$1$1$2.create((RewardedOffersAd) target);
        }
    }
}
