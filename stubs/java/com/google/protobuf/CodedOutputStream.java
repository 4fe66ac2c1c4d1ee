/* Stand-in for the shrunk protobuf-lite's CodedOutputStream (see ByteString): a writer over a byte array. */
package com.google.protobuf;

public final class CodedOutputStream {
    private final byte[] buffer;

    private CodedOutputStream(byte[] buffer) {
        this.buffer = buffer;
    }

    public static CodedOutputStream newInstance(byte[] buffer) {
        return new CodedOutputStream(buffer);
    }
}
