/*
 * Picks one of three AES modes from an integer variant and gives the shared base class the
 * matching transformation string, IV size and cipher setup. Variant 0 is CBC with a 16-byte IV.
 * Variant 1 is CTR with a 16-byte counter block built from a 12-byte nonce. Any other value gives
 * the GCM transformation with a 12-byte IV.
 */
package unnamed;

import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public final class CipherVariant extends CipherVariantBase {

    public final int variant;

    @Override
    public final String getAlgorithm() {
        return this.variant == 0 ? "AES/CBC/PKCS5Padding" : this.variant == 1 ? "AES/CTR/NoPadding" : "AES/GCM/NoPadding";
    }

    @Override
    public final int getIvSize() {
        return this.variant == 0 ? 16 : this.variant != 1 ? 12 : 16;
    }

    @Override
    public String getPrefix() {
        return this.variant == 2 ? "" : super.getPrefix();
    }

    @Override
    public int getTagLength() {
        return this.variant == 2 ? 128 : super.getTagLength();
    }

    @Override
    public byte[] deriveIv(byte[] bytes, long byteOffset) {
        // Variants other than CTR use the supplied bytes unchanged as the IV.
        if (this.variant != 1) {
            return bytes;
        }
        // A 12-byte nonce becomes the 16-byte counter block positioned at the given byte offset.
        if (bytes.length != 12) {
            // A nonce of any length other than 12 bytes yields null instead of a counter block.
            com.facebook.appevents.l.l();
            return null;
        }
        // Only an offset on a 16-byte block boundary maps to a whole counter: byteOffset 48 gives
        // blockOffset 3, but 40 gives 2, and 2*16=32 differs from 40, so it throws.
        long blockOffset = byteOffset / 16L;
        if (16L * blockOffset != byteOffset) {
            throw new IllegalArgumentException(StringBuilders.around(blockOffset,
                    "Expecting byteOffset to be multiple of 16, but got blockOffset=",
                    ", blockSize=16, byteOffset=").append(byteOffset).toString());
        }
        // The nonce fills bytes 0 to 11, bytes 12 to 14 stay zero and byte 15 is set to 1, then
        // addToCounter is applied with 1 and afterwards with blockOffset.
        byte[] counterBlock = new byte[16];
        System.arraycopy(bytes, 0, counterBlock, 0, bytes.length);
        counterBlock[15] = 1;
        return CipherVariantBase.addToCounter(blockOffset, CipherVariantBase.addToCounter(1L, counterBlock));
    }

    @Override
    public CipherWrapper createWrapper(Cipher cipher, SecretKey secretKey, int i) {
        return this.variant == 2 ? new GcmCipherWrapper(cipher, secretKey, i) : super.createWrapper(cipher, secretKey, i);
    }

    public CipherVariant(int variant) {
        this.variant = variant;
    }

    @Override
    public CipherWrapper newCipher(SecretKey secretKey, byte[] bArr, int encryptMode, Provider provider, long offset) {
        if (this.variant == 2) {
            CipherVariant gcmVariant = CipherVariantBase.gcmVariant;
            // Variant 2 hands off to the shared gcmVariant instance, which derives the IV before
            // initCipher runs.
            return gcmVariant.initCipher(secretKey, encryptMode, provider, gcmVariant.deriveIv(bArr, offset));
        }
        return super.newCipher(secretKey, bArr, encryptMode, provider, offset);
    }
}
