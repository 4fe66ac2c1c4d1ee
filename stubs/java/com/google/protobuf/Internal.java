/* Stand-in for the shrunk protobuf-lite's Internal (see ByteString): its null check. */
package com.google.protobuf;

public final class Internal {
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
