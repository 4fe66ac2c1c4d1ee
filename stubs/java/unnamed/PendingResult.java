/* Stand-in for Kotlin's CancellableContinuation (shrunk). */
package unnamed;

public interface PendingResult {
    boolean cancel(Throwable cause);

    void resumeWith(Object result);
}
