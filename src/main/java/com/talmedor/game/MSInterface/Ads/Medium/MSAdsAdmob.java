/*
 * Drives AdMob start-up for a Cocos2d-x game: a WebView start-up task runs on a single background
 * executor, the Google User Messaging Platform consent flow runs, and once ads may be requested
 * the mediation privacy flags are set and the Mobile Ads SDK is configured on that same executor.
 * When the SDK reports adapter states, banner, rewarded and interstitial wrappers are built on the
 * main thread. Until that happens the ad fields are null, so every public IMSAds call checks for
 * null first. resetUMP clears consent and the wrappers and then runs the whole consent-to-load
 * path again.
 */
package com.talmedor.game.MSInterface.Ads.Medium;

import ads_mobile_sdk.ao1;
import ads_mobile_sdk.ax3;
import ads_mobile_sdk.bf;
import ads_mobile_sdk.br;
import ads_mobile_sdk.c73;
import ads_mobile_sdk.jo1;
import ads_mobile_sdk.kc1;
import ads_mobile_sdk.pf2;
import ads_mobile_sdk.sg0;
import ads_mobile_sdk.sy3;
import ads_mobile_sdk.we;
import ads_mobile_sdk.wo;
import ads_mobile_sdk.z01;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_Banner;
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_Interstitial;
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_Rewarded;
import com.talmedor.game.MSInterface.Ads.IAdsBanner;
import com.talmedor.game.MSInterface.Ads.IAdsInterstitial;
import com.talmedor.game.MSInterface.Ads.IAdsRewarded;
import com.talmedor.game.MSInterface.Ads.IMSAds;
import com.talmedor.game.MSInterface.Ads.MSAdsManager;
import com.talmedor.game.risingsuperchef2.R;
import com.unity3d.ads.metadata.MetaData;
import com.vungle.ads.VunglePrivacySettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;

import unnamed.AdmobInitCallback;
import unnamed.CallbackAdapter;
import unnamed.InspectorCallback;
import unnamed.al2;
import unnamed.ca;
import unnamed.cc1;
import unnamed.cj0;
import unnamed.db1;
import unnamed.dd1;
import unnamed.e00;
import unnamed.kl3;
import unnamed.p5;
import unnamed.s;
import unnamed.s22;
import unnamed.u23;
import unnamed.ud;
import unnamed.wk2;
import unnamed.wo0;
import unnamed.xk2;
import unnamed.xv2;
import unnamed.yn;
import unnamed.zi0;

public class MSAdsAdmob implements IMSAds {

    /**
     * Set only by loadAdsInstances and cleared by resetUMP; null means the SDK has not finished
     * starting.
     */
    private IAdsBanner mBannerAds;

    private IAdsInterstitial mInterstitialAds;

    private IAdsRewarded mRewardedAds;

    /**
     * Chooses the ad unit IDs in loadAdsInstances and the test device list in configureSdk.
     */
    private final boolean mUseTestAD = false; // 测试广告，线上代码务必改为false
    private static final String TAG = "MSAdsAdmob";
    /**
     * Set before SDK set-up starts, so the consent callback and the immediate check in initUMP
     * cannot both start it; only resetUMP clears it.
     */
    private boolean mInitialized = false;

    /**
     * Written by initUMP and read by consent callbacks and game calls; volatile makes the latest
     * instance visible to those threads.
     */
    private volatile ConsentInformation consentInformation;
    /**
     * Hashed IDs registered as UMP test devices in debuggable builds, and added to the ad request
     * test devices when mUseTestAD is set.
     */
    private final List<String> mTestDeviceIds = Arrays.asList("57D6AB0098771500ED0505FBABA43922", "9F93E461436F78528B4CB82F6CF83326");

    /**
     * Has one thread, so the WebView task queued by the constructor always runs before any
     * configureSdk call queued later.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read from the static Cocos2dx context when the object is built; the cast throws
     * ClassCastException if that context is not a Cocos2dxActivity.
     */
    private final Cocos2dxActivity mAct = (Cocos2dxActivity) Cocos2dxActivity.getContext();

    /**
     * Only starts WebView set-up; the consent flow and ad loading come later through the
     * callbacks.
     */
    public MSAdsAdmob() {
        Log.d(TAG, "MSAdsAdmob created");
        startWebView();
    }

