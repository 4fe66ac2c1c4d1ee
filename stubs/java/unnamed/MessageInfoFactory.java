/* Stand-in for protobuf-lite's MessageInfoFactory (shrunk): says which message types it describes. */
package unnamed;

public interface MessageInfoFactory {
    boolean isSupported(Class messageType);
}
