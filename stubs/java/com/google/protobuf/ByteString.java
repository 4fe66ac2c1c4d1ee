/*
 * Stand-in for the shrunk protobuf-lite that the code was built with (its RopeByteString and
 * ByteString members are public there under shrunk names, unlike the served protobuf jar): an
 * immutable byte sequence.
 */
package com.google.protobuf;

public abstract class ByteString {
    public abstract int size();

    /** A flat string is balanced; a rope says so itself. */
    public boolean isBalanced() {
        return true;
    }
}
