package com.talmedor.game.MSInterface.Ads.Admob;

import android.view.View;

/**
 * Hides the banner layer, on the UI thread; the banner stays loaded.
 */
final class r implements Runnable {
	private final MSAds_Banner mBanner;

	r(MSAds_Banner banner) {
		mBanner = banner;
	}

	@Override
	public void run() {
		mBanner.mAdHidden = true;
		if (mBanner.mAdHolder != null) {
			mBanner.mAdHolder.setVisibility(View.INVISIBLE);
		}
	}
}
