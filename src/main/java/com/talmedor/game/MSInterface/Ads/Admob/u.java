/*
 * Receives the result of one interstitial load and works on the ad object through
 * MSAds_Interstitial's static accessors. Both outcomes call resetState first.
 */
package com.talmedor.game.MSInterface.Ads.Admob;

import com.talmedor.game.MSInterface.Ads.MSAdsManager;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import java.util.Objects;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Logger;

import unnamed.AdEventType;
import unnamed.AdLoadError;
import unnamed.AdLoadListener;
import unnamed.AdLoadResult;

/**
 * The interstitial's load callback. A failed load is retried after 10 seconds; a loaded ad is
 * kept and the engine told on the GL thread.
 */
final class u implements AdLoadListener {
	private final MSAds_Interstitial mAd;

	u(MSAds_Interstitial ad) {
		mAd = ad;
	}

	@Override
	public void onAdLoaded(Object loaded) {
		MSAds_Interstitial.resetState(mAd);
		// The result is stored as an AdLoadResult, and the log line below also casts it to
		// ads_mobile_sdk.ks, so the loaded object must be of both types.
		MSAds_Interstitial.setLoadedAd(mAd, (AdLoadResult) loaded);
		Logger.d("MSAds_Interstitial", "onAdLoaded: " + ((ads_mobile_sdk.ks) loaded).a().getResponseInfo());
		MSAnalyticsProvider_GameAnalytics.trackInterstitial(AdEventType.Loaded, MSAds_Interstitial.getPlacementId(mAd));
		Cocos2dxActivity activity = MSAds_Interstitial.getActivity(mAd);
		MSAdsManager manager = MSAds_Interstitial.getManager(mAd);
		// Throws NullPointerException when no manager is set, before anything is posted to the GL
		// thread.
		Objects.requireNonNull(manager);
		activity.runOnGLThread(new unnamed.ManagerRunnable(manager, 2));
	}

	@Override
	public void onAdFailedToLoad(AdLoadError error) {
		MSAds_Interstitial.resetState(mAd);
		Logger.d("MSAds_Interstitial", "onAdFailedToLoad: " + error.getMessage());
		// Failures are only logged and retried through loadAd(10); nothing is posted to the
		// manager.
		mAd.loadAd(10);
	}
}
