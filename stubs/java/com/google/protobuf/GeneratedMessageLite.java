/* Stand-in for the shrunk protobuf-lite's generated-message base (see ByteString). */
package com.google.protobuf;

public abstract class GeneratedMessageLite {
}
