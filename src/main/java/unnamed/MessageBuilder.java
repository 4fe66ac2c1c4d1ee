/*
 * Concrete builder bound to one default message: cloning delegates to the base class's
 * cloneBuilder, and the default instance held by the base is returned unchanged.
 */
package unnamed;

public final class MessageBuilder extends GeneratedBuilderBase implements MessageLiteBuilder {

    public MessageBuilder(MessageLite3 defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final MessageLite3 getDefaultInstanceForType() {
        return defaultInstance;
    }

}
