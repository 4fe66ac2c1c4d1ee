/*
 * A SerializationException subtype that carries only a description message.
 */
package unnamed;

public class MessageException extends SerializationException {

    public MessageException(String description) {
        super(description);
    }

}
