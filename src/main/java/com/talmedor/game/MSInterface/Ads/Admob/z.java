package com.talmedor.game.MSInterface.Ads.Admob;

import ads_mobile_sdk.l93;

import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import org.cocos2dx.utils.Logger;

import unnamed.AdEventType;
import unnamed.AdLoadError;
import unnamed.AdLoadListener;
import unnamed.ManagerRunnable;

/**
 * The load callback of one rewarded ad unit. A loaded ad joins the queue and the engine is told on
 * the GL thread; a failed load is retried after 10 seconds.
 */
final class z implements AdLoadListener {
    private final MSAds_Rewarded mAds;
    private final String mId;

    z(MSAds_Rewarded ads, String id) {
        mAds = ads;
        mId = id;
    }

    @Override
    public void onAdLoaded(Object loaded) {
        l93 ad = (l93) loaded;
        Logger.d("MSAds_Rewarded", "onAdLoaded:" + ad.a().getResponseInfo());
        synchronized (mAds.mLoadingLock) {
            mAds.mIsLoading.remove(mId);
            mAds.mRewardedAds.add(ad);
        }
        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.Loaded, mId);
        mAds.mAct.runOnGLThread(new ManagerRunnable(mAds.m_delegate, 4));
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        Logger.d("MSAds_Rewarded", "onAdFailedToLoad:" + error.getMessage());
        synchronized (mAds.mLoadingLock) {
            mAds.mIsLoading.remove(mId);
        }
        mAds.mAct.getWindow().getDecorView().postDelayed(() -> mAds.loadAd(mId), 10000);
    }
}
