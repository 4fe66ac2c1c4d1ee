package com.talmedor.game.MSInterface.Ads;

import android.os.Bundle;

import androidx.appcompat.R;

import c.c.a.a_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talmedor.game.MSInterface.MSAdsAdmob;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;
import com.vungle.mediation.VungleInterstitialAdapter;
import com.vungle.mediation.g_2;

import java.util.Timer;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MSAds_Interstitial {
	InterstitialAd mIntstl;

	final Cocos2dxActivity mAct;
	final String mId;
	final MSAdsAdmob mDelegate;
	
	boolean mIsLoading = false;
	
	public MSAds_Interstitial(Cocos2dxActivity act, String id, MSAdsAdmob delegate) {
		mAct = act;
		mId = id;
		mDelegate = delegate;

		loadAd();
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
		MSAnalyticsProvider_GameAnalytics.trackInterstitial(a_2.Request, mId);
		
		mAct.runOnUiThread(() -> {
			// Placement IDs come from a string-array resource and are sent as Vungle interstitial
			// extras.
			String[] vunglePlacementIds = mAct.getResources().getStringArray(R.attr.actionBarDivider);
			Bundle extras = new g_2(vunglePlacementIds).a();

			// Construct an ad request for Vungle, passing the Placement IDs.
			AdRequest adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(VungleInterstitialAdapter.class, extras)
				.build();
			InterstitialAd.load(mAct, mId, adRequest, interAdListener);
			mIsLoading = true;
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

	public void play() {
		// Without a loaded ad this does nothing. The callback is set before show() so that show
		// events reach it.
		if (mIntstl != null) {
			mAct.runOnUiThread(() -> {
				mIntstl.setFullScreenContentCallback(showAdCallback);
				mIntstl.show(mAct);
			});
		}
	}

	private final InterstitialAdLoadCallback interAdListener = new u(this);
	private final FullScreenContentCallback showAdCallback = new w(this);
}
