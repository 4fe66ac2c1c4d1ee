/* Stand-in for Firebase Remote Config's metadata client (shrunk). */
package unnamed;

import java.util.Date;

public class MetadataClient {
    // The real-time back-off: none recorded, so a stream may start at once.
    public RetryMetadata load() {
        return new RetryMetadata(new Date(0L));
    }
}
