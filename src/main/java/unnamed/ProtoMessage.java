/*
 * Message type whose single default instance is created and registered during class
 * initialization. Its newMessage answers numbered requests with a byte, a message info object, a
 * new instance, a builder or that default instance.
 */
package unnamed;

public final class ProtoMessage extends MessageLite4 {
    private static final ProtoMessage DEFAULT_INSTANCE;
    // Message fields, reached reflectively through the message info.
    private long timestampMicros_;
    private int flags_;

    static {
        ProtoMessage message = new ProtoMessage();
        DEFAULT_INSTANCE = message;
        MessageLite4.registerDefaultInstance(ProtoMessage.class, message);
    }

    @Override
    public final Object newMessage(final int method) {
        // The cases are offset by one. Method 1 returns Byte 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance. Method 2 and any other value reach
        // default, which throws a NullPointerException.
        switch (method - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                final Object[] objs = {"", ""};
                final ProtoMessage message = ProtoMessage.DEFAULT_INSTANCE;
                return new MessageInfoFactory(message, "", objs);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new MessageBuilder3(ProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}
