/*
 * Wraps a whole byte array as a byte sequence, answering size, indexing, slicing, copying, writing
 * and equality from the array. Slices become bounded views over the same array, and equality has
 * fast paths for array-backed and bounded peers.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ArrayByteSequence extends LeafByteSequence {
    public final byte[] bytes;

    public ArrayByteSequence(byte[] bytes) {
        // getClass() throws NullPointerException on a null array.
        bytes.getClass();
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final int partialHash(int i, int i2) {
        return HashUtil.partialHash(i, this.bytes, 0, i2);
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final LeafByteSequence substring(int i, int i2) {
        byte[] bytes = this.bytes;
        // A zero-length range such as substring(3, 3) returns the shared EMPTY instance rather
        // than a new view.
        int length = ByteSequence.checkRange(i, i2, bytes.length);
        if (length == 0) {
            return ByteSequence.EMPTY;
        }
        return new BoundedByteSequence(bytes, i, length);
    }

    @Override
    public final CodedInput newCodedInput() {
        byte[] bytes = this.bytes;
        return CodedInputFactory.newInstance(0, bytes.length, bytes);
    }

    @Override
    public final void copyTo(int i, byte[] target) {
        // Copies the first i bytes to the start of target; arraycopy throws if either array is
        // shorter than i.
        System.arraycopy(this.bytes, 0, target, 0, i);
    }

    @Override
    public final void writeTo(ByteSink sink) throws IOException {
        byte[] bytes = this.bytes;
        sink.write(bytes, 0, bytes.length);
    }

    @Override
    public final boolean equalsBytes(ByteSequence other) {
        boolean equal;
        if (!(other instanceof ArrayByteSequence)) {
            if (!(other instanceof BoundedByteSequence)) {
                // Any other kind of sequence decides the comparison itself, with this one as its
                // argument.
                return other.equalsBytes(this);
            }
            BoundedByteSequence bounded = (BoundedByteSequence) other;
            byte[] bytes = this.bytes;
            int otherLength = bounded.length;
            int length = bytes.length;
            if (length <= otherLength) {
                if (length <= otherLength) {
                    if (other instanceof ArrayByteSequence) {
                        equal = ByteSequence.equalsRange(bytes, 0, 0, ((ArrayByteSequence) other).bytes, length);
                    } else if (other instanceof BoundedByteSequence) {
                        byte[] otherBytes = bounded.bytes;
                        // Compares length bytes from index 0 here with the view's array from its
                        // offset; against a view at offset 2, a 4-byte array is checked against
                        // otherBytes[2..5].
                        equal = ByteSequence.equalsRange(bytes, 0, bounded.offset, otherBytes, length);
                    } else {
                        equal = other.substring(0, length).equals(substring(0, length));
                    }
                    return equal;
                }
                Failures.illegalArgument(StringBuilderHelper.concat(length, "Ran off end of other: 0, ", otherLength, ", "));
                return false;
            }
            // Reached when this array is longer than the bounded view; the length is reported
            // through ErrorReporter and false is returned.
            ErrorReporter.indexOutOfBounds(length);
            return false;
        }
        equal = Arrays.equals(this.bytes, ((ArrayByteSequence) other).bytes);
        return equal;
    }
}
