/*
 * Serves as one general-purpose holder with many roles: each constructor stores an int kind tag
 * and fills two untyped slots, first and second, and each method casts those slots to the types
 * its role needs. A method therefore works only on an instance built by the matching constructor,
 * and onSuccess, toString and resolveCached branch on kind to pick their role. The roles include
 * opening a database behind thread and file locks, checking an elliptic-curve key pair, caching
 * serializers per class, loading transport backend factories from service metadata, caching
 * permission checks, styling image views, writing lifecycle filters as XML, handling ad and
 * purchase-verification callbacks, and trimming stack traces. State lives only in the two slots,
 * and several methods fill them lazily on first call.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amazonaws.services.s3.internal.XmlWriter;
import com.amazonaws.services.s3.model.lifecycle.LifecycleAndOperator;
import com.amazonaws.services.s3.model.lifecycle.LifecycleFilterPredicate;
import com.amazonaws.services.s3.model.lifecycle.LifecyclePredicateVisitor;
import com.amazonaws.services.s3.model.lifecycle.LifecyclePrefixPredicate;
import com.amazonaws.services.s3.model.lifecycle.LifecycleTagPredicate;
import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.iid.FirebaseInstanceId;
import com.talmedor.game.MSInterface.Ads.Admob.MSAds_Rewarded;
import com.talmedor.game.MSInterface.IAP.GooglePlay.MSFirebaseIAPVerifier;
import com.talmedor.game.MSInterface.IAP.GooglePlay.PendingVerification;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.cocos2dx.utils.Logger;

public final class TaggedHolder implements DatabaseDriver,
        LifecyclePredicateVisitor,
        FutureCallable,
        OnSuccessListener,
        Command,
        AdLoadListener,
        StackTraceFilter,
        ChunkReader {
    public static TaggedHolder instance;
    /**
     * One TaggedValue built once and shared by every holder made from a FileStore.
     */
    public static final TaggedValue SHARED_VALUE = new TaggedValue(16);
    /**
     * Set by each constructor; onSuccess, toString and resolveCached choose their branch from it.
     */
    public int kind;
    public Object first;
    public Object second;

    /**
     * Only 27 keeps its kind, with two AtomicIntegers. Any other value is rewritten to kind 14
     * with a ValueTriple(19) and a ten-element long array, so new TaggedHolder(5) also ends up as
     * kind 14.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 27:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                break;
            default:
                this.kind = 14;
                this.first = new ValueTriple(19);
                this.second = new long[10];
        }
    }

    /**
     * The second slot is passed before the first.
     */
    public TaggedHolder(int kind, Object second, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    // Multiplies the source coordinates pairwise into the holder's field elements.
    public static void mixFieldElements(TaggedHolder holder, PartialPoint source) {
        // Expects holder.first to be a ValueTriple of three long arrays and holder.second a long
        // array, as the default branch of the int constructor builds them.
        ValueTriple params = (ValueTriple) holder.first;
        long[] targetX = (long[]) params.first;
        ValueTriple params2 = (ValueTriple) source.point;
        long[] sourceX = (long[]) params2.first;
        long[] sourceExtra = (long[]) source.extraCoordinate;
        // The holder's array always comes first in each call. The pairs are x with the extra
        // coordinate, y with z, z with the extra coordinate, and finally x with y into
        // holder.second.
        ObjectsUtil.fieldMultiply(targetX, sourceX, sourceExtra);
        long[] targetY = (long[]) params.second;
        long[] sourceY = (long[]) params2.second;
        long[] sourceZ = (long[]) params2.third;
        ObjectsUtil.fieldMultiply(targetY, sourceY, sourceZ);
        ObjectsUtil.fieldMultiply((long[]) params.third, sourceZ, sourceExtra);
        ObjectsUtil.fieldMultiply((long[]) holder.second, (long[]) params2.first, (long[]) params2.second);
    }

    public TaggedHolder(Animator animator) {
        this.kind = 18;
        this.first = null;
        this.second = animator;
    }

    /**
     * this(14) takes the default branch of the int constructor, so the arrays exist before
     * mixFieldElements writes into them.
     */
    public TaggedHolder(PartialPoint other) {
        this(14);
        mixFieldElements(this, other);
    }

    /**
     * Synchronized, so concurrent first calls still create a single instance. That instance has
     * kind 0 and both slots empty.
     */
    public static synchronized TaggedHolder getInstance() {
        if (instance == null) {
            TaggedHolder tool = new TaggedHolder(0, false);
            tool.first = null;
            tool.second = null;
            instance = tool;
        }
        return instance;
    }

    /**
     * The getClass call throws NullPointerException for a null driver before anything is stored.
     */
    public TaggedHolder(ConnectionManager manager, DatabaseDriver driver) {
        this.kind = 5;
        driver.getClass();
        this.second = manager;
        this.first = driver;
    }

    @Override
    public void readFully(ByteSource source, int i) throws IOException {
        int[] position = (int[]) this.second;
        try {
            source.read((byte[]) this.first, position[0], i);
            position[0] += i;
        } catch (IOException e) {
            // The source is closed when a read fails; after a good read it stays open for the next
            // chunk.
            source.close();
            throw e;
        }
    }

    /**
     * Expects the ImageView in first and an optional TintInfo in second. The ImageView constructor
     * leaves second empty, so tinting does nothing until a TintInfo is stored.
     */
    public void applyDrawableTint() {
        ImageView imageView = (ImageView) this.first;
        Drawable mutate = imageView.getDrawable();
        if (mutate != null) {
            DrawableHelper.fixDrawable(mutate);
        }
        if (mutate != null) {
            TintInfo tintInfo = (TintInfo) this.second;
            if (tintInfo != null) {
                TintApplier.applyTint(mutate, tintInfo, imageView.getDrawableState());
            }
        }
    }

    /**
     * first is the listener set that the kind 10 constructor also gives to the SignInFlow in
     * second. A connection is scheduled with no delay only while at least one listener is
     * registered.
     */
    public synchronized void notifyIfPending() {
        if (!((CopyOnWriteArraySet) this.first).isEmpty()) {
            ((SignInFlow) this.second).scheduleConnection(0L);
        }
    }

    @Override
    public ListenableFuture call() {
        AtomicReference state = (SequencedExecutor) this.first;
        int i = SequencedExecutor.NOT_RUN;
        if (!state.compareAndSet(RunState.NOT_RUN, RunState.STARTED)) {
            CancelledFuture cancelled = CancelledFuture.CANCELLED;
            // Builds a fresh cancelled future only when the shared CANCELLED constant is null.
            if (cancelled != null) {
                return cancelled;
            }
            return new CancelledFuture();
        }

        return ((FutureCallable) this.second).call();
    }

    /**
     * Needs the public key holder in first and a wrapper whose delegate is the private BigInteger
     * k in second. The checks run in order: both present, 0 < k < order, the curve is one of three
     * NIST specs, and k times the generator equals the public point. Every failed check passes its
     * message to the same helper and returns null.
     */
    public EcdsaPrivateKeyHolder buildKeyPair() {
        EcdsaPublicKeyHolder publicKey = (EcdsaPublicKeyHolder) this.first;
        if (publicKey != null) {
            DelegatingHandler privateValue = (DelegatingHandler) this.second;
            if (privateValue != null) {
                BigInteger k = (BigInteger) privateValue.delegate;
                ECPoint w = publicKey.point;
                CurveInfo params = publicKey.parameters.curveInfo;

                BigInteger order = params.spec.getOrder();
                if (k.signum() > 0 && k.compareTo(order) < 0) {
                    ECParameterSpec spec = params.spec;
                    // A spec matching none of P-256, P-384 or P-521 is refused even when k is in
                    // range.
                    if (!EllipticCurveMath.isSameSpec(spec, EllipticCurveMath.NIST_P256)
                            && !EllipticCurveMath.isSameSpec(spec, EllipticCurveMath.NIST_P384)
                            && !EllipticCurveMath.isSameSpec(spec, EllipticCurveMath.NIST_P521)) {
                        com.facebook.appevents.l.g("spec must be NIST P256, P384 or P521");
                        return null;
                    }
                    if (k.signum() == 1) {
                        if (k.compareTo(spec.getOrder()) < 0) {
                            EllipticCurve curve = spec.getCurve();
                            ECPoint generator = spec.getGenerator();
                            // The generator is checked against the curve before the ladder uses
                            // it.
                            EllipticCurveMath.checkPointOnCurve(generator, curve);
                            BigInteger a = spec.getCurve().getA();
                            BigInteger prime = EllipticCurveMath.getModulus(curve);
                            JacobianPoint ec = EllipticCurveMath.toJacobian(ECPoint.POINT_INFINITY, prime);
                            JacobianPoint g = EllipticCurveMath.toJacobian(generator, prime);
                            // Montgomery ladder over the bits of k; ec ends up as k * generator.
                            int l = k.bitLength();
                            // Each step does one add and one double, keeping g equal to ec plus
                            // the generator. For k = 5 (binary 101, bitLength 3), the steps go:
                            // bit 3 is 0, giving ec = inf and g = G; bit 2 is 1, giving ec = G and
                            // g = 2G; bit 1 is 0, giving ec = 2G and g = 3G; bit 0 is 1, giving ec
                            // = 5G and g = 6G.
                            while (l >= 0) {
                                if (k.testBit(l)) {
                                    ec = EllipticCurveMath.addPoints(ec, g, a, prime);
                                    g = EllipticCurveMath.doublePoint(g, a, prime);
                                } else {
                                    g = EllipticCurveMath.addPoints(ec, g, a, prime);
                                    ec = EllipticCurveMath.doublePoint(ec, a, prime);
                                }
                                l--;
                            }
                            ECPoint affine;
                            // A Jacobian z of zero is the point at infinity. Otherwise affine x =
                            // X/z² and y = Y/z³, computed here with the modular inverse of z.
                            if (ec.z.equals(BigInteger.ZERO)) {
                                affine = ECPoint.POINT_INFINITY;
                            } else {
                                BigInteger iz = ec.z.modInverse(prime);
                                BigInteger iz2 = iz.multiply(iz).mod(prime);
                                affine = new ECPoint(ec.x.multiply(iz2).mod(prime), ec.y.multiply(iz2).mod(prime).multiply(iz).mod(prime));
                            }
                            // The computed point is checked to lie on the curve before it is
                            // compared with the public point w. Only an exact match returns a key
                            // holder built from the same two slots.
                            EllipticCurveMath.checkPointOnCurve(affine, curve);
                            if (affine.equals(w)) {
                                return new EcdsaPrivateKeyHolder((EcdsaPublicKeyHolder) this.first, (DelegatingHandler) this.second);
                            }
                            com.facebook.appevents.l.g("Invalid private value");
                            return null;
                        }
                        com.facebook.appevents.l.g("k must be smaller than the order of the generator");
                        return null;
                    }
                    com.facebook.appevents.l.g("k must be positive");
                    return null;
                }
                com.facebook.appevents.l.g("Invalid private value");
                return null;
            }
            com.facebook.appevents.l.g("Cannot build without a private value");
            return null;
        }
        com.facebook.appevents.l.g("Cannot build without a ecdsa public key");
        return null;
    }

    @Override
    public Schema openDatabase(String str) {
        // second is the ConnectionManager and first is the wrapped driver, as the kind 5
        // constructor stores them. The name ":memory:" is passed through unchanged, and any other
        // name becomes an absolute path in the app's database directory.
        ConnectionManager manager = (ConnectionManager) this.second;
        if (!str.equals(":memory:")) {
            str = manager.config.context.getDatabasePath(str).getAbsolutePath();
        }
        // A file lock is requested only when the manager is neither configured nor configuring and
        // the database is not in memory, so normally only the first open takes it. The thread lock
        // is always taken first and released last.
        ExclusiveLock exclusiveLock = new ExclusiveLock(str, !manager.configured && !manager.configuring && !str.equals(":memory:"));
        ReentrantLock threadLock = exclusiveLock.threadLock;
        threadLock.lock();
        try {
            TaggedHolder fileLock = exclusiveLock.fileLock;
            if (fileLock != null) {
                try {
                    fileLock.lockFile();
                } catch (Throwable e) {
                    throw new IllegalStateException("Unable to open database '" + str
                            + "'. Was a proper path / name used in Room's database builder?", e);
                }
            }
            try {
                // The configuring flag is true only while configureDatabase runs. The reentrant
                // thread lock lets the same thread reach this point again, so a nested open during
                // configuration fails here instead of deadlocking.
                if (manager.configuring) {
                    throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                }
                Schema connection = ((DatabaseDriver) this.first).openDatabase(str);
                // The first open runs full configuration. Later opens only set synchronous to
                // NORMAL under write-ahead logging or FULL otherwise, configure the connection and
                // fire onOpen.
                if (!manager.configured) {
                    try {
                        manager.configuring = true;
                        ConnectionManager.configureDatabase(manager, connection);
                    } finally {
                        // Cleared in finally, so a failed configuration leaves configured unset
                        // and the next open tries again.
                        manager.configuring = false;
                    }
                } else {
                    if (manager.config.journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                        SqlUtil.exec(connection, "PRAGMA synchronous = NORMAL");
                    } else {
                        SqlUtil.exec(connection, "PRAGMA synchronous = FULL");
                    }
                    ConnectionManager.configureConnection(connection);
                    manager.callback.onOpen(connection);
                }
                return connection;
            } finally {
                // Releases the file lock taken above, whether opening succeeded or not.
                if (fileLock != null) {
                    FileChannel channel = (FileChannel) fileLock.second;
                    if (channel != null) {
                        try {
                            channel.close();
                        } finally {
                            // Clearing the slot lets a later lockFile on the same lock holder open
                            // a new channel.
                            fileLock.second = null;
                        }
                    }
                }
            }
        } catch (IOException e) {
            // sneakyThrow rethrows the IOException from closing the channel unchanged, even though
            // this method declares no checked exception.
            throw TaggedHolder.<RuntimeException>sneakyThrow(e);
        } finally {
            threadLock.unlock();
        }
    }

    @Override
    public void execute() {
        if (!EventGate.canSend(true, true, "Could not add design event")) {
            return;
        }
        EventRecorder.addDesignEvent((String) this.first, 0.0, false, (Map) this.second);
    }

    @Override
    public StackTraceElement[] filterStackTrace(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length > 1024) {
            StackTraceFilter[] stackTraceFilterArr = (StackTraceFilter[]) this.first;
            // The loop runs once, so only the first filter in the array is tried. The array must
            // hold at least one filter whenever a trace exceeds 1024 elements.
            for (int i = 0; i < 1; i++) {
                StackTraceFilter stackTraceFilter = stackTraceFilterArr[i];
                if (stackTraceElementArr.length <= 1024) {
                    break;
                }
                stackTraceElementArr = stackTraceFilter.filterStackTrace(stackTraceElementArr);
            }
            // Traces still longer than 1024 go to the FallbackFilter. For example, 2000 elements
            // cut to 1500 by the first filter are passed on; arrays of 1024 or fewer are returned
            // untouched.
            if (stackTraceElementArr.length > 1024) {
                stackTraceElementArr = ((FallbackFilter) this.second).filterStackTrace(stackTraceElementArr);
            }
        }
        return stackTraceElementArr;

    }

    /**
     * first is the marker name and second the FileStore that resolves it. createNewFile's false
     * result for an existing file is ignored, and an IOException is only logged.
     */
    public void createMarkerFile() {
        String str = (String) this.first;
        try {
            ((FileStore) this.second).getFile(str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(str), e);
        }

    }

    @Override
    public String getName() {
        return "addDesignEvent";
    }

    public TypeSerializer resolveCached(TypeKey key) {
        switch (this.kind) {
            case 8: {
                Object obj = ((ClassCache) this.second).get(ClassMapper.toJavaClass(key));
                obj.getClass();
                SoftEntry cache = (SoftEntry) obj;
                SerializerEntry sl = (SerializerEntry) cache.reference.get(); // Resolving a soft reference.
                // The soft reference can be cleared under memory pressure. When that happens, the
                // serializer is rebuilt under the entry's lock and the value is checked again, so
                // only one thread rebuilds it.
                if (sl == null) {
                    synchronized (cache) {
                        sl = (SerializerEntry) cache.reference.get();
                        if (sl == null) {
                            sl = new SerializerEntry((TypeSerializer) ((KeyFunction) this.first).invoke(key));
                            cache.reference = new SoftReference<>(sl);
                        }
                    }
                }
                return sl.serializer;
            }
            default: {
                // The map branch serves holders whose second slot is a ConcurrentHashMap, which
                // the KeyFunction constructor builds for kind 9.
                ConcurrentHashMap map = (ConcurrentHashMap) this.second;
                Class m = ClassMapper.toJavaClass(key);
                Object serializer = map.get(m);
                if (serializer == null) {
                    serializer = new SerializerEntry((TypeSerializer) ((KeyFunction) this.first).invoke(key));
                    // When two threads build a serializer at once, putIfAbsent keeps the first one
                    // stored and the loser switches to it, so every caller gets the same entry.
                    Object oldValue = map.putIfAbsent(m, serializer);
                    if (oldValue != null) {
                        serializer = oldValue;
                    }
                }
                return ((SerializerEntry) serializer).serializer;
            }
        }
    }

    public CctBackendFactory loadBackendFactory(String str) {
        // The name-to-class map is built only on the first call and cached in second. An empty map
        // is cached when metadata is missing, so later calls do not retry.
        if (this.second == null) {
            Context context = (Context) this.first;
            Bundle metadata = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, which makes metaData available on
                    // the returned ServiceInfo.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo == null) {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    } else {
                        metadata = serviceInfo.metaData;
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
            Map hashMap = Collections.EMPTY_MAP;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            } else {
                hashMap = new HashMap();
                for (String key : metadata.keySet()) {
                    Object obj = metadata.get(key);
                    // Only string values under keys starting with "backend:" are used. Each
                    // comma-separated entry, trimmed and non-empty, becomes a map key, and the key
                    // after its eight-character prefix becomes the class name. So
                    // "backend:pkg.Factory" with value "a, b" maps both a and b to pkg.Factory.
                    if ((obj instanceof String) && key.startsWith("backend:")) {
                        for (String trim : ((String) obj).split(",", -1)) {
                            String trim2 = trim.trim();
                            if (!trim2.isEmpty()) {
                                hashMap.put(trim2, key.substring(8));
                            }
                        }
                    }
                }
            }
            this.second = hashMap;
        }
        String str2 = (String) ((Map) this.second).get(str);
        if (str2 == null) {
            return null;
        }
        // The class is loaded and built through its no-argument constructor. Each reflection
        // failure is logged and returns null rather than throwing.
        try {
            return (CctBackendFactory) Class.forName(str2).asSubclass(CctBackendFactory.class).getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + str2 + " is not found.", e);
            return null;
        } catch (IllegalAccessException e2) {
            Log.w("BackendRegistry", "Could not instantiate " + str2 + ".", e2);
            return null;
        } catch (InstantiationException e3) {
            Log.w("BackendRegistry", "Could not instantiate " + str2 + ".", e3);
            return null;
        } catch (NoSuchMethodException e4) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str2), e4);
            return null;
        } catch (InvocationTargetException e5) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(str2), e5);
            return null;
        }

    }

    public boolean checkNetworkStatePermission(Context context) {
        // The result is cached in second on the first call, with 0 meaning granted, so a later
        // permission change is not seen. Level 3 is DEBUG.
        if (((Boolean) this.second) == null) {
            this.second = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }
        if (!((Boolean) this.second).booleanValue() && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.second).booleanValue();
    }

    public boolean checkWakeLockPermission(Context context) {
        // This is the same scheme as the network check but cached in first, so one holder can
        // cache both permissions independently.
        if (((Boolean) this.first) == null) {
            this.first = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }
        if (!((Boolean) this.first).booleanValue() && Log.isLoggable("FirebaseInstanceId", 3)) {
            Log.d("FirebaseInstanceId", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.first).booleanValue();
    }

    public void applyImageAttributes(AttributeSet attributeSet, int i) {
        ImageView imageView = (ImageView) this.first;
        StyledAttributes q = StyledAttributes.obtain(imageView.getContext(), attributeSet, StyleableAttrs.IMAGE_VIEW, i);
        TypedArray typedArray = (TypedArray) q.typedArray;
        try {
            Drawable drawable = imageView.getDrawable();
            // The source resource at index 1 is loaded only when the view has no drawable yet, and
            // -1 means none is set.
            if (drawable == null) {
                int resourceId = typedArray.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableHelper.fixDrawable(drawable);
            }
            // Tint list and tint mode are applied only when present. Mode parsing falls back to
            // null.
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(q.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(DrawableHelper.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycled in finally so the styled attributes are released even when a step throws.
            q.recycle();
        }
    }

    public void lockFile() throws IOException {
        String name = (String) this.first;
        // Does nothing when second already holds a channel. first is the ".lck" path set by the
        // String constructor.
        if (((FileChannel) this.second) == null) {
            try {
                File file = new File(name);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                // Opening the stream creates the file, after missing parent directories are made.
                // lock() blocks until an exclusive lock on the channel is held.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                this.second = fileOutputStream.getChannel();
                if (((FileChannel) this.second) != null) {
                    ((FileChannel) this.second).lock();
                }
            } catch (Throwable e) {
                if (((FileChannel) this.second) != null) {
                    ((FileChannel) this.second).close();
                }

                // On any failure the channel is closed and the slot cleared, so a later call
                // starts fresh. The error is then passed to ErrorReporter with the path.
                this.second = null;
                ErrorReporter.throwError(StringBuilderHelper.concat("Unable to lock file: '", name, "'."), e);
            }
        }
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        Logger.d("MSAds_Rewarded", "onAdFailedToLoad:" + error.getMessage());
        // Only logs and posts a follow-up task to the activity's UI thread; second must be the
        // MSAds_Rewarded instance.
        Activity activity = MSAds_Rewarded.activityOf((MSAds_Rewarded) this.second);
        activity.runOnUiThread(new DeliverCallbackTask(this, 13));
    }

    @Override
    public void onAdLoaded(Object object) {
        ads_mobile_sdk.l93 ad = (ads_mobile_sdk.l93) object;
        Logger.d("MSAds_Rewarded", "onAdLoaded:" + ((ads_mobile_sdk.ks) ad).a().getResponseInfo());
        Activity activity = MSAds_Rewarded.activityOf((MSAds_Rewarded) this.second);
        String adUnitId = (String) this.first;
        // The ad and the ad unit id from first are handed together to a task run on the UI thread.
        activity.runOnUiThread(new FinishVerificationTask(12, this, ad, adUnitId));
    }

    @Override
    public void onSuccess(Object object) {
        switch (this.kind) {
            case 17: {
                FirebaseInstanceId instanceId = (FirebaseInstanceId) this.first;
                TokenRecord record = (TokenRecord) this.second;
                InstanceIdResult result = (InstanceIdResult) object;
                String token = result.token;
                // Throws only when the record is missing or its token differs from the new one,
                // and iterating instanceId.h yields an element.
                if (record == null || !token.equals((String) record.token)) {
                    Iterator iterator = instanceId.h.iterator();
                    if (iterator.hasNext()) {
                        throw Errors.fromIterator(iterator);
                    }
                }
                return;
            }
            default: {
                CallResult callResult = (CallResult) object;
                MSFirebaseIAPVerifier verifier = (MSFirebaseIAPVerifier) this.second;
                Map active = MSFirebaseIAPVerifier.activeVerifications(verifier);
                PendingVerification pending = (PendingVerification) this.first;
                String requestKey = pending.key;
                String productId = pending.productId;
                // Identity check: a response whose request is no longer the active entry for its
                // key is logged and dropped.
                if (active.get(requestKey) != pending) {
                    Log.d("RSC2:MSFirebaseIAPVerifier", "verify onSuccess dropped (superseded) productId=" + productId);
                    return;
                }
                // isValid stays false and the message empty unless the data is a map with a
                // Boolean and a String. A null result, for example, reports status 2.
                Object data = callResult == null ? null : callResult.data;
                boolean isValid = false;
                String message = "";
                if (data instanceof Map) {
                    Map map = (Map) data;
                    Object validValue = map.get("isValid");
                    Object messageValue = map.get("message");
                    if (validValue instanceof Boolean) {
                        isValid = (Boolean) validValue;
                    }
                    if (messageValue instanceof String) {
                        message = (String) messageValue;
                    }
                }

                Log.d("RSC2:MSFirebaseIAPVerifier", "verify result productId=" + productId + " isValid=" + isValid + " msg=" + message + " attempt=" + (pending.attempts + 1));
                // Status 1 means valid and 2 invalid. The logged attempt is the stored count plus
                // one.
                MSFirebaseIAPVerifier.dispatchResultFor(verifier, pending, !isValid ? 2 : 1, message);
                return;
            }
        }

    }

    public void onAnalyticsMessage(int id, Bundle extras) {
        Locale locale = Locale.US;
        StringBuilder builder = new StringBuilder();
        builder.append("Analytics listener received message. ID: ");
        builder.append(id);
        builder.append(", Extras: ");
        builder.append(extras);
        String message = builder.toString();
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        String name = extras.getString("name");
        if (name != null) {
            Bundle params = extras.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }

            CallbackAdapter receiver;
            // The "_o" parameter decides between the two receivers. Events without a name are
            // ignored, and a missing receiver drops the event.
            if ("clx".equals(params.getString("_o"))) {
                receiver = (CallbackAdapter) this.first;
            } else {
                receiver = (CallbackAdapter) this.second;
            }

            if (receiver != null) {
                receiver.logFirebaseEvent(params, name);
            }

        }
    }

    public void applyFontResult(FontResult result) {
        CallbackExecutor executor = (CallbackExecutor) this.second;
        FontCallback callback = (FontCallback) this.first;
        // Status 0 posts the typeface to the callback. Any other status posts a failure carrying
        // that status; both go through the executor.
        if (result.status == 0) {
            executor.execute(new VariantRunnable(4, callback, result.typeface));
        } else {
            executor.execute(new FontFailureRunnable(callback, result.status));
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 15:
                return ((FutureCallable) this.second).toString();

        }
        return super.toString();
    }

    @Override
    public void visit(LifecycleAndOperator operator) {
        ((XmlWriter) this.first).start("And");
        // The And element is opened first, each operand is visited with this same visitor so
        // nested predicates write inside it, and it is closed only after every operand.
        Iterator iterator = operator.getOperands().iterator();

        while (iterator.hasNext()) {
            ((LifecycleFilterPredicate) iterator.next()).accept(this);
        }

        ((XmlWriter) this.first).end();
    }

    @Override
    public void visit(LifecycleTagPredicate predicate) {
        XmlFilterHelper helper = (XmlFilterHelper) this.second;
        XmlWriter writer = (XmlWriter) this.first;
        XmlFilterHelper.writeTag(helper, writer, predicate.getTag());
    }

    @Override
    public void visit(LifecyclePrefixPredicate predicate) {
        XmlWriter writer = (XmlWriter) this.first;
        XmlFilterHelper.writeElement(writer, "Prefix", predicate.getPrefix());
    }

    public TaggedHolder(int i, boolean flag) {
        // Sets only the kind; both slots stay null.
        this.kind = i;
    }

    public TaggedHolder(Object value, int i) {
        this.kind = i;
        this.first = value;
        this.second = null;
    }

    public TaggedHolder(Object value, boolean flag, Object other, int i) {
        this.kind = i;
        this.first = value;
        this.second = other;
    }

    public TaggedHolder(String value, EntryValue entry, TaggedValue tagged) {
        // The TaggedValue argument is not stored.
        this.kind = 2;
        this.second = value;
        this.first = entry;
    }

    public TaggedHolder(String eventId, EventSource source, Bundle params) {
        // The event source is not stored; only the id and params are kept.
        this.kind = 20;
        this.first = eventId;
        this.second = params;
    }

    public TaggedHolder(StackTraceFilter[] filters) {
        this.kind = 25;
        this.first = filters;
        // The fallback filter handles traces the first filter leaves above 1024 elements.
        this.second = new FallbackFilter(17);
    }

    public TaggedHolder(String path) {
        this.kind = 16;
        // The lock path is the given path plus ".lck". The channel is opened later, by lockFile.
        this.first = path.concat(".lck");
    }

    public TaggedHolder(FileStore store) {
        this.kind = 1;
        this.first = store;
        this.second = SHARED_VALUE;
    }

    public TaggedHolder(AppLovinSdk sdk, AppLovinAdSize size, FrameLayout container, Context context) {
        this.kind = 4;
        // Adds the new ad view to the container during construction, so, like any view change,
        // this must run on the container's UI thread.
        AppLovinAdView view = new AppLovinAdView(sdk, size, context);
        this.first = view;
        this.second = container;
        container.addView(view);
    }

    public TaggedHolder(ImageView imageView) {
        this.kind = 3;
        this.first = imageView;
    }

    public TaggedHolder(int i, KeyFunction factory) {
        this.kind = i;
        // Kind 9 gets a ConcurrentHashMap and every other kind a ClassCache. resolveCached reads
        // the ClassCache only under kind 8.
        switch (i) {
            case 9:
                this.first = factory;
                this.second = new ConcurrentHashMap<>();
                return;
            default:
                this.first = factory;
                this.second = new ClassCache();
                return;
        }
    }

    public TaggedHolder(SourceHandle source) {
        this.kind = 28;
        this.second = DefaultsProvider.newInstance();
        this.first = source;
    }

    public TaggedHolder(AppComponent app, InstallationComponent installations, FetchHandler fetchHandler,
            CacheClient cacheClient, Context context, MetadataClient metadataClient,
            ScheduledExecutorService executor) {
        this.kind = 10;
        // The same listener set goes into first and into the SignInFlow, so notifyIfPending sees
        // listeners that the flow holds.
        CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
        this.first = listeners;
        this.second = new SignInFlow(app, installations, fetchHandler, cacheClient, context, listeners,
                metadataClient, executor);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original checked exception propagates unchanged. The return type lets callers write
        // throw.
        throw (T) thrown;
    }
}
