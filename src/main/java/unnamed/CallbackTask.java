/*
 * Packs one of several deferred jobs into a Runnable. A constructor stores up to five references
 * in generic Object fields plus a kind code, and run casts them back and performs the job for that
 * kind. The jobs are: forwarding a download error to a progress listener, routing an intent by its
 * action, a remote user file step, reading conditional properties into a shared AtomicReference or
 * out to a receiver, requesting a consent info update, and a remote show call. Which slot holds
 * which object differs per kind, so each constructor must agree with its case in run.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.mobile.content.CloudFrontTransferHelper;
import com.amazonaws.mobile.content.ContentProgressListener;
import com.amazonaws.mobile.downloader.HttpDownloadException;
import com.amazonaws.mobile.downloader.HttpDownloadObserver;
import com.amazonaws.mobile.downloader.HttpDownloadUtility;
import com.amazonaws.mobile.downloader.ResponseHandler;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.talmedor.game.MSInterface.MSRemoteUserFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackTask implements Runnable {
    /**
     * The five Object slots have no fixed meaning. For example, kind 5 keeps the success listener
     * in text and the failure listener in owner, while kind 0 keeps the message string in text.
     */
    public final Object extra;
    /**
     * Selects the case in run: 0 to 5 each have their own case, and any other value, such as the 6
     * set by the HsdpClient constructor, takes the final default branch.
     */
    public final int kind;
    public final Object observer;
    public final Object owner;
    public final Object target;
    public final Object text;

    /**
     * Builds the kind 3 task; run fills atomicReference and then calls notify on it, so a caller
     * can wait on that same reference for the result.
     */
    public CallbackTask(MeasurementServiceClient client, AtomicReference atomicReference, String primary, String secondary, AppInfo appInfo) {
        this.kind = 3;
        this.target = atomicReference;
        this.text = primary;
        this.observer = secondary;
        this.extra = appInfo;
        this.owner = client;
    }

    /**
     * Builds the kind 6 task, which run handles in its default branch.
     */
    public CallbackTask(HsdpClient hsdpClient, String primary, String secondary, Bundle bundle, ServiceContext serviceContext) {
        this.kind = 6;
        this.target = hsdpClient;
        this.text = primary;
        this.observer = secondary;
        this.extra = bundle;
        this.owner = serviceContext;
    }

    /**
     * Builds the kind 5 task; the two listeners go into text and owner, not into slots named for
     * them.
     */
    public CallbackTask(ConsentUpdater updater, Activity activity, ConsentRequestParameters consentRequestParameters, ConsentInformation.OnConsentInfoUpdateSuccessListener successListener, ConsentInformation.OnConsentInfoUpdateFailureListener failureListener) {
        this.kind = 5;
        this.target = updater;
        this.observer = activity;
        this.extra = consentRequestParameters;
        this.text = successListener;
        this.owner = failureListener;
    }

    /**
     * General form that takes kind directly. The caller must put each object in the slot that the
     * matching case of run casts, or run fails with a ClassCastException.
     */
    public CallbackTask(Object owner, String text, Object target, Object observer, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
        this.target = target;
        this.observer = observer;
        this.extra = extra;
    }

    /**
     * Builds the kind 0 task; message becomes the text of the re-created download exception.
     */
    public CallbackTask(CloudFrontTransferHelper cloudFrontTransferHelper, ContentProgressListener contentProgressListener, HttpDownloadObserver httpDownloadObserver, HttpDownloadException httpDownloadException, String message) {
        this.kind = 0;
        this.owner = cloudFrontTransferHelper;
        this.target = contentProgressListener;
        this.observer = httpDownloadObserver;
        this.extra = httpDownloadException;
        this.text = message;
    }

    @Override
    public final void run() {
        // Run the behavior selected by kind.
        switch (this.kind) {
            case 0: {
                ContentProgressListener contentProgressListener = (ContentProgressListener) this.target;
                HttpDownloadObserver httpDownloadObserver = (HttpDownloadObserver) this.observer;
                CloudFrontTransferHelper cloudFrontTransferHelper = (CloudFrontTransferHelper) this.owner;
                String s = CloudFrontTransferHelper.e(cloudFrontTransferHelper, httpDownloadObserver.getAbsoluteFilePath());

                HttpDownloadException httpDownloadException = (HttpDownloadException) this.extra;
                // A new exception is built that keeps the original error code but carries this
                // task's message. It is reported together with the string that e derived from the
                // download's absolute file path.
                contentProgressListener.onError(s, new HttpDownloadException(httpDownloadException.getErrorCode(), (String) this.text));
                break;
            }
            case 1: {
                ResponseHandler responseHandler = (ResponseHandler) this.extra;
                Intent intent = (Intent) this.target;
                HttpDownloadUtility httpDownloadUtility = (HttpDownloadUtility) this.owner;
                // The action is tested against four sets from HttpDownloadUtility in a fixed
                // order, and the first set containing it picks the handler. An action in none of
                // them is ignored without touching the response handler.
                HashSet downloadActions = HttpDownloadUtility.f();
                String action = (String) this.text;
                if (downloadActions.contains(action)) {
                    // Only this first route also receives the observer slot, as a string.
                    HttpDownloadUtility.b(httpDownloadUtility, intent, (String) this.observer, responseHandler);
                } else if (HttpDownloadUtility.h().contains(action)) {
                    HttpDownloadUtility.d(httpDownloadUtility, intent, responseHandler);
                } else if (HttpDownloadUtility.g().contains(action)) {
                    HttpDownloadUtility.c(httpDownloadUtility, intent, responseHandler);
                } else if (HttpDownloadUtility.i().contains(action)) {
                    HttpDownloadUtility.e(httpDownloadUtility, intent, responseHandler);
                }
                break;
            }
            case 2: {
                // If callWaitForLogin returns true, the user file manager is created for the name
                // in text, with a UserFileCallback tied back to this task. Otherwise the content
                // list is notified at once with the strings in extra and target and null as the
                // last argument.
                if (MSRemoteUserFile.callWaitForLogin((MSRemoteUserFile) this.owner)) {
                    MSRemoteUserFile.callCreateUserFileManager((MSRemoteUserFile) this.owner, (String) this.text, new UserFileCallback(this, 0));
                } else {
                    MSRemoteUserFile.callNotifyContentList((MSRemoteUserFile) this.owner, (String) this.extra, (String) this.target, null);
                }
                break;
            }
            case 3: {
                final AtomicReference atomicReference = (AtomicReference) this.target;
                // The block holds the reference's monitor because notify in the finally clause
                // throws IllegalMonitorStateException otherwise. notify wakes at most one thread
                // waiting on the reference, and because it is in finally it runs even if an
                // unchecked exception escapes.
                synchronized (atomicReference) {
                    String appId = null;
                    try {
                        try {
                            MeasurementService service = ((MeasurementServiceClient) this.owner).service;
                            // With a bound service, the result is stored and onServiceUsed is
                            // called. Without one, an error is logged and an empty list is stored,
                            // so on both paths something is set before the notify.
                            if (service != null) {
                                if (TextUtils.isEmpty(appId)) {
                                    atomicReference.set(service.getConditionalProperties((String) this.text, (String) this.observer, (AppInfo) this.extra));
                                } else {
                                    atomicReference.set(service.getConditionalPropertiesForApp(appId, (String) this.text, (String) this.observer));
                                }
                                ((MeasurementServiceClient) this.owner).onServiceUsed();
                            } else {
                                ServiceLogger logger = ((MeasurementHost) ((MeasurementServiceClient) this.owner).host).logger;
                                MeasurementHost.checkLogger(logger);
                                logger.error.log("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.text, (String) this.observer);
                                atomicReference.set(Collections.EMPTY_LIST);
                            }
                        } catch (RemoteException e) {
                            // A remote failure is logged and also leaves an empty list in the
                            // reference.
                            ServiceLogger remoteLogger = ((MeasurementHost) ((MeasurementServiceClient) this.owner).host).logger;
                            MeasurementHost.checkLogger(remoteLogger);
                            remoteLogger.error.log("(legacy) Failed to get conditional properties; remote exception", null, (String) this.text, e);
                            ((AtomicReference) this.target).set(Collections.EMPTY_LIST);
                        }
                    } finally {
                        ((AtomicReference) this.target).notify();
                    }
                }
                break;
            }
            case 4: {
                final PropertiesReceiver receiver = (PropertiesReceiver) this.extra;
                final String secondary = (String) this.target;
                final String primary = (String) this.text;
                final MeasurementServiceClient client = (MeasurementServiceClient) this.owner;
                // The list starts empty and stays empty when the service is unbound or the remote
                // call fails, so on those paths the receiver gets an empty list.
                ArrayList list = new ArrayList<>();
                try {
                    MeasurementService service = client.service;
                    if (service != null) {
                        list = ServiceUtils.toArrayList(service.getConditionalProperties(primary, secondary, (AppInfo) this.observer));
                        client.onServiceUsed();
                    } else {
                        ServiceLogger logger = ((MeasurementHost) client.host).logger;
                        MeasurementHost.checkLogger(logger);
                        logger.error.logArgs(primary, secondary, "Failed to get conditional properties; not connected to service");
                    }
                } catch (RemoteException e1) {
                    ServiceLogger remoteLogger = ((MeasurementHost) client.host).logger;
                    MeasurementHost.checkLogger(remoteLogger);
                    remoteLogger.error.log("Failed to get conditional properties; remote exception", primary, secondary, e1);
                } finally {
                    // Delivery sits in finally, so the receiver is called alike on success, on a
                    // missing service and on a RemoteException.
                    ServiceUtils utils = ((MeasurementHost) client.host).utils;
                    MeasurementHost.checkUtils(utils);
                    utils.deliverList(receiver, list);
                }
                break;
            }
            case 5:
                ConsentUpdater updater = (ConsentUpdater) this.target;
                Handler handler = updater.mainHandler;
                EventReporter reporter = updater.eventReporter;
                Activity activity = (Activity) this.observer;
                ConsentRequestParameters consentRequestParameters = (ConsentRequestParameters) this.extra;
                ConsentInformation.OnConsentInfoUpdateSuccessListener successListener = (ConsentInformation.OnConsentInfoUpdateSuccessListener) this.text;
                ConsentInformation.OnConsentInfoUpdateFailureListener failureListener = (ConsentInformation.OnConsentInfoUpdateFailureListener) this.owner;
                try {
                    ConsentDebugSettings consentDebugSettings = consentRequestParameters.getConsentDebugSettings();
                    // The hint with the device's hashed id is logged whenever the request has no
                    // debug settings or the settings do not mark this device as a test device.
                    if (consentDebugSettings == null || !consentDebugSettings.isTestDevice()) {
                        Log.i("UserMessagingPlatform", "Use new ConsentDebugSettings.Builder().addTestDeviceHashedId(\""
                                + DeviceIdHasher.hashedId(updater.application) + "\") to set this as a debug device.");
                    }
                    // The request is built from the activity and the parameters, then sent, and
                    // its response is parsed. A ConsentException or RuntimeException from any of
                    // these steps jumps to the catch blocks below and skips every later write.
                    ConsentResponse response = updater.sendRequest(updater.requestBuilder.build(activity, consentRequestParameters));
                    ConsentUpdateResult result = updater.responseParser.parse(response);
                    ConsentStore store = updater.store;
                    int consentStatus = result.consentStatus;
                    // commit writes synchronously, so both preference values are stored before the
                    // form config is cached and before the success task is queued.
                    store.preferences.edit().putInt("consent_status", consentStatus).commit();
                    ConsentInformation.PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus = result.privacyOptionsStatus;
                    // The enum is stored as its name() text, so the saved string matches the
                    // constant name exactly.
                    store.preferences.edit().putString("privacy_options_requirement_status", privacyOptionsRequirementStatus.name()).commit();
                    ConsentFormCache formCache = updater.formCache;
                    ConsentFormConfig formConfig = result.formConfig;
                    formCache.formReference.set(formConfig);
                    reporter.report((Queue) reporter.pendingEvents.get(), 8, 9, null);
                    // Success is delivered by a ServiceTask, run on the updater's background
                    // executor and carrying the parsed result.
                    updater.executors.background.execute(new ServiceTask(14, updater, successListener, result));
                } catch (ConsentException e2) {
                    // The message joins the exception's message and its cause; String.valueOf
                    // turns a missing cause into the text null.
                    String message = TextUtil.concat("RequestConsentUpdate exception. Error: ", e2.getMessage(), ", cause: ",
                            String.valueOf(e2.getCause()));
                    reporter.report((Queue) reporter.pendingEvents.get(), 8, 9, message);
                    // Failures are posted to the updater's mainHandler rather than called inline.
                    handler.post(new FailureTask(failureListener, e2, 0));
                } catch (RuntimeException e3) {
                    // Any other runtime error is reported, then wrapped in a ConsentException with
                    // 1 as its first argument and the full stack trace in its message, so the
                    // failure listener receives one exception type on both paths.
                    String message2 = "RequestConsentUpdate RuntimeException. ".concat(String.valueOf(e3.getMessage()));
                    reporter.report((Queue) reporter.pendingEvents.get(), 8, 9, message2);
                    ConsentException consentException = new ConsentException(1,
                            "Caught exception when trying to request consent info update: "
                                    .concat(String.valueOf(Log.getStackTraceString(e3))));
                    handler.post(new FailureTask(failureListener, consentException, 1));
                }
                break;
            default:
                HsdpClient hsdpClient = (HsdpClient) this.target;
                String primaryText = (String) this.text;
                String secondaryText = (String) this.observer;
                Bundle bundle = (Bundle) this.extra;
                ServiceContext serviceContext = (ServiceContext) this.owner;
                try {
                    // If the binding has no service yet, nothing is called and nothing is logged.
                    HsdpService hsdpService = (HsdpService) hsdpClient.binding.service;
                    if (hsdpService != null) {
                        String packageName = hsdpClient.context.getPackageName();
                        ((HsdpServiceProxy) hsdpService).show(packageName, primaryText, secondaryText, bundle, serviceContext);
                    }
                } catch (DeadObjectException e4) {
                    // DeadObjectException is caught before RemoteException because it is a
                    // subclass of it, and Java rejects a subclass catch placed after its
                    // superclass.
                    Log.e("HsdpClientImpl", "hsdpService is dead", e4);
                } catch (RemoteException e5) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.show", e5);
                }
                break;
        }
    }
}
