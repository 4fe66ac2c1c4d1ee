package com.talmedor.game.MSInterface.Ads.Admob;

import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import org.cocos2dx.utils.Logger;

import unnamed.AdEventType;
import unnamed.EarnedReward;
import unnamed.RewardListener;

/**
 * The rewarded ads' reward listener. The reward is tracked first, then its amount goes to the
 * engine on the GL thread.
 */
final class B implements RewardListener {
    private final MSAds_Rewarded mAds;

    B(MSAds_Rewarded ads) {
        mAds = ads;
    }

    @Override
    public void onUserEarnedReward(EarnedReward reward) {
        Logger.d("MSAds_Rewarded", "onUserEarnedReward");
        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.RewardReceived, MSAds_Rewarded.placementOf(mAds));
        int amount = reward.getAmount();
        mAds.mAct.runOnGLThread(() -> mAds.m_delegate.onVideoReward(amount));
    }
}
