/*
 * Lifecycle callbacks for one banner; destruction is the only event that does anything.
 */
package com.talmedor.game.MSInterface.Ads.Admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Drops the banner when the activity that shows it is destroyed.
 */
final class p implements Application.ActivityLifecycleCallbacks {
	private final MSAds_Banner mBanner;

	p(MSAds_Banner banner) {
		mBanner = banner;
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// The check is by identity against mBanner.mAct. Callbacks for every activity of the
		// application arrive here, and only the one that shows the banner tears it down.
		if (activity == mBanner.mAct) {
			mBanner.destroyAdBanner();
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
