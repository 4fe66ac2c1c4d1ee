/*
 * Folds many unrelated callbacks into one Runnable: a constructor stores an opcode and up to three
 * untyped operands, and run() switches on the opcode, casts arg0, arg1 and arg2 to the types that
 * branch expects, and performs one action. The actions include forwarding download progress or
 * errors, evicting a cache file, sharing to Facebook, pacing crash report sends, replaying
 * lifecycle callbacks and finishing network requests. Each creator must pass operands that match
 * its opcode's branch, or the casts throw ClassCastException. Opcodes 0 to 28 have their own
 * cases; any other value, including 29 from the Runnable and Thread constructor, takes the default
 * branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.mobile.content.CloudFrontTransferHelper;
import com.amazonaws.mobile.content.ContentManager;
import com.amazonaws.mobile.content.ContentProgressListener;
import com.amazonaws.mobile.content.ContentState;
import com.amazonaws.mobile.content.S3ContentMeta;
import com.amazonaws.mobile.downloader.HttpDownloadObserver;
import com.amazonaws.mobile.downloader.HttpDownloadUtility;
import com.amazonaws.mobile.downloader.query.DownloadState;
import com.amazonaws.mobile.user.IdentityManager;
import com.amazonaws.mobile.user.IdentityProvider;
import com.amazonaws.mobile.util.ThreadUtils;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.talmedor.game.MSInterface.IAP.MSIAPManager;
import com.talmedor.game.MSInterface.MSRemoteUserFile;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;
import com.talmedor.game.risingsuperchef2.R;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.net.CronetException;
import org.chromium.net.InlineExecutionProhibitedException;
import org.chromium.net.UrlResponseInfo;
import org.cocos2dx.utils.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch run() takes and is fixed at construction.
     */
    public final int opcode;
    /**
     * The meaning and type of each operand depend on opcode. The operands are not final because
     * the Facebook constructor reassigns arg0 and the default branch writes an exception into
     * arg2.
     */
    public Object arg0;
    public Object arg1;
    public Object arg2;

    /**
     * Uses opcode 13 with arg0 set to a fresh empty list and arg1 null. While the list stays empty
     * run() shares nothing, and a null arg1 means no tags are attached.
     */
    public DispatchRunnable(MSSNSControllerFacebook controller) {
        this.opcode = 13;
        this.arg2 = controller;
        this.arg0 = null;
        this.arg1 = null;
        this.arg0 = new ArrayList<>();
    }

    @Override
    public final void run() {
        int currentOpcode;

        currentOpcode = this.opcode;
        switch (currentOpcode) {
            // Opcodes 0, 2 and 17 each report an error for the key in arg1 to the listener in
            // arg0; they differ only in the exception type cast from arg2.
            case 0:
                ((ContentProgressListener)this.arg0).onError((String)this.arg1, (URISyntaxException)this.arg2);
                return;
            // The id in arg0 and the state in arg1 reach the helper in arg2 unchanged.
            case 1:
                // Forward the download state change to the CloudFront helper.
                ((CloudFrontTransferHelper) this.arg2).onStateChanged((Long)this.arg0, (DownloadState)this.arg1);
                return;
            case 2:
                ((ContentProgressListener)this.arg0).onError((String)this.arg1, (IOException)this.arg2);
                return;
            // Opcodes 3 and 18 report progress with the flag true. They read transferred and total
            // bytes from the observer in arg2 when run() executes, not when the runnable was
            // built.
            case 3:
                ((ContentProgressListener)this.arg0).onProgressUpdate((String)this.arg1, true, ((HttpDownloadObserver)this.arg2).getBytesTransferred(), ((HttpDownloadObserver)this.arg2).getBytesTotal());
                return;
            case 4:
                // The content manager is updated first; only then is the optional callback in arg0
                // posted to the UI thread, and a null callback is skipped.
                ContentManager.a((ContentManager)this.arg2).i((String)this.arg1);
                Runnable download_finished_callback = (Runnable)this.arg0;
                if (download_finished_callback != null) {
                    com.amazonaws.mobile.util.ThreadUtils.runOnUiThread(download_finished_callback);
                }
                return;
            // Passes a new S3ContentMeta, built from field b of arg2 plus the metadata in arg0 and
            // the state in arg1, to onSuccess of arg2's field d.
            case 5:
                ((com.amazonaws.mobile.content.a)this.arg2).d.onSuccess(new S3ContentMeta(((com.amazonaws.mobile.content.a)this.arg2).b,
                        (ObjectMetadata) this.arg0, (ContentState) this.arg1));
                return;
            case 6:
                HttpDownloadUtility.a((HttpDownloadUtility) this.arg2, (Intent) this.arg0, (ArrayList) this.arg1);
                return;
            case 7:
                ((IdentityProvider)this.arg0).reloadUserInfo();
                // reloadUserInfo runs before getUserImageUrl is read, so the prefetch sees the
                // reloaded info; the runnable in arg1 is posted to the UI thread afterwards.
                IdentityManager.prefetchUserImage((IdentityManager)this.arg2, ((IdentityProvider)this.arg0).getUserImageUrl());
                com.amazonaws.mobile.util.ThreadUtils.runOnUiThread((Runnable)this.arg1);
                return;
            case 8:
                // Evicts the cache entry in arg0: it is dropped from both the map and the list.
                // Its size comes off pinnedSize when preferences holds the key in arg1, which is
                // then removed too, and off cacheSize otherwise.
                FileCacheEntry cacheEntry = (FileCacheEntry) this.arg0;
                File file = cacheEntry.file;
                ((FileCache)this.arg2).entryMap.remove(cacheEntry.key);
                ((FileCache)this.arg2).entries.remove(this.arg0);
                if (((FileCache)this.arg2).preferences.contains((String)this.arg1)) {
                    ((FileCache)this.arg2).preferences.edit().remove((String)this.arg1).apply();
                    ((FileCache)this.arg2).pinnedSize -= ((FileCacheEntry)this.arg0).size;
                }
                else {
                    ((FileCache)this.arg2).cacheSize -= ((FileCacheEntry)this.arg0).size;
                }
                // A missing file counts as already gone; only a failed delete of an existing file
                // logs and posts MultiTaskRunnable code 13.
                if (file.exists() && !file.delete()) {
                    Logger.e("zq1", "Couldn't delete file from cache: " + file.getAbsolutePath());
                    com.amazonaws.mobile.util.ThreadUtils.runOnUiThread(new MultiTaskRunnable(this, false, file, 13));
                }
                // ErrorTask code 15 is posted on every path, after any failure runnable.
                com.amazonaws.mobile.util.ThreadUtils.runOnUiThread(new ErrorTask(this, false, file, 15));
                return;
            case 9:
                // Note the argument order passed on is arg1, arg0, then arg2.
                MSIAPManager.getCurInstance().onRestoreSuccess((String)this.arg1, (String)this.arg0, (String)this.arg2);
                return;
            case 10:
                MSRemoteUserFile remoteFile = (MSRemoteUserFile) this.arg2;
                // With cloud storage available, the string in arg1 becomes a request whose
                // RemoteFileCallback holds this runnable. Otherwise arg1 and arg0 are saved
                // locally with the flag false.
                if (MSRemoteUserFile.isCloudAvailable(remoteFile)) {
                    MSRemoteUserFile.executeRequest(remoteFile, MSRemoteUserFile.createRequest(remoteFile, (String)this.arg1), new RemoteFileCallback(this));
                    return;
                }
                else {
                    MSRemoteUserFile.saveLocally(remoteFile, (String)this.arg1, (String)this.arg0, false);

                    return;
                }
            case 11:

                String imgPath;
                MSSNSControllerFacebook controller;
                imgPath = (String)this.arg1;
                LinkContentBuilder shareBuilder;
                shareBuilder = new LinkContentBuilder();
                controller = (MSSNSControllerFacebook) this.arg2;
                // The link always comes from the share_link resource of the controller's activity,
                // while the hashtags in arg0 and the image path in arg1 are optional.
                shareBuilder.contentUri = Uri.parse(MSSNSControllerFacebook.getActivity(controller).getString(R.string.share_link));

                // Process a string array hashtag.
                String[] tags = (String[])this.arg0;
                // A null or empty tag array leaves hashtags unset rather than setting an empty
                // list.
                if (tags != null && tags.length > 0) {
                    // Copy to arraylist
                    ArrayList tagList = new ArrayList(tags.length);
                    for (String tag : tags) {
                        tagList.add(tag);
                    }
                    shareBuilder.hashtags = Collections.unmodifiableList(tagList);
                }

                // If the image path is empty/null use the default image.
                if (imgPath == null || imgPath.length() <= 0) {
                    imgPath = MSSNSControllerFacebook.getActivity(controller).getString(R.string.facebook_default_share_image);
                }
                // Generate the URI.
                shareBuilder.imageUrl = Uri.parse(imgPath);
                // Share the content.
                MSSNSControllerFacebook.share(controller, new LinkShareContent(shareBuilder));
                return;
            case 12:
                ((MSSNSControllerFacebook)this.arg2).onFetchedProfilePic((byte[])this.arg0, (String) this.arg1);
                return;

            case 13:
                int photoCount;
                ArrayList photoList;
                photoList = (ArrayList) this.arg0;
                photoCount = photoList.size();
                // An empty list shares nothing. Because the Facebook constructor starts arg0 as an
                // empty list, bitmaps must be added to it before run() for anything to be posted.
                if (photoCount > 0) {
                    ArrayList shareslist = new ArrayList(photoCount);
                    for (int i = 0; i < photoCount; i++) {
                        // Wrap each bitmap in a shareable photo.
                        PhotoBuilder photoBuilder = new PhotoBuilder(2);
                        photoBuilder.bitmap = (Bitmap) photoList.get(i);
                        shareslist.add(new SharedPhoto(photoBuilder));
                    }
                    PhotoContentBuilder shareInit = new PhotoContentBuilder();
                    // The builder's photo list is cleared first so that only this batch is added.
                    shareInit.photos.clear();
                    shareInit.addPhotos(shareslist);
                    // Tags are optional; a null arg1 shares the photos without tags.
                    ArrayList photoTags = (ArrayList) this.arg1;
                    if(photoTags != null){
                        shareInit.tags = Collections.unmodifiableList((ArrayList)photoTags);
                    }
                    MSSNSControllerFacebook.share((MSSNSControllerFacebook)this.arg2, new PhotoShareContent(shareInit));
                }
                return;
            case 14:
                ReportSendQueue reportQueue;
                reportQueue = (ReportSendQueue) this.arg2;
                SessionReport report = (SessionReport) this.arg0;
                // The report is sent and the dropped counter reset to zero before the delay, so
                // this runnable paces successive sends by blocking its own thread.
                reportQueue.sendReport(report, (TaskCompletionSource) this.arg1);
                ((AtomicInteger)reportQueue.onDemandCounter.droppedCount).set(0);
                // Exponential backoff, capped at one hour.
                double sleepBackoffTimeMs = 60000.0 / reportQueue.ratePerMinute;
                sleepBackoffTimeMs = Math.min(3.6E6, Math.pow(reportQueue.base, reportQueue.calcStep()) * sleepBackoffTimeMs);
                StringBuilder builderOfTimer = new StringBuilder().append("Delay for: ")
                        .append(String.format(Locale.US, "%.2f", sleepBackoffTimeMs / 1000.0)).append(" s for report: ")
                        .append(report.sessionId);
                // Level 3 is Log.DEBUG, so the message is always built but is only logged when
                // debug logging is on for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", builderOfTimer.toString(), null);
                }
                // Tell the thread to sleep by the backoff
                try {
                    // An interrupt only cuts the wait short; it is swallowed and run() returns
                    // normally.
                    Thread.sleep((long) sleepBackoffTimeMs);
                }
                catch(InterruptedException interruptErr) {}
                return;
            case 15:
                Object resultantVal = null;
                try {
                    // Any exception from call() is swallowed, so the receiver in arg1 gets null as
                    // the result. Delivery happens on the Handler's thread through ErrorTask code
                    // 22.
                    resultantVal = (Object) ((BackgroundCallable) this.arg0).call();
                }
                catch (Exception ignored) {
                }
                ((Handler)this.arg2).post(new ErrorTask(22, (CallableResultReceiver) this.arg1, resultantVal));
                return;
            case 16:
                ((TransferStateForwarder)this.arg2).onStateChanged((Integer)this.arg0, (TransferState)this.arg1);
                return;
            case 17:
                ((ContentProgressListener)this.arg0).onError((String)this.arg1, (RuntimeException)this.arg2);
                return;
            // Same as opcode 3, but the byte counts come from a TransferObserver.
            case 18:
                ((ContentProgressListener)this.arg0).onProgressUpdate((String) this.arg1, true,
                        ((TransferObserver) this.arg2).getBytesTransferred(),
                        ((TransferObserver) this.arg2).getBytesTotal());
                return;
            case 19:
                ListenerRegistry registry;
                Bundle extras;
                com.google.android.play.core.assetpacks.bs finishedListener;

                // The getClass() call only forces a NullPointerException when the runner is null,
                // before any work starts. runSync's result for BundleTask code 9 on the bundle is
                // used directly: only true posts DeferredActionRunnable code 25 to the main
                // handler and then notifies the state notifier.
                registry = (ListenerRegistry) this.arg0;
                extras = (Bundle) this.arg1;
                finishedListener = (com.google.android.play.core.assetpacks.bs) this.arg2;
                registry.syncRunner.getClass();
                if ((Boolean) registry.syncRunner.runSync(new BundleTask(9, registry.syncRunner, extras))) {
                    registry.mainHandler.post(new DeferredActionRunnable(registry, finishedListener, 25));
                    ((PackStateNotifier)registry.notifierProvider.provide()).notifyUpdated();
                }
                return;
            case 20:
                PackUpdateHandler updateHandler;
                Bundle packData;
                com.google.android.play.core.assetpacks.bs listener;

                // Follows the same flow as opcode 19, but the notification uses code 26 and the
                // main handler comes from updateHandler's mainRegistry.
                updateHandler = (PackUpdateHandler) this.arg0;
                packData = (Bundle) this.arg1;
                listener = (com.google.android.play.core.assetpacks.bs) this.arg2;
                updateHandler.packRunner.getClass();
                if ((Boolean) updateHandler.packRunner.runSync(new BundleTask(9, updateHandler.packRunner, packData))) {
                    MainThreadListenerRegistry mainRegistry = updateHandler.mainRegistry;
                    mainRegistry.getClass();
                    DeferredActionRunnable notifyTask = new DeferredActionRunnable(mainRegistry, listener, 26);
                    mainRegistry.mainHandler.post(notifyTask);
                    ((PackStateNotifier)updateHandler.stateNotifierProvider.provide()).notifyUpdated();
                    }
                return;
            case 21:
                SessionEndTask endTask = (SessionEndTask) this.arg0;
                android.os.Bundle sessionBundle = (Bundle) this.arg1;
                ServiceContext serviceContext = (ServiceContext) this.arg2;
                try {
                    // Nothing is sent when no service is connected. The parcel carries the int 1
                    // ahead of the bundle, then the bundle, then the ServiceContext binder, and
                    // goes out with transaction code 4.
                    HsdpService service = (HsdpService) endTask.connection.service;
                    if (service != null) {
                        BinderProxyBase proxy = (HsdpServiceProxy) service;
                        Parcel parcel = proxy.obtainData();
                        int parcelMarker = ParcelHelper.marker;
                        parcel.writeInt(1);
                        sessionBundle.writeToParcel(parcel, 0);
                        parcel.writeStrongBinder(serviceContext);
                        proxy.transact(parcel, 4);
                    }
                } catch (DeadObjectException deadError) {
                    Log.e(
                            "HsdpClientImpl", "hsdpService is dead", deadError
                    );
                } catch (RemoteException remoteError) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", remoteError);
                }
                return;
            // The task gets the completion source in arg2 and the client field of the factory in
            // arg0, cast to AuthApiClient.
            case 22:
                ((BaseTaskOperation)this.arg1).execute((TaskCompletionSource)this.arg2, (AuthApiClient)((AuthResultFactory)this.arg0).client);
                return;
            case 23:
                LifecycleComponent component;
                LifecycleHelper helper;
                Object savedBundle;

                // Replays lifecycle callbacks up to helper.state. State 1 calls only onCreate;
                // state 3 calls onCreate, onStart and onResume; state 5 calls all five in order; a
                // state of 0 or below calls none. onCreate gets the sub-bundle stored under the
                // key in arg1, or null when no state was saved.
                component = (LifecycleComponent) this.arg0;
                helper = (LifecycleHelper) this.arg2;
                if (helper.state > 0) {
                    savedBundle = null;
                    android.os.Bundle stateBundle = (Bundle) helper.savedState;
                    if (stateBundle != null) {
                        savedBundle = stateBundle.getBundle((String)this.arg1);
                    }
                    component.onCreate((android.os.Bundle) savedBundle);
                }
                if (helper.state >= 2) {
                    component.onStart();
                }
                if (helper.state >= 3) {
                    component.onResume();
                }
                if (helper.state >= 4) {
                    component.onStop();
                }
                if (helper.state >= 5) {
                    component.onDestroy();
                }
                return;
            case 24:
                HpoaUiClient uiClient = (HpoaUiClient) ((HpoaLauncher) this.arg0).clientHolder.clientProvider.obtain();
                String uiRequest = (String) this.arg1;
                Activity hostActivity = (Activity) this.arg2;

                // Screen size comes from the host activity in arg2, while the package name and
                // window token come from the client's own activity.
                int screenWidth = DisplayUtils.getScreenWidth(hostActivity);
                int screenHeight = DisplayUtils.getScreenHeight(hostActivity);
                Activity clientActivity = uiClient.activity;
                String packName = clientActivity.getPackageName();
                IBinder windowToken = clientActivity.getWindow().getDecorView().getWindowToken();
                // A null token means the decor view is not attached to a window, so the UI is not
                // shown.
                if (windowToken == null) {
                    Log.e("HpoaClientImpl", "Window token is null, cannot show HPOA UI.");
                    return;
                }
                uiClient.showUi(uiRequest, packName, windowToken, screenWidth, screenHeight);
                return;
            case 25:
                String actionName = (String) this.arg1;
                // An empty or null action name only logs. Empty arguments become an empty
                // JSONObject, and arguments that fail to parse log and stop before any handler
                // runs.
                if (TextUtils.isEmpty(actionName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                } else {
                    String actionArgs = (String) this.arg0;
                    String action = actionName.toLowerCase();
                    JSONObject argsJson;
                    if (TextUtils.isEmpty(actionArgs)) {
                        argsJson = new JSONObject();
                    } else {
                        try {
                            argsJson = new JSONObject(actionArgs);
                        } catch (JSONException e) {
                            Log.d("UserMessagingPlatform", "Action[" + action + "]: failed to parse args: " + actionArgs);
                            return;
                        }
                    }
                    PayloadHandler[] handlers = (PayloadHandler[]) this.arg2;
                    Log.d("UserMessagingPlatform", "Action[" + action + "]: " + argsJson.toString());
                    // Stop at the first handler that reports the action as handled.
                    for (PayloadHandler handler : handlers) {
                        // Each callable runs on its handler's executor, but task.get() blocks this
                        // thread until it finishes, so handlers run strictly one after another. A
                        // false result, a thrown exception or an interrupt moves on to the next
                        // handler; after the last one the branch returns with nothing handled.
                        FutureTask task = new FutureTask<>(new ActionCallable(handler, action, argsJson));
                        handler.getExecutor().execute(task);
                        try {
                            if ((Boolean) task.get()) {
                                return;
                            }
                        } catch (ExecutionException e) {
                            Log.d("UserMessagingPlatform", TextJoiner.concat("Failed to run Action[", action, "]: "), e.getCause());
                        } catch (InterruptedException e) {
                            Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + action + "]: ", e);
                        }
                    }
                }
                return;
            case 26:
                // The trace section opened here is closed on both paths: after normal completion,
                // and in the outer catch before rethrowing, where a failure of endSection is
                // attached as suppressed.
                TraceHelper.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + ((String)this.arg1) + " running callback");
                UploadSinkBase sink = (UploadSinkBase) this.arg0;
                UploadProviderCall uploadDataProvider = (UploadProviderCall) this.arg2;
                try {
                    HttpRequestImpl request = ((UploadSinkImpl) sink).request;
                    try {
                        // Errors from the upload provider are not rethrown; they fail the request
                        // with a CallbackExceptionImpl wrapping the cause. The getClass() call
                        // throws first if the request is null.
                        uploadDataProvider.invoke();
                    } catch (Throwable e) {
                        request.getClass();
                        request.failWithException(new CallbackExceptionImpl("Exception received from UploadDataProvider", e));
                    }
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
            case 27:
                HttpRequestImpl redirectRequest = (HttpRequestImpl) this.arg0;
                String location = (String) this.arg1;
                RedirectResponse redirectInfo = (RedirectResponse) this.arg2;
                // Location is resolved against the current URL, so a relative value such as ../x
                // from /a/b/c yields /a/x. The result is stored as pending and appended to the URL
                // chain before the state change.
                String redirectUrl = URI.create(redirectRequest.currentUrl).resolve(location).toString();
                redirectRequest.pendingRedirectUrl = redirectUrl;
                redirectRequest.urlChain.add(redirectUrl);
                StateTask followTask = new StateTask(redirectRequest, false, redirectInfo, 9);
                // Asks the request to move from state 2 to state 3, supplying StateTask code 9 for
                // that transition.
                redirectRequest.transitionStates(2, 3, followTask);
                return;
            case 28:
                CallbackDispatcher dispatcher = (CallbackDispatcher) this.arg0;
                UrlResponseInfo info = (UrlResponseInfo) this.arg1;
                CronetException failure = (CronetException) this.arg2;
                try {
                    // Exceptions from the user callback are reported instead of propagated, so
                    // finish() and the active request count decrement still run after a failing
                    // callback.
                    dispatcher.callback.onFailed(dispatcher.request, info, failure);
                } catch (Exception callbackError) {
                    HttpRequestImpl.reportCallbackException(dispatcher.request, "onFailed", callbackError);
                }

                dispatcher.finish();
                dispatcher.request.engine.activeRequestCount.decrementAndGet();
                return;
            default:
                // Run the wrapped runnable unless invoked inline on the prohibited thread.
                if (Thread.currentThread() == arg1) {
                    arg2 = new InlineExecutionProhibitedException();
                } else {
                    ((Runnable)arg0).run();
                }
        }
    }

    /**
     * The general form stores the operands exactly as given, for any opcode.
     */
    public DispatchRunnable(int opcode, Object arg0, Object arg1, Object arg2) {
        this.opcode = opcode;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Same as the general constructor with the arguments in a different order; the boolean is not
     * stored.
     */
    public DispatchRunnable(Object arg2, Object arg0, Object arg1, boolean unusedFlag, int opcode) {
        this.opcode = opcode;
        this.arg2 = arg2;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * A variant whose arg1 must be a String; the opcode and operands are otherwise stored
     * unchanged.
     */
    public DispatchRunnable(Object arg2, String arg1, int opcode, Object arg0) {
        this.opcode = opcode;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg0 = arg0;
    }

    /**
     * Opcode 29 has no case of its own, so run() takes the default branch, which compares the
     * calling thread with arg1.
     */
    public DispatchRunnable(Runnable arg0, Thread arg1) {
        this.opcode = 29;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Takes two strings and a Serializable, stored as arg1, arg0 and arg2.
     */
    public DispatchRunnable(String arg1, String arg0, Serializable arg2, int opcode) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg0 = arg0;
        this.arg2 = arg2;
    }

    /**
     * Uses opcode 15 with all operands null; arg0, arg1 and arg2 need the callable, the receiver
     * and the Handler before run() is called.
     */
    public DispatchRunnable() {
        this.opcode = 15;
    }

}
