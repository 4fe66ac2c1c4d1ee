/*
 * Routes every ad and consent call from the game to one provider, an AdMob implementation created
 * in the constructor, and declares native methods through which results are reported back to the
 * engine. Every IMSAds method except showInterstitial forwards straight to the provider on the
 * calling thread. showInterstitial instead posts a task to the Android UI thread.
 * showInterstitialNow, reachable from other classes through the static showInterstitialOnGLThread,
 * calls the provider and turns a missing provider or a RuntimeException into onInterstitialFailed
 * posted on the GL thread. A single shared instance is created lazily and can be dropped with
 * purge.
 */
package com.talmedor.game.MSInterface.Ads;

import android.util.Log;

import com.talmedor.game.MSInterface.Ads.Medium.MSAdsAdmob;

import org.cocos2dx.lib.Cocos2dxActivity;

import unnamed.DispatchTask;

public class MSAdsManager implements IMSAds {
    private static final String TAG = "MSAdsManager";
    /**
     * Shared instance; null until getInstance first runs, and null again after purge.
     */
    private static MSAdsManager sInstance;

    private IMSAds mProvider = null;

    /**
     * Builds a new provider on every construction, so calling the constructor directly yields a
     * manager separate from the shared one.
     */
    public MSAdsManager() {
        Log.i(TAG, "Using AdMob with UMP");
        mProvider = new MSAdsAdmob();
    }

    public static MSAdsManager getInstance() {
        if (sInstance == null) {
            sInstance = new MSAdsManager();
        }
        return sInstance;
    }

    private void reportFailureNow(long requestId) {
        onInterstitialFailed(requestId);
    }

    private void reportFailureDeferredNow(long requestId) {
        onInterstitialFailed(requestId);
    }

    /**
     * Never lets a RuntimeException reach its caller: both the no-provider case and a provider
     * exception end in onInterstitialFailed for the same requestId, posted to the GL thread.
     */
    private void showInterstitialNow(final Cocos2dxActivity activity, final long requestId) {
        try {
            if (mProvider == null) {
                activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        reportFailureDeferredNow(requestId);
                    }
                });
                return;
            }
            mProvider.showInterstitial(requestId);
        } catch (RuntimeException e) {
            Log.e(TAG, "Interstitial presentation failed, request=" + requestId, e);
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    reportFailureNow(requestId);
                }
            });
        }
    }

    /**
     * Static entry points that let outside tasks call the private helpers on an explicitly passed
     * manager.
     */
    public static void reportInterstitialFailure(MSAdsManager manager, long requestId) {
        manager.reportFailureNow(requestId);
    }

    public static void reportInterstitialFailureDeferred(MSAdsManager manager, long requestId) {
        manager.reportFailureDeferredNow(requestId);
    }

    public static void showInterstitialOnGLThread(Cocos2dxActivity activity, MSAdsManager manager, long requestId) {
        manager.showInterstitialNow(activity, requestId);
    }

    /**
     * After this, getInstance builds a fresh manager with a new provider; the old instance stays
     * usable by anyone still holding a reference.
     */
    public static void purge() {
        if (sInstance != null) {
            sInstance = null;
        }
    }

    //------------------------------------
    // Banner
    //------------------------------------
    @Override
    public void showBanner() {
        mProvider.showBanner();
    }

    @Override
    public void hideBanner() {
        mProvider.hideBanner();
    }

    @Override
    public void reloadBanner() {
        mProvider.reloadBanner();
    }

    //------------------------------------
    // Interstitial
    //------------------------------------
    @Override
    public void loadInterstitial(int adType) {
        mProvider.loadInterstitial(adType);
    }

    @Override
    public boolean isInterstitialReady() {
        return mProvider.isInterstitialReady();
    }

    @Override
    public void showInterstitial(final long requestId) {
        // Does not call the provider directly: it posts a DispatchTask built from this manager,
        // the activity and the request id to the UI thread and returns at once; the cast requires
        // the current context to be the cocos2d-x activity.
        final Cocos2dxActivity activity = (Cocos2dxActivity) Cocos2dxActivity.getContext();
        activity.runOnUiThread(new DispatchTask(this, activity, requestId, 2));
    }

    //------------------------------------
    // Video
    //------------------------------------
    @Override
    public int getLoadedVideoCount() {
        return mProvider.getLoadedVideoCount();
    }

    @Override
    public boolean isVideoReady() {
        return mProvider.isVideoReady();
    }

    @Override
    public void playVideo() {
        mProvider.playVideo();
    }

    //------------------------------------
    // UMP / Consent
    //------------------------------------
    @Override
    public boolean isGDPRRequired() {
        return mProvider.isGDPRRequired();
    }

    @Override
    public void resetUMP() {
        mProvider.resetUMP();
    }

    @Override
    public void showInspector() {
        mProvider.showInspector();
    }

    /**
     * Declared native, so these are implemented in the engine's native library; the interstitial
     * callbacks take the request id so the engine can match each event to its request, and both
     * this class and MSInterstitialSession call them.
     */
    public final native void onBannerReceived();
    public final native void onBannerFailed();

    public final native void onInterstitialLoaded();
    public final native void onInterstitialOpened(long requestId);
    public final native void onInterstitialDismissed(long requestId);
    public final native void onInterstitialFailed(long requestId);

    public final native void onVideoLoaded();
    public final native void onVideoOpen();
    public final native void onVideoReward(int type);
    public final native void onVideoDismissed();
    public final native void onVideoFailed();
    public final native void onResetUMP();
}
