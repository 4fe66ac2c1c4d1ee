/*
 * Defines a lite message with a counter, a byte payload and optional settings. A shared default
 * instance is built and registered at class load. The builder, the parser and the dispatch hook
 * all start from that instance, and callers change fields through the static setters.
 */
package unnamed;

import java.util.Objects;

public final class ConfigMessage extends LiteMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    public static final int DEFAULT_VALUE;
    // Bit 0 is set once settings has been assigned
    private int presenceFlags;
    private int counter;
    /**
     * Starts as EMPTY rather than null, and setPayload rejects null, so getPayload never returns
     * null.
     */
    private ImmutableBytes payload = ImmutableBytes.EMPTY;
    private ConfigSettings settings;

    static {
        DEFAULT_VALUE = 0;
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        // Registered in the static block so the default exists before newBuilder or parseFrom
        // first use it.
        LiteMessage.registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static void setSettings(ConfigMessage message, ConfigSettings value) {
        message.settings = value;
        message.presenceFlags |= 1;
    }

    public static void clearCounter(ConfigMessage message) {
        message.counter = 0;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ConfigMessage parseFrom(ImmutableBytes data, ExtensionLookup registry) throws ProtoParseException {
        // Parses against the default instance as a prototype and casts the result back to this
        // type.
        return (ConfigMessage) LiteMessage.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static void setPayload(ConfigMessage message, ImmutableBytes value) {
        Objects.requireNonNull(value);
        message.payload = value;
    }

    @Override
    public final Object dispatchMethod(int method) {
        // Offsets the method code by one, so method 4 reaches case 3 and returns a fresh instance,
        // and method 6 reaches case 5 and returns the shared default; unmatched codes yield null.
        switch(method - 1) {
            case 2: {
                Object[] info = {"", "", "", ""};
                ConfigMessage defaultInstance = DEFAULT_INSTANCE;
                SchemaInfo messageInfo = new SchemaInfo(defaultInstance, "", info);
                return messageInfo;
            }
            case 3: {
                return new ConfigMessage();
            }
            case 4: {
                return new ConfigBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public final int getCounter() {
        return counter;
    }

    /**
     * Returns the default settings when none were set, so callers never get null; use the presence
     * bit to tell whether a value was assigned.
     */
    public final ConfigSettings getSettings() {
        ConfigSettings settings = this.settings;
        if(settings == null) {
            settings = ConfigSettings.getDefaultInstance();
        }
        return settings;
    }

    public final ImmutableBytes getPayload() {
        return payload;
    }
}
