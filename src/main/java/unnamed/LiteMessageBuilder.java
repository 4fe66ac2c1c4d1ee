/*
 * Builds over a MessageLite3 whose default instance is kept by the base class; clone returns a
 * copy of the builder through cloneBuilder.
 */
package unnamed;

public final class LiteMessageBuilder extends GeneratedBuilderBase implements MessageLiteBuilder {
    @Override
    public final MessageLite3 getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public LiteMessageBuilder(MessageLite3 messageLite) {
        super(messageLite);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
