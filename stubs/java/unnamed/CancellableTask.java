/* Stand-in for Kotlin coroutines' CancellableContinuation (shrunk): resumed with a value or a
 * FailureResult, or cancelled. */
package unnamed;

public interface CancellableTask {
    boolean cancel(Throwable cause);

    void resumeWith(Object result);
}
