/* Stand-in for protobuf's Schema (shrunk): writes a message's fields. */
package unnamed;

public interface MessageSchema {
    void writeTo(EncodedMessage message, Object writer);
}
