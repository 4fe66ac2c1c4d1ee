package com.talmedor.game.MSInterface.Ads.Admob;

import ads_mobile_sdk.ks;

import com.talmedor.game.MSInterface.Ads.IAdsInterstitial;
import com.talmedor.game.MSInterface.Ads.MSAdsManager;
import com.talmedor.game.MSInterface.Ads.MSInterstitialSession;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import java.util.Timer;

import org.cocos2dx.lib.Cocos2dxActivity;

import unnamed.AdEventType;
import unnamed.AdLoadListener;
import unnamed.AdLoadResult;
import unnamed.InterstitialAdListener;

public class MSAds_Interstitial implements IAdsInterstitial {
	ks mIntstl;

	final Cocos2dxActivity mAct;
	final String mId;
	final MSAdsManager mDelegate;
	
	boolean mIsLoading = false;
	
	public MSAds_Interstitial(Cocos2dxActivity act, String id) {
		mAct = act;
		mId = id;
		mDelegate = MSAdsManager.getInstance();

		loadAd();
	}

	public static String getPlacementId(MSAds_Interstitial ad) {
		return ad.mId;
	}

	public static Cocos2dxActivity getActivity(MSAds_Interstitial ad) {
		return ad.mAct;
	}

	public static MSAdsManager getManager(MSAds_Interstitial ad) {
		return ad.mDelegate;
	}

	public static void resetState(MSAds_Interstitial ad) {
		ad.mIsLoading = false;
	}

	public static void setLoadedAd(MSAds_Interstitial ad, AdLoadResult loaded) {
		ad.mIntstl = (ks) loaded;
	}

	/**
	 * Ends the session with its outcome, drops the shown ad and loads the next one after
	 * reloadDelay seconds.
	 */
	public static void closeSession(MSAds_Interstitial ad, MSInterstitialSession session, boolean failed, int reloadDelay) {
		session.finish(failed);
		ad.mIntstl = null;
		ad.loadAd(reloadDelay);
	}

	public boolean isReady() {
		return (mIntstl != null);
	}
	
	/**
	 * Does nothing while mIsLoading is set. The request itself is built and sent on the UI thread.
	 */
	public void loadAd() {
		if (mIsLoading)
			return;
			
		// The request event is tracked before the load is posted.
		MSAnalyticsProvider_GameAnalytics.trackInterstitial(AdEventType.Request, mId);
		
		mAct.runOnUiThread(() -> {
			// Set before the request, as the load callback that clears it may come at once.
			mIsLoading = true;
			ks.load(mId, interAdListener);
			});
	}

	public void loadAd(int delaySeconds) {
		if (mIsLoading)
			return;
			
		// A delay of zero or less loads at once. Otherwise each call starts its own Timer, so 5
		// seconds becomes 5000 ms. Delays above 2147483 seconds overflow the int product.
		if (delaySeconds <= 0) {
			loadAd();
		}
		else {
			Timer aTimer = new Timer();
			aTimer.schedule(new x(this), delaySeconds * 1000);
		}
	}

	public void play(long requestId) {
		// Each show is a session, so the engine gets one outcome for requestId. Without a loaded
		// ad the session fails at once. The callback is set before show() so that show events
		// reach it.
		MSInterstitialSession session = new MSInterstitialSession(mAct, mDelegate, requestId);
		final ks ad = mIntstl;
		if (ad != null) {
			mAct.runOnUiThread(() -> {
				ad.setAdEventCallback(new InterstitialAdListener(this, session));
				ad.show(mAct);
			});
		} else {
			session.finish(true);
		}
	}

	private final AdLoadListener interAdListener = new u(this);
}
