package com.talmedor.game.MSInterface.Ads;

import android.os.Bundle;

import androidx.appcompat.R;

import c.c.a.a_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.talmedor.game.MSInterface.MSAdsAdmob;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;
import com.vungle.mediation.VungleInterstitialAdapter;
import com.vungle.mediation.g_2;

import java.util.Timer;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MSAds_RewardedInterstitial {
	RewardedInterstitialAd mIntstl;

	final Cocos2dxActivity mAct;
	final String mId;
	final MSAdsAdmob mDelegate;
	
	boolean mIsLoading = false;
	
	public MSAds_RewardedInterstitial(Cocos2dxActivity act, String id, MSAdsAdmob delegate) {
		mAct = act;
		mId = id;
		mDelegate = delegate;

		loadAd();
	}

	public boolean isReady() {
		return (mIntstl != null);
	}
	
	public void loadAd() {
		if (mIsLoading)
			return;
			
		// Rewarded interstitial requests are tracked with the same event as plain interstitials.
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
			
			RewardedInterstitialAd.load(mAct, mId, adRequest, interAdListener);
			mIsLoading = true;
			});
	}
	
	public void loadAd(int delaySeconds) {
		if (mIsLoading)
			return;
			
		// A delay of zero or less loads at once. Otherwise a new Timer fires after delaySeconds *
		// 1000 ms; for example, 3 gives 3000 ms.
		if (delaySeconds <= 0) {
			loadAd();
		}
		else {
			Timer aTimer = new Timer();
			aTimer.schedule(new G(this), delaySeconds * 1000);
		}
	}

	public void play() {
		// Without a loaded ad this does nothing. The callback is set before show() so that show
		// events reach it.
		if (mIntstl != null) {
			mAct.runOnUiThread(() -> {
				mIntstl.setFullScreenContentCallback(showAdCallback);
				// The second argument receives the reward event.
				mIntstl.show(mAct, new H(this));
				});
		}
	}

	private final RewardedInterstitialAdLoadCallback interAdListener = new D(this);
	private final FullScreenContentCallback showAdCallback = new F(this);
}
