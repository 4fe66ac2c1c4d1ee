/*
 * Builder over a lite message that keeps the immutable default instance and a working message.
 * build and clone freeze the working message in place and then share it, build also checking
 * required fields. So ensureMutable must run before any edit: once the working message is frozen,
 * it replaces it with the object defaultInstance.dynamicMethod(4) returns, with the current
 * contents merged in, and leaves the frozen one untouched.
 */
package unnamed;

public abstract class MessageBuilder4 implements Cloneable {
    public final MessageLite4 defaultInstance;
    public MessageLite4 message;

    public MessageBuilder4(MessageLite4 messageLite) {
        this.defaultInstance = messageLite;
        // A mutable default instance is rejected, since every fresh working message is derived
        // from it.
        if (messageLite.isMutable()) {
            Checks.fail("Default instance must be immutable.");
            throw null;
        }
        this.message = (MessageLite4) messageLite.dynamicMethod(4);
    }

    public final MessageLite4 build() {
        boolean initialized;
        boolean mutable = this.message.isMutable();
        MessageLite4 messageLite = this.message;
        if (mutable) {
            // Freezes the schema's fields first, then the message's own flag; the builder keeps
            // pointing at the same object it returns.
            SchemaRegistry.INSTANCE.schemaFor(messageLite.getClass()).makeImmutable(messageLite);
            messageLite.makeImmutable();
            messageLite = this.message;
        }
        // 1: known to be initialized, 0: known not to be, otherwise ask the schema
        byte byteValue = ((Byte) messageLite.dynamicMethod(1)).byteValue();
        if (byteValue == 1) {
            initialized = true;
        } else if (byteValue == 0) {
            initialized = false;
        } else {
            // Undecided cases fall back to the schema's full required-field check.
            initialized = SchemaRegistry.INSTANCE.schemaFor(messageLite.getClass()).isInitialized(messageLite);
            messageLite.dynamicMethod(2);
        }
        // Build fails with CodedException instead of returning a message that is missing required
        // fields.
        if (!initialized) {
            throw new CodedException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).", 17);
        }
        return messageLite;
    }

    public final void ensureMutable() {
        // Already mutable means no copy is needed, so repeated calls between edits cost nothing.
        if (this.message.isMutable()) {
            return;
        }
        MessageLite4 copy = (MessageLite4) this.defaultInstance.dynamicMethod(4);
        MessageLite4 current = this.message;
        // Merges the frozen contents into the new object, leaving messages already returned by
        // build unchanged.
        SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
        this.message = copy;
    }

    @Override // java.lang.Object
    public final Object clone() {
        // The new builder shares the frozen message with this one; each copies it on its next
        // ensureMutable, so edits in one never reach the other.
        MessageBuilder4 messageBuilder4 = (MessageBuilder4) this.defaultInstance.dynamicMethod(5);
        boolean mutable = this.message.isMutable();
        MessageLite4 messageLite = this.message;
        if (mutable) {
            SchemaRegistry.INSTANCE.schemaFor(messageLite.getClass()).makeImmutable(messageLite);
            messageLite.makeImmutable();
            messageLite = this.message;
        }
        messageBuilder4.message = messageLite;
        return messageBuilder4;
    }
}
