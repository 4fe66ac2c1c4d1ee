/*
 * Defines a message type with an int and a boolean field. Its dynamicMethod answers schema
 * requests by number, serving one shared default instance, fresh instances, builders and message
 * info.
 */
package unnamed;

public final class AppConfig extends MessageLite4 {
    private static final AppConfig DEFAULT_INSTANCE;
    // Field names are looked up by the message schema.
    private int zzd;
    private boolean zze;

    static {
        AppConfig defaultInstance = new AppConfig();
        DEFAULT_INSTANCE = defaultInstance;
        MessageLite4.registerDefaultInstance(AppConfig.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Selectors are one-based: 1 yields the byte 1, 3 message info, 4 a new instance, 5 a
        // builder and 6 the shared default.
        switch (i - 1) {
            default:
                throw null;
            case 0:
                return (byte) 1;
            case 2:
                String str = "";
                return new MessageInfoFactory(DEFAULT_INSTANCE, str, new Object[]{"", ""});
            case 3:
                return new AppConfig();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
