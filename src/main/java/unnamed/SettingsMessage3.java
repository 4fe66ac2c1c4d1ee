/*
 * Lite message with a config sub-message, an int count and a byte payload, backed by one default
 * instance registered at class load. dynamicMethod answers by ordinal with message info, a fresh
 * instance, a builder or that default instance, and static setters change a given instance in
 * place.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage3 extends GeneratedMessageLite2 {
    public static final int DEFAULT_TAG;
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    /**
     * Bit 0 records that config was set; setConfig sets it and nothing in this class clears it.
     */
    private int bitField;
    private ConfigMessage config;
    private int count;
    /**
     * Starting at EMPTY and rejecting null in setPayload keeps getPayload from returning null.
     */
    private ByteString2 payload = ByteString2.EMPTY;

    static {
        DEFAULT_TAG = 0;
        SettingsMessage3 settingsMessage3 = new SettingsMessage3();
        DEFAULT_INSTANCE = settingsMessage3;
        // Registration runs once, when the class loads, before newBuilder or parseFrom can be
        // called.
        GeneratedMessageLite2.registerDefaultInstance(SettingsMessage3.class, settingsMessage3);
    }

    public static void setPayload(SettingsMessage3 message, ByteString2 payload) {
        Objects.requireNonNull(payload);
        message.payload = payload;
    }

    public static void setConfig(SettingsMessage3 message, ConfigMessage config) {
        // Unlike setPayload, null is accepted here; getConfig then falls back to ConfigMessage's
        // default while bit 0 stays set.
        message.config = config;
        message.bitField |= 1;
    }

    public static SettingsMessage3Builder newBuilder() {
        return (SettingsMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsMessage3 parseFrom(ByteString2 byteString2, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        return (SettingsMessage3) GeneratedMessageLite2.parseFrom(DEFAULT_INSTANCE, byteString2, extensionRegistry);
    }

    // 3: message info, 4: new instance, 5: builder, 6: default instance
    @Override
    public final Object dynamicMethod(int ordinal) {
        switch (ordinal) {
            case 3:
                Object[] objArr = {"", "", "", ""};
                return new MessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return new SettingsMessage3();
            case 5:
                return new SettingsMessage3Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config;
        return configMessage == null ? ConfigMessage.getDefaultInstance() : configMessage;
    }

    public final ByteString2 getPayload() {
        return this.payload;
    }
}
