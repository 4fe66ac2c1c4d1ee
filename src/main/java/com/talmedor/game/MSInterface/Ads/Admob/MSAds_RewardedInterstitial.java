/*
 * Keeps at most one loaded rewarded interstitial for a single unit id and shows it on request.
 * loadAd posts the load to the UI thread, with mIsLoading as a guard, and the timed overload
 * defers it on a Timer thread. Callback helpers update state through the static setters,
 * resetLoading and clearAd. play shows the held ad and does nothing when none is loaded.
 */
package com.talmedor.game.MSInterface.Ads.Admob;

import com.talmedor.game.MSInterface.Ads.MSAdsManager;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import java.util.Timer;

import org.cocos2dx.lib.Cocos2dxActivity;

import unnamed.AdEventType;
import unnamed.AdLoadListener;
import unnamed.LoadedRewardedAd;
import unnamed.RewardedInterstitialListener;

public class MSAds_RewardedInterstitial {
	LoadedRewardedAd mIntstl;

	final Cocos2dxActivity mAct;
	final String mId;
	final MSAdsManager mDelegate;
	
	/**
	 * Cleared only through resetLoading; while true, both loadAd overloads return at once.
	 */
	boolean mIsLoading = false;
	
	public MSAds_RewardedInterstitial(Cocos2dxActivity act, String id) {
		mAct = act;
		mId = id;
		mDelegate = MSAdsManager.getInstance();

		loadAd();
	}

	public static void resetLoading(MSAds_RewardedInterstitial ad) {
		ad.mIsLoading = false;
	}

	public static void setLoadedAd(MSAds_RewardedInterstitial ad, LoadedRewardedAd loaded) {
		ad.mIntstl = loaded;
	}

	/**
	 * Stores whatever it is given, so passing null makes isReady false.
	 */
	public static void clearAd(MSAds_RewardedInterstitial ad, LoadedRewardedAd none) {
		ad.mIntstl = none;
	}

	public static String getPlacement(MSAds_RewardedInterstitial ad) {
		return ad.mId;
	}

	public static String getAdUnitId(MSAds_RewardedInterstitial ad) {
		return ad.mId;
	}

	public static Cocos2dxActivity getActivity(MSAds_RewardedInterstitial ad) {
		return ad.mAct;
	}

	public static MSAdsManager getManager(MSAds_RewardedInterstitial ad) {
		return ad.mDelegate;
	}

	public static MSAdsManager getAdsManager(MSAds_RewardedInterstitial ad) {
		return getManager(ad);
	}

	public boolean isReady() {
		return (mIntstl != null);
	}
	
	public void loadAd() {
		if (mIsLoading)
			return;
			
		MSAnalyticsProvider_GameAnalytics.trackInterstitial(AdEventType.Request, mId);
		
		mAct.runOnUiThread(() -> {
			// Set before the request, as the load callback that clears it may come at once.
			mIsLoading = true;
			LoadedRewardedAd.load(mId, interAdListener);
			});
	}
	
	/**
	 * E.g. 5 seconds schedules a load after 5000 ms; the guard is checked again when it fires.
	 */
	public void loadAd(int delaySeconds) {
		if (mIsLoading)
			return;
			
		if (delaySeconds <= 0) {
			loadAd();
		}
		else {
			Timer aTimer = new Timer();
			aTimer.schedule(new G(this), delaySeconds * 1000);
		}
	}

	public void play() {
		// Read once, so the UI-thread task shows the ad held at call time even if the field
		// changes meanwhile.
		final LoadedRewardedAd intstl = mIntstl;
		if (intstl != null) {
			mAct.runOnUiThread(() -> {
				intstl.setAdEventCallback(showAdCallback);
				intstl.show(mAct, new H(this));
				});
		}
	}

	private final AdLoadListener interAdListener = new D(this);
	private final RewardedInterstitialListener showAdCallback = new RewardedInterstitialListener(this);
}
