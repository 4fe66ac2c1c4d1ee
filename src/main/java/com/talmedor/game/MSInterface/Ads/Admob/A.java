package com.talmedor.game.MSInterface.Ads.Admob;

import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import org.cocos2dx.utils.Logger;

import unnamed.AdError2;
import unnamed.AdEventType;
import unnamed.FullScreenAdCallback;
import unnamed.ManagerRunnable;

/**
 * The show callback of one rewarded ad: the engine hears opened, then dismissed or failed, on the
 * GL thread, and the ad's unit loads its next ad.
 */
final class A implements FullScreenAdCallback {
    private final MSAds_Rewarded mAds;
    private final String mId;

    A(MSAds_Rewarded ads, String id) {
        mAds = ads;
        mId = id;
    }

    @Override
    public void onAdShowed() {
        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.Show, mId);
        mAds.mAct.runOnGLThread(new ManagerRunnable(mAds.m_delegate, 5));
    }

    @Override
    public void onAdDismissed() {
        mAds.mAct.runOnGLThread(new ManagerRunnable(mAds.m_delegate, 6));
        mAds.loadAd(mId);
    }

    @Override
    public void onAdClicked() {
        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.Clicked, mId);
    }

    @Override
    public void onAdFailedToShow(AdError2 error) {
        Logger.d("MSAds_Rewarded", "onAdFailedToShowFullScreenContent: " + error.message);
        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.FailedShow, mId);
        mAds.mAct.runOnGLThread(new ManagerRunnable(mAds.m_delegate, 7));
        mAds.loadAd(mId);
    }
}
