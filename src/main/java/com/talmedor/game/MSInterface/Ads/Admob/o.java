package com.talmedor.game.MSInterface.Ads.Admob;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.cocos2dx.utils.Logger;

import unnamed.ManagerRunnable;

/**
 * The banner's load listener. Load results are posted to the GL thread instead of being handled on
 * the ad callback thread.
 */
final class o extends AdListener {
	private final MSAds_Banner mBanner;

	o(MSAds_Banner banner) {
		mBanner = banner;
	}

	@Override
	public void onAdLoaded() {
		mBanner.mAct.runOnGLThread(new ManagerRunnable(mBanner.mDelegate, 0));
	}

	@Override
	public void onAdFailedToLoad(LoadAdError error) {
		Logger.d("BannerAD", "onAdFailedToLoad:" + error);
		mBanner.mAct.runOnGLThread(new ManagerRunnable(mBanner.mDelegate, 1));
	}
}
