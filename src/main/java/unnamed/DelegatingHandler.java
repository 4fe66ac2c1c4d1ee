/*
 * Routes many unrelated callbacks and helpers through one delegate object whose type depends on
 * the constructor used, and kind records which constructor or mode built it. Each method casts
 * delegate to the type it expects, so a method works only on an instance built for it. The
 * delegate can be sign-in storage, a keyset store, an output encoder, a mutable UI state, an
 * interning map, a share or profile-picture request, a task continuation and others. get is the
 * one method that branches on kind, and getInstance keeps one process-wide instance over sign-in
 * storage.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.ArgumentUnmarshaller;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMarshalling;
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.unmarshallers.CustomUnmarshaller;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_Rewarded;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.cocos2dx.utils.Logger;
import org.json.JSONException;

public class DelegatingHandler
        implements RewardListener,
        ConnectionReportCallbacks,
        UnmarshallerFactory,
        AnalyticsEventSink,
        ProviderPolicy,
        ValueFactory,
        ActivityResultListener, ValueSource,
        ResultListener,
        com.facebook.q,
        Callback,
        ComponentCreator,
        OnCompleteListener {

    public static final Object LOCK = new Object();

    /**
     * Process-wide instance created lazily by getInstance over the application context's sign-in
     * storage.
     */
    public static DelegatingHandler instance;

    public final Object delegate;
    /**
     * Records the mode chosen at construction; only get branches on it.
     */
    public final int kind;

    /**
     * Builds an interning map from the given settings, installing equals-based key equivalence and
     * switching the settings to a custom map.
     */
    public DelegatingHandler(MapSettings settings) {
        kind = 18;
        KeyEquivalence equivalence = settings.keyEquivalence;
        // Key equivalence may be set only once; a second attempt fails with a message naming the
        // existing one.
        ObjectsUtil.checkState(equivalence == null, "key equivalence was already set to %s", equivalence);
        settings.keyEquivalence = EqualsEquivalence.INSTANCE;
        settings.useCustomMap = true;
        EntryPlaceholder placeholder = InternalMap.PLACEHOLDER;
        Strength keyStrength = settings.getKeyStrength();
        StrongStrength strong = Strength.STRONG;
        InternalMap map;
        // Strong keys with strong values use the strong entry helper, and weak keys with strong
        // values the weak one; weak values fail with a message, and any other combination is an
        // AssertionError.
        if (keyStrength == strong && settings.getValueStrength() == strong) {
            map = new InternalMap(settings, StrongEntryHelper.INSTANCE);
        } else {
            Strength otherKeyStrength = settings.getKeyStrength();
            WeakStrength weak = Strength.WEAK;
            if (otherKeyStrength != weak || settings.getValueStrength() != strong) {
                if (settings.getValueStrength() == weak) {
                    Preconditions.fail("Map cannot have both weak and dummy values");
                    throw null;
                }
                throw new AssertionError();
            }
            map = new InternalMap(settings, WeakEntryHelper.INSTANCE);
        }
        delegate = map;
    }

    public static synchronized DelegatingHandler getInstance(Context context) {
        // Only the application context is passed on, so the instance never holds the caller's
        // activity or other short-lived context.
        Context applicationContext = context.getApplicationContext();
        DelegatingHandler current;
        // The class lock repeats the method's own monitor, so only the first caller constructs the
        // instance and every later caller gets the same one.
        synchronized (DelegatingHandler.class) {
            current = instance;
            if (current == null) {
                current = new DelegatingHandler(applicationContext);
                instance = current;
            }
        }
        return current;
    }

    @Override
    public Object create(ComponentSource source) {
        return ((SingleArgFunction) delegate).invoke(source);
    }

    @Override
    public ArgumentUnmarshaller memberUnmarshaller(Type type) {
        return ((UnmarshallerSet) delegate).memberUnmarshaller(type);
    }

    @Override
    public void onConnectionReport(ConnectionReport report) {
        // Status code 0 counts as success.
        int success = report.statusCode == 0 ? 1 : 0;
        ServiceClient client = (ServiceClient) this.delegate;
        // On success the client fetches its remote service with its scopes and no account; on
        // failure the report goes to the failure listener only when one is registered.
        if (success != 0) {
            client.getRemoteService(null, client.getScopes());
            return;
        }
        if (client.zzm() != null) {
            client.zzm().onConnectionFailed(report);
        }
    }

    @Override
    public ArgumentUnmarshaller getUnmarshaller(Method getter, Method setter) {
        // A DynamoDBMarshalling annotation on the getter wins, building a custom unmarshaller for
        // the getter's return type and the named marshaller class; otherwise the delegate chooses
        // from getter and setter.
        DynamoDBMarshalling marshalling = (DynamoDBMarshalling) Annotations.find(getter, DynamoDBMarshalling.class);
        if (marshalling != null) {
            return new CustomUnmarshaller(getter.getReturnType(), marshalling.marshallerClass());
        }
        return ((UnmarshallerSet) delegate).getUnmarshaller(getter, setter);
    }

    @Override
    public void onUserEarnedReward(EarnedReward reward) {
        Logger.d("MSAds_Rewarded", "onUserEarnedReward");
        MSAds_Rewarded ads = (MSAds_Rewarded) this.delegate;
        // The placement is tracked with the RewardReceived analytics event before the reward is
        // delivered.
        String placement = MSAds_Rewarded.placementOf(ads);
        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.RewardReceived, placement);
        int amount = reward.getAmount();
        // The amount reaches the game on its GL thread through a PendingRunnable, not on the
        // calling thread.
        MSAds_Rewarded.activityOf(ads).runOnGLThread(new PendingRunnable(this, amount, 2));
    }

    /**
     * The other name of the reward listener: the reward is handled as onUserEarnedReward does.
     */
    @Override
    public void onResult(ResultEvent result) {
        onUserEarnedReward((EarnedReward) result);
    }

    public String toJson(Object value) {
        StringWriter writer = new StringWriter();
        try {
            JsonSettings settings = (JsonSettings) this.delegate;
            // The emitter takes indent, lenient, null and HTML-escaping options from the settings
            // in delegate; finish and flush complete the output before the buffer is read.
            JsonEmitter emitter = new JsonEmitter(writer, settings.indent, settings.lenient, settings.serializeNulls, settings.escapeHtml);
            emitter.write(value);
            emitter.finish();
            emitter.out.flush();
        } catch (IOException e) {
            // Writing to a StringWriter does not fail.
        }
        return writer.toString();
    }

    @Override
    public Object getEngine(String algorithm) {
        // Providers are tried in this order, and names not installed are skipped.
        String[] names = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList list = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(names[i]);
            if (provider != null) {
                list.add(provider);
            }
        }
        int size = list.size();
        Exception failure = null;
        // The first provider whose create call succeeds wins; only the first exception is kept, so
        // when every provider fails the log shows the first provider's error.
        while (index < size) {
            Object o = list.get(index);
            index++;
            Provider provider = (Provider) o;
            try {
                return ((EngineSupplier) delegate).create(algorithm, provider);
            } catch (Exception e) {
                if (failure == null) {
                    failure = e;
                }
            }
        }
        // With no provider installed, or every one failing, the failure is logged and null is
        // returned.
        com.facebook.appevents.l.h("No good Provider found.", failure);
        return null;
    }

    @Override
    public Object get() {
        int kind = this.kind;
        Object delegate = this.delegate;
        // Kind 13 looks up the registry entry for the boxed app, kind 15 builds a service from the
        // boxed config, and every other kind wraps the backend supplied lazily by delegate.
        switch (kind) {
            case 13: {
                AppHandle app = (AppHandle) ((Box) delegate).value;
                // getClass throws NullPointerException for a null app before the registry is
                // consulted.
                app.getClass();
                ServiceRegistry registry = ServiceRegistry.INSTANCE;
                return ServiceRegistry.forApp(app);
            }
            case 15: {
                SourceConfig config = (SourceConfig) ((Box) delegate).value;
                return new ConfiguredService(config);
            }
            default: {
                ServiceBackend backend = (ServiceBackend) ((LazySource) delegate).get();
                return new ServiceFrontend(backend);
            }
        }
    }

    public UiState currentState() {
        return (UiState) ((MutableState) delegate).getValue();
    }

    public void hideKeyboard() {
        View view = (View) this.delegate;
        // Nothing happens when no view is set; flag 0 asks the input method manager to hide the
        // soft keyboard for the view's window.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Returns the stored instance equal to value, or stores value as that instance when none
     * exists yet.
     */
    public Object intern(String value) {
        InternalMap map = (InternalMap) this.delegate;
        do {
            MapEntry entry;
            if (value == null) {
                map.getClass();
                entry = null;
            } else {
                int hash = map.hash(value);
                entry = map.segmentFor(hash).getEntry(hash, value);
            }
            // An entry whose key is already null is treated like a missing entry.
            if (entry != null) {
                Object key = entry.getKey();
                if (key != null) {
                    return key;
                }
            }
        } while ((PresenceMarker) map.putIfAbsent(value, PresenceMarker.VALUE) != null);
        return value;
    }

    /**
     * Replaces the current state with next in a compare-and-set loop, retrying whenever another
     * thread changed the state in between.
     */
    public void updateState(UiState next) {
        next.getClass();
        MutableState state = (MutableState) this.delegate;
        Object expected;
        UiState current;
        do {
            Object value;
            expected = value = state.getValue();
            current = (UiState) value;
            // Cleared and idle states are always replaced; a ranked state is replaced only by a
            // strictly higher priority, so current 2 and next 2 keeps the current; a final state
            // is kept; any other state type ends in noMatch.
            if (current instanceof ClearedState ? false : !ObjectsUtil.areEqual(current, IdleState.INSTANCE)) {
                if (!(current instanceof RankedState)) {
                    if (current instanceof FinalState) {
                        // continue jumps to the loop condition with current unchanged, so the
                        // compare-and-set writes back the same value and retries only if the state
                        // moved.
                        continue;
                    }
                    Branches.noMatch();
                    return;
                }
                if (next.priority <= current.priority) {
                    continue;
                }
            }
            current = next;
        } while (!state.compareAndSet(expected, current));
    }

    /**
     * Wire type 3 opens the group and type 4 closes it under the same field number, with no length
     * prefix; the body goes through output.writer, which the OutputEncoder constructor points at
     * this handler.
     */
    public void writeGroup(int fieldNumber, Object value, MessageSchema schema) {
        OutputEncoder output = (OutputEncoder) this.delegate;
        EncodedMessage message = (EncodedMessage) value;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    public void writeMessage(int fieldNumber, Object value, MessageSchema schema) {
        EncodedMessage message = (EncodedMessage) value;
        OutputEncoder output = (OutputEncoder) this.delegate;
        // Wire type 2 is length-delimited, so the message size is written as a varint before the
        // body, which the schema writes back through this handler.
        output.writeTag(fieldNumber, 2);
        output.writeVarint(message.serializedSize(schema));
        schema.writeTo(message, this);
    }

    @Override
    public void onEvent(Bundle params) {
        ((AnalyticsConnectionImpl) (AnalyticsConnection) delegate).logEvent("clx", "_ae", params);
    }

    @Override
    public void onActivityResult(Object result) {
        Map map = (Map) result;
        FragmentRegistry registry = (FragmentRegistry) this.delegate;
        // Permission names and grant flags are paired by position, relying on keySet and values
        // iterating the map in the same order; true becomes 0 (granted) and false -1 (denied), the
        // PackageManager values.
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList list = new ArrayList<>(map.values());
        int[] grantResults = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            grantResults[i] = ((Boolean) list.get(i)).booleanValue() ? 0 : -1;
        }
        // The result belongs to the first launched request; with none pending, or when its
        // fragment is no longer found by its who key, a warning is logged and the result is
        // dropped.
        LaunchedRequest request = (LaunchedRequest) registry.launchedRequests.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        String who = request.who;
        Object fragment = registry.store.findByWho(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        ((Fragment) fragment).onRequestPermissionsResult(request.requestCode, permissions, grantResults);
    }

    @Override
    public void onCancel() {
        SharePending pending = (SharePending) this.delegate;
        MSSNSControllerFacebook controller = (MSSNSControllerFacebook) pending.controller;
        // Cancel, error and success all end a share the same way, finishing it and reporting to
        // the stored callback; only success reports true.
        MSSNSControllerFacebook.finishShare(controller);
        MSSNSControllerFacebook.reportShare(controller, false, (ShareCallback) pending.callback);
    }

    @Override
    public void onComplete(Task task) {
        PendingResult continuation = (PendingResult) this.delegate;
        // An exception takes precedence over cancellation; a cancelled task cancels the
        // continuation, and otherwise it resumes with the task's result.
        Exception exception = task.getException();
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null);
                return;
            }
            continuation.resumeWith(task.getResult());
            return;
        }
        continuation.resumeWith(new FailureResult(exception));
    }

    @Override
    public void onError(com.facebook.s error) {
        Logger.e("MSSNSControllerFacebook", "Share content failed! ".concat(error.toString()));
        SharePending pending = (SharePending) this.delegate;
        MSSNSControllerFacebook controller = (MSSNSControllerFacebook) pending.controller;
        MSSNSControllerFacebook.finishShare(controller);
        MSSNSControllerFacebook.reportShare(controller, false, (ShareCallback) pending.callback);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ProfilePicRequest request = (ProfilePicRequest) this.delegate;
        MSSNSControllerFacebook controller = request.controller;
        // A failed download is retried once after 30000 ms, while finishPicRequest runs right
        // away.
        scheduleOnce(new FetchProfilePicTask(controller, request.profileId), 30000L);
        MSSNSControllerFacebook.finishPicRequest(controller);
    }

    /**
     * Runs task once after delay milliseconds on a Timer of its own.
     */
    private static void scheduleOnce(final TimerTask task, long delay) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    // Cancelling in finally ends the Timer's thread after the single run, even
                    // when the task throws.
                    timer.cancel();
                }
            }
        }, delay);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ProfilePicRequest request = (ProfilePicRequest) this.delegate;
        String profileId = request.profileId;
        MSSNSControllerFacebook controller = request.controller;
        ResponseBody body = response.body();
        // A body with bytes notifies the controller, an empty body does nothing more, and a
        // missing body schedules the same 30000 ms retry as a failure; finishPicRequest runs
        // unless reading the body throws.
        if (body != null) {
            byte[] bytes = body.bytes();
            if (bytes.length > 0) {
                controller.notifyOnFetchedProfilePic(bytes, profileId);
            }
        } else {
            scheduleOnce(new FetchProfilePicTask(controller, profileId), 30000L);
        }
        MSSNSControllerFacebook.finishPicRequest(controller);
    }

    @Override
    public void onSuccess(Object result) {
        com.facebook.share.c shareResult = (com.facebook.share.c) result;
        SharePending pending = (SharePending) this.delegate;
        MSSNSControllerFacebook controller = (MSSNSControllerFacebook) pending.controller;
        MSSNSControllerFacebook.finishShare(controller);
        MSSNSControllerFacebook.reportShare(controller, true, (ShareCallback) pending.callback);
    }

    public synchronized void clear() {
        SignInStorage storage = (SignInStorage) this.delegate;
        ReentrantLock lock = storage.lock;
        lock.lock();
        try {
            // Holding the storage lock keeps the clear from interleaving with other users of that
            // lock; apply writes the cleared preferences asynchronously.
            storage.prefs.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    public synchronized KeysetHolder getKeysetHandle() throws GeneralSecurityException {
        KeysetStore store = (KeysetStore) this.delegate;
        KeysetHolder handle;
        // The keyset is built while holding the store's monitor, so callers that lock the store
        // cannot interleave with the build.
        synchronized (store) {
            handle = KeysetHolder.of((KeysetData) ((KeysetEditor) store.builder).build());
        }
        return handle;
    }

    public DelegatingHandler(ServiceClient client) {
        kind = 4;
        Objects.requireNonNull(client);
        this.delegate = client;
    }

    public DelegatingHandler(KeysetConfig config) {
        this.kind = 1;
        Context context = (Context) config.context;
        String keysetName = (String) config.keysetName;
        String prefFileName = (String) config.prefFileName;
        // A null keyset name fails with a message; with no preference file name the default shared
        // preferences are used.
        if (keysetName == null) {
            Preconditions.fail("keysetName cannot be null");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        // The keyset store used by getKeysetHandle comes from config.manager.
        this.delegate = (KeysetStore) config.manager;
    }

    public DelegatingHandler(Context context) {
        kind = 0;
        delegate = SignInStorage.getInstance(context);
        ((SignInStorage) delegate).prepare();
        // Looks up the default signed-in account id; when present, the options stored under that
        // account's key are parsed.
        String accountId = ((SignInStorage) delegate).getString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountId)) {
            String options = ((SignInStorage) delegate).getString(SignInStorage.keyFor("googleSignInOptions", accountId));
            if (options != null) {
                try {
                    GoogleSignInOptions.Z(options);
                } catch (JSONException e) {
                    // Stored options that cannot be parsed are ignored.
                }
            }
        }
    }

    public DelegatingHandler(OutputEncoder output) {
        kind = 6;
        NullChecks.checkNotNull(output, "output");
        this.delegate = output;
        // Points the encoder's writer back at this handler, which writeGroup then passes to the
        // schema.
        output.writer = this;
    }

    public DelegatingHandler(int kind) {
        this.kind = kind;
        // Kind 9 starts from the idle UI state, 12 holds a priority queue, 16 a concurrent map,
        // and any other kind an empty Bundle.
        switch (kind) {
            case 9:
                delegate = StateFactory.create(IdleState.INSTANCE);
                break;
            case 12:
                delegate = new PriorityBlockingQueue<>();
                break;
            case 16:
                delegate = new ConcurrentHashMap<>();
                break;
            default:
                delegate = new Bundle();
        }
    }

    /**
     * Wraps an existing delegate as is; kind matters only to get.
     */
    public DelegatingHandler(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
