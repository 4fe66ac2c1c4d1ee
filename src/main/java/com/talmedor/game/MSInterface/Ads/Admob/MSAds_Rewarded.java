package com.talmedor.game.MSInterface.Ads.Admob;

import ads_mobile_sdk.l93;

import com.talmedor.game.MSInterface.Ads.IAdsRewarded;
import com.talmedor.game.MSInterface.Ads.MSAdsManager;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

import unnamed.AdEventType;
import unnamed.DelegatingHandler;
import unnamed.FullScreenAdCallback;
import unnamed.ManagerRunnable;
import unnamed.RewardListener;
import unnamed.TaggedHolder;

public class MSAds_Rewarded implements IAdsRewarded {
    /**
     * Ad units with a load in flight. Guarded by mLoadingLock, so each unit has at most one load
     * running.
     */
    final List<String> mIsLoading = new ArrayList<>();
    final Object mLoadingLock = new Object();

    /**
     * Loaded ads, oldest first; play shows the oldest.
     */
    final List<l93> mRewardedAds = new ArrayList<>();

    final Cocos2dxActivity mAct;
    final String[] mIds;
    /**
     * The ad unit of the ad shown last.
     */
    String mId;
    final MSAdsManager m_delegate;

    public MSAds_Rewarded(Cocos2dxActivity act, String[] ids) {
        mAct = act;
        mIds = ids;
        mId = ids[0];
        m_delegate = MSAdsManager.getInstance();

        for (String id : ids) {
            loadAd(id);
        }
    }

    public static Cocos2dxActivity activityOf(MSAds_Rewarded ads) {
        return ads.mAct;
    }

    public static String placementOf(MSAds_Rewarded ads) {
        return ads.mId;
    }

    public boolean isReady() {
        synchronized (mLoadingLock) {
            return !mRewardedAds.isEmpty();
        }
    }

    /**
     * A loaded ad of unit id joins the queue and the engine is told on the GL thread (the load
     * callback's work, run on the UI thread).
     */
    public static void addLoadedAd(MSAds_Rewarded ads, l93 ad, String id) {
        synchronized (ads.mLoadingLock) {
            ads.mIsLoading.remove(id);
            ads.mRewardedAds.add(ad);
        }
        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.Loaded, id);
        ads.mAct.runOnGLThread(new ManagerRunnable(ads.m_delegate, 4));
    }

    /**
     * A failed load of unit id is retried after 10 seconds.
     */
    public static void retryLoad(MSAds_Rewarded ads, String id) {
        synchronized (ads.mLoadingLock) {
            ads.mIsLoading.remove(id);
        }
        ads.mAct.getWindow().getDecorView().postDelayed(() -> ads.loadAd(id), 10000);
    }

    public int getLoadedCount() {
        synchronized (mLoadingLock) {
            return mRewardedAds.size();
        }
    }

    protected void loadAd(String id) {
        mAct.runOnUiThread(() -> {
            synchronized(mLoadingLock) {
                if (mIsLoading.contains(id)) {
                    return;
                }
                mIsLoading.add(id);
            }
            // Tracked only when a request is actually sent.
            MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.Request, id);
            l93.load(id, new TaggedHolder(24, this, id));
        });
    }

    /**
     * Shows the oldest loaded ad. Otherwise it still sends onVideoDismissed on the GL thread,
     * so every call ends with a dismissal callback.
     */
    public void play() {
        mAct.runOnUiThread(() -> {
            System.gc();

            l93 ad;
            synchronized (mLoadingLock) {
                ad = mRewardedAds.isEmpty() ? null : mRewardedAds.remove(0);
            }
            if (ad != null) {
                mId = ad.getAdUnitId();
                ad.setAdEventCallback(showAdCallback(ad.getAdUnitId()));
                ad.show(mAct, onEarnedRewardCallback);
            }
            else {
                mAct.runOnGLThread(m_delegate::onVideoDismissed);
            }
        });
    }

    private FullScreenAdCallback showAdCallback(String id) {
        return new A(this, id);
    }

    private final RewardListener onEarnedRewardCallback = new DelegatingHandler(this, 22);
}
