/* Stand-in for protobuf-lite's Internal hash helper (shrunk): the hash of a byte range. */
package unnamed;

public final class HashUtil {
    public static int partialHash(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            hash = hash * 31 + bytes[i];
        }
        return hash;
    }
}
