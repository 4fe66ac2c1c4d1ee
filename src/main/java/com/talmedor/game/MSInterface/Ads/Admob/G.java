package com.talmedor.game.MSInterface.Ads.Admob;

import java.util.TimerTask;

/**
 * Starts a delayed rewarded interstitial load.
 */
final class G extends TimerTask {
	private final MSAds_RewardedInterstitial mAd;

	G(MSAds_RewardedInterstitial ad) {
		mAd = ad;
	}

	@Override
	public void run() {
		mAd.loadAd();
	}
}
