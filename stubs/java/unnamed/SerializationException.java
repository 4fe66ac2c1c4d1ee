package unnamed;

// Stand-in for a shrunk SDK type that the build lacks; only what MessageException (the serialization error) uses.
public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }
}
