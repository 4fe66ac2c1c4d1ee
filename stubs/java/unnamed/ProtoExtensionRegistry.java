/* Stand-in for protobuf-lite's internals (shrunk, renamed): the empty extension registry. */
package unnamed;

public final class ProtoExtensionRegistry {
    public static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry();
}
