/*
 * Attaches a secondary throwable to a primary one as suppressed, unless mode is 0, in which case
 * addSuppressed does nothing.
 */
package unnamed;

public final class SuppressedExceptionHandler extends SuppressionStrategy {
    public final int mode;

    public SuppressedExceptionHandler(int mode) {

        this.mode = mode;
    }

    private final void ignoreSuppressed(Throwable throwable, Throwable throwable2) {
    }

    @Override
    public final void addSuppressed(Throwable throwable, Throwable throwable2) {
        switch (this.mode) {
            case 0:
                return;
            // Any nonzero mode uses Throwable.addSuppressed, which throws if the two are the same
            // throwable or if the second is null.
            default:
                throwable.addSuppressed(throwable2);
        }
    }
}
