/*
 * Holds a multi-purpose callback whose behaviour depends on two fields: an integer `kind` and a
 * `target` object. The constructor used decides both, either by building `target` itself or by
 * storing whatever the caller passes. Each interface method casts `target` to the one type it
 * needs, so a caller must pair an instance made by the right constructor and kind with the methods
 * it calls. A few methods also branch on `kind`: 9 in `createValue`, and 21 in the Facebook result
 * callbacks. State is shared through `target`, which `registerBreadcrumbReceiver` overwrites and
 * `logFirebaseEvent` later reads, and through the back-reference the `CodedOutput` constructor
 * stores for `writeMessage`.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.profileinstaller.ProfileInstallReceiver

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_RewardedInterstitial
import com.talmedor.game.MSInterface.Ads.MSAdsManager
import com.talmedor.game.MSInterface.Ads.Medium.MSAdsAdmob
import com.talmedor.game.MSInterface.GPGSManager
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics
import com.talmedor.game.MSInterface.MSSNSControllerFacebook

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException

import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.utils.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback implementation: [kind] selects the behaviour and [target] holds the object it works on.
 */
class CallbackAdapter :
    MenuCallback,
    Releasable,
    BreadcrumbReceiver,
    MenuHoverListener,
    ScriptFutureSource,
    NamedTask,
    MediaViewListener,
    InstallDiagnostics,
    ActivityResultListener, OnCompleteListener<Any?>,
    ExecutorListeners,
    AdLoadListener,
    com.facebook.q<Any?>,
    ValueProvider,
    ValueFunction,
    SessionFactory {

    /**
     * Fixed at construction; `createValue` checks for 9 and the Facebook callbacks check for 21,
     * while the single-purpose constructors set 29, 7, 28 or 24.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable and untyped, so a wrong pairing of constructor and method only fails at call time
     * with a ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Builds `target` from `kind`: 1 gives a composite message-info factory, 2 a schema factory
     * group, 5 leaves it null, 10 an asynchronous main-looper Handler, and any other value an
     * empty CopyOnWriteArrayList.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                val emptyRegistry = ProtoExtensionRegistry.EMPTY
                // Any exception from the reflective lookup or call, such as the class being
                // absent, falls back to FALLBACK_FACTORY, so this branch does not throw.
                val descriptorFactory: InfoFactory = try {
                    Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                        .getDeclaredMethod("getInstance").invoke(null) as InfoFactory
                } catch (e: Exception) {
                    FALLBACK_FACTORY
                }
                // The generated factory comes first in the array and the reflectively found or
                // fallback factory second.
                val factories = arrayOf<InfoFactory>(MessageInfoFactories.GENERATED, descriptorFactory)
                val composite = CompositeInfoFactory()
                composite.factories = factories
                val charset: Charset = ProtoInternal.UTF_8
                target = composite
            }
            2 -> {
                val level = ProtoSupport.level
                val factories = arrayOf<SchemaInfoFactory>(GeneratedSchemaInfo.INSTANCE, FALLBACK_SCHEMA_FACTORY)
                val group = SchemaFactoryGroup(factories, 28)
                val charset: Charset = SchemaInternal.UTF_8
                target = group
            }
            // No `target` is created here, so it stays null.
            5 -> {
            }
            10 -> {
                // Asynchronous handler on the main looper.
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // API 28 and later offer a public way to create an async Handler; older releases
                // reach the three-argument constructor by reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper)
                } else {
                    handler = try {
                        val parameterTypes = arrayOf<Class<*>>(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            java.lang.Boolean.TYPE
                        )
                        // The final `true` is the async flag, so messages from this Handler are
                        // not held back by synchronization barriers in the main looper.
                        Handler::class.java.getDeclaredConstructor(*parameterTypes)
                            .newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // The constructor itself threw: unchecked causes are rethrown as they are,
                        // and any other cause goes through ErrorUtils.rethrow.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        ErrorUtils.rethrow(cause)
                        // Reached only if ErrorUtils.rethrow returns; it also gives the branch a
                        // value of type Nothing, which lets the `try` expression compile.
                        throw NullPointerException()
                    }
                }
                target = handler
            }
            else -> {
                target = CopyOnWriteArrayList<Any?>()
            }
        }
    }

    /**
     * Stores the caller's object and kind as they are, with no check that they match.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(source: SessionSource) {
        kind = 29
        target = source
    }

    /**
     * Storing this adapter as the output's `wrapper` is what lets `writeMessage` pass
     * `output.wrapper` to a schema; a null output is rejected with the name "output".
     */
    constructor(output: CodedOutput) {
        kind = 7
        ProtoChecks.checkNotNull(output, "output")
        target = output
        output.wrapper = this
    }

    /**
     * API 30 and later use `KeyboardControllerApi30`, whose `view` field is assigned after
     * construction; older releases use the base controller.
     */
    constructor(view: View) {
        kind = 28
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = KeyboardControllerApi30(view, 28)
            controller.view = view
            target = controller
        } else {
            target = KeyboardControllerBase(view, 28)
        }
    }

    /**
     * Wraps a zero-filled IntArray of the given length; a negative size throws
     * NegativeArraySizeException.
     */
    constructor(size: Int) {
        kind = 24
        target = IntArrays.wrap(IntArray(size))
    }

    override fun release() {}

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps the code to a name; 9 and any code outside 1–11 give an empty message.
     */
    override fun reportInstallResult(resultCode: Int, data: Any?) {
        val resultMsg = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors with `data` cast to Throwable, so `data` must be a
        // Throwable or null for them. Every other code is only debug-logged, for example 2 logs
        // "RESULT_ALREADY_INSTALLED". The code is stored on the receiver in both cases.
        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8
        ) {
            Log.e("ProfileInstaller", resultMsg, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMsg)
        }
        (target as ProfileInstallReceiver).resultCode = resultCode
    }

    /**
     * Does nothing once the SDK reports it is initialized, or if validation rejects the array.
     * Otherwise it stores the dimensions, then persists the state, then applies them to events, in
     * that order.
     */
    override fun execute() {
        if (SdkState.isAlreadyInitialized(true, false, "")) {
            GaLog.warning(
                "Available custom dimensions must be set before SDK is initialized"
            )
            return
        }
        val dimensions = target as Array<String>
        val state = GaState.INSTANCE
        // The limits 20 and 32 are passed to the validator as given; a rejected array leaves the
        // stored dimensions unchanged.
        if (!GaValidator.validateArray(20L, 32L, "custom dimensions", dimensions)) {
            return
        }
        GaState.INSTANCE.availableCustomDimensions = dimensions
        GaState.saveState()
        GaEvents.applyCustomDimensions(dimensions)
    }

    override fun getName(): String {
        return "configureAvailableCustomDimensions02"
    }

    /**
     * Registers nothing; the executor and listener are ignored.
     */
    override fun addStatusListener(executor: Executor, listener: StatusListener) {

    }

    /**
     * Kind 9 reads the Context from a ContextHolder target and builds a ContextFactory with fresh
     * wall and uptime clocks. Any other kind resolves the LazyProvider target and wraps its value,
     * for example kind 3 gives a DependentService.
     */
    override fun createValue(): Any? {
        if (kind != 9) return DependentService((target as LazyProvider).get() as Dependency)
        val context = (target as ContextHolder).context as Context
        val wallClock = WallClock(22)
        val uptimeClock = UptimeClock(0)
        val factory = ContextFactory(
            16,
            context, wallClock, uptimeClock
        )
        return factory
    }

    override fun isDisabled(): Boolean {
        return false
    }

    /**
     * Replaces whatever `target` held before, so this instance must be dedicated to breadcrumbs
     * from then on.
     */
    override fun registerBreadcrumbReceiver(logger: BreadcrumbSource) {
        target = logger
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    /**
     * Events are dropped silently while no receiver is registered, and dropped with a warning if
     * the bundle cannot be serialized. Otherwise the breadcrumb is queued on the common worker
     * rather than written on the caller's thread.
     */
    override fun logFirebaseEvent(eventParams: Bundle, eventName: String) {
        val logger = target as BreadcrumbSource?
        if (logger != null) {
            try {
                // For a bundle {level=3} and name "win" this gives
                // `$A$:{"name":"win","parameters":{"level":3}}`.
                val event = "\$A\$:" + bundleToJson(eventParams, eventName)
                val core = logger.core
                // The timestamp is relative to the core's start time, not wall-clock time.
                val timestamp: Long = System.currentTimeMillis() - core.startTime
                (core.workers.common as CrashWorker).submit(BreadcrumbTask(core, timestamp, event))
            } catch (je: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    /**
     * Returns null when the URL is malformed or the connection object cannot be created. Otherwise
     * the request is built to run on the Executor held in `target`.
     */
    fun openHttpRequest(
        url: String?,
        method: String?,
        body: RequestBody?,
        listener: RequestListener?,
    ): HttpRequest? {
        val connection: HttpURLConnection
        connection = try {
            URL(url).openConnection() as HttpURLConnection
        } catch (e: MalformedURLException) {
            SdkLog.warn("Url is malformed.", e)
            return null
        } catch (e: IOException) {
            SdkLog.error("Http connection could not be created.", e)
            return null
        }
        return HttpRequest(
            connection,
            method,
            body,
            listener,
            ResponseReader(15),
            target as Executor
        )
    }

    /**
     * Never returns normally: if `collect` finishes, the exception below is thrown, and
     * cancellation or failure propagates out of `collect` instead.
     */
    suspend fun collectFlow(collector: ValueCollector) {
        (target as SourceFlow).collect(collector)
        // The source flow is not expected to finish.
        throw UnexpectedCompletionException(0.toByte(), 3)
    }

    /**
     * Starts loading only while the host activity is neither finishing nor destroyed; `status` is
     * ignored.
     */
    fun onAdsInitialized(status: Any?) {
        val admob = target as MSAdsAdmob
        if (!MSAdsAdmob.getHostActivity(admob).isFinishing && !MSAdsAdmob.getHostActivity(admob).isDestroyed) {
            MSAdsAdmob.startLoading(admob)
        }
    }

    /**
     * Synchronizing on the controller handles concurrent uncaught exceptions one at a time. The
     * report task is submitted to the common worker and this thread blocks until it finishes.
     * Timeouts and other failures are only logged, so the method always returns.
     */
    fun handleUncaughtException(settings: SettingsProvider, thread: Thread, e: Throwable) {
        val controller = target as CrashController
        synchronized(controller) {
            val message = "Handling uncaught exception \"$e\" from thread ${thread.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            ThreadChecks.verifyThread()
            val currentTimeMillis = System.currentTimeMillis()
            val task = (controller.workers.common as CrashWorker).submitTask(
                CrashTask(controller, currentTimeMillis, e, thread, settings)
            )
            try {
                TaskAwait.await(task)
            } catch (timeout: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (ex: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", ex)
            }
        }
    }

    /**
     * Clears all pending hover callbacks, then finds the hovered menu among the menus being shown.
     * With showing menus [A, B, C], hovering B gives index 1 and passes C to the runnable, while
     * hovering C passes null. A menu not being shown posts nothing.
     */
    override fun postMenuItem(rect: MenuModel, name: AppMenuItem) {
        val menu = target as CascadingPopup
        val handler = menu.hoverHandler
        handler.removeCallbacksAndMessages(null)
        var i = 0
        val size = menu.showingMenus.size
        while (true) {
            if (i >= size) {
                i = -1
                break
            }
            if (rect === (menu.showingMenus[i] as ShownMenu).menu) {
                break
            }
            i++
        }
        if (i == -1) {
            return
        }
        val next = i + 1
        val nextInfo: ShownMenu? =
            if (next < menu.showingMenus.size) menu.showingMenus[next] as ShownMenu else null
        // `rect` is the message token, which is what lets `removeMenuCallbacks` cancel this post;
        // the runnable runs 200 ms after now on the uptime clock.
        handler.postAtTime(
            HoverRunnable(
                this,
                nextInfo,
                name,
                rect,
                0
            ), rect, SystemClock.uptimeMillis() + 200
        )
    }

    /**
     * Requires an instance built by the CodedOutput constructor. The schema writes into
     * `output.wrapper`, which is this adapter, so the nested message goes to the same output
     * between the two tags.
     */
    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, value: Any?, messageSchema: MessageSchema) {
        val output = target as CodedOutput
        val marshaller = value as EncodedMessage?

        // Tags 3 and 4 open and close the group around the message.
        output.writeTag(fieldNumber, 3)
        messageSchema.writeTo(marshaller, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }

    /**
     * For kind 21 the pending request is reported as failed. For any other kind the persisted
     * login flag is cleared and login failure is reported; `apply()` persists asynchronously.
     */
    override fun onError(error: com.facebook.s) {
        if (kind != 21) {
            MSSNSControllerFacebook.getPreferences().edit().putBoolean("login_state", false).apply()
            (target as MSSNSControllerFacebook).notifyLogin(false)
        } else {
            val resultObject = target as FacebookRequestTask
            resultObject.facebook.notifyRequestSent(resultObject.message, false, resultObject.recipientIds)
        }
    }

    /**
     * The loading flag is cleared before the ad is stored and the event tracked. The manager
     * notification is queued on the Cocos2d-x GL thread, not run on the callback's thread.
     */
    override fun onAdLoaded(ad: Any?) {
        val loadedAd = ad as LoadedRewardedAd?
        Logger.d("MSAds_RewardedInter", "onAdLoaded")
        val msAds_rewardedInterstitial = target as MSAds_RewardedInterstitial
        MSAds_RewardedInterstitial.resetLoading(msAds_rewardedInterstitial)
        MSAds_RewardedInterstitial.setLoadedAd(msAds_rewardedInterstitial, loadedAd)
        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(
            AdEventType.Loaded,
            MSAds_RewardedInterstitial.getPlacement(msAds_rewardedInterstitial)
        )
        val coconViewController: Cocos2dxActivity = MSAds_RewardedInterstitial.getActivity(msAds_rewardedInterstitial)
        val msAddsManger: MSAdsManager = MSAds_RewardedInterstitial.getAdsManager(msAds_rewardedInterstitial)
        coconViewController.runOnGLThread(ManagerRunnable(msAddsManger, 4))
    }

    /**
     * Clears the loading flag first, then immediately starts a new load, passing 10.
     */
    override fun onAdFailedToLoad(error: AdLoadError) {
        Logger.d("MSAds_RewardedInter", "onAdFailedToLoad: " + error.describe())
        val msAds_rewardedInterstitial = target as MSAds_RewardedInterstitial
        MSAds_RewardedInterstitial.resetLoading(msAds_rewardedInterstitial)
        msAds_rewardedInterstitial.loadAd(10)
    }

    /**
     * For kind 21 the request is reported as sent. Otherwise the login flag is persisted as true,
     * then the user is either signed in, when the auth helper reports no signed-in user, or has
     * their profile fetched.
     */
    override fun onSuccess(result: Any?) {
        if (kind != 21) {
            MSSNSControllerFacebook.getPreferences().edit().putBoolean("login_state", true).apply()
            val instance = target as MSSNSControllerFacebook
            if (!MSSNSControllerFacebook.getAuthHelper(instance).isUserSignedIn()) {
                MSSNSControllerFacebook.signIn(instance)
            } else {
                instance.fetchProfile()
            }
        } else {
            val resultObject = target as FacebookRequestTask
            resultObject.facebook.notifyRequestSent(resultObject.message, true, resultObject.recipientIds)
        }
    }

    /**
     * The other MediaView events need no handling.
     */
    override fun onExitFullscreen(view: MediaView?) {}
    override fun onEnterFullscreen(view: MediaView?) {}
    override fun onFullscreenForeground(view: MediaView?) {}
    override fun onFullscreenBackground(view: MediaView?) {}
    override fun onVolumeChange(view: MediaView?, volume: Float) {}
    override fun onPause(view: MediaView?) {}
    override fun onPlay(view: MediaView?) {}

    /**
     * Completion is forwarded only when video callbacks are set.
     */
    override fun onComplete(view: MediaView?) {
        val adAdapter: ads_mobile_sdk.qy1? = (target as MediaAdAdapter).videoCallbacks
        if (adAdapter != null) {
            adAdapter.onVideoComplete()
        }
    }

    /**
     * Cancellation is handled exactly like `onError`.
     */
    override fun onCancel() {
        if (kind != 21) {
            MSSNSControllerFacebook.getPreferences().edit().putBoolean("login_state", false).apply()
            (target as MSSNSControllerFacebook).notifyLogin(false)
        } else {
            val resultObject = target as FacebookRequestTask
            resultObject.facebook.notifyRequestSent(resultObject.message, false, resultObject.recipientIds)
        }
    }

    /**
     * `input` is ignored; the registry comes from the attached host's activity, and otherwise from
     * `requireHostActivity`.
     */
    override fun apply(input: Any?): Any? {
        val fragment: BaseFragment = target as com.facebook.login.u
        val host = fragment.host
        if (host != null) {
            return host.activity.activityResultRegistry
        }
        return fragment.requireHostActivity().activityResultRegistry
    }

    /**
     * A successful task with a null result also takes the error path, and then logs "null" for the
     * exception.
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful && task.result != null) {
            // The result is launched as an Intent with request code 9003.
            GPGSManager.getActivity(target as GPGSManager).startActivityForResult(
                task.result as Intent?,
                9003
            )
        } else {
            GPGSManager.logError(
                "Failed to show achievements: " + task.exception,
            )
        }
    }

    /**
     * `allMenusAreClosing` is not used.
     */
    override fun refreshMenuItem(component: MenuModel, allMenusAreClosing: Boolean) {
        (target as MenuHost).checkCloseActionMenu(component)
    }

    /**
     * Removes only the posts tagged with this menu, matching the token used in `postMenuItem`.
     */
    override fun removeMenuCallbacks(rect: MenuModel, name: MenuItem?) {
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(rect)
    }

    /**
     * Returns true whether or not the window has a callback.
     */
    override fun onMenuItemOpen(rect: MenuModel): Boolean {
        // 108 is the support action bar feature id.
        (target as MenuHost).window.callback?.onMenuOpened(108, rect)
        return true
    }

    /**
     * The script is evaluated synchronously on the calling thread, so the returned future is
     * already completed with the result or the exception. After success the tag changes to a
     * readable description.
     */
    override fun evaluateJavascript(script: String): ListenableFuture<*> {
        val completer = FutureCompleter<String?>()

        completer.cancellationFuture = SettableResult()

        val future = CompleterFuture(completer)
        completer.future = future
        completer.tag = ScriptResolver::class.java
        try {
            val result = (target as ScriptEvaluator).evaluate()
            completer.set(result)
            completer.tag = "evaluateJavascript Future"
        } catch (e: Exception) {
            future.delegate.setException(e)
        }
        return future
    }

    /**
     * `key` is ignored, and each call opens a new session from the source.
     */
    override fun createHandler(key: String): Session {
        return DefaultSession(
            (target as SessionSource).open())
    }

    /**
     * Requests are matched first-in, first-out by polling the oldest launched entry. With no
     * pending request, or a fragment no longer in the store, the result is logged and dropped.
     */
    override fun onActivityResult(result: Any?) {
        val map = result as ActivityResultData?
        val manager = target as FragmentRegistry
        val launched = manager.launchedRequests.pollFirst()
        if (launched == null) {
            Log.w(
                "FragmentManager",
                "No Activities were started for result for $this"
            )
            return
        }

        val who = launched.who
        val requestCode = launched.requestCode
        val f = manager.store.findByWho(who) as androidx.fragment.app.Fragment?
        if (f == null) {
            Log.w(
                "FragmentManager",
                "Activity result delivered for unknown Fragment $who"
            )
            return
        }
        f.onActivityResult(
            /* requestCode = */
            requestCode,
            /* resultCode = */
            map!!.resultCode,
            /* data = */
            map.data
        )
    }

    /**
     * The listener runs on the given executor, receiving `target` as the event.
     */
    override fun runOnExecutor(executor: Executor, runnable: ResultListener) {
        executor.execute { runnable.onResult(target as ResultEvent?) }
    }

    companion object {
        /**
         * Volatile, so a write made on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: CallbackAdapter? = null

        /**
         * Used by kind 1 when the reflective factory cannot be obtained.
         */
        @JvmField
        val FALLBACK_FACTORY = MessageInfoFactories(1)

        /**
         * Second entry of the schema factory group built for kind 2.
         */
        @JvmField
        val FALLBACK_SCHEMA_FACTORY = SchemaInfoFactories(14)

        @JvmField
        val SHARED_STATE = SharedLogState()

        /**
         * Each Bundle value goes into `parameters` under its key; org.json's `put` drops a key
         * whose value is null.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJson(eventParams: Bundle, eventName: String): String {
            // Serialize Bundle into a JSONObject.
            val parameters = JSONObject()
            for (key in eventParams.keySet()) {
                parameters.put(key, eventParams[key])
            }

            // Group the event name and params in a single object.
            val event = JSONObject()
            event.put("name", eventName)
            event.put("parameters", parameters)
            return event.toString()
        }

        /**
         * Converts nanoseconds to milliseconds, so 1_500_000_000 ns gives 1500 ms after the epoch,
         * formatted in the default time zone with its offset. The message goes to stderr, which is
         * flushed at once.
         */
        @JvmStatic
        fun printLoggingError(message: String, entry: LogEntry) {
            val builder = StringBuilder()
            val date = Date(entry.timestampNanos / 1000000L)
            builder.append(SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date))
            builder.append(": logging error [")
            val site = entry.logSite
            if (site != null) {
                SiteFormatter.appendSite(1, site, builder)
                val line = builder.append("]: ").append(message)
                System.err.println(line)
                System.err.flush()
                return
            }
            Checks.illegalState("cannot request log site information prior to postProcess()")
        }
    }
}
