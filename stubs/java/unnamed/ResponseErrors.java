/* Stand-in for Firebase Instance ID's error helper (shrunk): a failed response is an IOException. */
package unnamed;

import java.io.IOException;

public final class ResponseErrors {
    public static void fail(String error) throws IOException {
        throw new IOException(error);
    }
}