    // Static entry points for the callback objects created below
    public static Cocos2dxActivity getActivity(MSAdsAdmob admob) {
        return admob.mAct;
    }

    public static void startUMP(MSAdsAdmob admob) {
        admob.initUMP();
    }

    public static Cocos2dxActivity getHostActivity(MSAdsAdmob admob) {
        return getActivity(admob);
    }

    /**
     * Only delegates to startUMP, so the consent flow begins when a callback calls this.
     */
    public static void startLoading(MSAdsAdmob admob) {
        startUMP(admob);
    }

    /**
     * Hands the SDK's initialization status to printAdapterStates, which in turn schedules
     * creation of the ad wrappers.
     */
    public static void onInitialized(MSAdsAdmob admob, db1 status) {
        admob.printAdapterStates(status);
    }

    public static void onInspectorResult(p5 error) {
        logInspectorOutcome(error);
    }

    // Runs the WebView start-up on the background executor
    private void startWebView() {
        // The queued task is given the application context rather than the activity.
        final Context context = mAct.getApplicationContext();
        Executor executor = executorService;
        kl3 startUpConfig = new kl3(executor, true, null);
        CallbackAdapter callback = new CallbackAdapter(this, 19);
        // The task bundles the start-up config, the callback bound to this instance and the
        // context, and runs on the single executor thread.
        executor.execute(new s(22, startUpConfig, callback, context));
    }

    /**
     * Requests a fresh consent status; ads start either now or from the consent callbacks,
     * whichever first finds that ads may be requested.
     */
    private void initUMP() {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        builder.setTagForUnderAgeOfConsent(false);

        // Flag value 2 is ApplicationInfo.FLAG_DEBUGGABLE; only debuggable builds force EEA
        // geography and register the test devices.
        if ((mAct.getApplicationInfo().flags & 2) != 0) {
            ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(mAct);
            debugSettingsBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
            for (String id : mTestDeviceIds) {
                debugSettingsBuilder.addTestDeviceHashedId(id);
            }
            builder.setConsentDebugSettings(debugSettingsBuilder.build());
        }

        consentInformation = UserMessagingPlatform.getConsentInformation(mAct);
        // On success the consent form is loaded and shown if needed, and then handleConsentUpdate
        // runs; on failure the error is only logged and nothing else happens.
        consentInformation.requestConsentInfoUpdate(mAct, builder.build(), this::showConsentFormIfRequired,
                MSAdsAdmob::logConsentError);

        // canRequestAds reflects consent already stored on the device, so a returning user can
        // start before the update finishes; mInitialized stops a second start when the callback
        // later passes too.
        if (consentInformation.canRequestAds()) {
            initializeAdmobSdk();
        }
    }

    /**
     * Runs after the consent form closes or is skipped; a form error is logged but does not stop
     * the canRequestAds check.
     */
    private void handleConsentUpdate(FormError formError) {
        if (formError != null) {
            logConsentErrorMessage(formError);
        }
        if (consentInformation.canRequestAds()) {
            initializeAdmobSdk();
        }
    }

    private void initializeAdmobSdk() {
        if (mInitialized) {
            return;
        }

        mInitialized = true;
        Log.d(TAG, "Initializing AdMob SDK...");

        try {
            // The mediation privacy flags are set to fixed values before the SDK is configured,
            // whatever the consent form returned.
            VunglePrivacySettings.setGDPRStatus(true, "1.0.0");
            VunglePrivacySettings.setCCPAStatus(true);

            MetaData gdprMetaData = new MetaData(mAct);
            gdprMetaData.set("gdpr.consent", true);
            gdprMetaData.commit();
            MetaData privacyMetaData = new MetaData(mAct);
            privacyMetaData.set("privacy.consent", true);
            privacyMetaData.commit();

            AppLovinPrivacySettings.setHasUserConsent(true);
            AppLovinPrivacySettings.setDoNotSell(true);
            AppLovinSdk.getInstance(mAct).getSettings().setVerboseLogging(false);

            // Configuration is queued behind the WebView task on the single executor rather than
            // run on the calling thread.
            executorService.execute(this::configureSdk);

        } catch (Exception e) {
            Log.e(TAG, "AdMob init failed: " + e.getMessage());
        }
    }

