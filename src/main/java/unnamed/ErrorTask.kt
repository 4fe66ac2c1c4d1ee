/*
 * Runs one of many small, unrelated jobs chosen by an integer type, with target and payload as the
 * two operands that each job casts to the types it needs. Most jobs hand a result or an error to a
 * callback from the billing, AWS, Facebook or Cocos2d-x code. Two act as longer-running workers:
 * type 13 runs tasks for a LimitedExecutor in batches, and type 24 drains a SequentialExecutor's
 * queue. Those two reuse the mutable payload as the slot for the task currently running, and
 * toString reads that slot for type 24. Three of the secondary constructors fix the type for their
 * callers, so a type paired with mismatched operands fails with a cast exception inside run.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.view.View

import com.amazonaws.AmazonClientException
import com.amazonaws.AmazonServiceException
import com.amazonaws.async.Callback
import com.amazonaws.event.ProgressEvent
import com.amazonaws.event.ProgressListener
import com.amazonaws.internal.ReturningRunnable
import com.amazonaws.mobile.content.ContentListHandler
import com.amazonaws.mobile.content.ContentManager
import com.amazonaws.mobile.content.ContentProgressListener
import com.amazonaws.mobile.content.ContentRemovedListener
import com.amazonaws.mobile.content.FileContent
import com.amazonaws.logging.LogFactory
import com.amazonaws.mobileconnectors.pinpoint.internal.core.PinpointContext
import com.amazonaws.mobileconnectors.pinpoint.targeting.TargetingClient
import com.amazonaws.services.dynamodbv2.model.AttributeValue
import com.amazonaws.services.dynamodbv2.model.ConditionalCheckFailedException
import com.amazonaws.services.dynamodbv2.model.DeleteItemRequest
import com.amazonaws.services.dynamodbv2.model.DeleteItemResult
import com.amazonaws.services.dynamodbv2.model.InternalServerErrorException
import com.amazonaws.services.dynamodbv2.model.ItemCollectionSizeLimitExceededException
import com.amazonaws.services.dynamodbv2.model.ResourceNotFoundException
import com.amazonaws.services.pinpoint.model.UpdateEndpointRequest
import com.android.billingclient.api.BillingResult
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.facebook.internal.n
import com.google.common.util.concurrent.ListenableFuture
import com.talmedor.game.MSInterface.IAP.GooglePlay.MSFirebaseIAPVerifier
import com.talmedor.game.MSInterface.IAP.GooglePlay.PendingVerification
import com.talmedor.game.MSInterface.MSRemoteObject
import com.talmedor.game.MSInterface.MSSNSControllerFacebook
import com.talmedor.game.MSInterface.MSSysUtils
import com.talmedor.game.MSInterface.MSWebViewActivity
import com.talmedor.game.MSInterface.RemoteObjects_AWS.AWSDDBBase

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.ExecutionException
import java.util.logging.Level

import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxEditBoxHelper
import org.cocos2dx.lib.Cocos2dxGLSurfaceView
import org.cocos2dx.lib.Cocos2dxWebView
import org.cocos2dx.lib.Cocos2dxWebViewHelper
import org.cocos2dx.utils.Logger

/**
 * type picks the branch in run and toString; any value outside 0 to 28 falls to the else branch,
 * which treats the task as a graph-response delivery.
 */
