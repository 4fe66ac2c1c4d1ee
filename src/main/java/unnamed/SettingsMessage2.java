/*
 * A message type with a boolean flag and a bit field, whose one shared default instance is created
 * and registered with GeneratedMessageLite2 when the class loads, before dynamicMethod can return
 * it.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessageLite2 {

    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;

    static {
        SettingsMessage2 instance = new SettingsMessage2();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite2.registerDefaultInstance(SettingsMessage2.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests by number: 1 gives the byte 1, 3 a RawMessageInfo over the default, 4 a new
        // instance, 5 a WrappedRequest around the default, 6 the default itself; 2 and all others
        // throw a NullPointerException.
        switch(method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                SettingsMessage2 instance = SettingsMessage2.DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", objects);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new WrappedRequest(SettingsMessage2.DEFAULT_INSTANCE);
            case 5:
                return SettingsMessage2.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
