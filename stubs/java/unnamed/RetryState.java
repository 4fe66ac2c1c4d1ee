/* Stand-in for Firebase App Check's retry state (shrunk name): no request before this time. */
package unnamed;

public final class RetryState {
    public volatile long nextRetryTimeMillis;
}
