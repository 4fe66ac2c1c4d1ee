/* Stand-in for Guava's InternalFutureFailureAccess (shrunk): a future that gives its failure
 * without get. */
package unnamed;

public interface FailureAccessFuture extends ValueFuture {
    Throwable fastFailure();
}
