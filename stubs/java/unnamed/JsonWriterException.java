/*
 * Stand-in for Gson's MalformedJsonException (shrunk name).
 */
package unnamed;

import java.io.IOException;

public final class JsonWriterException extends IOException {
    public JsonWriterException(String message) {
        super(message);
    }
}
