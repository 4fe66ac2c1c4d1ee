/*
 * Holds the Throwable that made a future fail; the static block builds one instance with a fixed
 * message and does not keep it.
 */
package unnamed;

public final class FutureFailure {
  public final Throwable failure;
  
  static {
    new FutureFailure(new FailureException("Failure occurred while trying to finish a future.", 3));
  }
  
  public FutureFailure(final Throwable failure) {
    boolean b = DebugFlags.enabled;
    this.failure = failure;
  }
}
