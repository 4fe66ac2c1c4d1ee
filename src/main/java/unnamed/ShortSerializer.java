/*
 * Stateless serializer for short values, shared through INSTANCE and described by a primitive
 * kotlin.Short descriptor.
 */
package unnamed;

public final class ShortSerializer implements ValueSerializer {
    public static final ShortSerializer INSTANCE;
    public static final PrimitiveDescriptor DESCRIPTOR;

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Any Number is narrowed, so an Integer 70000 is encoded as 4464.
        short s = ((Number) value).shortValue();
        // Rejects a null encoder with a NullPointerException before encoding.
        encoder.getClass();
        encoder.encodeShort(s);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        decoder.getClass();
        return decoder.decodeShort();
    }

    @Override
    public final pu2 getDescriptor() {
        return DESCRIPTOR;
    }

    static {
        ShortSerializer serializer = new ShortSerializer();
        INSTANCE = serializer;
        DESCRIPTOR = new PrimitiveDescriptor("kotlin.Short", PrimitiveTypeKind.SHORT);
    }
}
