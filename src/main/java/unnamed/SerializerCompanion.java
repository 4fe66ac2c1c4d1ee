/*
 * Supplies the shared ModelSerializer instance as the serializer for its type.
 */
package unnamed;

public final class SerializerCompanion {
    public final TypeSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
