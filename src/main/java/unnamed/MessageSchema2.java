/*
 * Declares the operations a schema carries out on message objects, from parsing and writing to
 * sizing, merging, freezing and checking initialization; most of them take the message as a plain
 * Object.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema2 {
    boolean equalsMessage(GeneratedMessageLite2 otherMessage, GeneratedMessageLite2 thisMessage);

    void mergeFromReader(Object message, InputReader reader, ExtensionRegistryLite extensionRegistry);

    void mergeFromBytes(Object message, byte[] buffer, int offset, int limit, DecoderRegisters registers);

    void writeTo(Object message, RequestInfo writer) throws IOException;

    int computeSize(GeneratedMessageLite2 message);

    int getSerializedSize(GeneratedMessageLite2 message);

    GeneratedMessageLite2 newInstance();

    void makeImmutable(Object message);

    void mergeFields(Object message, Object other);

    boolean isInitialized(Object message);
}
