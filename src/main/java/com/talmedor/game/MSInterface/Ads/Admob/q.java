package com.talmedor.game.MSInterface.Ads.Admob;

import android.view.View;

/**
 * Shows the banner layer, on the UI thread.
 */
final class q implements Runnable {
	private final MSAds_Banner mBanner;

	q(MSAds_Banner banner) {
		mBanner = banner;
	}

	@Override
	public void run() {
		mBanner.mAdHidden = false;
		if (mBanner.mAdHolder != null) {
			mBanner.mAdHolder.setVisibility(View.VISIBLE);
		}
	}
}
