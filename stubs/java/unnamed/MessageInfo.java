/* Stand-in for protobuf-lite's MessageInfo (shrunk): how a message type is laid out. */
package unnamed;

public interface MessageInfo {
}
