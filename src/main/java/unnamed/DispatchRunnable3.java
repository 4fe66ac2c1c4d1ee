/*
 * Carries one deferred call as a kind code, a target object and an argument, so a single Runnable
 * class can be posted to any executor or thread. run switches on kind, casts target and argument
 * to the types that branch expects, and makes the call. Most branches hand off to ad, analytics,
 * activity or serialization helpers. Several guard themselves with CrashShield: a branch is
 * skipped when its handler class is disabled, and any Throwable it throws is passed to
 * CrashShield.handleException rather than escaping. A kind whose target or argument has the wrong
 * type fails with ClassCastException.
 */
package unnamed;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_Interstitial;
import com.talmedor.game.MSInterface.Ads.MSAdsManager;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_Firebase;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_TalkingData;
import com.talmedor.game.MSInterface.MSSysUtils;
import com.talmedor.game.risingsuperchef2.RSCActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.core.properties.SdkProperties;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.utils.Logger;

public final class DispatchRunnable3 implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        final int kind = this.kind;
        // each kind runs one deferred call on target with argument
        switch (kind) {
            // Any kind outside 0 to 28 lands here and delivers the result to a success callback.
            default: {
                final ads_mobile_sdk.ra callback = (ads_mobile_sdk.ra)this.target;
                final AdResult result = (AdResult)this.argument;
                callback.onSuccess(result);
                return;
            }
            case 0: {
                final JobInfoSchedulerService service = (JobInfoSchedulerService)this.target;
                final JobParameters params = (JobParameters)this.argument;
                final int ignored = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler that this job does not need to be
                // rescheduled.
                service.jobFinished(params, false);
                return;
            }
            case 1: {
                final Supplier callback = (Supplier)this.target;
                final AdLoadError error = (AdLoadError)this.argument;
                final MSAds_Interstitial interstitial = (MSAds_Interstitial)callback.target;
                // The interstitial is reset before retrying, so the retry starts from a clean
                // state.
                MSAds_Interstitial.resetState(interstitial);
                Logger.d("MSAds_Interstitial", "onAdFailedToLoad: " + error.getMessage());
                interstitial.loadAd(10);
                return;
            }
            case 2: {
                final Supplier callback = (Supplier)this.target;
                final AdLoadResult loadResult = (AdLoadResult)this.argument;
                final MSAds_Interstitial interstitial = (MSAds_Interstitial)callback.target;
                MSAds_Interstitial.resetState(interstitial);
                // Stores the loaded ad before anything else is notified, so it is already set when
                // the manager runs.
                MSAds_Interstitial.setLoadedAd(interstitial, loadResult);
                Logger.d("MSAds_Interstitial", "onAdLoaded: " + ((ads_mobile_sdk.ks)loadResult).a().getResponseInfo());
                MSAnalyticsProvider_GameAnalytics.trackInterstitial(AdEventType.Loaded, MSAds_Interstitial.getPlacementId(interstitial));
                final Cocos2dxActivity activity = MSAds_Interstitial.getActivity(interstitial);
                final MSAdsManager manager = MSAds_Interstitial.getManager(interstitial);
                // Fails here with a NullPointerException rather than posting a runnable that holds
                // a null manager.
                Objects.requireNonNull(manager);
                // The manager notification runs on the game's GL thread, not on the thread that
                // ran this callback.
                activity.runOnGLThread(new ManagerRunnable(manager, 2));
                return;
            }
            case 3: {
                // Here the argument is the event name and the target is the parameter array, the
                // reverse of the order in most other branches.
                MSAnalyticsProvider_Firebase.logEvent((String)this.argument, (String[])this.target);
                return;
            }
            case 4: {
                MSAnalyticsProvider_GameAnalytics.trackEvent((AdEventType)this.target, (String)this.argument);
                return;
            }
            case 5: {
                MSAnalyticsProvider_TalkingData.sendEvent((String)this.target, (Map)this.argument);
                return;
            }
            case 6: {
                MSSysUtils.runPostImage((MSSysUtils)this.target, (String)this.argument);
                return;
            }
            case 7: {
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl)this.target, (Long)this.argument);
                return;
            }
            case 8: {
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b)this.target, (MaxAd)this.argument);
                return;
            }
            case 9: {
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b)this.target, (com.applovin.impl.g3)this.argument);
                return;
            }
            case 10: {
                MediationServiceImpl.b.a((MediationServiceImpl.b)this.target, (MaxAd)this.argument);
                return;
            }
            case 11: {
                final View view = (View)this.target;
                final EditTextHandler handler = (EditTextHandler)this.argument;
                // Checked first so that a disabled handler is never entered; views that are not
                // EditText are ignored.
                if (CrashShield.disabledHandlers.contains(EditTextHandler.class)) {
                    return;
                }
                try {
                    if (view instanceof EditText) {
                        handler.handleView(view);
                    }
                }
                catch (Throwable error) {
                    CrashShield.handleException(EditTextHandler.class, error);
                }
                return;
            }
            case 12: {
                final String eventName = (String)this.target;
                final com.facebook.appevents.e event = (com.facebook.appevents.e)this.argument;
                if (CrashShield.disabledHandlers.contains(AppEventSender.class)) {
                    return;
                }
                try {
                    // The disabled check is repeated for the inner logger, so each layer can be
                    // switched off and reports its own failures separately.
                    final AnalyticsLogger instance = AnalyticsLogger.instance;
                    final List list = NumberUtils.toList(event);
                    if (CrashShield.disabledHandlers.contains(AnalyticsLogger.class)) {
                        return;
                    }
                    try {
                        AnalyticsLogger.instance.logEvent(EventType.CUSTOM_APP_EVENTS, eventName, (List)list);
                    }
                    catch (Throwable innerError) {
                        CrashShield.handleException(AnalyticsLogger.class, innerError);
                    }
                }
                catch (Throwable error) {
                    CrashShield.handleException(AppEventSender.class, error);
                }
                return;
            }
            case 13: {
                ((SelectResultHolder)this.target).deliver((SelectCallback)this.argument, Unit.INSTANCE);
                return;
            }
            case 14: {
                final EventDispatcher eventDispatcher = (EventDispatcher)this.target;
                final Event event = (Event)this.argument;
                // The lock is held for the whole loop, so the listener list cannot change under
                // the iteration; the size is read once before the loop.
                synchronized (eventDispatcher.lock) {
                    final ArrayList listeners = eventDispatcher.listeners;
                    final int size = listeners.size();
                    int i = 0;
                    while (i < size) {
                        final Object listener = listeners.get(i);
                        i++;
                        ((EventHandler)listener).onEvent(event, false);
                    }
                }
                return;
            }
            case 15: {
                RSCActivity.handleUri((RSCActivity)this.target, (Uri)this.argument);
                return;
            }
            case 16: {
                RSCActivity.postOnUiThread((RSCActivity)this.target, (Runnable)this.argument);
                return;
            }
            case 17: {
                RSCActivity.applyTask((View)this.target, (Runnable)this.argument);
                return;
            }
            case 18: {
                final ProviderLoader providerLoader = (ProviderLoader)this.target;
                final CountDownLatch countDownLatch = (CountDownLatch)this.argument;
                // Any Exception from posting is swallowed so that control always reaches
                // countDown.
                try {
                    final ProviderLoader.Holder holder = providerLoader.holder;
                    final Provider create = ((Provider)holder.provider).withPriority(Priority.HIGHEST);
                    ServiceLocator.getInstance().eventBus.post(create, 1);
                }
                catch (Exception ex) {}
                // Always counting down releases whichever thread waits on the latch, even when
                // posting failed.
                countDownLatch.countDown();
                return;
            }
            case 19: {
                ((FontHolder)this.target).setTypeface((Typeface)this.argument);
                return;
            }
            case 20: {
                SdkProperties.c((InitializationListener)this.target, (String)this.argument);
                return;
            }
            case 21: {
                SdkProperties.b((IUnityAdsInitializationListener)this.target, (String)this.argument);
                return;
            }
            case 22: {
                final SettingsUpdater updater = (SettingsUpdater)this.target;
                final Settings settings = (Settings)this.argument;
                ((ClientSettings)updater.client).update(settings, 3);
                return;
            }
            case 23: {
                final Runnable task = (Runnable)this.target;
                final Releasable releasable = (Releasable)this.argument;
                try {
                    task.run();
                }
                finally {
                    releasable.release();
                }
                return;
            }
            case 24: {
                UnityAdsImplementation.b((IUnityAdsLoadListener)this.target, (String)this.argument);
                return;
            }
            case 25: {
                final PendingRequest request = (PendingRequest)this.target;
                final List list2 = (List)this.argument;
                ((RequestHandler)request.handler).handle((String)request.id, list2);
                return;
            }
            case 26: {
                final byte[] data = (byte[])this.target;
                final ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = (ParcelFileDescriptor.AutoCloseOutputStream)this.argument;
                // Write failures are only logged; the stream is closed in the finally block
                // whatever happens, and any error from closing is ignored.
                try {
                    autoCloseOutputStream.write(data);
                    autoCloseOutputStream.flush();
                }
                catch (IOException ex2) {
                    Log.e("JavaScriptEngineUtils", "Writing to outputStream failed", (Throwable)ex2);
                }
                finally {
                    try {
                        autoCloseOutputStream.close();
                    }
                    catch (IOException ex3) {}
                }
                return;
            }
            case 27: {
                final IndexingJob job = (IndexingJob)this.target;
                final IndexingTask task = (IndexingTask)this.argument;
                if (CrashShield.disabledHandlers.contains(IndexingJob.class)) {
                    return;
                }
                try {
                    try {
                        Timer timer = job.timer;
                        if (timer != null) {
                            // Cancelling the previous timer keeps at most one indexing schedule
                            // running for this job.
                            timer.cancel();
                        }
                        // Clearing the stored digest means the next digest comparison cannot
                        // match, so the next content seen is saved.
                        job.digest = null;
                        timer = new Timer();
                        // Runs the task with no initial delay and then once every 1000 ms.
                        timer.scheduleAtFixedRate(task, 0L, 1000L);
                        job.timer = timer;
                    }
                    catch (Exception ex4) {
                        Log.e(IndexingJob.TAG, "Error scheduling indexing job", (Throwable)ex4);
                    }
                }
                catch (Throwable error) {
                    CrashShield.handleException(IndexingJob.class, error);
                }
                return;
            }
            case 28: {
                final String s = (String)this.target;
                final IndexingJob job = (IndexingJob)this.argument;
                if (CrashShield.disabledHandlers.contains(IndexingJob.class)) {
                    return;
                }
                try {
                    final byte[] bytes = s.getBytes(CharsetHolder.UTF_8);
                    bytes.getClass();
                    String s2 = null;
                    // MD5 hex digest of the text; stays null when MD5 is unavailable
                    computeDigest: {
                        try {
                            final MessageDigest instance = MessageDigest.getInstance("MD5");
                            instance.getClass();
                            instance.update(bytes);
                            final byte[] digest = instance.digest();
                            final StringBuilder sb = new StringBuilder();
                            digest.getClass();
                            for (int length = digest.length, i = 0; i < length; ++i) {
                                final byte b = digest[i];
                                // Each byte becomes two hex digits, high nibble first: the byte
                                // 0xA3 (-93) gives b >> 4 == -6, and -6 & 0xF is 10, so "a", then
                                // 0xA3 & 0xF is 3, so "3", giving "a3". The & 0xF undoes sign
                                // extension on negative bytes.
                                sb.append(Integer.toHexString(b >> 4 & 0xF));
                                sb.append(Integer.toHexString(b & 0xF));
                            }
                            s2 = sb.toString();
                            break computeDigest;
                        }
                        catch (NoSuchAlgorithmException ex5) {
                            // Without MD5 the digest stays null, which the check below treats as
                            // changed.
                            break computeDigest;
                        }
                    }
                    final Date referenceDate = com.facebook.b.l;
                    final com.facebook.b token = com.facebook.appevents.g.h();
                    // Saves when there is no digest or it differs from the one stored on the job,
                    // so unchanged text is not saved twice.
                    if (s2 == null || !s2.equals(job.digest)) {
                        final String tag = IndexingJob.TAG;
                        job.save(KeyMaterialSource.create(s, token, com.facebook.x.b()), s2);
                    }
                }
                catch (Throwable error) {
                    CrashShield.handleException(IndexingJob.class, error);
                }
                return;
            }
        }
    }
    
    public DispatchRunnable3(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
