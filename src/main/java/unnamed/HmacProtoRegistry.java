/*
 * Builds all the HMAC key lookup tables once, when the class loads. One table maps output prefix
 * kinds to HMAC variants, and another maps hash kinds to HMAC hash types. Four further entries
 * each bind a class or the HMAC key type URL to a HmacConverter. Each converter gets its own mode
 * number, 2 through 5, so the four entries convert differently.
 */
package unnamed;

public abstract class HmacProtoRegistry {
    public static final EnumMapping hashRegistry;
    public static final ClassBoundEntry keyManager;
    public static final TypeUrlEntry keyManagerFactory;
    public static final KeyClassEntry keyFormatRegistry;
    public static final KeyTypeUrlEntry keyFormatFactory;

    public static final EnumMapping variantRegistry;
    static {
        // Variant registration (RAW, TINK, LEGACY, CRUNCHY)
        ByteArrayValue typeUrl = PrintableBytes.fromAscii("type.googleapis.com/google.crypto.tink.HmacKey");
        EnumMappingBuilder variantBuilder = EnumMapping.builder();
        // RAW output maps to the variant with no prefix; each of the other three kinds maps to the
        // variant of the same name.
        variantBuilder.put(OutputPrefix.RAW, HmacVariant.NO_PREFIX);
        variantBuilder.put(OutputPrefix.TINK, HmacVariant.TINK);
        variantBuilder.put(OutputPrefix.LEGACY, HmacVariant.LEGACY);
        variantBuilder.put(OutputPrefix.CRUNCHY, HmacVariant.CRUNCHY);
        variantRegistry = variantBuilder.build();

        // Hash algorithm registration
        EnumMappingBuilder hashBuilder = EnumMapping.builder();
        // Only these five hash kinds get an entry in hashRegistry.
        hashBuilder.put(HashKind.SHA1, HmacHash.SHA1);
        hashBuilder.put(HashKind.SHA224, HmacHash.SHA224);
        hashBuilder.put(HashKind.SHA256, HmacHash.SHA256);
        hashBuilder.put(HashKind.SHA384, HmacHash.SHA384);
        hashBuilder.put(HashKind.SHA512, HmacHash.SHA512);
        hashRegistry = hashBuilder.build();

        Class<HmacParams> keyManagerClass = HmacParams.class;
        HmacConverter keyManagerSupplier = new HmacConverter(2);
        keyManager = new ClassBoundEntry(keyManagerClass, keyManagerSupplier);

        HmacConverter keyManagerFactoryParam = new HmacConverter(3);
        keyManagerFactory = new TypeUrlEntry(typeUrl, keyManagerFactoryParam);

        Class<HmacKeyData> keyFormatRegistryClass = HmacKeyData.class;
        HmacConverter keyFormatRegistrySupplier = new HmacConverter(4);
        keyFormatRegistry = new KeyClassEntry(keyFormatRegistryClass, keyFormatRegistrySupplier);

        HmacConverter keyFormatFactoryParam = new HmacConverter(5);
        keyFormatFactory = new KeyTypeUrlEntry(typeUrl, keyFormatFactoryParam);
    }
}
