/*
 * A timer task that starts a new interstitial load with the no-argument loadAd, on the timer's
 * thread.
 */
package com.talmedor.game.MSInterface.Ads.Admob;

import java.util.TimerTask;

/**
 * Starts a delayed interstitial load.
 */
final class x extends TimerTask {
	private final MSAds_Interstitial mAd;

	x(MSAds_Interstitial ad) {
		mAd = ad;
	}

	@Override
	public void run() {
		mAd.loadAd();
	}
}
