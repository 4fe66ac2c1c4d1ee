/*
 * Builder bound to a MessageLite3 prototype passed to the base; clone delegates to cloneBuilder,
 * and the default instance is the inherited defaultInstance field.
 */
package unnamed;

public final class GeneratedMessageBuilder extends GeneratedBuilderBase implements MessageLiteBuilder {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final MessageLite3 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public GeneratedMessageBuilder(MessageLite3 p) {
        super(p);
    }
}
