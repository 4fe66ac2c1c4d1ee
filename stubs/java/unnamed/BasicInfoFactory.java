/* Stand-in for protobuf-lite's generated-message info factory (shrunk). */
package unnamed;

public final class BasicInfoFactory implements MessageInfoFactory {
    public static final BasicInfoFactory defaultInstance = new BasicInfoFactory(0);
    public final int kind;

    public BasicInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean isSupported(Class messageType) {
        return kind == 0 && com.google.protobuf.GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageInfo messageInfoFor(Class messageType) {
        // Always throws, while protobuf's factory builds the info from the message's default
        // instance.
        throw new UnsupportedOperationException("No message info for " + messageType.getName());
    }
}
