/*
 * Delegates message-info lookup to the first factory in factories that supports a type, so array
 * order sets priority when several match.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageInfoFactory {
    public MessageInfoFactory[] factories;

    @Override
    public final boolean isSupported(Class messageType) {
        for (MessageInfoFactory factory : this.factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class messageType) {
        for (MessageInfoFactory factory : this.factories) {
            if (factory.isSupported(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        // No factory matched, which includes an empty factories array; the null return is reached
        // only if ErrorReporter.fail returns normally.
        ErrorReporter.fail("No factory is available for message type: ".concat(messageType.getName()));
        return null;
    }
}
