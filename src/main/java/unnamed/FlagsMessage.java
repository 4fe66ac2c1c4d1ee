/*
 * Protocol-buffer-lite style message with three private fields whose dispatch hands out the shared
 * default instance, a fresh instance, a builder or schema info by method code; the default is
 * created and registered in the static block.
 */
package unnamed;

public final class FlagsMessage extends MessageLite4 {
    private boolean isEnabled;

    private boolean isVerified;

    private int flags;

    private static final FlagsMessage DEFAULT_INSTANCE;
    static {
        FlagsMessage instance = new FlagsMessage();
        MessageLite4.registerDefault(FlagsMessage.class, instance);
        DEFAULT_INSTANCE = instance;
    }

    @Override
    public final Object dispatch(int method) {
        // Codes are shifted down by one, so 1 returns (byte)1, while 2, 0, negatives or anything
        // above 6 reach throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{
                        "", "", ""
                });
            }
            case 3: {
                return new FlagsMessage();
            }
            case 4: {
                return new FlagsMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
