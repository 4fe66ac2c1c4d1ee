/*
 * Serialises a value that has no elements: encoding writes an empty structure, and decoding reads
 * one and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ObjectSerializer implements ValueSerializer {
    /**
     * The descriptor is built on first use through LazyFactory in PUBLICATION mode and shared
     * after that.
     */
    public final LazyValue descriptorLazy = LazyFactory.create(LazyMode.PUBLICATION, new IndexedLambda(this, 20));

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ElementDescriptor serialDescriptor = getDescriptor();
        StructureDecoder decodingComposite = decoder.beginStructure(serialDescriptor);
        int decodeElementIndex = decodingComposite.decodeElementIndex(getDescriptor());
        // An empty structure must report -1 at once; any element index, such as 0, fails with
        // "Unexpected index 0".
        if (decodeElementIndex != -1) {
            throw new SerializationFailure(StringBuilders.prefixed(decodeElementIndex, "Unexpected index "));
        }
        decodingComposite.endStructure(serialDescriptor);
        return UnitValue.INSTANCE;
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return (ElementDescriptor) descriptorLazy.getValue();
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // The value itself is ignored; only the start and end of the structure are written.
        encoder.beginStructure(getDescriptor()).endStructure(getDescriptor());
    }
}
