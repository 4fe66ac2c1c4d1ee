/*
 * Handles both outcomes of one rewarded interstitial load and reaches the ad object's state only
 * through MSAds_RewardedInterstitial's static accessors. Both outcomes call resetLoading before
 * doing anything else.
 */
package com.talmedor.game.MSInterface.Ads.Admob;

import com.talmedor.game.MSInterface.Ads.MSAdsManager;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Logger;

import unnamed.AdEventType;
import unnamed.AdLoadError;
import unnamed.AdLoadListener;
import unnamed.LoadedRewardedAd;
import unnamed.ManagerRunnable;

/**
 * The rewarded interstitial's load callback. A loaded ad is kept and the engine told on the GL
 * thread; a failed load is retried after 10 seconds.
 */
final class D implements AdLoadListener {
	private final MSAds_RewardedInterstitial mAd;

	D(MSAds_RewardedInterstitial ad) {
		mAd = ad;
	}

	@Override
	public void onAdLoaded(Object loaded) {
		Logger.d("MSAds_RewardedInter", "onAdLoaded");
		MSAds_RewardedInterstitial.resetLoading(mAd);
		// The loaded object is cast to LoadedRewardedAd; any other type throws ClassCastException
		// here, before anything is stored or tracked.
		MSAds_RewardedInterstitial.setLoadedAd(mAd, (LoadedRewardedAd) loaded);
		MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.Loaded, MSAds_RewardedInterstitial.getPlacement(mAd));
		Cocos2dxActivity activity = MSAds_RewardedInterstitial.getActivity(mAd);
		MSAdsManager manager = MSAds_RewardedInterstitial.getAdsManager(mAd);
		// Posted only after the ad is stored and the load is tracked, so the manager is not told
		// of an ad that has not been kept yet.
		activity.runOnGLThread(new ManagerRunnable(manager, 4));
	}

	@Override
	public void onAdFailedToLoad(AdLoadError error) {
		Logger.d("MSAds_RewardedInter", "onAdFailedToLoad: " + error.describe());
		MSAds_RewardedInterstitial.resetLoading(mAd);
		// A failure is only logged and retried; nothing is posted to the manager, and resetLoading
		// has already run when loadAd(10) is called.
		mAd.loadAd(10);
	}
}
