package com.talmedor.game.MSInterface.Ads;

import android.os.Bundle;

import androidx.appcompat.R;

import c.c.a.a_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.e_2;
import com.talmedor.game.MSInterface.MSAdsAdmob;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.g_2;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MSAds_Rewarded {
    boolean mIsLoading = false;
    /**
     * Guards mIsLoading so that only one load runs at a time.
     */
    final Object mLoadingLock = new Object();

    RewardedAd mRewardedAd = null;

    final Cocos2dxActivity mAct;
    final String mId;
    final MSAdsAdmob m_delegate;

    public MSAds_Rewarded(Cocos2dxActivity act, String id, MSAdsAdmob delegate) {
        mAct = act;
        mId = id;
        m_delegate = delegate;

        loadAd();
    }

    public boolean isReady() { return (mRewardedAd != null); }

    protected void loadAd() {
        // Cleared on the caller's thread, so isReady() returns false at once, before the posted
        // load runs.
        mRewardedAd = null;
        
        mAct.runOnUiThread(() -> {
            synchronized(mLoadingLock) {
                if (!mIsLoading) {
                    mIsLoading = true;
                    if (mRewardedAd == null) {
                    	AdRequest.Builder builder = new AdRequest.Builder();
                    	
                    	// If building the network extras fails, the error is printed and the
                    	// request is still sent with whatever extras were added.
                    	try {
                            // Pass the Vungle placement IDs into VungleAdapter
                            Bundle vungleBundle = new g_2(
                            		mAct.getResources().getStringArray(R.attr.actionBarDivider)
                            ).a();
                            builder.addNetworkExtrasBundle(VungleAdapter.class, vungleBundle);
                            
                            // AdColony
                            e_2.b(true);
                            e_2.a(true);
                            builder.addNetworkExtrasBundle(AdColonyAdapter.class,
                            		e_2.a());
                        }
                        catch ( Exception e ) {
                             e.printStackTrace();
                        }
                    	
                        // Tracked only when a request is actually sent.
                        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(a_2.Request, mId);
                		AdRequest adRequest = builder.build();
                		RewardedAd.load(mAct, mId, adRequest, loadCallback);
                	}
                }
            }
        });
    }

    /**
     * Shows the ad if one is loaded. Otherwise it still sends onVideoDismissed on the GL thread,
     * so every call ends with a dismissal callback.
     */
    public void play() {
        mAct.runOnUiThread(() -> {
            System.gc();

            if (this.mRewardedAd != null) {
            	this.mRewardedAd.setFullScreenContentCallback(showAdCallback);
            	this.mRewardedAd.show(mAct, onEarnedRewardCallback);
            }
            else {
                mAct.runOnGLThread(m_delegate::onVideoDismissed);
            }
        });
    }

    private final RewardedAdLoadCallback loadCallback = new z(this);
    private final FullScreenContentCallback showAdCallback = new A(this);
    private final OnUserEarnedRewardListener onEarnedRewardCallback = new B(this);
}
