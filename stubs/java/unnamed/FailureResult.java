/* Stand-in for the Kotlin standard library (shrunk, renamed): Result.Failure, a failed result and
 * its exception. */
package unnamed;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
