/* Stand-in for Tink's HpkeUtil ids under a shrunk name: hands on to the served tink-android's. */
package unnamed;

import com.google.crypto.tink.hybrid.internal.HpkeUtil;

public final class HpkeConstants {
    public static final byte[] KEM_ID_X25519 = HpkeUtil.X25519_HKDF_SHA256_KEM_ID;
    public static final byte[] KEM_ID_P256 = HpkeUtil.P256_HKDF_SHA256_KEM_ID;
    public static final byte[] KEM_ID_P384 = HpkeUtil.P384_HKDF_SHA384_KEM_ID;
    public static final byte[] KEM_ID_P521 = HpkeUtil.P521_HKDF_SHA512_KEM_ID;
    public static final byte[] KDF_ID_HKDF_SHA256 = HpkeUtil.HKDF_SHA256_KDF_ID;
}
