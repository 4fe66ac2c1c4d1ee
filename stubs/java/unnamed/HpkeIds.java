/* Stand-in for Tink's HpkeUtil KDF ids under another shrunk name: hands on to the served tink-android's. */
package unnamed;

import com.google.crypto.tink.hybrid.internal.HpkeUtil;

public final class HpkeIds {
    public static final byte[] HKDF_SHA256 = HpkeUtil.HKDF_SHA256_KDF_ID;
    public static final byte[] HKDF_SHA384 = HpkeUtil.HKDF_SHA384_KDF_ID;
    public static final byte[] HKDF_SHA512 = HpkeUtil.HKDF_SHA512_KDF_ID;
}
