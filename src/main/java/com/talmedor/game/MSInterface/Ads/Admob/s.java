package com.talmedor.game.MSInterface.Ads.Admob;

/**
 * Replaces the banner with a newly requested one, on the UI thread. The new banner keeps the
 * hidden or shown state.
 */
final class s implements Runnable {
	private final MSAds_Banner mBanner;

	s(MSAds_Banner banner) {
		mBanner = banner;
	}

	@Override
	public void run() {
		mBanner.destroyAdBanner();
		mBanner.initAdmobBanner();
	}
}
