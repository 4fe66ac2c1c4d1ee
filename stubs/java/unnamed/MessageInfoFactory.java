/* Stand-in for protobuf-lite's MessageInfoFactory (shrunk): describes the message types it supports. */
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class messageType);

    MessageInfo messageInfoFor(Class messageType);
}