    /**
     * Runs on the executor thread and builds the app ID, request configuration and extras, then
     * hands them to the SDK together with a callback bound to this instance.
     */
    private void configureSdk() {

        String admob_app_id = mAct.getString(R.string.admob_app_id);
        Bundle bundle = new Bundle();
        ArrayList<String> testDeviceIds = e00.B(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB"});
        al2 requestConfig = new al2(wk2.MAX_AD_CONTENT_RATING_UNSPECIFIED, testDeviceIds, xk2.DEFAULT);
        // With mUseTestAD set, the list is rebuilt as the two class test IDs plus the one default
        // ID, three entries in all.
        if (mUseTestAD) {
            testDeviceIds = e00.B(new String[]{"B3EEABB8EE11C2BE770B684D95219ECB"});
            testDeviceIds.clear();
            testDeviceIds.addAll(mTestDeviceIds);
            testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");

            requestConfig = new al2(wk2.MAX_AD_CONTENT_RATING_UNSPECIFIED, testDeviceIds, xk2.DEFAULT);
        }

        Context context = mAct;
        xv2 setting = new xv2(admob_app_id, requestConfig, bundle);
        AdmobInitCallback callback = new AdmobInitCallback(this);

        // Mobile Ads SDK initialization; it needs the Application context
        Context applicationContext = context.getApplicationContext();
        // Every step below needs an Application; any other context is reported through ca.s
        // instead.
        if (applicationContext instanceof Application) {
            Application application = (Application) applicationContext;
            // The compareAndSet lets only the first caller that flips the flag from false to true
            // build the one-thread WebView executor and launch the task on it.
            if (z01.d.compareAndSet(false, true)) {
                ax3 threadFactory = new ax3("WebView");
                ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, zi0.n(0L, cj0.SECONDS), TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(), threadFactory);
                s22 dispatcher = new s22(executor);
                cc1.i(ud.a(new wo0(dispatcher)), null, null, new br(application, null, 20), 3);
            }
            wo holder = z01.b;
            pf2 factory = new pf2(4, context, application);
            Object component;
            // Creates the shared component under the holder's lock on first use, so concurrent
            // callers get the same instance.
            synchronized (holder) {
                if (holder.a == null) {
                    holder.a = factory.invoke();
                }
                component = holder.a;
                // If the factory yields null, dd1.J is called and throw null then raises a
                // NullPointerException if that call returns.
                if (component == null) {
                    dd1.J("backingField");
                    throw null;
                }
            }
            sg0 graph = (sg0) component;
            ((kc1) graph.d.get()).a = setting;
            c73 configHolder = (c73) graph.U0.get();
            configHolder.a.setValue(configHolder, c73.b[0], requestConfig);
            jo1 initializer = (jo1) graph.E3.get();
            // Starts the initializer with the callback; that callback is what eventually leads to
            // onInitialized.
            cc1.r(new ao1(initializer, callback, null, 0));
            // empty block only synchronizes on the shared lock
            synchronized (u23.a) {
            }
            return;
        }
        ca.s("The provided application context is not an instance of Application. The Google Mobile Ads SDK should not be used from contexts like BroadcastReceivers, only Services and Activities.");
    }

    private static void logConsentErrorMessage(FormError formError) {
        Log.w(TAG, "UMP error: " + formError.getMessage());
    }

    /**
     * Runs on the main thread because printAdapterStates posts it through mainHandler; each
     * wrapper is given the activity and its ad unit ID or IDs.
     */
    private void loadAdsInstances() {
        String admob_banner_id = mUseTestAD ? "ca-app-pub-3940256099942544/6300978111" : mAct.getString(R.string.admob_banner_id);
        mBannerAds = new MSAds_Banner(mAct, admob_banner_id);
        String[] admob_video_id = mUseTestAD ? new String[]{"ca-app-pub-3940256099942544/5224354917"} : mAct.getResources().getStringArray(R.array.admob_video_id);
        mRewardedAds = new MSAds_Rewarded(mAct, admob_video_id);
        String admob_interstitial_id = mUseTestAD ? "ca-app-pub-3940256099942544/1033173712" : mAct.getString(R.string.admob_interstitial_id);
        mInterstitialAds = new MSAds_Interstitial(mAct, admob_interstitial_id);
        Log.i(TAG, "AdMob initialized");
    }

