/*
 * Immutable holder of a non-null Throwable; the constructor's getClass call throws a
 * NullPointerException when given null.
 */
package unnamed;

public final class FailureWrapper {
    public final Throwable failure;

    static {
        new FailureWrapper(new CodedException("Failure occurred while trying to finish a future.", 0));
    }

    public FailureWrapper(Throwable th) {
        th.getClass();
        this.failure = th;
    }
}
