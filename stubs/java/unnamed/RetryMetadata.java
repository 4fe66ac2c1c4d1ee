/* Stand-in for Firebase Remote Config's real-time back-off metadata: when a stream may start again. */
package unnamed;

import java.util.Date;

public final class RetryMetadata {
    public final Date retryAfter;

    public RetryMetadata(Date retryAfter) {
        this.retryAfter = retryAfter;
    }
}
