/*
 * Builds an AdMob banner on construction, sized from the screen's size in dp, and places it
 * bottom-centred in a full-screen RelativeLayout over the Cocos2d-x frame layout before requesting
 * an ad. The constructor also registers a lifecycle callback that holds this banner. Show, hide
 * and reload post runnables to the UI thread. destroyAdBanner tears down the holder and the
 * AdView, after which repositioning does nothing.
 */
package com.talmedor.game.MSInterface.Ads.Admob;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talmedor.game.MSInterface.Ads.IAdsBanner;
import com.talmedor.game.MSInterface.Ads.MSAdsManager;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MSAds_Banner implements IAdsBanner {
	Cocos2dxActivity mAct;
	private String mId;
	MSAdsManager mDelegate;

	AdView mAdView = null;
	private int mAdWidth = 0;
	private int mAdHeight = 0;
	RelativeLayout mAdHolder = null;

	/**
	 * Sets the holder's visibility when the banner is built; the ad is requested either way.
	 */
	boolean mAdHidden = true;

	public MSAds_Banner (Cocos2dxActivity act, String id) {
		mAct = act;
		mId = id;
		mDelegate = MSAdsManager.getInstance();

		mAct.getApplication().registerActivityLifecycleCallbacks(new p(this));

		initAdmobBanner();
	}

	public static Cocos2dxActivity getActivity(MSAds_Banner banner) {
		return banner.mAct;
	}

	final void destroyAdBanner () {
		if (mAdHolder != null) {
			mAdHolder.removeAllViews();
			mAdHolder = null;
		}
		if (mAdView != null) {
        	mAdView.destroy();
        	mAdView = null;
		}
	}

	/**
	 * Each call adds a new full-screen layer; vw gets rc's size and sits at rc's top-left through
	 * margins.
	 */
	protected RelativeLayout addView(View vw, Rect rc) {
		RelativeLayout rl = new RelativeLayout(mAct);
		FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT
		);
		mAct.GetFrameLayout().addView(rl, rlp);
		
		Log.i("addView", "relativelayout size:"
						+ rl.getWidth() + "x" + rl.getHeight());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(rc.width(), rc.height());
		lp.setMargins(rc.left, rc.top, 0, 0);
		rl.addView(vw, lp);
		
		return rl;
	}
	
	public void hideBanner() {
		mAct.runOnUiThread(new r(this));
	}
	
	protected void initAdmobBanner() {

		try {
			// * Compute pixel and density info
			float density = mAct.getResources().getDisplayMetrics().density;
			int pixelWidth = mAct.getResources().getDisplayMetrics().widthPixels;
			int pixelHeight = mAct.getResources().getDisplayMetrics().heightPixels;
			// E.g. 1080 px at density 2.625 gives 411 dp, which falls to BANNER.
			int widthDp = Math.round(pixelWidth / density);
			int heightDp = Math.round(pixelHeight / density);

			// * Choose an ad size based on the screen size (in dp)
			AdSize adSize = null;

			// Both sides must reach 728 dp; at density 2.0 LEADERBOARD is 1456x180 px.
			if (widthDp >= 728 && heightDp >= 728) {
				adSize = AdSize.LEADERBOARD;
				mAdWidth = Math.round(728 * density);
				mAdHeight = Math.round(90 * density);
			}

			// Other screens at least 468 dp on both sides get FULL_BANNER (468x60 dp); smaller
			// ones get BANNER (320x50 dp). At density 2.0, BANNER is 640x100 px.
			else if (widthDp >= 468 && heightDp >= 468) {
				adSize = AdSize.FULL_BANNER;
				mAdWidth = Math.round(468 * density);
				mAdHeight = Math.round(60 * density);
			}
			else {
				adSize = AdSize.BANNER;
				mAdWidth = Math.round(320 * density);
				mAdHeight = Math.round(50 * density);
			}

			// * Here we try to create the banner ad
			mAdView = new AdView(mAct);
			// Stops the ad's child views from taking focus.
			mAdView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			mAdView.setAdUnitId(mId);
			mAdView.setAdSize(adSize);
			mAdView.setAdListener(adviewListener);

			// Bottom-centred rect: at 1080x1920 px and density 2.0 (540x960 dp, FULL_BANNER
			// 936x120 px) it runs from (72,1800) to (1008,1920).
			mAdHolder = addView(
					mAdView,
					new Rect((pixelWidth - mAdWidth) / 2, pixelHeight - mAdHeight,
							(pixelWidth - mAdWidth) / 2 + mAdWidth, pixelHeight)
			);

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			if (mAdHidden) {
				mAdHolder.setVisibility(View.INVISIBLE);
			}
			else {
				mAdHolder.setVisibility(View.VISIBLE);
			}
		}
		catch (IncompatibleClassChangeError e) {
			MSAnalyticsProvider_GameAnalytics.trackEventEmpty("BannerError_ICCE");
			Log.e("Banner", e.getMessage());
		}
		catch (Exception ex) {
			Log.e("Banner", ex.getMessage());
		}
	}

	 /**
	  * Only the margins change: the view keeps its current layout width and height, so newBounds
	  * supplies just its top-left.
	  */
	 protected void positionAndResizeView(View view, Rect newBounds) {
		 if (mAdView == null || mAdHolder == null)
			 return;
     	
	     RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
	             (view.getLayoutParams().width, view.getLayoutParams().height);
	     lp.setMargins(newBounds.left, newBounds.top, 0, 0);
	     view.setLayoutParams(lp);
	 }

	public void reloadBanner() {
		mAct.runOnUiThread(new s(this));
	}

	public void setBannerPos(int x, int y) {
		// x and y are pixels from the holder's top-left; the rect uses the AdView's current
		// laid-out size.
		positionAndResizeView(mAdView, new Rect(x, y, x + mAdView.getWidth(), y + mAdView.getHeight()));
	}

	public void showBanner() {
		mAct.runOnUiThread(new q(this));
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener exists when
	 * initAdmobBanner attaches it.
	 */
	private final AdListener adviewListener = new o(this);
}
