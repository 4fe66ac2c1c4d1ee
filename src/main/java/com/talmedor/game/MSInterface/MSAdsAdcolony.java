/*
 * Wraps an AdColony zone behind the ad interface this class implements, so callers can load and
 * show ads and register a video listener through one object. The constructor stores the activity
 * and ids, then hands setup work to the UI thread. loadAd requests an ad for the stored zone, and
 * show and isLoaded both depend on mInterstitial being non-null. The metadata, user id, custom
 * data and lifecycle methods are empty or return null.
 */
package com.talmedor.game.MSInterface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class MSAdsAdcolony implements com.google.android.gms.ads.g.c_2 {
    Activity mAct = null;
    String mAppId;
    String mZoneId;
    /**
     * Null until an ad is held; isLoaded reports exactly this, and show does nothing while it
     * stays null.
     */
    com.adcolony.sdk.v mInterstitial = null;
    com.google.android.gms.ads.g.d_2 mVideoListener;
    /**
     * Passed to the SDK with mZoneId on every load request from either loadAd overload.
     */
    com.adcolony.sdk.w mInterstitialListener = new h_2(this);
    com.adcolony.sdk.y mRewardListener = new j(this);

    public MSAdsAdcolony(Activity act, String aid, String zid) {
        mAct = act;
        mAppId = aid;
        mZoneId = zid;

        // Setup is handed to runOnUiThread; if the caller is not on the UI thread, the constructor
        // returns before this work runs.
        mAct.runOnUiThread(new g_2(this, act));
    }

    @Override
    public void setAdMetadataListener(com.google.android.gms.ads.g.a_2 metadataListener) {

    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public void setUserId(String s) {

    }

    @Override
    public void loadAd(String s, com.google.android.gms.ads.a.d_2 adRequest) {
        // A request is made only while no ad is held, so calls after one is stored do nothing; the
        // string argument and the request object are ignored.
        if(mInterstitial == null) {
            com.adcolony.sdk.k.a(mZoneId, mInterstitialListener);
        }
    }

    @Override
    public void loadAd(String s, com.google.android.gms.ads.e_2 adRequest) {
        if(mInterstitial == null) {
            com.adcolony.sdk.k.a(mZoneId, mInterstitialListener);
        }
    }

    @Override
    public void show() {
        // Calling show with no ad held is a silent no-op.
        if(mInterstitial != null) {
            mInterstitial.m();
        }
    }

    @Override
    public boolean isLoaded() {
        return  mInterstitial != null;
    }

    @Override
    public void pause(Context context) {

    }

    @Deprecated
    @Override
    public void pause() {

    }

    @Override
    public void resume(Context context) {

    }

    @Deprecated
    @Override
    public void resume() {

    }

    @Override
    public void destroy(Context context) {

    }

    @Deprecated
    @Override
    public void destroy() {

    }

    @Override
    public void setCustomData(String s) {

    }

    @Override
    public String getCustomData() {
        return null;
    }

    @Override
    public String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public com.google.android.gms.ads.g.d_2 getRewardedVideoAdListener() {
        // Returns whatever was last set, or null if nothing has been set.
        return mVideoListener;
    }

    @Override
    public void setRewardedVideoAdListener(com.google.android.gms.ads.g.d_2 listener) {
        mVideoListener = listener;
    }

    @Override
    public Bundle getAdMetadata() {
        return null;
    }

    @Override
    public com.google.android.gms.ads.u getResponseInfo() {
        return null;
    }

    @Override
    public void setImmersiveMode(boolean b) {

    }
}
