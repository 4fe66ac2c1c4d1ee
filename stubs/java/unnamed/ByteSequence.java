/* Stand-in for protobuf-lite's ByteString (shrunk name): the key bytes that ProtoKeyWrapper holds. */
package unnamed;

public abstract class ByteSequence {
}
