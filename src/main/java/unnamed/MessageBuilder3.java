/*
 * Concrete builder that passes its message to the MessageBuilder4 constructor and adds nothing
 * else.
 */
package unnamed;

public final class MessageBuilder3 extends MessageBuilder4 {

    public MessageBuilder3 (MessageLite4 messageLite) {
        super(messageLite);
    }
}
