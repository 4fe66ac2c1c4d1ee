/*
 * Protocol buffer lite message holding an integer version, a byte string and a nested params
 * message, as fields 1, 2 and 3. A single default instance, registered when the class loads, backs
 * the builder, parsing and parser lookups. dynamicMethod answers the runtime's requests for the
 * schema, new instances, the builder and the parser.
 */
package unnamed;

public final class VersionedKeyValue extends MessageLite3 {
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int bitField0_;
    /**
     * Starts as the empty byte string, so the getter never returns null for an unset field.
     */
    private ByteRangeChecks keyValue_ = ByteRangeChecks.EMPTY;
    /**
     * Null until set. getParams substitutes the params default instance, and bit 1 of bitField0_
     * records that params was set.
     */
    private KeyValueParams params_;
    private int version_;

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        MessageLite3.registerDefaultInstance(VersionedKeyValue.class, versionedKeyValue);
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteRangeChecks data, ExtensionLookup extensionRegistryLite) {
        return (VersionedKeyValue) MessageLite3.parseMessage(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, ByteSequence keyValue) {
        versionedKeyValue.getClass();
        // Unlike setParams, this leaves bitField0_ unchanged, so no presence bit is kept for the
        // bytes.
        versionedKeyValue.keyValue_ = keyValue;
    }

    public static void setParams(VersionedKeyValue versionedKeyValue, KeyValueParams params) {
        versionedKeyValue.getClass();
        versionedKeyValue.params_ = params;
        versionedKeyValue.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (AttributeWriter.ordinalOf(i)) {
            case 0:
                // Ordinal 0 answers 1, reporting the message as initialized.
                return (byte) 1;
            case 2:
                // Names of the backing fields, presence bits first, handed to the schema builder.
                Object[] objArr = {"bitField0_", "version_", "keyValue_", "params_"};
                VersionedKeyValue versionedKeyValue = DEFAULT_INSTANCE;
                return new MessageSchema(versionedKeyValue, "", objArr);
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser;
                MessageParser currentParser = PARSER;
                // Double-checked locking: the volatile field is read once, then rechecked under
                // the class lock, so only one parser is ever created and published.
                if (currentParser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                    return parser;
                }
                return currentParser;
            default:
                // Ordinal 1 and any unlisted ordinal end here; throw null raises a
                // NullPointerException.
                throw null;
        }
    }

    public final ByteRangeChecks getKeyValue() {
        return this.keyValue_;
    }

    public final KeyValueParams getParams() {
        KeyValueParams params = this.params_;
        if (params == null) {
            return KeyValueParams.getDefaultInstance();
        }
        return params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
