package com.talmedor.game.MSInterface.Ads.Admob;

import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import org.cocos2dx.utils.Logger;

import unnamed.AdEventType;
import unnamed.EarnedReward;
import unnamed.RewardListener;

/**
 * The rewarded interstitial's reward listener. The reward is tracked before its amount goes to the
 * engine on the GL thread.
 */
final class H implements RewardListener {
	private final MSAds_RewardedInterstitial mAd;

	H(MSAds_RewardedInterstitial ad) {
		mAd = ad;
	}

	@Override
	public void onUserEarnedReward(EarnedReward reward) {
		Logger.d("MSAds_RewardedInter", "onUserEarnedReward");
		MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.RewardReceived, MSAds_RewardedInterstitial.getPlacement(mAd));
		int amount = reward.getAmount();
		MSAds_RewardedInterstitial.getActivity(mAd).runOnGLThread(() -> MSAds_RewardedInterstitial.getManager(mAd).onVideoReward(amount));
	}
}
