/*
 * Wraps a Vungle placement behind the same ad interface, so callers can initialize the SDK and
 * load and play ads for the stored placement id. The constructor hands work to the UI thread, and
 * initializeVungleSDK starts Vungle with the application context. loadAd loads only once Vungle
 * reports it is initialized; before that it only records mLoadPending. show and isLoaded ask
 * Vungle whether the placement can play, and show also requires initialization. Load and play
 * results go to the two callback fields.
 */
package com.talmedor.game.MSInterface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public class MSAdsVungle implements com.google.android.gms.ads.g.c_2 {
    String mAppId;
    String mPlacementId;
    Activity mAct;
    com.google.android.gms.ads.g.d_2 mVideoListener;
    // Set when a load is requested before the SDK has finished initializing
    boolean mLoadPending = false;

    static String LOGTAG = "MSAdsVungle";

    public MSAdsVungle(Activity act, String aid, String zid) {
        mAct = act;
        mAppId = aid;
        mPlacementId = zid;

        // Handed to runOnUiThread, so a constructor called off the UI thread returns before this
        // work runs.
        mAct.runOnUiThread(new L(this));
    }

    final void initializeVungleSDK() {
        // Relies on mAppId and mAct already being set, which the constructor does before posting
        // its UI-thread work.
        Vungle.init(this.mAppId, this.mAct.getApplicationContext(), new M(this));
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
        if (Vungle.isInitialized()) {
            Vungle.loadAd(mPlacementId, vungleLoadAdCallback);
        } else {
            // No load is issued on this path; the request is kept only as this flag.
            mLoadPending = true;
        }
    }

    @Override
    public void loadAd(String s, com.google.android.gms.ads.e_2 adRequest) {
        if (Vungle.isInitialized()) {
            Vungle.loadAd(mPlacementId, vungleLoadAdCallback);
        } else {
            mLoadPending = true;
        }
    }

    /**
     * Shared by both loadAd overloads, so every load for this placement reports through the same
     * callback instance.
     */
    final com.vungle.warren.L vungleLoadAdCallback = new N(this);


    private final com.vungle.warren.S vunglePlayAdCallback = new P(this);

    @Override
    public void show() {
        // Playing is skipped before initialization and also when the placement has no playable ad;
        // in either case show does nothing.
        if (Vungle.isInitialized() && Vungle.canPlayAd(mPlacementId)) {
            Vungle.playAd(mPlacementId, new AdConfig(), vunglePlayAdCallback);
        }
    }

    @Override
    public boolean isLoaded() {
        // Unlike show, this does not check Vungle.isInitialized first.
        return Vungle.canPlayAd(mPlacementId);
    }

    @Override
    public void pause(Context context) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume(Context context) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy(Context context) {

    }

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
