/*
 * Builds a message by editing a working instance made from an immutable default. clone and build
 * freeze that instance so it can be shared, and ensureMutable copies it again before changes.
 */
package unnamed;

public abstract class GeneratedMessageBuilder2 implements Cloneable {

    @Override
    public final Object clone() {
        // In the numbering AesSivKeyProto uses, 5 yields a builder and 4 a new message. The copy
        // shares this builder's instance, frozen first; a later ensureMutable on either side
        // copies it rather than editing it.
        GeneratedMessageBuilder2 copy = (GeneratedMessageBuilder2) defaultInstance.dynamicMethod(5);
        boolean mutable = instance.isMutable();
        LiteMessage message = instance;
        if (mutable) {
            SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
            message.markImmutable();
            message = instance;
        }
        copy.instance = message;
        return copy;
    }

    public GeneratedMessageBuilder2(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default must already be frozen; a mutable one makes the constructor fail.
        if (defaultInstance.isMutable()) {
            Preconditions.fail("Default instance must be immutable.");
            throw null;
        }

        instance = (LiteMessage)defaultInstance.dynamicMethod(4);
    }

    public final LiteMessage build() {
        // An already frozen instance is only checked. Otherwise the schema freezes it first, and
        // checkInitialized throws UninitializedMessageException when LiteMessage.isInitialized
        // reports false.
        if (!instance.isMutable()) {
            return checkInitialized(instance);
        }

        LiteMessage message = instance;
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        message.markImmutable();
        return checkInitialized(instance);
    }

    private static LiteMessage checkInitialized(LiteMessage message) {
        if (!LiteMessage.isInitialized(message, true)) {
            throw new UninitializedMessageException();
        }
        return message;
    }

    // Replaces an immutable instance with a mutable copy before it is changed
    public final void ensureMutable() {
        if (instance.isMutable()) {
            return;
        }

        // The fresh copy comes from the default, and mergeFrom fills it with the current fields,
        // leaving the frozen original untouched for any builder sharing it.
        LiteMessage copy = (LiteMessage)defaultInstance.dynamicMethod(4);
        LiteMessage current = instance;
        SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
        instance = copy;
    }

    public final LiteMessage defaultInstance;

    public LiteMessage instance;
}
