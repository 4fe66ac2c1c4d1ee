/*
 * Immutable error value holding a code, a message and response info, each field tagged with a gv2
 * label. Equality compares the code by reference and the other two fields through dd1.d, and the
 * hash mixes the same three fields. toString builds a y41-based serializer, registers a bundle
 * adapter factory and an rq1 adapter for sq1, and renders this object with it.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory;

import java.util.Objects;

/**
 * An {@code AdError} represents an error that occurs during an ad operation.
 */
public final class AdError3 extends dq {

    @gv2("Code")
    private final sq1 code;

    @gv2("Message")
    private final String message;

    @gv2("Response Info")
    private final zl2 responseInfo;

    public AdError3(sq1 code, String message, zl2 responseInfo) {
        this.code = code;
        this.message = message;
        this.responseInfo = responseInfo;
    }

    public final String getMessage() {
        return message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdError3)) {
            return false;
        }
        AdError3 adError = (AdError3) other;

        // Codes are compared by reference, so two errors are equal only when they hold the same
        // sq1 instance.
        if (code != adError.code) {
            return false;
        }
        if (!dd1.d(message, adError.message)) {
            return false;
        }
        if (!dd1.d(responseInfo, adError.responseInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null responseInfo adds 0 to the hash, but code must be non-null or this call throws.
        return (a80.a(message, code.hashCode() * 31)
                + (responseInfo == null ? 0 : responseInfo.hashCode()));
    }

    @Override
    public final String toString() {
        y41 builder = new y41();
        builder.b(new AndroidBundleTypeAdapterFactory());
        rq1 codeAdapter = new rq1();
        kc3 codeType = new kc3<>(sq1.class);
        boolean exactType = codeType.b == codeType.a;
        fa3 codeFactory = new fa3(codeAdapter, codeType, exactType);
        builder.e.add(codeFactory);
        tw0 policy = tw0.e;
        Objects.requireNonNull(policy);
        builder.k = policy;
        builder.g = true;
        return builder.a().h(this);
    }
}
