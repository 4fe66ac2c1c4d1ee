/*
 * One class that plays many unrelated roles, chosen by which constructor builds it and which
 * method the caller uses. The roles are: a messenger wrapper made from a binder; AES-CMAC
 * computation; event-interceptor forwarding; a callable that runs another under a trace frame; a
 * Task continuation; a lazily filled settings array; two-way enum maps; HPKE KEM id lookup; and
 * primitive construction from a registry. Each method casts primary and secondary to the types its
 * role needs. A method called on an instance built for another role therefore fails with
 * ClassCastException. The only state is the three final fields.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MessengerIpcClient implements KeyedFunction, PrimitiveSource, ValueProvider, Continuation, ValueSource, FutureCallable {
    // Selects which role this instance plays; primary and secondary are interpreted accordingly.
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Only two interface descriptors are accepted. "android.os.IMessenger" puts a Messenger in
     * primary, and the IMessengerCompat descriptor puts a MessengerCompat in secondary; the other
     * field stays null. Any other descriptor logs a warning and throws RemoteException. A null
     * descriptor gives the text "Invalid interface descriptor: null", because String.valueOf(null)
     * is "null".
     */
    public MessengerIpcClient(IBinder binder) throws RemoteException {
        this.kind = 0;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.primary = null;
            this.secondary = new MessengerCompat(binder);
        } else {
            String valueOf = String.valueOf(interfaceDescriptor);
            Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    /**
     * This constructor stores its first object in secondary and its third in primary, the reverse
     * of the (int, Object, Object) constructor. forCurve relies on this to put the curve in
     * primary.
     */
    public MessengerIpcClient(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Builds a ContextService from the Context held by the AuthInstance's source and a fresh
     * configuration from the ServiceFactory in secondary.
     */
    @Override
    public Object createValue() {
        Context context = ((ContextHolder) ((AuthInstance) this.primary).source).context;
        Object config = ((ServiceFactory) this.secondary).createValue();
        return new ContextService(context, (ServiceConfig) config);
    }

    /**
     * The AES-CMAC tag is one 16-byte AES block, so a request above 16 is rejected. Shorter
     * requests keep the leading bytes: taglen 8 returns tag[0..7], and taglen 16 returns the tag
     * unchanged. A negative taglen passes this check, but Arrays.copyOf then throws
     * NegativeArraySizeException.
     */
    @Override
    public final byte[] computeCmac(int taglen, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        if (taglen > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
        Provider provider = (Provider) this.secondary;
        SecretKeySpec secretKeySpec = (SecretKeySpec) this.primary;
        // A new Mac is created from the stored provider and key on every call, so instances share
        // no Mac state.
        Mac mac = Mac.getInstance("AESCMAC", provider);
        mac.init(secretKeySpec);
        byte[] tag = mac.doFinal(data);
        if (taglen == tag.length) {
            return tag;
        }
        return Arrays.copyOf(tag, taglen);
    }

    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        // A RemoteException from the interceptor is not rethrown. It is logged as a warning only
        // when the service's runtime is present; otherwise it is dropped.
        try {
            ((EventInterceptor) this.primary).interceptEvent(str, str2, bundle, j);
        } catch (RemoteException e) {
            MeasurementHost runtime = ((AppMeasurementDynamiteService) this.secondary).a;
            if (runtime != null) {
                ServiceLogger analytics = runtime.logger;
                MeasurementHost.checkLogger(analytics);
                analytics.warning.log(e, "Event interceptor threw exception");
            }
        }
    }

    @Override
    public final ListenableFuture call() {
        // Makes primary the current trace frame while the delegate's call runs, then swaps the
        // previous frame back in on both the normal and the throwing path. A thrown Throwable is
        // recorded and then rethrown unchanged.
        TraceFrame frame = (TraceFrame) this.primary;
        StateHolder2 state = TraceState.current();
        TraceFrame previous = TraceState.swap(state, frame);
        FutureCallable delegate = (FutureCallable) this.secondary;
        ListenableFuture future;
        try {
            future = delegate.call();
        } catch (Throwable th) {
            try {
                TraceErrors.record(th);
                throw th;
            } finally {
                TraceState.swap(state, previous);
            }
        }
        TraceState.swap(state, previous);
        // The frame is restored before this point, so a null future fails with
        // NullPointerException after the trace state is already back in place.
        future.getClass();
        return future;
    }

    @Override
    public final String toString() {
        // Only kind 11 has its own text, naming the wrapped callable. Other kinds use the default
        // object text.
        switch (this.kind) {
            case 11:
                FutureCallable callable = (FutureCallable) this.secondary;
                return "propagating=[" + String.valueOf(callable) + ']';
            default:
                return super.toString();
        }
    }

    @Override
    public final Object get() {
        // Reads an input from the ValueSource in secondary and converts it with the Converter held
        // in the registry ref's target.
        RegistryRef registryRef = (RegistryRef) this.primary;
        ValueSource valueSource = (ValueSource) this.secondary;
        return ((Converter) registryRef.target).convert((Input) valueSource.get());
    }

    @Override
    public final Object then(Task task) {
        RpcClient rpcClient = (RpcClient) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        rpcClient.getClass();
        // A failed task is returned unchanged. A successful result bundle that contains
        // "google.messenger" makes the client send the stored bundle and chains a success
        // continuation on the default executor. A null result, or one without that key, returns
        // the original task.
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle bundle2 = (Bundle) task.getResult();
        if (bundle2 != null) {
            if (bundle2.containsKey("google.messenger")) {
                return rpcClient.send(bundle).onSuccessTask(DefaultExecutor.INSTANCE, SuccessContinuations.DEFAULT);
            }
        }
        return task;
    }

    /**
     * Returns the entry at slot i, creating a boolean setting only if the slot is empty.
     * compareAndSet publishes the new setting, and it fails only when another thread has already
     * filled the slot; the loop then returns that thread's setting and drops this one. Every
     * caller therefore sees one setting per slot. An index outside the array's length throws
     * IndexOutOfBoundsException.
     */
    public final BaseSetting getOrCreateEntry(String str, int i, boolean z) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.primary;
        BaseSetting baseSetting = (BaseSetting) atomicReferenceArray.get(i);
        if (baseSetting != null) {
            return baseSetting;
        }
        BaseSetting baseSetting2 = ((AuthInstance) this.secondary).booleanSetting(str, z);
        while (!atomicReferenceArray.compareAndSet(i, null, baseSetting2)) {
            baseSetting = (BaseSetting) atomicReferenceArray.get(i);
            if (baseSetting != null) {
                return baseSetting;
            }
        }
        return baseSetting2;
    }

    /**
     * Same slot-filling pattern as the boolean version, but the new entry is a LongSetting backed
     * by the AuthInstance's settings store, with the given default.
     */
    public final BaseSetting getOrCreateLongEntry(int i, String str, long value) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.primary;
        BaseSetting baseSetting = (BaseSetting) atomicReferenceArray.get(i);
        if (baseSetting != null) {
            return baseSetting;
        }
        SettingsStore store = (SettingsStore) ((AuthInstance) this.secondary).source;
        BaseSetting baseSetting2 = new LongSetting(str, store, value);
        while (!atomicReferenceArray.compareAndSet(i, null, baseSetting2)) {
            baseSetting = (BaseSetting) atomicReferenceArray.get(i);
            if (baseSetting != null) {
                return baseSetting;
            }
        }
        return baseSetting2;
    }

    /**
     * Same pattern again, building a StringSetting over the same store with the given default
     * value.
     */
    public final BaseSetting getOrCreateStringEntry(int i, String str, String value) {
        AtomicReferenceArray atomicReferenceArray = (AtomicReferenceArray) this.primary;
        BaseSetting baseSetting = (BaseSetting) atomicReferenceArray.get(i);
        if (baseSetting != null) {
            return baseSetting;
        }
        SettingsStore store = (SettingsStore) ((AuthInstance) this.secondary).source;
        BaseSetting baseSetting2 = new StringSetting(str, store, value);
        while (!atomicReferenceArray.compareAndSet(i, null, baseSetting2)) {
            baseSetting = (BaseSetting) atomicReferenceArray.get(i);
            if (baseSetting != null) {
                return baseSetting;
            }
        }
        return baseSetting2;
    }

    /**
     * secondary maps objects to protocol enums and primary maps the reverse. A value with no
     * entry, including one mapped to null, throws GeneralSecurityException that names the value.
     */
    public final Enum toProtoEnum(Object value) throws GeneralSecurityException {
        Enum result = (Enum) ((Map) this.secondary).get(value);
        if (result == null) {
            throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(value)));
        }
        return result;
    }

    public final Object fromProtoEnum(Enum value) throws GeneralSecurityException {
        Object result = ((Map) this.primary).get(value);
        if (result == null) {
            throw new GeneralSecurityException("Unable to convert proto enum: ".concat(value.toString()));
        }
        return result;
    }

    /**
     * Kind 2 reads an EcCurveType from primary: ordinal 0 gives the P256 id, 1 gives P384 and 2
     * gives P521. Other kinds read a ModeHolder and give the X25519 id only when its HMAC KDF id
     * equals HKDF-SHA256. In the unmatched cases com.facebook.appevents.l.g is called with a
     * message and bArr stays null.
     */
    public final byte[] getKemId() {
        int kind = this.kind;
        byte[] bArr = null;
        Object primary = this.primary;
        switch (kind) {
            case 2: {
                EcCurveType curveType = (EcCurveType) primary;
                int ordinal2 = curveType.ordinal();
                if (ordinal2 == 0) {
                    bArr = HpkeConstants.KEM_ID_P256;
                } else if (ordinal2 != 1) {
                    if (ordinal2 == 2) {
                        bArr = HpkeConstants.KEM_ID_P521;
                    } else {
                        com.facebook.appevents.l.g("Could not determine HPKE KEM ID");
                    }
                } else {
                    bArr = HpkeConstants.KEM_ID_P384;
                }
                return bArr;
            }
            default:
                if (Arrays.equals(((ModeHolder) primary).getHmacKdfId(), HpkeConstants.KDF_ID_HKDF_SHA256)) {
                    bArr = HpkeConstants.KEM_ID_X25519;
                } else {
                    com.facebook.appevents.l.g("Could not determine HPKE KEM ID");
                }
                return bArr;
        }
    }

    /**
     * Looks up a constructor by the pair (runtime key class, requested primitive class) in the
     * registry map. If no entry exists, it throws GeneralSecurityException naming both classes;
     * otherwise it builds the primitive from the key.
     */
    public final Object constructPrimitive(ParsedKey parsedKey) throws GeneralSecurityException {
        RegistryRef registryRef = (RegistryRef) this.primary;
        Class primitiveClass = ((PrimitiveType) this.secondary).primitiveClass;
        CryptoKey key = parsedKey.key;
        Class keyClass = key.getClass();
        ConstructorIndex index = new ConstructorIndex(keyClass, primitiveClass);
        ConstructorEntry entry = (ConstructorEntry) ((Map) registryRef.target).get(index);
        if (entry == null) {
            Class keyClass2 = key.getClass();
            throw new GeneralSecurityException(StringUtil.concat("No PrimitiveConstructor registered for key class ", keyClass2.getName(),
                    " and primitive ", primitiveClass.getName()));
        }
        return entry.constructor.construct(key);
    }

    public MessengerIpcClient(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 6 has an array of i empty slots in primary and the AuthInstance in secondary; the
     * getOrCreate methods use this layout.
     */
    public MessengerIpcClient(AuthInstance authInstance, int i) {
        this.kind = 6;
        this.secondary = authInstance;
        this.primary = new AtomicReferenceArray<>(i);
    }

    /**
     * Kind 3 keeps the ModeHolder and uses the default crypto engine. If obtaining that engine
     * throws GeneralSecurityException, it falls back to FallbackEngine(14).
     */
    public MessengerIpcClient(ModeHolder modeHolder) {
        this.kind = 3;
        this.primary = modeHolder;
        Object obj;
        try {
            obj = CryptoEngines.defaultEngine();
        } catch (GeneralSecurityException e) {
            obj = new FallbackEngine(14);
        }
        this.secondary = obj;
    }

    /**
     * Kind 10 holds an AES key and provider for computeCmac. When the FIPS compatibility check
     * fails, l.g is called with the message and the constructor then throws, since throw null
     * raises NullPointerException.
     */
    public MessengerIpcClient(byte[] keyBytes, Provider provider) {
        this.kind = 10;
        if (!SdkUtils.isFipsCompatible(1)) {
            com.facebook.appevents.l.g("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        }
        this.primary = new SecretKeySpec(keyBytes, "AES");
        this.secondary = provider;
    }

    /**
     * Pairs each curve with an HMAC of matching size: P256 with HmacSha256, P384 with HmacSha384,
     * P521 with HmacSha512. The result has kind 2, with the curve in primary and the ModeHolder in
     * secondary. Any other ordinal throws GeneralSecurityException naming the curve.
     */
    public static MessengerIpcClient forCurve(EcCurveType curveType) throws GeneralSecurityException {
        int ordinal = curveType.ordinal();
        if (ordinal == 0) {
            return new MessengerIpcClient(new ModeHolder("HmacSha256", 18, false), false, EcCurveType.NIST_P256, 2);
        }
        if (ordinal == 1) {
            return new MessengerIpcClient(new ModeHolder("HmacSha384", 18, false), false, EcCurveType.NIST_P384, 2);
        }
        if (ordinal == 2) {
            return new MessengerIpcClient(new ModeHolder("HmacSha512", 18, false), false, EcCurveType.NIST_P521, 2);
        }
        throw new GeneralSecurityException("invalid curve type: ".concat(curveType.toString()));
    }
}
