/*
 * Declares the per-message-type operations on protobuf-lite messages: creating instances, merging,
 * parsing from a reader or a byte range, sizing, equality, initialization checks and making a
 * message immutable.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

public interface ProtoSchema {
    boolean equalsMessages(GeneratedMessageLite generatedMessageLite, GeneratedMessageLite generatedMessageLite2);

    Object newInstance();

    int getSerializedSize(AbstractMessageLite abstractMessageLite);

    int getMemoizedSize(GeneratedMessageLite generatedMessageLite);

    boolean isInitialized(Object obj);

    void mergeFromReader(Object obj, com.google.protobuf.s reader, ExtensionRegistryLite extensionRegistryLite) throws IOException;

    void makeImmutable(Object obj);

    void parseFrom(MessageLite messageLite, MessageSink sink) throws IOException;

    /**
     * Works on the range of data from offset up to limit, with registers supplied by the caller,
     * and can throw InvalidProtocolBufferException.
     */
    void parseFromBytes(Object message, byte[] data, int offset, int limit, DecodeRegisters registers) throws InvalidProtocolBufferException;

    void merge(Object obj, Object other);
}