class ErrorTask(
    type: Int,
    payload: Any?,
    @JvmField val target: Any?,
) : Runnable {
    /**
     * Set once in init, so a given task always takes the same branch however often it is run.
     */
    @JvmField
    val type: Int

    /**
     * Mutable because the worker branches 13 and 24 replace it with each task they fetch; the
     * other branches only read it.
     */
    @JvmField
    var payload: Any?

    constructor(controller: EffectController, adjustResetTasks: ArrayList<Any?>, effect: EffectOperation) : this(
        11,
        adjustResetTasks,
        effect,
    )

    /**
     * Argument order differs from the primary constructor: index becomes the type, and target and
     * payload swap positions; flag is not stored.
     */
    constructor(target: Any?, flag: Boolean, payload: Any?, index: Int) : this(index, payload, target)

    /**
     * Creates the type 24 worker for a SequentialExecutor; payload starts null and holds a task
     * only while drainQueue is running it.
     */
    constructor(executor: SequentialExecutor) : this(
        24,
        null,
        executor,
    )

    /**
     * Type 29 has no branch of its own and is handled by the else case in run; message is not
     * kept.
     */
    constructor(
        holder: GraphRequestHolder,
        response: com.facebook.s,
        message: String?,
    ) : this(
        29,
        response,
        holder,
    )

    init {
        this.type = type
        this.payload = payload
    }

    override fun run() {
        when (type) {
            // Applies a billing override from a finished future. A positive Int value produces a
            // BillingResult with that code and goes to the listener, while zero or less runs the
            // fallback instead; for example, 3 is reported as result code 3, and 0 means no
            // override.
            0 -> {
                val c: OverrideCallback = target as OverrideCallback
                val b1 = payload as ValueFuture
                // A future that already knows its failure skips get and reports that failure
                // straight away.
                if (b1 is FailureAccessFuture) {
                    val failure: Throwable? = b1.fastFailure()
                    if (failure != null) {
                        c.onFailure(failure)
                        return
                    }
                }
                var value: Any? = null
                try {
                    // The future must already be done, so the loop below never actually blocks; an
                    // unfinished future reaches onFailure as an IllegalStateException through the
                    // Throwable handler.
                    if (!b1.isDone) {
                        throw IllegalStateException(Checks.formatMessage("Future was expected to be done: %s", b1))
                    }
                    // Wait for the value without giving up on interrupts, then restore the interrupt flag.
                    var interrupted = false
                    try {
                        while (true) {
                            try {
                                value = b1.get()
                                break
                            } catch (e: InterruptedException) {
                                interrupted = true
                            }
                        }
                    } finally {
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                    }
                } catch (e: ExecutionException) {
                    // The future's own failure is unwrapped, so onFailure sees the original cause
                    // rather than the ExecutionException.
                    c.onFailure(e.cause)
                    return
                } catch (th2: Throwable) {
                    c.onFailure(th2)
                    return
                }
                // A null or non-Int value throws here, outside the try, so it escapes run instead
                // of reaching onFailure.
                val integer = value as Int
                val intValue: Int = integer
                val d = c.billingClient as com.android.billingclient.api.p
                if (intValue > 0) {
                    val result: BillingResult =
                        com.android.billingclient.api.q.a(
                            intValue,
                            "Billing override value was set by a license tester.",
                        )
                    d.Z(
                        c.operation,
                        result,
                        ProtoEnum.LICENSE_TESTER_BILLING_OVERRIDE,
                    )
                    (c.listener as BillingResultConsumer).accept(result)
                } else {
                    (c.fallback as Runnable).run()
                }
            }
            // Opens a pending overflow popup. The menu callback is told first, and the popup is
            // shown only while the menu view is attached to a window, since windowToken is null
            // otherwise.
            1 -> {
                val b1: OverflowPopup = payload as OverflowPopup
                val c: MenuPresenter = target as MenuPresenter
                val menu: MenuModel? = c.menu
                if (menu != null) {
                    val callback: MenuModelCallback? = menu.callback
                    callback?.onMenuModeChange(menu)
                }
                val menuView: View? = c.menuView as View?
                if (menuView != null && menuView.windowToken != null) {
                    // If tryShow fails, a popup with an anchor is shown at offset 0,0; without an
                    // anchor it stays unshown and is not recorded as overflowPopup.
                    if (b1.tryShow()) {
                        c.overflowPopup = b1
                    } else if (b1.anchor != null) {
                        b1.show(0, 0, false, false)
                        c.overflowPopup = b1
                    }
                }
                // Cleared on every path, so the presenter no longer holds this open as pending
                // even when nothing was shown.
                c.pendingOpen = null
            }
            // Removes the lifecycle callbacks in target from the Application in payload.
            2 -> (payload as Application).unregisterActivityLifecycleCallbacks(target as LifecycleCallbacks)
            3 -> {
                // The helper is held weakly; if it has been collected, the task does nothing.
                val helper: TextHelper = (payload as WeakReference<*>).get() as TextHelper? ?: return
                val c: Typeface = target as Typeface
                // Applies the typeface only while a font load is still pending for the helper.
                if (helper.fontPending) {
                    helper.textView.setTypeface(c)
                    helper.typeface = c
                }
            }
            // Reports the error text in payload to the listener as an IOException, together with
            // the path taken from the target.
            4 -> {
                val c = target as com.amazonaws.mobile.content.a
                val listener: ContentProgressListener = c.d
                val path: String = c.b
                val b1: String = payload as String
                listener.onError(path, IOException(b1))
            }
            // Forwards the edited text to Cocos2d-x for the edit box whose index the listener's
            // holder carries.
            5 -> Cocos2dxEditBoxHelper.__editBoxEditingChanged(
                ((target as TextChangeListener).target as EditBoxHolder).editBox.index,
                payload as String,
            )
            6 -> Cocos2dxGLSurfaceView.b(target as Cocos2dxGLSurfaceView).handleInsertText(payload as String)
            7 -> Cocos2dxWebViewHelper._didFinishLoading(
                Cocos2dxWebView.b(((target as CocosWebViewClient).view) as Cocos2dxWebView),
                payload as String,
            )
            // Same as type 4, except that the payload is already an AmazonClientException and is
            // passed on unchanged.
            8 -> {
                val c = target as com.amazonaws.mobile.content.a
                c.d.onError(c.b, payload as AmazonClientException)
            }
            // Reports a downloaded file with a name relative to the cache root, cutting off the
            // base path and the separator after it. With basePath /data/cache (11 characters) and
            // file /data/cache/img/a.png, substring(12) gives img/a.png. The file must lie under
            // basePath.
            9 -> {
                val c = target as com.amazonaws.mobile.content.a
                val d: ContentProgressListener = c.d
                val b1: File = payload as File
                val cache: CacheHandle = ContentManager.a(c.f)
                val s1: String = b1.absolutePath.substring(cache.basePath.length + 1)
                d.onSuccess(FileContent(b1, s1))
            }
            // Passes the exception in payload to the list handler stored in the target
            // PendingTask.
            10 -> (
                (target as PendingTask).payload
                    as ContentListHandler
            ).onError(payload as Exception)
            // Applies the effect's final state to its fragment view only while the effect is still
            // in the list, and removes it first, so a second run does nothing.
            11 -> {
                val b1: ArrayList<Any?> = payload as ArrayList<Any?>
                val c: EffectOperation = target as EffectOperation
                if (b1.contains(c)) {
                    b1.remove(c)
                    val view: View? = c.fragment.view
                    CommonUtils.applyState(c.finalState, view)
                }
            }
            // Reports a fixed load failure with code -1 to the ad listener for the ad in target.
            12 -> (payload as AdListener).onError(
                target as Ad,
                AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder."),
            )
            // Worker loop for a LimitedExecutor: payload starts as the first task, each task
            // returned by nextTask replaces it, and the loop ends when nextTask returns null.
            13 -> {
                var i1: Int = 0
                try {
                    while (true) {
                        try {
                            (payload as Runnable).run()
                        } catch (e: Throwable) {
                            // A throwing task is handed to ExceptionHandling, so the remaining
                            // tasks still run.
                            ExceptionHandling.handle(DispatcherKind.EMPTY, e)
                        }
                        // Storing the next task in payload before any yield means the
                        // re-dispatched runnable resumes with exactly that task.
                        payload = (target as LimitedExecutor).nextTask() ?: return
                        // i1 counts the tasks fetched after the first. When it reaches 16, sixteen
                        // tasks have run and the seventeenth waits in payload.
                        i1++
                        // Yield the thread back to the dispatcher after a batch of tasks.
                        if (i1 >= 16 && DispatcherUtils.shouldDispatch((target as LimitedExecutor).dispatcher, target as LimitedExecutor)) {
                            // Dispatching this same object keeps the pending task and hands the
                            // thread back. When shouldDispatch is false, the loop continues and
                            // checks again after each later task, since i1 stays at or above 16.
                            DispatcherUtils.dispatch((target as LimitedExecutor).dispatcher, target as LimitedExecutor, this)
                            return
                        }
                    }
                } catch (th: Throwable) {
                    // Reached when something other than a task throws, such as nextTask or the
                    // dispatch calls; the running-worker count is lowered under workerLock before
                    // the throwable is rethrown.
                    synchronized((target as LimitedExecutor).workerLock) {
                        LimitedExecutor.runningWorkers.decrementAndGet(target as LimitedExecutor)
                    }
                    throw th
                }
            }
            // Reports a removed file to the cache's removal listener, if one is set.
            14 -> (
                (target as CacheHandle).removedListener
                    as ContentRemovedListener?
            )?.onFileRemoved(
                payload as File,
            )
            // Same as type 14, except that the cache is reached through the DispatchRunnable's
            // arg2.
            15 -> (
                ((target as DispatchRunnable).arg2 as FileCache).removedListener
                    as ContentRemovedListener?
            )?.onFileRemoved(
                payload as File,
            )
            // Verifies only if this verification is still the active entry for its key; the
            // identity check skips one that was replaced or removed after this task was queued.
            16 -> {
                val c: MSFirebaseIAPVerifier = target as MSFirebaseIAPVerifier
                val verifications = MSFirebaseIAPVerifier.activeVerifications(c)
                val verification: PendingVerification = payload as PendingVerification
                if (verifications[verification.key] === verification) {
                    MSFirebaseIAPVerifier.callVerifyFor(c, verification)
                }
            }
            // Completes a native batch with two empty arrays and the strings in payload, passing
            // the target's delay as the first argument.
            17 -> MSRemoteObject.nativeOnBatchComplete(
                (target as RemoteObjectTask).delay,
                arrayOf(),
                arrayOf(),
                payload as Array<String>,
            )
            // Deletes the object's item keyed by userId, or by facebookId when userId is missing
            // or no longer than two characters. onDeleteFinished is called exactly once on every
            // path, with true only after a non-null delete result.
            18 -> {
                val object5: AWSDDBBase = payload as AWSDDBBase
                val c: MSRemoteObject = target as MSRemoteObject
                if (MSRemoteObject.isAvailable(target as MSRemoteObject)) {
                    val userId: String? = object5.getString("userId")
                    val facebookId: String? = object5.getString("facebookId")
                    val keyItem: MutableMap<String, AttributeValue> = HashMap()
                    // A key of two characters or fewer counts as absent; with neither key usable,
                    // the delete is reported failed without a request.
                    if (userId != null && userId.length > 2) {
                        CommonUtils.putAttributeValue(userId, "userId", keyItem)
                    } else if (facebookId == null || facebookId.length <= 2) {
                        Logger.e(
                            "RemoteObject",
                            "No key found for deleting object " + MSRemoteObject.getObjectName(c),
                        )
                        MSRemoteObject.onDeleteFinished(c, false)
                        return
                    } else {
                        CommonUtils.putAttributeValue(facebookId, "facebookId", keyItem)
                    }
                    val deleteRequest: DeleteItemRequest =
                        DeleteItemRequest().withTableName(MSRemoteObject.getTableName(c)).withKey(keyItem)
                    var deleted: Boolean = false
                    var attempt: Int = 0
                    // Up to three attempts; only server-side and client errors are retried, with exponential backoff.
                    while (attempt < 3) {
                        // retry stays false for conditional-check, size-limit and
                        // resource-not-found errors, so those end the loop after a single attempt.
                        var retry: Boolean = false
                        try {
                            val deleteItemResult: DeleteItemResult? = MSRemoteObject.getDdbClient().deleteItem(deleteRequest)
                            // A null result ends the loop without marking success, so the failure
                            // call after the loop reports it.
                            if (deleteItemResult != null) {
                                deleted = true
                                MSRemoteObject.onDeleteFinished(c, true)
                            }
                            break
                        } catch (conditionalCheckFailedException: ConditionalCheckFailedException) {
                            ErrorReporter.getInstance().recordException(conditionalCheckFailedException)
                            ErrorReporter.getInstance().setKey(
                                "RemoteObjectError",
                                "deleteObject.ConditionalCheckFailed:" + MSRemoteObject.getObjectName(c),
                            )
                            Logger.e(
                                "RemoteObject",
                                "delete object " + MSRemoteObject.getObjectName(c) + " failed! " + conditionalCheckFailedException,
                            )
                        } catch (itemCollectionSizeLimitExceededException: ItemCollectionSizeLimitExceededException) {
                            ErrorReporter.getInstance().recordException(itemCollectionSizeLimitExceededException)
                            ErrorReporter.getInstance().setKey(
                                "RemoteObjectError",
                                "deleteObject.ItemCollectionSize:" + MSRemoteObject.getObjectName(c),
                            )
                            Logger.e(
                                "RemoteObject",
                                "delete object " + MSRemoteObject.getObjectName(c) + " failed! " + itemCollectionSizeLimitExceededException,
                            )
                        } catch (iSE: InternalServerErrorException) {
                            ErrorReporter.getInstance().recordException(iSE)
                            ErrorReporter.getInstance().setKey(
                                "RemoteObjectError",
                                "deleteObject.InternalServerError:" + MSRemoteObject.getObjectName(c),
                            )
                            Logger.e(
                                "RemoteObject",
                                "delete object " + MSRemoteObject.getObjectName(c) + " failed! " + iSE,
                            )
                            retry = true
                        } catch (rnfe: ResourceNotFoundException) {
                            ErrorReporter.getInstance().recordException(rnfe)
                            ErrorReporter.getInstance().setKey(
                                "RemoteObjectError",
                                "deleteObject.ResourceNotFound:" + MSRemoteObject.getObjectName(c),
                            )
                            Logger.e(
                                "RemoteObject",
                                "delete object " + MSRemoteObject.getObjectName(c) + " failed! " + rnfe,
                            )
                        } catch (se: AmazonClientException) {
                            ErrorReporter.getInstance().recordException(se)
                            ErrorReporter.getInstance().setKey(
                                "RemoteObjectError",
                                "deleteObject.AmazonClient:" + MSRemoteObject.getObjectName(c),
                            )
                            Logger.e(
                                "RemoteObject",
                                "delete object " + MSRemoteObject.getObjectName(c) + " failed! " + se,
                            )
                            retry = true
                        }
                        // Stops when the error is not retryable or the third attempt has just
                        // failed, so no sleep follows the last try.
                        if (!retry || attempt + 1 >= 3) {
                            break
                        }
                        try {
                            // The backoff doubles per attempt: 1000 ms after the first failure and
                            // 2000 ms after the second.
                            Thread.sleep((1L shl attempt) * 1000L)
                        } catch (e: InterruptedException) {
                        }
                        attempt++
                    }
                    if (!deleted) {
                        MSRemoteObject.onDeleteFinished(c, false)
                    }
                    return
                }
                // Reached only when the remote object is unavailable; the delete is reported
                // failed without sending a request.
                MSRemoteObject.onDeleteFinished(c, false)
            }
            // Builds a share dialog on the controller's activity and creates its mode handlers on
            // first use. For the first handler that returns true for the payload, the share
            // callback is registered and the dialog shown; if none does, the share is reported
            // finished with false.
            19 -> {
                val c: MSSNSControllerFacebook = target as MSSNSControllerFacebook
                val dialog: SnsShareDialog = SnsShareDialog(MSSNSControllerFacebook.getActivity(target as MSSNSControllerFacebook))
                val b1: SharePayload = payload as SharePayload
                if (dialog.modeHandlers == null) {
                    dialog.modeHandlers = dialog.createModeHandlers()
                }
                val handlers: List<n>? = dialog.modeHandlers
                if (handlers != null) {
                    for (handler in handlers) {
                        if (handler.a(b1, false)) {
                            dialog.registerCallback(
                                MSSNSControllerFacebook.getCallbackManager(c),
                                DelegatingHandler(SharePending(c, ShareCallback(c)), 21),
                            )
                            dialog.show(b1)
                            return
                        }
                    }
                    MSSNSControllerFacebook.onShareFinished(
                        c,
                        false,
                        b1,
                    )
                    return
                }
                // Reached only when createModeHandlers left the list null.
                throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<com.facebook.internal.FacebookDialogBase.ModeHandler<CONTENT of com.facebook.internal.FacebookDialogBase, RESULT of com.facebook.internal.FacebookDialogBase>>")
            }
            // Opens MSWebViewActivity with the payload string as its url extra.
            20 -> {
                val c: MSSysUtils = target as MSSysUtils
                val activity: Cocos2dxActivity = MSSysUtils.getActivity(c)
                val intent: Intent = Intent(activity, MSWebViewActivity::class.java)
                intent.putExtra("url", payload as String)
                MSSysUtils.getActivity(c).startActivity(intent)
            }
            // Target and payload swap roles here: the event is in target and the listener is in
            // payload.
            21 -> (payload as ProgressListener).progressChanged(target as ProgressEvent)
            22 -> (payload as CallableResultReceiver).onResult(target)
            // Runs the operation and passes its value to the callback. An Exception goes to
            // onError, wrapped with operationDescription as its message when the runnable has one;
            // that field is read by reflection.
            23 -> {
                val b1: Callback<Any?> = payload as Callback<Any?>
                val c: ReturningRunnable<Any?> = target as ReturningRunnable<Any?>
                try {
                    b1.onResult(c.run())
                } catch (e: Exception) {
                    val operationDescription = ReturningRunnable::class.java.getDeclaredField("operationDescription").also { it.isAccessible = true }.get(c) as String?
                    if (operationDescription == null) {
                        b1.onError(e)
                    } else {
                        val description: String = operationDescription
                        b1.onError(Exception(description, e))
                    }
                }
            }
            // Drains the executor's queue. On an Error, the state is reset to IDLE (1) under the
            // queue lock, so the executor is no longer marked RUNNING, and the Error is then
            // rethrown.
            24 -> try {
                this.drainQueue()
            } catch (e: Error) {
                synchronized((target as SequentialExecutor).queue) {
                    (target as SequentialExecutor).state = 1
                }
                throw e
            }
            // Runs the target and then, even if it throws, starts the next queued task under the
            // queue's lock, so the queue keeps advancing.
            25 ->
                try {
                    (target as Runnable).run()
                } finally {
                    synchronized((payload as SerialTaskQueue).lock) {
                        (payload as SerialTaskQueue).runNext()
                    }
                }
            // Drops the effect from both the pending and the running lists of its controller.
            26 -> {
                val c: EffectController = target as EffectController
                c.pendingOperations.remove(payload as EffectOperation)
                c.runningOperations.remove(payload)
            }
            // Sends the endpoint update through the Pinpoint client held in the TargetingClient's
            // context field, which is read by reflection. Both exception kinds are logged and not
            // rethrown: service errors at error level, client errors at info level.
            27 ->
                try {
                    LogFactory.getLog(TargetingClient::class.java).info("Updating EndpointProfile.")
                    (TargetingClient::class.java.getDeclaredField("context").also { it.isAccessible = true }.get(target) as PinpointContext).getPinpointServiceClient().updateEndpoint(
                        payload as UpdateEndpointRequest,
                    )
                    LogFactory.getLog(TargetingClient::class.java).info("EndpointProfile updated successfully.")
                } catch (e: AmazonServiceException) {
                    LogFactory.getLog(TargetingClient::class.java).error(
                        "AmazonServiceException occurred during endpoint update:",
                        e,
                    )
                } catch (e: AmazonClientException) {
                    LogFactory.getLog(TargetingClient::class.java).info("AmazonClientException occurred during endpoint update:", e)
                }
            // Moves a finished future's outcome into the task: cancellation cancels it, a value
            // resumes it, and an ExecutionException resumes it with a FailureResult of the cause.
            28 -> {
                val b1: ListenableFuture<*> = payload as ListenableFuture<*>
                if (b1.isCancelled) {
                    (target as CancellableTask).cancel(null)
                } else {
                    try {
                        (target as CancellableTask).resumeWith(FutureValues.awaitValue(b1))
                    } catch (e: ExecutionException) {
                        val cause: Throwable = e.cause!!
                        (target as CancellableTask).resumeWith(FailureResult(cause))
                    }
                }
            }
            else -> {
                // Type 29 and any other unlisted type deliver the graph response to the holder's
                // callback, skipped when CrashGuard has disabled this object; any throwable goes
                // to CrashGuard instead of escaping run.
                if (!CrashGuard.disabled.contains(this)) {
                    try {
                        GraphCallbacks.deliver((target as GraphRequestHolder).callback, payload as com.facebook.s)
                    } catch (e: Throwable) {
                        CrashGuard.report(this, e)
                    }
                }
            }
        }
    }

    // Runs queued tasks until the queue is empty; only one worker may hold the RUNNING state at a time.
    private fun drainQueue() {
        // claimed records whether this worker has taken the RUNNING state; it is checked only on
        // the first pass, because later passes already own that state.
        var claimed: Boolean = false
        var interrupted: Boolean = false

        try {
            while (true) {
                val executor: SequentialExecutor = this.target as SequentialExecutor
                val finished: Boolean = synchronized(executor.queue) {
                    if (!claimed) {
                        // Another worker already holds RUNNING (4), so this one returns without
                        // touching the queue.
                        if (executor.state == 4) {
                            return@synchronized true
                        }

                        // runCount goes up once per claim, not once per task.
                        executor.runCount += 1L
                        executor.state = 4
                        claimed = true
                    }

                    // The polled task is kept in payload, so toString can show it while it runs.
                    payload = executor.queue.poll()
                    if (payload == null) {
                        // An empty queue sets IDLE (1) and ends the loop, both under the same lock
                        // that guarded the poll.
                        executor.state = 1
                        return@synchronized true
                    }

                    false
                }
                if (finished) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    return
                }

                // Clears the thread's interrupt flag before each task, so one task's interrupt
                // does not leak into the next; the flags are collected and restored once the loop
                // ends.
                interrupted = interrupted or Thread.interrupted()

                // The task runs outside the queue lock, so the lock is not held while user code
                // executes.
                try {
                    (this.payload as Runnable).run()
                } catch (e: RuntimeException) {
                    // RuntimeExceptions are logged and the loop continues; Errors and other
                    // throwables leave through the outer catch.
                    SequentialExecutor.logger
                        .log(Level.SEVERE, "Exception while executing runnable " + (payload as Runnable), e)
                } finally {
                    // Cleared so that toString reports the executor state rather than a finished
                    // task.
                    payload = null
                }
            }
        } catch (e: Throwable) {
            // The interrupt collected so far is restored before the throwable propagates, as on
            // the normal exit.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }

            throw e
        }
    }

    /**
     * Only types 0 and 24 get custom text; every other type uses the default Object form.
     */
    override fun toString(): String {
        return when (this.type) {
            0 -> {
                // Builds the text by linking a new ValueHolder after the builder's tail and
                // storing the callback in it.
                val helper = ToStringBuilder(ErrorTask::class.java.simpleName, 28)
                val callback: OverrideCallback = target as OverrideCallback
                val holder = ValueHolder(17, false)
                (helper.tail as ValueHolder).next = holder
                helper.tail = holder
                holder.value = callback
                helper.toString()
            }
            24 -> {
                // While drainQueue is running a task, that task is shown; otherwise the executor
                // state is named, so state 4 prints SequentialExecutorWorker{state=RUNNING}.
                val running: Runnable? = this.payload as Runnable?
                if (running != null) {
                    "SequentialExecutorWorker{running=" + running + "}"
                } else {
                    val stringBuilder = StringBuilder("SequentialExecutorWorker{state=")
                    when ((target as SequentialExecutor).state) {
                        1 -> "IDLE"
                        2 -> "QUEUING"
                        3 -> "QUEUED"
                        4 -> "RUNNING"
                        else -> "null"
                    }.also { name -> stringBuilder.append(name).append("}") }
                    stringBuilder.toString()
                }
            }
            else -> super.toString()
        }
    }
}
