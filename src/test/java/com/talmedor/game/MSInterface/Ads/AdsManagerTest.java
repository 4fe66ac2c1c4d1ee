/*
 * Drives MSAdsManager through static switches on the ad SDK classes (ks, AdView,
 * UserMessagingPlatform) and checks the engine calls that NativeCalls records. Each test starts a
 * new activity and waits until an interstitial, one rewarded video and a banner have loaded;
 * stopAds purges the manager and resets each switch and the consent state, since static values
 * outlive a test. until and settle pump the main looper and wait for the GL thread, where the ad
 * reports are posted.
 */
package com.talmedor.game.MSInterface.Ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ads_mobile_sdk.ks;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.UserMessagingPlatform;
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_RewardedInterstitial;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.NativeCalls;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private Cocos2dxActivity activity;
    private MSAdsManager ads;

    @Before
    public void startEngineAndAds() throws Exception {
        // Cleared before the activity starts, so the startup condition sees only this test's
        // calls.
        NativeCalls.clear();
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        ads = MSAdsManager.getInstance();
        // the ad instances exist once the consent check, the SDK start and their first loads ran
        until(() -> ads.isInterstitialReady() && ads.getLoadedVideoCount() == 1 && !NativeCalls.calls("MSAdsManager.onBannerReceived").isEmpty());
    }

    @After
    public void stopAds() {
        // purge drops the singleton, so the next getInstance builds a new manager, which runs its
        // own consent check.
        MSAdsManager.purge();
        ks.failLoads = ks.failShows = AdView.failLoads = false;
        UserMessagingPlatform.inEea = UserMessagingPlatform.failUpdates = false;
        UserMessagingPlatform.getConsentInformation(activity).reset();
    }

    /**
     * Up to 500 rounds with a 10 ms sleep each, about five seconds plus pumping time; on timeout
     * the error lists every recorded engine call.
     */
    private static void until(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Cocos2dxHelper.waitForGLThread();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out; engine calls: " + NativeCalls.calls());
    }

    /**
     * Renders each call as its name plus bracketed arguments, such as
     * MSAdsManager.onInterstitialOpened[7], which is the form the order assertions compare.
     */
    private static String[] calls() {
        return NativeCalls.calls().stream().map(Object::toString).toArray(String[]::new);
    }

    /**
     * Three pump rounds with no condition, for results that post further work before they settle.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Cocos2dxHelper.waitForGLThread();
        }
    }

    @Test
    public void bannerShowsHidesAndReloads() throws Exception {
        // Child 1 of the frame layout is the banner layer; its first child is the banner, sized
        // 320x50.
        View layer = activity.GetFrameLayout().getChildAt(1);
        ViewGroup.LayoutParams banner = ((ViewGroup) layer).getChildAt(0).getLayoutParams();
        assertEquals("320x50", banner.width + "x" + banner.height);
        ads.showBanner();
        settle();
        assertEquals(View.VISIBLE, layer.getVisibility());
        ads.hideBanner();
        settle();
        assertEquals(View.INVISIBLE, layer.getVisibility());

        NativeCalls.clear();
        ads.reloadBanner();
        settle();
        assertEquals(1, NativeCalls.calls("MSAdsManager.onBannerReceived").size());
        AdView.failLoads = true;
        ads.reloadBanner();
        settle();
        // With AdView.failLoads set, the same reload reports one onBannerFailed instead.
        assertEquals(1, NativeCalls.calls("MSAdsManager.onBannerFailed").size());
    }

    @Test
    public void interstitialOpensAndDismissesForItsRequest() throws Exception {
        assertEquals(1, NativeCalls.calls("MSAdsManager.onInterstitialLoaded").size());
        NativeCalls.clear();
        ads.showInterstitial(7L);
        until(() -> !NativeCalls.calls("MSAdsManager.onInterstitialDismissed").isEmpty());
        // Open and dismiss both carry request id 7, and the reload after the dismiss reports
        // onInterstitialLoaded with no arguments.
        assertEquals(Arrays.asList("MSAdsManager.onInterstitialOpened[7]", "MSAdsManager.onInterstitialDismissed[7]",
                "MSAdsManager.onInterstitialLoaded[]"), Arrays.asList(calls()));
    }

    @Test
    public void interstitialThatCannotShowFailsItsRequest() throws Exception {
        ks.failShows = true;
        NativeCalls.clear();
        ads.showInterstitial(8L);
        until(() -> !NativeCalls.calls("MSAdsManager.onInterstitialFailed").isEmpty());
        // The failed show reports id 8 first, and no open is ever reported.
        assertEquals("MSAdsManager.onInterstitialFailed[8]", calls()[0]);
        assertTrue(NativeCalls.calls("MSAdsManager.onInterstitialOpened").isEmpty());
    }

    @Test
    public void interstitialWithoutAnAdFailsItsRequest() throws Exception {
        // failLoads is set after the startup load, so the first show still plays the loaded ad,
        // but its reload fails and leaves nothing ready.
        ks.failLoads = true;
        ads.showInterstitial(1L);
        until(() -> !NativeCalls.calls("MSAdsManager.onInterstitialDismissed").isEmpty());
        assertFalse(ads.isInterstitialReady());
        NativeCalls.clear();
        ads.showInterstitial(2L);
        until(() -> !NativeCalls.calls("MSAdsManager.onInterstitialFailed").isEmpty());
        assertEquals(Arrays.asList("MSAdsManager.onInterstitialFailed[2]"), Arrays.asList(calls()));
    }

    @Test
    public void rewardedVideoPlaysAndRewards() throws Exception {
        assertTrue(ads.isVideoReady());
        NativeCalls.clear();
        ads.playVideo();
        until(() -> !NativeCalls.calls("MSAdsManager.onVideoDismissed").isEmpty());
        // The reward of 1 comes between open and dismiss, and the reload afterwards brings the
        // count back to 1.
        assertEquals(Arrays.asList("MSAdsManager.onVideoOpen[]", "MSAdsManager.onVideoReward[1]",
                "MSAdsManager.onVideoDismissed[]", "MSAdsManager.onVideoLoaded[]"), Arrays.asList(calls()));
        assertEquals(1, ads.getLoadedVideoCount());
    }

    @Test
    public void rewardedVideoThatCannotShowFails() throws Exception {
        ks.failShows = true;
        // With shows and loads both failing, the one video fails to show and cannot be replaced,
        // so the count drops to 0.
        ks.failLoads = true;
        NativeCalls.clear();
        ads.playVideo();
        until(() -> !NativeCalls.calls("MSAdsManager.onVideoFailed").isEmpty());
        assertEquals(Arrays.asList("MSAdsManager.onVideoFailed[]"), Arrays.asList(calls()));
        assertEquals(0, ads.getLoadedVideoCount());
    }

    @Test
    public void rewardedInterstitialPlaysRewardsAndFails() throws Exception {
        NativeCalls.clear();
        // The rewarded interstitial reports through the same onVideo engine calls as the rewarded
        // video.
        MSAds_RewardedInterstitial ad = new MSAds_RewardedInterstitial(activity, "ri");
        until(() -> !NativeCalls.calls("MSAdsManager.onVideoLoaded").isEmpty());
        assertTrue(ad.isReady());
        ad.play();
        until(() -> !NativeCalls.calls("MSAdsManager.onVideoDismissed").isEmpty());
        assertEquals(1, NativeCalls.calls("MSAdsManager.onVideoReward").size());

        ks.failShows = true;
        // failShows is set after the first play while loads still work, so the ad reloads and
        // becomes ready before its show fails.
        until(ad::isReady);
        ad.play();
        until(() -> !NativeCalls.calls("MSAdsManager.onVideoFailed").isEmpty());
    }

    @Test
    public void consentIsRequiredInTheEeaAndResets() throws Exception {
        assertFalse(ads.isGDPRRequired());
        MSAdsManager.purge();
        // Set between purge and getInstance, so the new manager's consent check runs as if inside
        // the EEA.
        UserMessagingPlatform.inEea = true;
        MSAdsManager eea = MSAdsManager.getInstance();
        until(eea::isInterstitialReady);
        assertTrue(eea.isGDPRRequired());

        NativeCalls.clear();
        eea.resetUMP();
        // resetUMP drops the interstitial at once; consent and loading then run again, giving one
        // onResetUMP and a new onInterstitialLoaded.
        assertFalse(eea.isInterstitialReady());
        until(() -> eea.isInterstitialReady() && !NativeCalls.calls("MSAdsManager.onInterstitialLoaded").isEmpty());
        assertEquals(1, NativeCalls.calls("MSAdsManager.onResetUMP").size());
    }

    @Test
    public void failedConsentCheckStartsNoAds() throws Exception {
        MSAdsManager.purge();
        // The consent state is reset and updates are made to fail before the manager is built, so
        // its consent check cannot pass.
        UserMessagingPlatform.getConsentInformation(activity).reset();
        UserMessagingPlatform.failUpdates = true;
        MSAdsManager blocked = MSAdsManager.getInstance();
        settle();
        Thread.sleep(100);
        settle();
        assertFalse(blocked.isInterstitialReady());
        // With no ads started, a show fails with its request id 3.
        blocked.showInterstitial(3L);
        until(() -> !NativeCalls.calls("MSAdsManager.onInterstitialFailed").isEmpty());
    }

    @Test
    public void inspectorOpensAndPurgeDropsTheManager() throws Exception {
        ads.showInspector();
        settle();
        assertTrue(ShadowLog.getLogsForTag("Admob").stream().anyMatch(log -> log.msg.equals("Inspector success")));
        MSAdsManager.purge();
        assertNotSame(ads, MSAdsManager.getInstance());
    }
}
