/*
 * Stand-in for Gson's JsonSyntaxException (shrunk name).
 */
package unnamed;

public final class JsonParseException extends RuntimeException {
    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
