/*
 * Builds MessageLite3 messages. clone delegates to cloneBuilder, and the default instance comes
 * from the inherited defaultInstance field.
 */
package unnamed;

public final class MessageBuilder2 extends GeneratedBuilderBase implements MessageLiteBuilder
{
    public MessageBuilder2(final MessageLite3 message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }

    @Override
    public final MessageLite3 getDefaultInstanceForType() {
        return defaultInstance;
    }
}
