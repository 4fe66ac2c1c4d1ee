/*
 * Holds a lite protobuf-style message on top of MessageLite3 with two int fields: keySize_, field
 * number 2, and version_, field number 3. A static initialiser creates and registers the default
 * instance, and newBuilder, parseFrom and dynamicMethod all start from it. dynamicMethod maps a
 * requested operation to schema info, a new instance, a builder, the default instance or a shared
 * parser.
 */
package unnamed;

public final class KeyFormat extends MessageLite3 {
    private int keySize_;
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private int version_;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final KeyFormat DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    /**
     * Writes keySize_ straight onto the given instance, with no check on the value.
     */
    public static void setKeySize(KeyFormat keyFormat, int value) {
        keyFormat.keySize_ = value;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat parseFrom(ByteRangeChecks input, ExtensionLookup extensionRegistry) {
        return (KeyFormat)MessageLite3.parseMessage(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Operations are matched on ordinalOf(methodToInvoke); ordinal 1 has no case of its own,
        // so it reaches default along with every unlisted ordinal.
        switch (NumberAttributeDefaults.ordinalOf(methodToInvoke)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] names = new Object[]{"keySize_", "version_"};
                return new MessageSchemaInfo(KeyFormat.DEFAULT_INSTANCE, "", names);
            }
            case 3: {
                return new KeyFormat();
            }
            case 4: {
                return new KeyFormatBuilder(KeyFormat.DEFAULT_INSTANCE);
            }
            case 5: {
                return KeyFormat.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile PARSER: the first caller creates a
                // DefaultInstanceParser under the class lock, and later callers read it without
                // locking.
                MessageParser parser = KeyFormat.PARSER;
                if(parser == null) {
                    synchronized(KeyFormat.class) {
                        parser = KeyFormat.PARSER;
                        if(parser == null) {
                            parser = new DefaultInstanceParser();
                            KeyFormat.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final int getVersion() {
        return this.version_;
    }

    static {
        // The default instance is created and registered once, when the class loads, before
        // newBuilder or parseFrom can use it.
        KeyFormat defaultInstance = new KeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLite3.registerDefaultInstance(KeyFormat.class, defaultInstance);
    }
}
