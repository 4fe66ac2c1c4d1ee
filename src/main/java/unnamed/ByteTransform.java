/*
 * Contract for transforming a byte range, given by offset and length, into bytes.
 */
package unnamed;

public abstract interface ByteTransform {
    public abstract byte[] transform(int offset, int length, byte[] input);
}
