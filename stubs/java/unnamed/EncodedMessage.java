/* Stand-in for protobuf's message base (shrunk). */
package unnamed;

public interface EncodedMessage {
    int serializedSize(MessageSchema schema);
}
