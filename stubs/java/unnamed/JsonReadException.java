/* Stand-in for Gson's MalformedJsonException (shrunk), unchecked here. */
package unnamed;

public class JsonReadException extends RuntimeException {
    public JsonReadException(Throwable cause) {
        super(cause);
    }
}
