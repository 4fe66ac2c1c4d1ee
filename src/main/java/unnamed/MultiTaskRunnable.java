/*
 * Runs one of many small deferred actions, picked by an integer task type, and reads each action's
 * inputs from two untyped argument fields that the constructors fill. Most branches cast the two
 * arguments and pass them to a callback, listener, scheduler or SDK call. A few carry more logic:
 * handing a completed future to a callback, resolving a Google Play services connection failure, a
 * conditional DynamoDB delete, bridging a future to a continuation, and draining a sequential
 * executor's queue. For the executor worker (type 23), drainQueue rewrites firstArg to the task
 * now running, and toString reports it. Each type must be paired with arguments of the exact
 * classes its branch casts to, or run throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;

import com.amazonaws.AmazonClientException;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListenerCallbackExecutor;
import com.amazonaws.mobile.content.ContentRemovedListener;
import com.amazonaws.mobileconnectors.s3.transfermanager.PersistableTransfer;
import com.amazonaws.mobileconnectors.s3.transfermanager.internal.S3ProgressListener;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;
import com.amazonaws.services.dynamodbv2.model.ConditionalCheckFailedException;
import com.amazonaws.services.dynamodbv2.model.ConditionalOperator;
import com.amazonaws.services.dynamodbv2.model.DeleteItemRequest;
import com.amazonaws.services.dynamodbv2.model.ExpectedAttributeValue;
import com.amazonaws.services.dynamodbv2.model.InternalServerErrorException;
import com.amazonaws.services.dynamodbv2.model.ItemCollectionSizeLimitExceededException;
import com.amazonaws.services.dynamodbv2.model.ResourceNotFoundException;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.AbortMultipartUploadRequest;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.common.util.concurrent.ListenableFuture;
import com.talmedor.game.MSInterface.FBAdapater.GameRequestSender;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICall;
import com.talmedor.game.MSInterface.FriendListCallback;
import com.talmedor.game.MSInterface.IAP.GooglePlay.MSIAPGooglePlay;
import com.talmedor.game.MSInterface.MSRemoteObject;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;
import com.talmedor.game.MSInterface.MSSysUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

import org.cocos2dx.lib.Cocos2dxDownloader;
import org.cocos2dx.lib.Cocos2dxEditBoxHelper;
import org.cocos2dx.utils.Logger;

/**
 * Runnable whose work is selected by {@code taskType}; the two argument fields hold the
 * objects each task operates on.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch taken by run and by toString; values 0 to 28 have their own cases, and
     * any other value falls to the default branch.
     */
    public final int taskType;
    /**
     * Left non-final because drainQueue stores the currently running task here for type 23 and
     * clears it after each task.
     */
    public Object firstArg;
    /**
     * The second input of the task; for type 23 it is the SequentialExecutor whose queue and state
     * the worker reads and updates.
     */
    public final Object secondArg;

    /**
     * The first object parameter goes into secondArg and the last into firstArg, the reverse of
     * the three-argument constructor, so callers must pass them in this order.
     */
    public MultiTaskRunnable(Object obj, boolean z, Object obj2, int i) {
        this.taskType = i;
        this.secondArg = obj;
        this.firstArg = obj2;
    }

    @Override
    public final void run() {
        // Every branch ends in return or throw, so exactly one action runs per call.
        switch (this.taskType) {
            case 0:
                // A FailureFuture that carries a non-null failure is reported at once, without
                // reading the future through getDone.
                FutureCallback futureCallback = (FutureCallback) this.secondArg;
                Object obj = this.firstArg;
                if (obj instanceof FailureFuture) {
                    Throwable failure = ((FailureFuture) obj).getFailure();
                    if (failure != null) {
                        futureCallback.onFailure(failure);
                        return;
                    }
                }
                Object doneValue;
                try {
                    // ExecutionException is unwrapped to its cause; RuntimeException and Error
                    // from getDone are passed to onFailure as they are.
                    doneValue = FutureUtils.getDone((Future) obj);
                } catch (ExecutionException e) {
                    futureCallback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException e3) {
                    RuntimeException e2 = e3;
                    futureCallback.onFailure(e2);
                    return;
                } catch (Error e5) {
                    futureCallback.onFailure(e5);
                    return;
                }
                // onSuccess is called outside the try, so an exception thrown by the callback
                // itself propagates and is not turned into an onFailure call.
                futureCallback.onSuccess(doneValue);
                return;
            case 1:
                ErrorResolver errorResolver = (ErrorResolver) this.secondArg;
                // Nothing happens unless the resolver is still marked in progress, so a failure
                // that arrives after resolution has stopped is dropped.
                if (errorResolver.inProgress) {
                    FailedResult failedResult = (FailedResult) this.firstArg;
                    ConnectionResult connectionResult = failedResult.result;
                    // Four outcomes are tried in order: the result's own resolution intent, an
                    // availability error dialog, the special handling for error code 18, and
                    // finally reporting the failure to the API manager.
                    if (connectionResult.hasResolution()) {
                        LifecycleOwner mLifecycleFragment = errorResolver.mLifecycleFragment;
                        Activity activity = errorResolver.getActivity();
                        PendingIntent pendingIntent = connectionResult.getResolution();
                        // The resolution is checked for null before it is put into the intent
                        // extras.
                        Preconditions2.checkNotNull(pendingIntent);
                        int i = failedResult.clientId;
                        int i2 = GoogleApiActivity.b;
                        Intent intent = new Intent(activity, GoogleApiActivity.class);
                        intent.putExtra("pending_intent", pendingIntent);
                        intent.putExtra("failing_client_id", i);
                        intent.putExtra("notify_manager", false);
                        // Launches the resolution activity through the lifecycle fragment with
                        // request code 1, passing the pending intent, the failing client id and a
                        // notify_manager flag of false.
                        mLifecycleFragment.startActivityForResult(intent, 1);
                    } else if (errorResolver.availability.getErrorResolutionIntent(errorResolver.getActivity(), connectionResult.errorCode, null) != null) {
                        AvailabilityChecker availabilityChecker = errorResolver.availability;
                        Activity activity2 = errorResolver.getActivity();
                        LifecycleOwner mLifecycleFragment2 = errorResolver.mLifecycleFragment;
                        // Shows the availability checker's error dialog for this error code and
                        // passes the resolver along with the fragment.
                        int i3 = connectionResult.errorCode;
                        ErrorResolver errorResolver2 = (ErrorResolver) this.secondArg;
                        availabilityChecker.showErrorDialog(activity2, mLifecycleFragment2, i3, errorResolver2);
                    } else if (connectionResult.errorCode == 18) {
                        // Shows an indeterminate progress dialog and listens for package-added
                        // broadcasts, then checks the package at once in case it is already
                        // missing.
                        Activity context = errorResolver.getActivity();
                        ErrorResolver errorResolver3 = (ErrorResolver) this.secondArg;
                        ProgressBar progressBar = new ProgressBar(context, null, 16842874);
                        progressBar.setIndeterminate(true);
                        progressBar.setVisibility(0);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setView(progressBar);
                        builder.setMessage(ErrorStrings.getErrorString(context, 18));
                        builder.setPositiveButton("", null);
                        AlertDialog create = builder.create();
                        AvailabilityChecker.showDialogFragment(context, create, "GooglePlayServicesUpdatingDialog", errorResolver3);
                        // The receiver is registered on the application context, and that context
                        // is stored in the wrapper afterwards so the wrapper can later unregister
                        // itself.
                        Context applicationContext = errorResolver.getActivity().getApplicationContext();
                        ClientSettings clientSettings = new ClientSettings(this, false, create, 12);
                        IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
                        intentFilter.addDataScheme("package");
                        ReceiverWrapper receiverWrapper = new ReceiverWrapper(clientSettings);
                        ReceiverRegistrar.register(applicationContext, receiverWrapper, intentFilter, null);
                        receiverWrapper.context = applicationContext;
                        // When PackageChecker.hasPackage reports false, the pending result is
                        // cleared, message 3 is sent to the API manager's handler, the dialog is
                        // dismissed and the receiver is removed.
                        if (!PackageChecker.hasPackage(applicationContext)) {
                            errorResolver.pendingResult.set(null);
                            Handler handler = errorResolver.apiManager.handler;
                            handler.sendMessage(handler.obtainMessage(3));
                            if (create.isShowing()) {
                                create.dismiss();
                            }
                            // Under the wrapper's lock the receiver is unregistered only while its
                            // context is set, and the context is then nulled, so a second removal
                            // attempt does nothing.
                            synchronized (receiverWrapper) {
                                Context context2 = receiverWrapper.context;
                                if (context2 != null) {
                                    context2.unregisterReceiver(receiverWrapper);
                                }
                                receiverWrapper.context = null;
                            }
                        }
                    } else {
                        // Any other error clears the pending result and forwards the failure with
                        // its client id to the API manager.
                        int i4 = failedResult.clientId;
                        errorResolver.pendingResult.set(null);
                        errorResolver.apiManager.onConnectionFailed(connectionResult, i4);
                    }
                }
                return;
            case 2:
                // Stores secondArg into the holder named by firstArg.
                ValueHolder valueHolder = (ValueHolder) this.firstArg;
                valueHolder.value = this.secondArg;
                return;
            case 3:
                // Calls a stop method by reflection on the object in firstArg with the activity in
                // secondArg, preferring the three-argument variant with a reason string and
                // falling back to the two-argument one when the first was not found.
                Object obj2 = this.firstArg;
                Object activity3 = this.secondArg;
                try {
                    Method method = ActivityRecreator.stopWithReason;
                    if (method != null) {
                        method.invoke(obj2, new Object[]{activity3, Boolean.valueOf(false), "AppCompat recreation"});
                    } else {
                        ActivityRecreator.stopLegacy.invoke(obj2, new Object[]{activity3, Boolean.valueOf(false)});
                    }
                } catch (RuntimeException e6) {
                    RuntimeException runtimeException = e6;
                    // Only an exception whose class is exactly RuntimeException and whose message
                    // starts with "Unable to stop" is rethrown; other RuntimeExceptions are
                    // dropped without logging.
                    if (runtimeException.getClass() == RuntimeException.class && runtimeException.getMessage() != null && runtimeException.getMessage().startsWith("Unable to stop")) {
                        throw runtimeException;
                    }
                } catch (Throwable e7) {
                    // Any other Throwable, including the checked exceptions Method.invoke can
                    // throw, is logged and not rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e7);
                }
                return;
            case 4:
                // Applies the typeface in secondArg to the holder's target view.
                final TypefaceHolder typefaceHolder = (TypefaceHolder) this.firstArg;
                final Typeface typeface = (Typeface) this.secondArg;
                ((TypefaceTarget) typefaceHolder.target).setTypeface(typeface);
                return;
            case 5:
                // Reports the download as finished to native code, passing the downloader's
                // handle, the request id, status 0 and the string in firstArg, with null as the
                // last argument.
                DownloadTask2 downloadTask2 = (DownloadTask2) this.secondArg;
                Cocos2dxDownloader downloader = downloadTask2.downloader;
                downloader.nativeOnFinish(Cocos2dxDownloader.d(downloader), downloadTask2.requestId, 0, (String) this.firstArg, null);
                return;
            case 6:
                // Ends editing natively for the edit box at the holder's index, passing the final
                // text from firstArg.
                Cocos2dxEditBoxHelper.__editBoxEditingDidEnd(((EditBoxHolder) this.secondArg).editBox.index, (String) this.firstArg);
                return;
            case 7:
                // Passes the exception in firstArg to the request's error callback; this case
                // casts it to AmazonClientException, while case 8 accepts any Exception.
                com.amazonaws.mobile.content.a s3ContentRequest = (com.amazonaws.mobile.content.a) this.secondArg;
                s3ContentRequest.d.onError(s3ContentRequest.b, (AmazonClientException) this.firstArg);
                return;
            case 8:
                com.amazonaws.mobile.content.a s3ContentRequest2 = (com.amazonaws.mobile.content.a) this.secondArg;
                s3ContentRequest2.d.onError(s3ContentRequest2.b, (Exception) this.firstArg);
                return;
            // Calls onError with a null first argument and the exception in firstArg.
            case 9:
                ((com.amazonaws.mobile.content.d) this.secondArg).c.onError(null, (Exception) this.firstArg);
                return;
            case 10:
                // Logs the work id before handing the WorkSpec to the tracker's scheduler.
                LogManager logManager = LogManager.getInstance();
                String tag = DelayedWorkTracker.TAG;
                WorkSpec workSpec = (WorkSpec) this.firstArg;
                logManager.debug(tag, "Scheduling work " + workSpec.id);
                ((DelayedWorkTracker) this.secondArg).scheduler.schedule(workSpec);
                return;
            case 11:
                // Opens the game request dialog on the sender's activity, registers the callback
                // manager with an adapter tagged 18, and then shows the GameRequestContent from
                // firstArg.
                GameRequestSender gameRequestSender = (GameRequestSender) this.secondArg;
                com.facebook.gamingservices.d dVar = new com.facebook.gamingservices.d(GameRequestSender.getActivity(gameRequestSender));
                dVar.c(GameRequestSender.getCallbackManager(gameRequestSender), new FacebookCallbackAdapter(this, 18));
                dVar.e((GameRequestContent) this.firstArg);
                return;
            case 12:
                // Reports a failed removal of the file in firstArg, but only when the cache has a
                // removal listener.
                ContentRemovedListener e8 = ((FileCache) this.secondArg).removedListener;
                if (e8 != null) {
                    e8.onRemoveError((File) this.firstArg);
                    return;
                }
                return;
            case 13:
                // Same as case 12, except that the FileCache is reached through the
                // DispatchRunnable's arg2.
                ContentRemovedListener e9 = ((FileCache) ((DispatchRunnable) this.secondArg).arg2).removedListener;
                if (e9 != null) {
                    e9.onRemoveError((File) this.firstArg);
                    return;
                }
                return;
            case 14:
                AdEventType adEventType = (AdEventType) this.firstArg;
                String str = (String) this.secondArg;
                // A null label becomes the empty string before it is queued.
                if (str == null) {
                    str = "";
                }
                // Once AdScheduler is initialized the event task runs now; before that it is
                // queued through runLater with a delay argument of 1, and the task's last argument
                // is 1 instead of 0.
                if (AdScheduler.initialized) {
                    AdScheduler.runNow(new AdEventTask(adEventType, 5, str, 0));
                } else {
                    AdScheduler.runLater(new AdEventTask(adEventType, 5, str, 1), 1L);
                }
                return;
            case 15:
                // Starts the billing flow on the object's activity for the product id held in
                // firstArg.
                final MSIAPGooglePlay mSIAPGooglePlay = (MSIAPGooglePlay) this.secondArg;
                MSIAPGooglePlay.getBillingHelper(mSIAPGooglePlay).launchBillingFlow(mSIAPGooglePlay.mAct, (String) this.firstArg);
                return;
            case 16:
                Map map = (Map) this.firstArg;
                final MSRemoteObject mSRemoteObject = (MSRemoteObject) this.secondArg;
                // Nothing is deleted until the remote object reports it is ready.
                if (MSRemoteObject.isReady(mSRemoteObject)) {
                    // Every attribute except create_time and update_time becomes an expected
                    // value; for example {id, score, create_time} yields conditions on id and
                    // score only.
                    HashMap hashMap = new HashMap(map.size());
                    for (String str2 : (Set<String>) map.keySet()) {
                        if (!str2.equals("create_time")) {
                            if (!str2.equals("update_time")) {
                                hashMap.put(str2, new ExpectedAttributeValue().withValue((AttributeValue) map.get(str2)));
                            }
                        }
                    }
                    DeleteItemRequest withExpected = new DeleteItemRequest().withTableName(MSRemoteObject.getTableName(mSRemoteObject)).withKey(MSRemoteObject.getKey(mSRemoteObject)).withExpected(hashMap);
                    // With AND, the delete succeeds only if every expected attribute still holds
                    // its given value.
                    withExpected.withConditionalOperator(ConditionalOperator.AND);
                    String str3 = "RemoteObject";
                    String str4 = "delete object ";
                    String str5 = " failed! ";
                    try {
                        // The specific DynamoDB exceptions are caught before
                        // AmazonClientException, which they extend, so each gets its own error
                        // label; every failure is recorded, tagged with the object name and
                        // logged, and none is rethrown.
                        MSRemoteObject.getDbClient().deleteItem(withExpected);
                        return;
                    } catch (ConditionalCheckFailedException e10) {
                        ErrorReporter.getInstance().recordException(e10);
                        ErrorReporter.getInstance().setCustomKey("RemoteObjectError", "deleteObjectByValues.ConditionalCheckFailed:" + MSRemoteObject.getObjectName(mSRemoteObject));
                        Logger.e(str3, str4 + MSRemoteObject.getObjectName(mSRemoteObject) + str5 + e10.toString());
                        return;
                    } catch (ItemCollectionSizeLimitExceededException e11) {
                        ErrorReporter.getInstance().recordException(e11);
                        ErrorReporter.getInstance().setCustomKey("RemoteObjectError", "deleteObjectByValues.ItemCollectionSize:" + MSRemoteObject.getObjectName(mSRemoteObject));
                        Logger.e(str3, str4 + MSRemoteObject.getObjectName(mSRemoteObject) + str5 + e11.toString());
                        return;
                    } catch (InternalServerErrorException e12) {
                        ErrorReporter.getInstance().recordException(e12);
                        ErrorReporter.getInstance().setCustomKey("RemoteObjectError", "deleteObjectByValues.InternalServerError:" + MSRemoteObject.getObjectName(mSRemoteObject));
                        Logger.e(str3, str4 + MSRemoteObject.getObjectName(mSRemoteObject) + str5 + e12.toString());
                        return;
                    } catch (ResourceNotFoundException e13) {
                        ErrorReporter.getInstance().recordException(e13);
                        ErrorReporter.getInstance().setCustomKey("RemoteObjectError", "deleteObjectByValues.ResourceNotFound:" + MSRemoteObject.getObjectName(mSRemoteObject));
                        Logger.e(str3, str4 + MSRemoteObject.getObjectName(mSRemoteObject) + str5 + e13.toString());
                        return;
                    } catch (AmazonClientException e14) {
                        ErrorReporter.getInstance().recordException(e14);
                        ErrorReporter.getInstance().setCustomKey("RemoteObjectError", "deleteObjectByValues.AmazonClient:" + MSRemoteObject.getObjectName(mSRemoteObject));
                        Logger.e(str3, str4 + MSRemoteObject.getObjectName(mSRemoteObject) + str5 + e14.toString());
                        return;
                    }
                }
                return;
            case 17:
                // Builds a game request whose message comes from firstArg; a null message keeps
                // the builder's default.
                MSSNSControllerFacebook controller = (MSSNSControllerFacebook) this.secondArg;
                GameRequestBuilder gameRequestBuilder = new GameRequestBuilder(2);
                String str6 = (String) this.firstArg;
                if (str6 != null) {
                    gameRequestBuilder.message = str6;
                }
                // Shows the request through the controller's activity and callback manager, with
                // an adapter tagged 25.
                com.facebook.gamingservices.d dVar2 = new com.facebook.gamingservices.d(MSSNSControllerFacebook.getActivity(controller));
                dVar2.c(MSSNSControllerFacebook.getCallbackManager(controller), new FacebookCallbackAdapter(this, 25));
                dVar2.e(new GameRequestContent(gameRequestBuilder));
                return;
            case 18:
                // Requests the friend list with the name and first_name fields, at most 100 per
                // page; if callMeFriends returns null, nothing is sent.
                GraphAPICall callMeFriends = GraphAPICall.callMeFriends("name,first_name", new FriendListCallback(this));
                if (callMeFriends != null) {
                    callMeFriends.addParam("limit", String.valueOf(100));
                    callMeFriends.executeAsync();
                    return;
                }
                return;
            case 19:
                // The package id in firstArg is appended to the store's details address, and the
                // result is opened with a VIEW intent from the utils' activity.
                Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=".concat((String) this.firstArg));
                Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                MSSysUtils.getActivity((MSSysUtils) this.secondArg).startActivity(intent2);
                return;
            // Forwards the progress event in firstArg to the executor in secondArg.
            case 20:
                ((ProgressListenerCallbackExecutor) this.secondArg).progressChanged((ProgressEvent) this.firstArg);
                return;
            // Dispatches the event in firstArg to the continuation in secondArg.
            case 21:
                ((TransferContinuation) this.secondArg).dispatch((Event) this.firstArg);
                return;
            // Here the roles are swapped: firstArg is the listener and secondArg is the transfer
            // it is told about.
            case 22:
                ((S3ProgressListener) this.firstArg).onPersistableTransfer((PersistableTransfer) this.secondArg);
                return;
            case 23:
                try {
                    // If a task throws an Error, the executor's state is reset to 1 (IDLE) under
                    // the queue lock before the Error is rethrown; left at 4, drainQueue would
                    // return early for every later worker.
                    drainQueue();
                    return;
                } catch (Error error) {
                    synchronized (((SequentialExecutor) this.secondArg).queue) {
                        ((SequentialExecutor) this.secondArg).state = 1;
                    }
                    throw error;
                }
            case 24:
                // The item's view state is applied only while the item is still in the pending
                // list, so items removed before this runs are skipped.
                ArrayList arrayList = ((PendingQueue) this.secondArg).items;
                PendingItem pendingItem = (PendingItem) this.firstArg;
                if (arrayList.contains(pendingItem)) {
                    CommonUtils.applyState(pendingItem.viewState, pendingItem.target.view);
                }
                return;
            case 25:
                // Looks up the WorkSpec for the id in firstArg under the registry lock, so the
                // read does not race with registry updates.
                Registry registry = ((SyncState) this.secondArg).owner.registry;
                String str7 = (String) this.firstArg;
                WorkSpec spec = null;
                Object obj3 = registry.lock;
                synchronized (obj3) {
                    Entry find = registry.find(str7);
                    if (find != null) {
                        spec = find.workSpec;
                    }
                }
                // Work that is missing or still in the default state is skipped; otherwise it is
                // added under the monitor to both the pending map and the handle map, under the
                // same key.
                if (spec != null && !ObjectsUtil.equal(Constants.DEFAULT_STATE, spec.state)) {
                    synchronized (((SyncState) this.secondArg).monitor) {
                        ((SyncState) this.secondArg).pending.put(KeyUtils.keyOf(spec), spec);
                        SyncState syncState = (SyncState) this.secondArg;
                        // The new handle gets the constraints tracker, the spec, the configured
                        // dispatcher and this SyncState as its owner.
                        Handle handle = HandleFactory.create(syncState.constraintsTracker, spec, ((Config) syncState.config).dispatcher, syncState);
                        ((SyncState) this.secondArg).handles.put(KeyUtils.keyOf(spec), handle);
                    }
                    return;
                }
                return;
            case 26:
                Future future = (ListenableFuture) this.firstArg;
                TransferContinuation transferContinuation = (TransferContinuation) this.secondArg;
                // A cancelled future cancels the continuation instead of resuming it.
                if (future.isCancelled()) {
                    transferContinuation.cancel(null);
                    return;
                }
                // Remembers whether get was interrupted, so that the thread's interrupt flag can
                // be restored before any return or throw.
                boolean z2 = false;
                while (true) {
                    Object futureValue;
                    try {
                        futureValue = future.get();
                    } catch (InterruptedException e15) {
                        // An interrupt does not end the wait; get is called again. For example,
                        // after two interrupts and then a value v, the flag is set again and v is
                        // resumed.
                        z2 = true;
                        continue;
                    } catch (ExecutionException e16) {
                        if (z2) {
                            Thread.currentThread().interrupt();
                        }
                        Throwable cause = e16.getCause();
                        // Calling getClass throws NullPointerException if the ExecutionException
                        // has no cause, before a FailureResult is built.
                        cause.getClass();
                        transferContinuation.resumeWith(new FailureResult(cause));
                        return;
                    } catch (Throwable th3) {
                        if (z2) {
                            Thread.currentThread().interrupt();
                        }
                        throw th3;
                    }
                    if (z2) {
                        Thread.currentThread().interrupt();
                    }
                    // A successful value resumes the continuation directly; failures are wrapped
                    // in FailureResult.
                    transferContinuation.resumeWith(futureValue);
                    return;
                }
            case 27:
                // Aborts the multipart upload identified by bucket, key and upload id on the S3
                // client in firstArg; a failed abort is only logged at debug level and not
                // rethrown.
                MultipartUploadTask multipartUploadTask = (MultipartUploadTask) this.secondArg;
                try {
                    ((AmazonS3) this.firstArg).abortMultipartUpload(new AbortMultipartUploadRequest(multipartUploadTask.bucketName, multipartUploadTask.key, multipartUploadTask.uploadId));
                    MultipartUploadTask.LOG.debug("Successfully clean up multipart upload: " + multipartUploadTask.id);
                    return;
                } catch (AmazonClientException e17) {
                    MultipartUploadTask.LOG.debug("Failed to abort multiplart upload: " + multipartUploadTask.id, e17);
                    return;
                }
            case 28:
                ListenerRegistry listenerRegistry = (ListenerRegistry) this.firstArg;
                Bundle bundle = (Bundle) this.secondArg;
                Dispatcher dispatcher = listenerRegistry.dispatcher;
                // Calling getClass throws NullPointerException early if the registry has no
                // dispatcher.
                dispatcher.getClass();
                // Listeners are notified only when the dispatched AuthResultFactory task returns
                // true.
                if (((Boolean) dispatcher.execute(new AuthResultFactory(8, dispatcher, bundle))).booleanValue()) {
                    listenerRegistry.notifier.notifyListeners();
                    return;
                }
                return;
            default:
                // Reached for any task type without its own case; it sends the entry's count,
                // label and timestamp to the asset pack task's callback.
                AssetPackTask assetPackTask = (AssetPackTask) this.firstArg;
                TimestampedEntry timestampedEntry = (TimestampedEntry) this.secondArg;
                assetPackTask.callback.onUpdate(timestampedEntry.count, timestampedEntry.label, timestampedEntry.timestamp);
                return;
        }
    }

    @Override
    public String toString() {
        // Only types 0 and 23 have a custom description; every other type uses Object.toString.
        switch (this.taskType) {
            case 0:
                // Starts a helper named after this class and appends one entry holding the
                // callback, by linking it after the current tail and then making it the new tail.
                ToStringHelper toStringHelper = new ToStringHelper(MultiTaskRunnable.class.getSimpleName(), 1);
                FutureCallback futureCallback = (FutureCallback) this.secondArg;
                ToStringHelper toStringHelper2 = new ToStringHelper(0, false);
                ((ToStringHelper) toStringHelper.value).next = toStringHelper2;
                toStringHelper.value = toStringHelper2;
                toStringHelper2.value = futureCallback;
                return toStringHelper.toString();
            case 23:
                Runnable runnable = (Runnable) this.firstArg;
                StringBuilder stringBuilder;
                // While a task is running, the description shows that task instead of the executor
                // state.
                if (runnable != null) {
                    stringBuilder = new StringBuilder("SequentialExecutorWorker{running=");
                    stringBuilder.append(runnable);
                    stringBuilder.append("}");
                    return stringBuilder.toString();
                }
                stringBuilder = new StringBuilder("SequentialExecutorWorker{state=");
                int i = ((SequentialExecutor) this.secondArg).state;
                String str = "null";
                // Maps states 1 to 4 to IDLE, QUEUING, QUEUED and RUNNING, and any other value to
                // "null"; for example, state 3 gives "SequentialExecutorWorker{state=QUEUED}".
                stringBuilder.append(i == 1 ? "IDLE" : i == 2 ? "QUEUING" : i == 3 ? "QUEUED" : i == 4 ? "RUNNING" : str);
                stringBuilder.append("}");
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Builds a type 1 resolution task; a null resolver is rejected here, before the runnable can
     * be posted.
     */
    public MultiTaskRunnable(ErrorResolver errorResolver, FailedResult failedResult) {
        this.taskType = 1;
        Objects.requireNonNull(errorResolver);
        this.secondArg = errorResolver;
        this.firstArg = failedResult;
    }

    /**
     * Stores the arguments in the order given: the first object in firstArg and the second in
     * secondArg.
     */
    public MultiTaskRunnable(int taskType, Object obj, Object obj2) {
        this.taskType = taskType;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * Builds the type 23 worker for an executor; firstArg stays null until drainQueue polls a
     * task.
     */
    public MultiTaskRunnable(SequentialExecutor sequentialExecutor) {
        this.taskType = 23;
        this.secondArg = sequentialExecutor;
    }

    /** Runs queued tasks of the sequential executor until its queue is empty. */
    public void drainQueue() {
        // Collects interrupts seen between tasks so they can be restored on the thread when
        // draining stops.
        boolean interruptedDuringTask = false;
        // Makes the state check and the RUNNING transition happen once per drain, so runCount
        // rises by one for each drain, not for each task.
        boolean runningStateSet = false;
        try {
            while (true) {
                ArrayDeque queue = ((SequentialExecutor) secondArg).queue;
                synchronized (queue) {
                    if (!runningStateSet) {
                        // State 4 means a worker is already draining this queue, so this one
                        // leaves and that worker runs the tasks.
                        if (((SequentialExecutor) secondArg).state == 4) {
                            return;
                        }

                        ((SequentialExecutor) secondArg).runCount++;
                        ((SequentialExecutor) secondArg).state = 4;
                        // Holding the queue lock during this check and update keeps two workers
                        // from both entering the running state.
                        runningStateSet = true;
                    }

                    // Polling and the switch to state 1 on an empty queue happen under the same
                    // lock, so a task added at the same moment is either polled here or sees the
                    // idle state.
                    Runnable task = (Runnable) ((SequentialExecutor) secondArg).queue.poll();
                    this.firstArg = task;
                    if (task == null) {
                        ((SequentialExecutor) secondArg).state = 1;
                        return;
                    }
                }

                // Thread.interrupted clears the flag, so a task does not inherit an interrupt
                // meant for the worker; the accumulated value is restored in the outer finally.
                interruptedDuringTask = interruptedDuringTask | Thread.interrupted();

                // A RuntimeException from a task is logged and draining continues with the next
                // task; an Error leaves this method and is handled in case 23.
                try {
                    ((Runnable) this.firstArg).run();
                } catch (RuntimeException e) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + ((Runnable) this.firstArg), e);
                } finally {
                    // Clears the running task even when it threw, so toString falls back to
                    // reporting the executor state.
                    this.firstArg = null;
                }
            }
        } finally {
            // Restores the interrupt flag if any interrupt was seen, on every way out, including a
            // return or an Error.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
