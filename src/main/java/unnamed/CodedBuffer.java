package unnamed;

import com.google.protobuf.CodedOutputStream;

/**
 * Fixed-size byte buffer together with a coded output stream that writes into it.
 */
public final class CodedBuffer {
    public final byte[] buffer;
    public final CodedOutputStream output;

    public CodedBuffer(int size) {
        buffer = new byte[size];
        output = CodedOutputStream.newInstance(buffer);
    }
}
