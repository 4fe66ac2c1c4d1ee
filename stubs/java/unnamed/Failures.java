/* Stand-in for a shrunk SDK helper (Cronet's upload stream) that raises a failure: fail throws an
 * IOException with the given message. */
package unnamed;

import java.io.IOException;

public final class Failures {
    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }
}