    private void showConsentFormIfRequired() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(mAct, this::handleConsentUpdate);
    }

    /**
     * Returns false until initUMP has run. Examples: NOT_REQUIRED gives false; OBTAINED with no
     * form available gives false; OBTAINED with a form available, or REQUIRED or UNKNOWN, gives
     * true.
     */
    @Override
    public boolean isGDPRRequired() {
        if (consentInformation == null) {
            return false;
        }
        int status = consentInformation.getConsentStatus();
        if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            return false;
        }

        return consentInformation.isConsentFormAvailable() || status != ConsentInformation.ConsentStatus.OBTAINED;
    }

    @Override
    public void resetUMP() {
        if (consentInformation == null) {
            return;
        }
        mInitialized = false;
        mBannerAds = null;
        mInterstitialAds = null;
        mRewardedAds = null;
        consentInformation.reset();
        MSAdsManager.getInstance().onResetUMP();
        initUMP();
    }

    @Override
    public void showBanner() {
        // The field is checked again inside showBannerAd because resetUMP may null it before the
        // UI thread runs the task.
        if (mBannerAds != null) {
            mAct.runOnUiThread(this::showBannerAd);
        }
    }

    private void showBannerAd() {
        IAdsBanner banner = mBannerAds;
        if (banner != null) {
            banner.showBanner();
        }
    }

    @Override
    public void hideBanner() {
        // Unlike showBanner, this runs directly on the calling thread.
        if (mBannerAds != null) {
            mBannerAds.hideBanner();
        }
    }

    @Override
    public void reloadBanner() {
        if (mBannerAds != null) {
            mBannerAds.reloadBanner();
        }
    }

    @Override
    public boolean isVideoReady() {
        return mRewardedAds != null && mRewardedAds.isReady();
    }

    @Override
    public int getLoadedVideoCount() {
        if (mRewardedAds != null) {
            return mRewardedAds.getLoadedCount();
        }
        return 0;
    }

    @Override
    public void loadInterstitial(int cd) {
        if (mInterstitialAds != null) {
            mInterstitialAds.loadAd(cd);
        }
    }

    @Override
    public boolean isInterstitialReady() {
        return mInterstitialAds != null && mInterstitialAds.isReady();
    }

    @Override
    public void playVideo() {
        if (mRewardedAds != null && mRewardedAds.isReady()) {
            mRewardedAds.play();
        }
    }

    @Override
    public void showInspector() {
        mAct.runOnUiThread(this::runInspector);
    }

    /**
     * Returns early until the wrappers exist, so the inspector opens only after the SDK has
     * finished starting; the result goes to InspectorCallback.
     */
    private void runInspector() {
        if (mInterstitialAds == null) {
            return;
        }
        InspectorCallback listener = new InspectorCallback(0);
        jo1 inspector = (jo1) ((sg0) z01.a()).E3.get();
        sy3.a(inspector.b, null, new yn(inspector, listener, null, 23), 3);
    }

    @Override
    public void showInterstitial(long cd) {
        if (mInterstitialAds != null) {
            mInterstitialAds.play(cd);
        } else {
            mAct.runOnGLThread(() -> notifyInterstitialFailed(cd));
        }
    }

    private static void logInspectorOutcome(p5 error) {
        if (error == null) {
            Log.d("Admob", "Inspector success");
        } else {
            Log.e("Admob", "Inspector failed: " + error);
        }
    }

    /**
     * Logs each adapter's key and state from the status map, then posts loadAdsInstances to the
     * main thread so the wrappers are built there.
     */
    private void printAdapterStates(db1 config) {
        for (Object item : ((bf) config).b.entrySet()) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;
            we value = (we) entry.getValue();
            Log.d("Admob", String.format("Adapter: %s, State: %s", entry.getKey(), value.a));
        }
        mainHandler.post(this::loadAdsInstances);
    }

    private static void logConsentError(FormError formError) {
        logConsentErrorMessage(formError);
    }

    private static void notifyInterstitialFailed(long cd) {
        MSAdsManager.getInstance().onInterstitialFailed(cd);
    }
}
