/*
 * Stand-in for an SDK's retried operation (shrunk name): its attempt count and the retry.
 */
package unnamed;

public abstract class RetryCounter {
    public int attempt;

    public abstract void retry(int attempt);
}
