/*
 * Bundles a JCE Cipher with its mode, key and block size, and forwards data to it. The no-argument
 * form wraps a NullCipher, which passes data through unchanged, with no mode or key and block size
 * -1.
 */
package unnamed;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NullCipher;
import javax.crypto.SecretKey;

/**
 * Contains a reference to a {@link Cipher}, and some info about how this cipher is being used.
 */
public class CipherWrapper {
    public static final CipherDefaults DEFAULT_INSTANCE = new CipherDefaults();

    public final Cipher cipher;
    public final CipherMode state;
    public final SecretKey secretKey;
    public final int blockSize;

    public CipherWrapper() {
        this.cipher = new NullCipher();
        this.state = null;
        this.secretKey = null;
        this.blockSize = -1;
    }

    public CipherWrapper(Cipher cipher, CipherMode state, SecretKey secretKey, int blockSize) {
        this.cipher = cipher;
        this.state = state;
        this.secretKey = secretKey;
        this.blockSize = blockSize;
    }

    /**
     * Mark and reset are not supported: mark does nothing and reset always throws.
     */
    public void reset() {
        throw new IllegalStateException("mark/reset not supported");
    }

    public void mark() {
    }

    public byte[] update(int packetId, byte[] arr) {
        // The first argument is used as the input length, so only arr[0..packetId) is processed; a
        // block cipher may return null when that input does not yet complete a block.
        return this.cipher.update(arr, 0, packetId);
    }

    public byte[] finish() throws BadPaddingException, IllegalBlockSizeException {
        return this.cipher.doFinal();
    }
}
