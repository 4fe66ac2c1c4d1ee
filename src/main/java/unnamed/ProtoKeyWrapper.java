/*
 * Key object holding parameters, a serialization object, raw key bytes and an id requirement in
 * final fields, each returned as stored by the AbstractKey getters.
 */
package unnamed;

public final class ProtoKeyWrapper extends AbstractKey {
    public final WrappedParameters parameters;
    public final CallbackAdapter serialization;
    /**
     * Boxed Integer, so it may be null, and getIdRequirement returns it unchanged.
     */
    public final Integer idRequirement;
    public final ByteSequence keyBytes;

    public ProtoKeyWrapper(WrappedParameters parameters, CallbackAdapter serialization, ByteSequence keyBytes, Integer idRequirement) {
        this.parameters = parameters;
        this.serialization = serialization;
        this.keyBytes = keyBytes;
        this.idRequirement = idRequirement;
    }

    @Override
    public final Integer getIdRequirement() {
        return this.idRequirement;
    }

    @Override
    public final KeyParameters getParameters() {
        return this.parameters;
    }

    @Override
    public final ByteSequence getKeyBytes() {
        return this.keyBytes;
    }
}
