/*
 * Adapts one object to many callback, view and reader interfaces by keeping a single delegate and
 * a kind tag, with each interface method casting the delegate to the type it needs and forwarding
 * to it. The constructor chosen fixes both values: the Reader constructor wraps a
 * JsonReaderAdapter for the JSON methods, kind 9 builds a one-count latch for the task listeners,
 * and kind 26 makes an ArrayDeque for pushRope. Only the methods that match the delegate's runtime
 * type can be used on a given holder, because every other cast fails with ClassCastException. The
 * Facebook, cancel and success callbacks also branch on kind, so kind and delegate must agree.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.work.impl.WorkDatabase;

import com.amazonaws.util.json.AwsJsonReader;
import com.amazonaws.util.json.AwsJsonToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.RopeByteString;
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_Banner;
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_RewardedInterstitial;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICall;
import com.talmedor.game.MSInterface.FBAdapater.GraphAPICallback;
import com.talmedor.game.MSInterface.MSAnalyticsProvider_GameAnalytics;
import com.talmedor.game.MSInterface.MSSNSControllerFacebook;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import org.cocos2dx.utils.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigHolder implements AdComponentViewParentApi, MenuCallback, OnSuccessListener, OnFailureListener, OnCanceledListener, SuccessContinuation, ProviderFactory2, GraphAPICallback, Continuation, AwsJsonReader, ObjectSupplier, AdLoadListener, ResultListener, FacebookCallback, DelegateProvider {
    /**
     * Filled lazily by getInstance and then shared by every caller of it.
     */
    public static ConfigHolder instance;
    public static final OptionSet defaultOptions = new OptionSet(0, 0, 0, false, false);
    /**
     * Used by the kind-1 constructor when the descriptor-based factory cannot be loaded by
     * reflection.
     */
    public static final BasicInfoFactory fallbackFactory = new BasicInfoFactory(1);
    /**
     * Five kind-2 holders that only carry a factory; get() hands that factory back unchanged.
     */
    public static final ConfigHolder pool1 = new ConfigHolder(new ObjectFactory(26), 2);
    public static final ConfigHolder pool2 = new ConfigHolder(new ValueFactory2(26), 2);
    public static final ConfigHolder pool3 = new ConfigHolder(new EntryFactory(26), 2);
    public static final ConfigHolder pool4 = new ConfigHolder(new ItemFactory(26), 2);
    public static final ConfigHolder pool5 = new ConfigHolder(new DefaultSettingsTransform(0), 2);
    /** Tink's MAC engine factory: a Mac from the given provider, or from the default ones. */
    public static final ConfigHolder MAC = new ConfigHolder((CipherProvider) (algorithm, provider) ->
            provider == null ? javax.crypto.Mac.getInstance(algorithm) : javax.crypto.Mac.getInstance(algorithm, provider), 2);
    /**
     * Set once by a constructor. handleError, handleResponse, onCancel and onSuccess switch on it,
     * and the int constructor uses it to choose which delegate to build.
     */
    public final int kind;
    /**
     * The single target of every forwarding method. Its runtime type must match the method being
     * called, since each method casts it without checking.
     */
    public Object delegate;

    /**
     * The getClass call dereferences the database, so a null argument fails here with
     * NullPointerException instead of later in a forwarding method.
     */
    public ConfigHolder(WorkDatabase database) {
        this.kind = 18;
        database.getClass();
        this.delegate = database;
    }

    /**
     * Returns a kind-19 holder around a non-null target. For null it passes the message to
     * com.facebook.appevents.l.n and returns null, so callers cannot assume they get a holder
     * back.
     */
    public static ConfigHolder of(Object target) {
        if (target != null) {
            return new ConfigHolder(target, 19);
        }
        com.facebook.appevents.l.n("instance cannot be null");
        return null;
    }

    /**
     * Creates the shared holder with kind 0 on first use; the int constructor's default branch
     * leaves that holder's delegate null.
     */
    public static synchronized ConfigHolder getInstance() {
        ConfigHolder configHolder;
        synchronized (ConfigHolder.class) {
            if (instance == null) {
                instance = new ConfigHolder(0);
            }
            configHolder = instance;
        }
        return configHolder;
    }

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        // Each layout override forwards through one of AdComponentFrameLayout's static access
        // methods, passing the layout stored as delegate along with the original arguments.
        AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.delegate, view, i, layoutParams);
    }

    @Override
    public final void beginArray() throws JsonReadException {
        ((JsonReaderAdapter) this.delegate).beginArray();
    }

    @Override
    public final void beginObject() throws JsonReadException {
        ((JsonReaderAdapter) this.delegate).beginObject();
    }

    @Override
    public final void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.delegate, view);
    }

    /**
     * Adds a piece to the stack of rope trees kept in the kind-26 ArrayDeque delegate. A balanced
     * piece is pushed as is when the stack is empty or its top is at least the bound for the next
     * depth bin; otherwise smaller entries are merged with it first. An unbalanced rope is split
     * and its two parts are pushed recursively.
     */
    public final void pushRope(ByteString byteString) {
        if (byteString.isBalanced()) {
            // Depth bin whose minimum length fits the piece's size
            int depth = Arrays.binarySearch(RopeByteString.f, byteString.size());
            // On a miss, binarySearch returns -(p)-1, and these two steps turn that into p-1, the
            // index of the last entry below the size. For example, a return of -5 becomes -4 and
            // then 3.
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int binEnd = RopeByteString.b(depth + 1);
            ArrayDeque arrayDeque = (ArrayDeque) this.delegate;
            // The top entry is large enough to stay separate, so the piece simply goes onto the
            // stack.
            if (arrayDeque.isEmpty() || ((ByteString) arrayDeque.peek()).size() >= binEnd) {
                arrayDeque.push(byteString);
                return;
            }
            int binStart = RopeByteString.b(depth);
            // Pops the top entry and folds in each further entry that is smaller than this piece's
            // own bin bound. Each popped entry becomes the left side, so bytes pushed earlier stay
            // to the left.
            ByteString tree = (ByteString) arrayDeque.pop();
            while (!arrayDeque.isEmpty() && ((ByteString) arrayDeque.peek()).size() < binStart) {
                tree = new RopeByteString((ByteString) arrayDeque.pop(), tree);
            }
            // The collected tree goes to the left of the new piece because it holds what was
            // pushed before it.
            RopeByteString rope = new RopeByteString(tree, byteString);
            while (!arrayDeque.isEmpty()) {
                // Applies the same miss-to-index conversion to rope.a, then adds one so the rope
                // is compared with the next bin's bound.
                int ropeDepth = Arrays.binarySearch(RopeByteString.f, rope.a);
                if (ropeDepth < 0) {
                    ropeDepth++;
                    ropeDepth = -ropeDepth - 1;
                }
                ropeDepth++;
                // Merging stops once the entry below is at least that bound, so larger earlier
                // trees stay separate; otherwise that entry is merged in on the left.
                if (((ByteString) arrayDeque.peek()).size() >= RopeByteString.b(ropeDepth)) {
                    break;
                }
                rope = new RopeByteString((ByteString) arrayDeque.pop(), rope);
            }
            // The merged rope replaces everything it absorbed with a single stack entry.
            arrayDeque.push(rope);
            return;
        }
        // Only a RopeByteString is expected to be unbalanced here. Any other type is reported
        // through com.facebook.appevents.l.m and nothing is pushed.
        if (!(byteString instanceof RopeByteString)) {
            com.facebook.appevents.l.m(byteString.getClass(), "Has a new type of ByteString been created? Found ");
            return;
        }
        RopeByteString unbalanced = (RopeByteString) byteString;
        // Pushes part b before part c, so the first part is merged before the second and the bytes
        // keep their order.
        pushRope(unbalanced.b);
        pushRope(unbalanced.c);
    }

    @Override
    public final void close() throws IOException {
        ((JsonReaderAdapter) this.delegate).close();
    }

    @Override
    public final void endArray() {
        ((JsonReaderAdapter) this.delegate).endArray();
    }

    @Override
    public final void endObject() {
        ((JsonReaderAdapter) this.delegate).endObject();
    }

    /**
     * For a ChannelHolder delegate; forwards the flush to its channel.
     */
    public final void flush() {
        ((ChannelHolder) this.delegate).channel.flush();
    }

    /**
     * Tries GmsCore_OpenSSL and then AndroidOpenSSL, skipping any provider that is not installed,
     * and returns the first engine the factory builds. An exception from one provider only moves
     * the loop on to the next. If none succeeds, or none is installed, the final call passes no
     * provider and its exceptions reach the caller.
     */
    @Override
    public final Object getInstanceWithProvider(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CryptoEngineFactory engineFactory = (CryptoEngineFactory) this.delegate;
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        int length = providerNames.length;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (int index = 0; index < length; index++) {
            Provider provider = Security.getProvider(providerNames[index]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        int size = arrayList.size();
        Exception firstError = null;
        while (i < size) {
            Object entry = arrayList.get(i);
            i++;
            Provider provider = (Provider) entry;
            try {
                return engineFactory.create(algorithm, provider);
            } catch (Exception e) {
                if (firstError == null) {
                    firstError = e;
                }
            }
        }
        return engineFactory.create(algorithm, null);
    }

    /**
     * Chooses candidate providers by policy: AndroidOpenSSL, GmsCore_OpenSSL and Conscrypt in
     * strict mode, the first two on the Android runtime (java.vendor equal to The Android
     * Project), and none anywhere else. The first provider that builds a cipher wins.
     */
    public final Object getCipherProvider(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // With this empty default, a non-strict runtime that is not Android goes straight to the
        // call without a provider.
        List list = Collections.EMPTY_LIST;
        CipherProvider cipherProvider = (CipherProvider) this.delegate;
        if (ProviderPolicy.isStrict()) {
            String[] providerNames = new String[3];
            providerNames[2] = "Conscrypt";
            providerNames[1] = "GmsCore_OpenSSL";
            providerNames[0] = "AndroidOpenSSL";
            ArrayList arrayList = new ArrayList(3);
            for (int i = 0; i < 3; i++) {
                Provider provider = Security.getProvider(providerNames[i]);
                if (provider != null) {
                    arrayList.add(provider);
                }
            }
            list = arrayList;
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            String[] providerNames = new String[2];
            providerNames[1] = "GmsCore_OpenSSL";
            providerNames[0] = "AndroidOpenSSL";
            ArrayList arrayList = new ArrayList(2);
            for (int i = 0; i < 2; i++) {
                Provider provider = Security.getProvider(providerNames[i]);
                if (provider != null) {
                    arrayList.add(provider);
                }
            }
            list = arrayList;
        }
        GeneralSecurityException generalSecurityException = null;
        for (Provider provider : (List<Provider>) list) {
            try {
                return cipherProvider.createCipher(algorithm, provider);
            } catch (GeneralSecurityException e) {
                if (generalSecurityException == null) {
                    generalSecurityException = e;
                }
            }
        }
        // Only non-strict mode may fall back to the default provider lookup. Strict mode passes
        // the first failure to l.h and returns null.
        if (!ProviderPolicy.isStrict()) {
            return cipherProvider.createCipher(algorithm, null);
        }
        com.facebook.appevents.l.h("No good Provider found.", generalSecurityException);
        return null;
    }

    /**
     * Returns the delegate unchanged, for example the factory given to one of the pool constants.
     */
    @Override
    public final Object get() {
        return this.delegate;
    }

    /**
     * Only settings_version 3 gets the V3 transform; any other number, such as 2 or 4, logs an
     * error and falls back to default values. A missing or non-integer settings_version makes
     * getInt throw JSONException. The delegate must be a TimeProvider, which is passed to the
     * transform along with the JSON.
     */
    public final RemoteConfig parseSettings(JSONObject json) throws JSONException {
        int version = json.getInt("settings_version");
        SettingsTransform transform;
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            transform = new DefaultSettingsTransform(0);
        } else {
            transform = new SettingsV3Transform(20);
        }
        return transform.parse((TimeProvider) this.delegate, json);
    }

    /**
     * Reads the settings file held as delegate (set by the FileRepository constructor) and parses
     * its whole content as one JSON object. A missing file and any read or parse failure all
     * return null, so the result alone does not tell these cases apart.
     */
    public final JSONObject readCachedSettings() {
        boolean loggable = Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream stream = null;
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        try {
            File file = (File) this.delegate;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            stream = new FileInputStream(file);
            return new JSONObject(IoUtils.readFully(stream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // The finally block runs on every path, including the missing-file return where stream
            // is still null.
            IoUtils.closeQuietly(stream, "Error while closing settings cache file.");
        }
    }

    @Override
    public final boolean hasNext() {
        return ((JsonReaderAdapter) this.delegate).hasNext();
    }

    /**
     * True when the next token matches kind 1 or kind 3 of TokenKinds. The token is only peeked
     * at, not consumed.
     */
    @Override
    public final boolean isContainer() {
        int token = ((JsonReaderAdapter) this.delegate).peekToken();
        return TokenKinds.matches(1, token) || TokenKinds.matches(3, token);
    }

    @Override
    public final String nextName() {
        return ((JsonReaderAdapter) this.delegate).nextName();
    }

    /**
     * Reads a value as text. A null token is consumed and returned as Java null, a boolean becomes
     * "true" or "false", and anything else goes to the adapter's nextString.
     */
    @Override
    public final String nextString() {
        JsonReaderAdapter jsonReaderAdapter = (JsonReaderAdapter) this.delegate;
        int token = jsonReaderAdapter.peekToken();
        if (TokenKinds.matches(9, token)) {
            jsonReaderAdapter.nextNull();
            return null;
        }
        if (TokenKinds.matches(8, token)) {
            return String.valueOf(jsonReaderAdapter.nextBoolean());
        }
        return jsonReaderAdapter.nextString();
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError adError3) {
        // Both ad outcomes move to the GL thread: task code 1 marks a failure, and onAdLoaded uses
        // 0.
        Logger.d("BannerAD", "onAdFailedToLoad:" + adError3);
        MSAds_Banner.getActivity((MSAds_Banner) this.delegate).runOnGLThread(new BannerResultTask(this, 1));
    }

    @Override
    public final void onAdLoaded(Object ad) {
        MSAds_Banner.getActivity((MSAds_Banner) this.delegate).runOnGLThread(new BannerResultTask(this, 0));
    }

    @Override
    public final void onAttachedToWindow() {
        AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.delegate);
    }

    /**
     * The kind-9 latch starts at one, so the first of onSuccess, onFailure or onCanceled releases
     * any waiter. Later countDown calls leave it at zero.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.delegate);
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.delegate).countDown();
    }

    @Override
    public final void onMeasure(int i, int i2) {
        AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.delegate, i, i2);
    }

    @Override
    public final void onVisibilityChanged(View view, int i) {
        AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.delegate, view, i);
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.delegate, z);
    }

    /**
     * Maps the adapter's token ordinal to AwsJsonToken. Ordinals 0 to 8 have fixed counterparts,
     * ordinal 9 and a zero token give null, and any other ordinal gives UNKNOWN. An EOFException
     * also ends in null.
     */
    @Override
    public final AwsJsonToken peek() {
        try {
            // peekToken may throw EOFException without declaring it
            if (false) {
                throw new EOFException();
            }
            int token = ((JsonReaderAdapter) this.delegate).peekToken();
            if (token != 0) {
                switch (TokenKinds.ordinal(token)) {
                    case 0:
                        return AwsJsonToken.BEGIN_ARRAY;
                    case 1:
                        return AwsJsonToken.END_ARRAY;
                    case 2:
                        return AwsJsonToken.BEGIN_OBJECT;
                    case 3:
                        return AwsJsonToken.END_OBJECT;
                    case 4:
                        return AwsJsonToken.FIELD_NAME;
                    case 5:
                        return AwsJsonToken.VALUE_STRING;
                    case 6:
                        return AwsJsonToken.VALUE_NUMBER;
                    case 7:
                        return AwsJsonToken.VALUE_BOOLEAN;
                    case 8:
                        return AwsJsonToken.VALUE_NULL;
                    case 9:
                        break;
                    default:
                        return AwsJsonToken.UNKNOWN;
                }
            }
        } catch (EOFException ignored) {
        }
        return null;
    }

    @Override
    public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.delegate, layoutParams);
    }

    @Override
    public final void setMeasuredDimension(int i, int i2) {
        AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.delegate, i, i2);
    }

    @Override
    public final void skipValue() throws JsonReadException {
        ((JsonReaderAdapter) this.delegate).skipValue();
    }

    /**
     * Kind 20 wraps the stream in a StreamBuffer with the default buffer config; recycleBuffer
     * later returns that buffer's array to the pool.
     */
    public ConfigHolder(InputStream inputStream) {
        this.kind = 20;
        this.delegate = new StreamBuffer(inputStream, BufferConfig.defaults);
    }

    /**
     * Returns the buffer's backing array to the shared pool, under the pool's lock, only if the
     * pool's byte total stays below PoolLimits.maxBytes. With 60,000 bytes pooled, a 4,096-byte
     * array and a limit of 65,536, the sum is 64,096 and the array is added. With 62,000 bytes
     * pooled the sum would be 66,096, so the array is left out.
     */
    public final void recycleBuffer() {
        StreamBuffer streamBuffer = (StreamBuffer) this.delegate;
        BufferPool pool = BufferPool.shared;
        // These getClass calls act as null checks, so a missing buffer or array throws here before
        // the lock is taken.
        streamBuffer.getClass();
        byte[] array = streamBuffer.buffer.array();
        array.getClass();
        synchronized (pool) {
            int size = pool.size;
            if (array.length + size < PoolLimits.maxBytes) {
                pool.size = size + array.length;
                pool.buffers.addLast(array);
            }
        }
    }

    /**
     * Kind 10; the controller becomes the delegate that then(Object) reads its session from.
     */
    public ConfigHolder(CrashController controller, String name) {
        this.kind = 10;
        this.delegate = controller;
    }

    public ConfigHolder(Object target, int kind) {
        this.kind = kind;
        this.delegate = target;
    }

    /**
     * Kind 17 holder for the JSON reader methods, which all forward to this adapter.
     */
    public ConfigHolder(Reader reader) {
        this.kind = 17;
        this.delegate = new JsonReaderAdapter(reader);
    }

    /**
     * Logs the reward and records a RewardReceived analytics event with the ad's placement, then
     * posts task code 14 to the GL thread.
     */
    @Override
    public final void onResult(ResultEvent rewardInfo) {
        Logger.d("MSAds_RewardedInter", "onUserEarnedReward");
        MSAds_RewardedInterstitial interstitial = (MSAds_RewardedInterstitial) this.delegate;
        MSAnalyticsProvider_GameAnalytics.trackVideoEvent(AdEventType.RewardReceived, MSAds_RewardedInterstitial.getPlacement(interstitial));
        MSAds_RewardedInterstitial.getActivity(interstitial).runOnGLThread(new DeliverCallbackTask(this, 14));
    }

    @Override
    public final void addView(View view) {
        AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.delegate, view);
    }

    /**
     * Closes the panel that shows this menu, matching panels against the root menu. For a submenu,
     * listeners are told of the close first, and the panel is then closed with allClosing forced
     * to true. A root menu is closed with the caller's allClosing. If no panel matches, or panels
     * is null, nothing happens.
     */
    @Override
    public final void refreshMenuItem(MenuModel menu, boolean allClosing) {
        MenuHost host = (MenuHost) this.delegate;
        MenuModel rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        MenuPanel[] panels = host.panels;
        int length = panels != null ? panels.length : 0;
        MenuPanel panel = null;
        for (int i = 0; i < length; i++) {
            MenuPanel candidate = panels[i];
            if (candidate != null && candidate.menu == menu) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                host.notifyPanelClosed(panel.featureId, panel, rootMenu);
                host.closePanel(panel, true);
            } else {
                host.closePanel(panel, allClosing);
            }
        }
    }

    /**
     * Only a null menu on a host with an action bar reaches the window callback, and only while
     * the host is not destroyed. The result is true in every case.
     */
    @Override
    public final boolean onMenuItemOpen(MenuModel menu) {
        MenuHost host = (MenuHost) this.delegate;
        if (menu == null && host.hasActionBar) {
            Window.Callback callback = host.window.getCallback();
            if (callback != null && !host.destroyed) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public final void addView(View view, int i) {
        AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.delegate, view, i);
    }

    /**
     * Kind 7: the delegate is the com.crashlytics.settings.json file from the repository, which
     * readCachedSettings reads.
     */
    public ConfigHolder(FileRepository files) {
        this.kind = 7;
        this.delegate = files.getFile("com.crashlytics.settings.json");
    }

    /**
     * Continuation for the settings task. With null settings it logs a warning and finishes with a
     * null result; otherwise the returned task completes when both sending the pending reports and
     * the report sender's send on the worker's executor complete.
     */
    @Override
    public final Task then(Object result) {
        RemoteConfig remoteConfig = (RemoteConfig) result;
        SessionState2 sessionState2 = ((CrashController) this.delegate).session;
        if (remoteConfig == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        return Tasks.whenAll(SessionState2.sendPending(sessionState2), sessionState2.reportSender.send(null, (SerialExecutor) sessionState2.worker.executor));
    }

    @Override
    public final void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.delegate, view, layoutParams);
    }

    @Override
    public final void addView(View view, int i, int i2) {
        AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.delegate, view, i, i2);
    }

    /**
     * Turns the instance-ID bundle into a token by checking registration_id first and then
     * unregistered, returning whichever is found. An error of RST maps to INSTANCE_ID_RESET, and
     * any other error string goes to ResponseErrors.fail as it is. A null bundle, or one with none
     * of these keys, maps to SERVICE_NOT_AVAILABLE. getResult rethrows a task failure that is an
     * IOException.
     */
    @Override
    public final Object then(Task task) throws IOException {
        ((SignInRequest) this.delegate).getClass();
        Bundle bundle = ((Task<Bundle>) task).getResult(IOException.class);
        if (bundle == null) {
            ResponseErrors.fail("SERVICE_NOT_AVAILABLE");
            return null;
        }
        String string = bundle.getString("registration_id");
        if (string != null) {
            return string;
        }
        string = bundle.getString("unregistered");
        if (string != null) {
            return string;
        }
        string = bundle.getString("error");
        if ("RST".equals(string)) {
            ResponseErrors.fail("INSTANCE_ID_RESET");
            return null;
        }
        if (string != null) {
            ResponseErrors.fail(string);
            return null;
        }
        String response = String.valueOf(bundle);
        // The capacity adds 21, the length of "Unexpected response: ", to the response's length,
        // so the builder does not need to grow.
        Log.w("FirebaseInstanceId", StringUtil.concat("Unexpected response: ", response, new StringBuilder(response.length() + 21)), new Throwable());
        ResponseErrors.fail("SERVICE_NOT_AVAILABLE");
        return null;
    }

    /**
     * Builds the delegate that kinds 1, 6, 9, 14 and 26 need; every other kind leaves it null.
     */
    public ConfigHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                MessageInfoFactory descriptorFactory;
                try {
                    // The descriptor factory is looked up by name, so it is used only when that
                    // class exists. Any reflective failure falls back to fallbackFactory.
                    descriptorFactory = (MessageInfoFactory) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception ignored) {
                    descriptorFactory = fallbackFactory;
                }
                // The basic factory comes first in the composite's array and the descriptor
                // factory second.
                MessageInfoFactory[] factories = {BasicInfoFactory.defaultInstance, descriptorFactory};
                CompositeMessageFactory compositeMessageFactory = new CompositeMessageFactory();
                compositeMessageFactory.factories = factories;
                this.delegate = (MessageInfoFactory) Internal.checkNotNull(compositeMessageFactory, "messageInfoFactory");
                return;
            }
            case 6:
                this.delegate = new AtomicInteger(0);
                return;
            case 9:
                this.delegate = new CountDownLatch(1);
                return;
            case 14:
                this.delegate = null;
                return;
            case 26:
                this.delegate = new ArrayDeque();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 15 only logs the Graph error. Every other kind treats the error as a failed login: it
     * ends the login and notifies the listener's controller with false.
     */
    @Override
    public final void handleError(com.facebook.w error) {
        int kind = this.kind;
        Object target = this.delegate;
        switch (kind) {
            case 15:
                Logger.e("MSSNSControllerFacebook", error.toString());
                return;
            default:
                Logger.e("MSSNSControllerFacebook", "login failed " + error);
                MSSNSControllerFacebook.endLogin();
                ((FacebookLoginListener) target).controller.notifyLogin(false);
                return;
        }
    }

    /**
     * Kind 15 takes the id of the response's "from" object and asks the Graph API for that user's
     * first_name, reporting back to the delegate; a null response is ignored. Every other kind
     * treats the response as the logged-in profile: it stores id, name and email, fetches the
     * picture, requests and multi-app ids, and runs endLogin before telling the controller the
     * login succeeded.
     */
    @Override
    public final void handleResponse(com.facebook.j0 response) {
        int kind = this.kind;
        Object target = this.delegate;
        switch (kind) {
            case 15:
                if (response != null) {
                    GraphAPICall.callUser(response.c.optJSONObject("from").optString("id"), "first_name", (GraphAPICallback) target).executeAsync();
                    return;
                }
                return;
            default:
                JSONObject json = response.c;
                MSSNSControllerFacebook.setUserId(json.optString("id"));
                MSSNSControllerFacebook.setUserName(json.optString("name"));
                MSSNSControllerFacebook.setUserEmail(json.optString("email"));
                MSSNSControllerFacebook facebook = ((FacebookLoginListener) target).controller;
                MSSNSControllerFacebook.markLoggedIn(facebook);
                facebook.fetchProfilePic(MSSNSControllerFacebook.getUserId());
                facebook.fetchRequests();
                facebook.fetchMultiAppIds();
                MSSNSControllerFacebook.endLogin();
                facebook.notifyLogin(true);
                return;
        }
    }

    /**
     * Kind 23 reports the request as not sent to its recipients; every other kind hands off to the
     * delegate's cancel.
     */
    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 23:
                FacebookRequestTask facebookRequestTask = (FacebookRequestTask) this.delegate;
                facebookRequestTask.facebook.notifyItemSent(facebookRequestTask.message, false, facebookRequestTask.recipientIds);
                return;
            default:
                ((CancelHandler) this.delegate).cancel();
                return;
        }
    }

    /**
     * An error reports the item as not sent, just as a kind-23 cancel does.
     */
    @Override
    public final void onError(FacebookException exception) {
        FacebookRequestTask facebookRequestTask = (FacebookRequestTask) this.delegate;
        facebookRequestTask.facebook.notifyItemSent(facebookRequestTask.message, false, facebookRequestTask.recipientIds);
    }

    /**
     * Kind 9 releases the latch; every other kind reports the request as sent to its recipients.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 9:
                ((CountDownLatch) this.delegate).countDown();
                return;
            default:
                FacebookRequestTask facebookRequestTask = (FacebookRequestTask) this.delegate;
                facebookRequestTask.facebook.notifyItemSent(facebookRequestTask.message, true, facebookRequestTask.recipientIds);
                return;
        }
    }
}
