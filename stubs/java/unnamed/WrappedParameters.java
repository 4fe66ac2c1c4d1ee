/* Stand-in for Tink's parameters of a proto-serialized key (shrunk), as ProtoKeyWrapper holds them. */
package unnamed;

public abstract class WrappedParameters extends KeyParameters {
}
