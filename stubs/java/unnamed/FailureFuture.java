/* Stand-in for Guava's InternalFutureFailureAccess (shrunk name): a future that can hand over its failure. */
package unnamed;

public interface FailureFuture {
    /** The failure the future ended with, or null. */
    Throwable getFailure();
}
